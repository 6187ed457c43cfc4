// Stands in for the Tencent QQ sign-in SDK: the login listener (IUiListener).
package com.tencent.tauth;

public interface b_2 {

    /** Cancelled. */
    void a();

    /** Completed with the SDK's response. */
    void a(Object response);

    /** Failed. */
    void a(d error);
}
