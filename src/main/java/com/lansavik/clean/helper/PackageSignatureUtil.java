/*
 * Fills a PackageSignatureInfo from a PackageInfo's signatures by hashing each one with
 * Md5Utils.md5 and joining the results with commas.
 */
package com.lansavik.clean.helper;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import z.hol.util.crypto.Md5Utils;

public class PackageSignatureUtil {

    public static PackageSignatureInfo fillSignatureInfo(PackageSignatureInfo info, PackageInfo packageInfo) {
        Signature[] signatureArray = packageInfo.signatures;
        String signatures = null;
        int signatureCount = 0;
        // The array is present only if the PackageInfo was fetched with signature data; without it
        // the info gets null and 0.
        if (signatureArray != null && signatureArray.length > 0) {
            signatureCount = signatureArray.length;
            StringBuilder signatureBuilder = new StringBuilder(128);
            for (int i = 0; i < signatureArray.length; i++) {
                Signature signature = signatureArray[i];
                if (i > 0) {
                    signatureBuilder.append(",");
                }
                // E.g. two signatures give "<digest of first>,<digest of second>" and a count of
                // 2.
                signatureBuilder.append(Md5Utils.md5(signature.toByteArray()));
            }
            signatures = signatureBuilder.toString();
        }

        // A null info still runs the hashing, and null is returned.
        if(info != null){
            info.signature = signatures;
            info.count = signatureCount;
        }

        return info;
    }
}
