/*
 * Loads three native libraries on a background thread, retrying any that fail, then reports a
 * boolean through the listener. The constructor picks a key string by the app's package name.
 * start2 launches a NativeLoadThread, whose run calls loadLibraries. loadLibraries passes the key
 * to Eva.baf149b31f6 and forwards that call's result to onLoaded.
 */
package com.lansavik.clean.i;

import android.content.Context;

import com.lansavik.shua.core.Eva;

public class NativeLoader {

    private LoadListener listener;

    private String key;

    public NativeLoader(Context context) {
        // Each known package name has its own key, and any other package gets an empty key.
        if (context.getPackageName().equals("com.lansavik.mirilio")) {
            key = "iL3cuNrvibztyBThXiGZtQlWIuozr2j8/PdGMw==";
        } else if (context.getPackageName().equals("com.mirilio")) {
            key = "xPDG9cagl6ek0ks3Jhl+DpH2QWD76/+OcOQbfQ==";
        } else {
            key = "";
        }
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    private Thread thread;

    public synchronized void start2() {
        thread = new NativeLoadThread(this);
        thread.start();
    }

    final synchronized void loadLibraries() {
        boolean success1 = false, success2 = false, success3 = false;
        // 最多尝试3000ms
        for (int i = 0; i < 100; i++) {
            try {
                if (!success1) {
                    System.loadLibrary("solhlp");
                    success1 = true;
                }
            } catch (Throwable e) {
                // A missing library is reported as UnsatisfiedLinkError, an Error.
                e.printStackTrace();
                success1 = false;
            }

            try {
                if (!success2) {
                    System.loadLibrary("devhlp");
                    success2 = true;
                }
            } catch (Throwable e) {
                // A missing library is reported as UnsatisfiedLinkError, an Error.
                e.printStackTrace();
                success2 = false;
            }

            try {
                if (!success3) {
                    System.loadLibrary("xyfileutil");
                    success3 = true;
                }
            } catch (Throwable e) {
                // A missing library is reported as UnsatisfiedLinkError, an Error.
                e.printStackTrace();
                success3 = false;
            }

            if (success1 && success2 && success3) {
                break;
            }

            try {
                Thread.sleep(30);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This call runs after the loop ends, whether or not all the libraries loaded.
        final boolean result = Eva.baf149b31f6(key);

        if (listener != null)
            listener.onLoaded(result);
    }
}
