// Stand-in for the ad SDK's show-listener interface (com.android.it); the SDK itself is not available.
package com.android.it;

public interface IShowListener {
    void onSuccess(int code, String data);

    void onFailed(String data);

    void onViewShowSuccess(int code, String data);

    void onViewClosed();
}
