/*
 * Social platforms in declaration order; Unknown is first, with ordinal 0.
 */
package com.mirilio.model;

public enum SocialPlatform {
    Unknown,
    Sina,
    QQ,
    Wechat,
    Facebook,
    Twitter,
    GooglePlus
}
