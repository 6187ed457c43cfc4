// Stand-in for the ad SDK's custom-event callback (com.android.it); the SDK itself is not available.
package com.android.it;

public interface CustomCallBack {
    void onCall(String event);
}
