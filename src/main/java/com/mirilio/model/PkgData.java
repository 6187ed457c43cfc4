/*
 * Pairs a fixed package hash with a package name and a ParsedItem that are set later; both stay
 * null until their setters run.
 */
package com.mirilio.model;

public final class PkgData {
    public final String pkgHash;
    private String pkgName;
    private ParsedItem info;

    public PkgData(String pkgHash) {
        this.pkgHash = pkgHash;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public ParsedItem getInfo() {
        return info;
    }

    public void setInfo(ParsedItem info) {
        this.info = info;
    }

    /**
     * Leaves info out of the text and labels the name as mPkg.
     */
    @Override
    public String toString() {
        return "PkgData [pkgHash=" + pkgHash + ", mPkg=" + pkgName + "]";
    }
}
