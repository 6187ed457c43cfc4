/*
 * Starts one new thread per non-null user to run BindUserTask, and always returns null.
 */
package com.mirilio.account;

import com.mirilio.model.ThirdPartyUser;

public class UserBinder {
    public static String bindUser(ThirdPartyUser tpUser, BindCallback callback) {
        if (null != tpUser) {
            new Thread(new BindUserTask(tpUser, callback)).start();
        }
        return null;
    }

}
