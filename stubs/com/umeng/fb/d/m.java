// Stands in for the Umeng feedback SDK: one message of the conversation (Reply), fields under their obfuscated names.
package com.umeng.fb.d;

public class m {

    public static final String TYPE_DEV_REPLY = "dev_reply";
    public static final String TYPE_USER_REPLY = "user_reply";

    /** The text. */
    public String a;
    /** The reply id. */
    public String b;
    /** "dev_reply" or "user_reply". */
    public String c;
    /** When it was written, ms. */
    public long f;

    public m(String content, String replyId, String type, long createdAt) {
        this.a = content;
        this.b = replyId;
        this.c = type;
        this.f = createdAt;
    }
}
