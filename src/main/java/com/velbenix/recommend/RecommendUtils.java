/*
 * Declares an empty final class with no fields or methods.
 */
package com.velbenix.recommend;

public final class RecommendUtils {
}
