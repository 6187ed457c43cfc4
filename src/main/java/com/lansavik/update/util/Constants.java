/*
 * Keeps a global on/off switch and a set of encoded string constants. UpdateResult.parse passes
 * four of them unchanged as field names inside the reply's data object: keyUpdateFlag,
 * keyForceFlag, keyVersionCode and keyVersionName. These must therefore match the server's keys
 * exactly. Every field is public, static and non-final, so any code can reassign it and change
 * those lookups at run time.
 */
package com.lansavik.update.util;

public final class Constants {
    
    /**
     * Boxed Boolean: isEnabled unboxes it, so assigning null would make isEnabled throw
     * NullPointerException.
     */
    public static Boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }
    
    /**
     * Values are stored as encoded text and must be edited in that form.
     */
    public static String encodedKeyB = "GuXg6w==";

    public static String encodedKeyC = "Hunm";

    public static String encodedKeyD = "Eubh8PD99cfP";

    public static String encodedKeyE = "A+Dq7Pr65MM=";

    public static String encodedKeyF = "AOzu9Prm4sfEzg==";

    public static String encodedKeyG = "He3x";

    /**
     * A missing key reads as false in parse, leaving the decision to the version comparison.
     */
    public static String keyUpdateFlag = "He3g5srk9c/fxQ==";

    /**
     * Read with optInt and a default of -1, which parse treats as no version to compare.
     */
    public static String keyVersionCode = "Je338fb7/+3ExNg=";

    /**
     * Read with optString and a null default, so an absent key leaves getVersionName null.
     */
    public static String keyVersionName = "Je338fb7/w==";

    public static String encodedKeyK = "Jvjh4+vx2MDNz/XO2qA=";

    public static String encodedKeyL = "N+fy7Mrm/Q==";

    public static String encodedKeyM = "O+n26g==";

    /**
     * Read with optBoolean and a false default; true makes UpdateResult report a forced update,
     * state 2.
     */
    public static String keyForceFlag = "Nef34frB4crK1Ng=";

    public static String encodedKeyO = "EODo7fu0p5qfgA==";

    public static String encodedKeyP = "EODq9fG048HE1JPI2KO95g==";

    public static String encodedKeyQ = "XPv88evx/IHJydOVxLk=";

    public static String encodedKeyR = "XPv88evx/IHTwtTUmL+8";

    public static String encodedKeyS = "XPv88evx/IHJydOVmb+8sA==";

    public static String encodedKeyT = "XPv88evx/IHTwtTUmOK6s7U=";

    public static String encodedKeyU = "XPv88evx/IHe08+Vmb+8sA==";

    public static String encodedKeyV = "XPv88evx/IHe09jImKWis+yxpqc=";

    public static String encodedKeyW = "XPv88evx/IHTwtTUmKe86LCtsQ==";

    public static String encodedKeyX = "XPv88evx/IHTwtTUmOK7obA=";

    public static String encodedKeyY = "EOforPT9/8nZz9LOmaegqKStpred";

    public static String encodedKeyZ = "AeWl";

    public static String encodedKeyBigA = "AeWlr/m0";

    public static String encodedKeyBigB = "EOnxorrnsZCLj87DxLisq+ygt7uBy5KLwNB+c2l/";

    public static String encodedKeyBigC = "EOnxorrnsZCLj87DxLisq+y6vLzAl5TF24N0ZGQ=";

    public static String encodedKeyBigD = "EOnxorrnsZCLj87DxLisq+y6vLzAypKLjcsteX5yeg==";

    public static String encodedKeyBigE = "EODo7fu0p5melZ2VxLW6sqa1+qqNjY/RiIU=";

    public static String encodedKeyBigF = "EODo7fu0p5melZ0=";

    public static String encodedKeyBigG = "EODo7fu0ppmcgA==";

    public static String encodedKeyBigH = "EODo7fu0";

    public static String encodedKeyBigI = "Hufw7Ou0vMGL0tjX2Lmnsu+qovLAl5iNj5Vg";

    public static String encodedKeyBigJ = "XPv88evx/IHJydOVwaOlog==";

    public static String encodedKeyBigK = "XPv88evx/IHJydOVwaOlopyqsLOD";

    public static String encodedKeyBigL = "H+alr+y0vt3S08nf2uOrr633o72DgME=";

    public static String encodedKeyBigM = "EODm7fG05JTEwtff1LiWtPmrrKGbgYyhnZlhbz1vKTY=";

    public static String encodedKeyBigN = "AO339Pb39I7IwdHWl62qsqquvKaWxNbH24M8PCc=";

    public static String encodedKeyBigO = "A+Wl6/Hn5c/HzJ2Xxew=";

    public static String encodedKeyBigP = "A+Wl9/H9/93fwdHWlw==";

    public static String encodedKeyBigQ = "A+Wl8v7g+Y4=";

    public static String encodedKeyBigR = "EOforOzh4cvZw9Hf1qKstO2/tKCNhYab1YVjY2lvbXd/RA==";

    public static String encodedKeyBigS = "EOforOzh4cvZw9Hf1qKstO2xu6GbhY2S1ZNhb2ZuN3djQw==";

    public static String encodedKeyBigT = "EOforOzh4cvZw9Hf1qKstO2/tKCNhYab1YNua2k=";

    public static String encodedKeyBigU = "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWR9dzh1WkBHHQ==";

    public static String encodedKeyBigV = "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjfm5xcHh0BlZBXlofKDklOHg=";

    public static String encodedKeyBigW = "Xqrm7fK64tvbxc/Z26moqKaq+6WGgIabj95gb2p5a289XVVGXkBUbA==";

    public static String encodedKeyBigX = "Xqrm7fK64tvbxc/Z26moqKaq+7SDi4CKjZlofSlxfHt2WlwMSkRVLz8lfw==";

    public static String encodedKeyBigY = "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWRufHN9REpBVBpSIi4hM3g=";

    public static String encodedKeyBigZ = "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWR9dzh0SVdAXlNUbA==";

    public static String encodedKeyAa = "Xqrk4ev9/sD0xtjf066opaiHp7efiJjc";

    public static String encodedKeyAb = "Xqrr7ev999f0ztLlxaWqruE=";

    public static String encodedKeyAc = "Xqrm7fK64tvbxc/Z26moqKaq+6eBi4eYnp5sendxeHgx";

    public static String encodedKeyAd = "Xqrk4ev9/sD01NTX3qKumbC7tLzN";

    public static String encodedKeyAe = "Xqrm7fK64tvbxc/Z26moqO22uqaGgpjQkp5+fmZwdTQ=";

    public static String encodedKeyAf = "Xqrk4ev9/sD0wc3K6KSgoqaHtrqKh4qhiZV+fmhufDQ=";

    public static String encodedKeyAg = "Xqrm7fK64tvbxc/Z26moqKaq+7uBl5Wfl5wjfG5ubGU9SVVJHQ==";

    public static String encodedKeyAh = "Xqrk4ev9/sD0xNjW0rismbC7p7eKh4COpJZkZmI+";

    public static String encodedKeyAi = "Xqrm7fK64tvbxc/Z26moqO2rtqCKgY+dmoAv";
}
