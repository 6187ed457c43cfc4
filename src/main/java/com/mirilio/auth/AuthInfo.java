/*
 * Carries an auth event with either a user or a token; each constructor sets one of the two and
 * leaves the other null.
 */
package com.mirilio.auth;

import com.mirilio.model.ThirdPartyUser;

public class AuthInfo {
    private AuthEvent type;
    private ThirdPartyUser user;
    private String token;

    public AuthInfo(AuthEvent type, ThirdPartyUser user) {
        this.type = type;
        this.user = user;
    }

    public AuthInfo(AuthEvent type, String token) {
        this.type = type;
        this.token = token;
    }

    public AuthEvent getType() {
        return type;
    }

    public ThirdPartyUser getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

}
