/*
 * Declares an empty final class with no fields or methods.
 */
package com.velbenix.download;

public final class DownloadPlaceholder {
}
