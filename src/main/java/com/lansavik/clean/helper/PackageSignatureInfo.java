/*
 * Holds the comma-joined signature digests of a package and their count.
 */
package com.lansavik.clean.helper;

public final class PackageSignatureInfo {
    public String signature;
    public int count;
}
