package com.image.loader;

/**
 * Builds the image URIs that {@link ImageLoader} resolves: an installed package's icon, an APK
 * file's icon, a video thumbnail, or a drawable of a package.
 */
public final class PackageIconUri {

    public static final String SCHEME_PACKAGE = "pkgicon";
    public static final String SCHEME_APK = "apkicon";
    public static final String SCHEME_VIDEO = "videothumb";

    private PackageIconUri() {
    }

    /** Icon of the installed package {@code packageName}. */
    public static String forPackage(String packageName) {
        return SCHEME_PACKAGE + "://" + packageName;
    }

    /** Icon of the APK file at {@code path}. */
    public static String forApk(String path) {
        return SCHEME_APK + "://" + path;
    }

    /** Drawable {@code resId} of the package {@code packageName}. */
    public static String forResource(String packageName, int resId) {
        return "android.resource://" + packageName + "/" + resId;
    }
}
