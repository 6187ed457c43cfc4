// Stands in for the Weibo SDK: the sign-in listener (WeiboAuthListener).
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public interface c {

    /** Signed in; values hold the token. */
    void a(Bundle values);

    /** Sign-in failed. */
    void a(com.sina.weibo.sdk.b.c error);

    /** Sign-in cancelled. */
    void a();
}
