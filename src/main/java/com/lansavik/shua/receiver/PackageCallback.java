/*
 * Receives package broadcasts, with the package name taken from the intent's data URI and the
 * intent itself.
 */
package com.lansavik.shua.receiver;

import android.content.Intent;

public interface PackageCallback
{

    void onPackageEvent(String packageName,Intent event);

}
