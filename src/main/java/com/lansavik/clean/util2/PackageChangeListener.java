package com.lansavik.clean.util2;

/**
 * Told by PackageChangeReceiver the name of a package that was added or removed.
 */
interface PackageChangeListener {

    void onPackageChanged(String packageName);
}
