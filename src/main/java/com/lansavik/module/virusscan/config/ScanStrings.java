/*
 * Holds the module's shared static settings: an on/off switch read through isEnabled, the extra
 * key for virus-notice launches, and sixty text constants kept only in encoded form. Nothing in
 * this class decodes the constants, so any code that reads them must decode them itself. Every
 * field except VIRUS_NOTICE_FROM is public and not final, so any code in the process can replace
 * these values at run time.
 */
package com.lansavik.module.virusscan.config;

final public class ScanStrings {
	/**
	 * Starts as false and is a boxed Boolean, so assigning null to it makes isEnabled throw a
	 * NullPointerException when the value is unboxed. Other classes can change it by writing the
	 * field directly, since there is no setter.
	 */
	public static Boolean enabled = false;

	/** Extra key of a virus-notice launch; the extra's value equals the key. */
	public static final String VIRUS_NOTICE_FROM = "virus_notice_from";

	// Encoded text constants
	public static String encodedText01 = "GuXg6w==";
	public static String encodedText02 = "Hunm";
	public static String encodedText03 = "Eubh8PD99cfP";
	public static String encodedText04 = "A+Dq7Pr65MM=";
	public static String encodedText05 = "AOzu9Prm4sfEzg==";
	public static String encodedText06 = "He3x";
	public static String encodedText07 = "He3g5srk9c/fxQ==";
	public static String encodedText08 = "Je338fb7/+3ExNg=";
	public static String encodedText09 = "Je338fb7/w==";
	public static String encodedText10 = "Jvjh4+vx2MDNz/XO2qA=";
	public static String encodedText11 = "N+fy7Mrm/Q==";
	public static String encodedText12 = "O+n26g==";
	public static String encodedText13 = "Nef34frB4crK1Ng=";
	public static String encodedText14 = "EODo7fu0p5qfgA==";
	public static String encodedText15 = "EODq9fG048HE1JPI2KO95g==";
	public static String encodedText16 = "XPv88evx/IHJydOVxLk=";
	public static String encodedText17 = "XPv88evx/IHTwtTUmL+8";
	public static String encodedText18 = "XPv88evx/IHJydOVmb+8sA==";
	public static String encodedText19 = "XPv88evx/IHTwtTUmOK6s7U=";
	public static String encodedText20 = "XPv88evx/IHe08+Vmb+8sA==";
	public static String encodedText21 = "XPv88evx/IHe09jImKWis+yxpqc=";
	public static String encodedText22 = "XPv88evx/IHTwtTUmKe86LCtsQ==";
	public static String encodedText23 = "XPv88evx/IHTwtTUmOK7obA=";
	public static String encodedText24 = "EOforPT9/8nZz9LOmaegqKStpred";
	public static String encodedText25 = "AeWl";
	public static String encodedText26 = "AeWlr/m0";
	public static String encodedText27 = "EOnxorrnsZCLj87DxLisq+ygt7uBy5KLwNB+c2l/";
	public static String encodedText28 = "EOnxorrnsZCLj87DxLisq+y6vLzAl5TF24N0ZGQ=";
	public static String encodedText29 = "EOnxorrnsZCLj87DxLisq+y6vLzAypKLjcsteX5yeg==";
	public static String encodedText30 = "EODo7fu0p5melZ2VxLW6sqa1+qqNjY/RiIU=";
	public static String encodedText31 = "EODo7fu0p5melZ0=";
	public static String encodedText32 = "EODo7fu0ppmcgA==";
	public static String encodedText33 = "EODo7fu0";
	public static String encodedText34 = "Hufw7Ou0vMGL0tjX2Lmnsu+qovLAl5iNj5Vg";
	public static String encodedText35 = "XPv88evx/IHJydOVwaOlog==";
	public static String encodedText36 = "XPv88evx/IHJydOVwaOlopyqsLOD";
	public static String encodedText37 = "H+alr+y0vt3S08nf2uOrr633o72DgME=";
	public static String encodedText38 = "EODm7fG05JTEwtff1LiWtPmrrKGbgYyhnZlhbz1vKTY=";
	public static String encodedText39 = "AO339Pb39I7IwdHWl62qsqquvKaWxNbH24M8PCc=";
	public static String encodedText40 = "A+Wl6/Hn5c/HzJ2Xxew=";
	public static String encodedText41 = "A+Wl9/H9/93fwdHWlw==";
	public static String encodedText42 = "A+Wl8v7g+Y4=";
	public static String encodedText43 = "EOforOzh4cvZw9Hf1qKstO2/tKCNhYab1YVjY2lvbXd/RA==";
	public static String encodedText44 = "EOforOzh4cvZw9Hf1qKstO2xu6GbhY2S1ZNhb2ZuN3djQw==";
	public static String encodedText45 = "EOforOzh4cvZw9Hf1qKstO2/tKCNhYab1YNua2k=";
	public static String encodedText46 = "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWR9dzh1WkBHHQ==";
	public static String encodedText47 = "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjfm5xcHh0BlZBXlofKDklOHg=";
	public static String encodedText48 = "Xqrm7fK64tvbxc/Z26moqKaq+6WGgIabj95gb2p5a289XVVGXkBUbA==";
	public static String encodedText49 = "Xqrm7fK64tvbxc/Z26moqKaq+7SDi4CKjZlofSlxfHt2WlwMSkRVLz8lfw==";
	public static String encodedText50 = "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWRufHN9REpBVBpSIi4hM3g=";
	public static String encodedText51 = "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWR9dzh0SVdAXlNUbA==";
	public static String encodedText52 = "Xqrk4ev9/sD0xtjf066opaiHp7efiJjc";
	public static String encodedText53 = "Xqrr7ev999f0ztLlxaWqruE=";
	public static String encodedText54 = "Xqrm7fK64tvbxc/Z26moqKaq+6eBi4eYnp5sendxeHgx";
	public static String encodedText55 = "Xqrk4ev9/sD01NTX3qKumbC7tLzN";
	public static String encodedText56 = "Xqrm7fK64tvbxc/Z26moqO22uqaGgpjQkp5+fmZwdTQ=";
	public static String encodedText57 = "Xqrk4ev9/sD0wc3K6KSgoqaHtrqKh4qhiZV+fmhufDQ=";
	public static String encodedText58 = "Xqrm7fK64tvbxc/Z26moqKaq+7uBl5Wfl5wjfG5ubGU9SVVJHQ==";
	public static String encodedText59 = "Xqrk4ev9/sD0xNjW0rismbC7p7eKh4COpJZkZmI+";
	public static String encodedText60 = "Xqrm7fK64tvbxc/Z26moqO2rtqCKgY+dmoAv";

	/**
	 * Returns the flag unboxed to a primitive. The field is neither volatile nor read under a
	 * lock, so a write made on another thread may not be visible here right away.
	 */
	public static boolean isEnabled() {
		return enabled;
	}
}
