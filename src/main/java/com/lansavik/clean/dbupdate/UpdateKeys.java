/*
 * Holds encoded string constants and a flag saying whether they have been decoded. Four of them
 * serve as JSON member names when UpdateResult.parse reads the server response, so decoding must
 * finish before parse runs.
 */
package com.lansavik.clean.dbupdate;

// Encoded string constants; CleanDbManager decodes them in place through FieldDecryptor unless already decoded.
public final class UpdateKeys {
	/**
	 * CleanDbManager's constructor decodes the fields only while this returns false. Unboxing the
	 * Boolean means a null in enabled would make this throw NullPointerException.
	 */
	public static boolean getEnabled() {
		return enabled;
	}

	/**
	 * Boxed Boolean, read through getEnabled; it starts false, so the first CleanDbManager
	 * construction performs the decoding.
	 */
	public static Boolean enabled = false;
	
	public static String key2 = "GuXg6w==";
	
	public static String key3 = "Hunm";
	
	public static String key4 = "Eubh8PD99cfP";
	
	public static String key5 = "A+Dq7Pr65MM=";
	
	public static String key6 = "AOzu9Prm4sfEzg==";
	
	public static String key7 = "He3x";
	
	/**
	 * Name of the server's boolean update flag in UpdateResult.parse. If it is still encoded,
	 * optBoolean finds no such member and returns false.
	 */
	public static String stateFlagKey = "He3g5srk9c/fxQ==";
	
	/**
	 * Name of the server version code in UpdateResult.parse. If the lookup misses, the result is
	 * -1, which skips the app-version comparison.
	 */
	public static String versionCodeKey = "Je338fb7/+3ExNg=";
	
	/**
	 * Name of the version name read by UpdateResult.parse. A miss gives null.
	 */
	public static String versionNameKey = "Je338fb7/w==";
	
	public static String key11 = "Jvjh4+vx2MDNz/XO2qA=";
	
	public static String key12 = "N+fy7Mrm/Q==";
	
	public static String key13 = "O+n26g==";
	
	/**
	 * Name of the flag that makes UpdateResult.parse call markForced(true), setting the state to
	 * 2. A miss gives false, which leaves the state unchanged.
	 */
	public static String forceFlagKey = "Nef34frB4crK1Ng=";
	
	public static String key15 = "EODo7fu0p5qfgA==";
	
	public static String key16 = "EODq9fG048HE1JPI2KO95g==";
	
	public static String key17 = "XPv88evx/IHJydOVxLk=";
	
	public static String key18 = "XPv88evx/IHTwtTUmL+8";
	
	public static String key19 = "XPv88evx/IHJydOVmb+8sA==";
	
	public static String key20 = "XPv88evx/IHTwtTUmOK6s7U=";
	
	public static String key21 = "XPv88evx/IHe08+Vmb+8sA==";
	
	public static String key22 = "XPv88evx/IHe09jImKWis+yxpqc=";
	
	public static String key23 = "XPv88evx/IHTwtTUmKe86LCtsQ==";
	
	public static String key24 = "XPv88evx/IHTwtTUmOK7obA=";

	public static String key25 = "EOforPT9/8nZz9LOmaegqKStpred";
	
	public static String key26 = "AeWl";
	
	public static String key27 = "AeWlr/m0";
	
	public static String key28 = "EOnxorrnsZCLj87DxLisq+ygt7uBy5KLwNB+c2l/";
	
	public static String key29 = "EOnxorrnsZCLj87DxLisq+y6vLzAl5TF24N0ZGQ=";
	
	public static String key30 = "EOnxorrnsZCLj87DxLisq+y6vLzAypKLjcsteX5yeg==";
	
	public static String key31 = "EODo7fu0p5melZ2VxLW6sqa1+qqNjY/RiIU=";
	
	public static String key32 = "EODo7fu0p5melZ0=";
	
	public static String key33 = "EODo7fu0ppmcgA==";
	
	public static String key34 = "EODo7fu0";
	
	public static String key35 = "Hufw7Ou0vMGL0tjX2Lmnsu+qovLAl5iNj5Vg";
	
	public static String key36 = "XPv88evx/IHJydOVwaOlog==";
	
	public static String key37 = "XPv88evx/IHJydOVwaOlopyqsLOD";
	
	public static String key38 = "H+alr+y0vt3S08nf2uOrr633o72DgME=";
	
	public static String key39 = "EODm7fG05JTEwtff1LiWtPmrrKGbgYyhnZlhbz1vKTY=";
	
	public static String key40 = "AO339Pb39I7IwdHWl62qsqquvKaWxNbH24M8PCc=";
	
	public static String key41 = "A+Wl6/Hn5c/HzJ2Xxew=";
	
	public static String key42 = "A+Wl9/H9/93fwdHWlw==";
	
	public static String key43 = "A+Wl8v7g+Y4=";
	
	public static String key44 = "EOforOzh4cvZw9Hf1qKstO2/tKCNhYab1YVjY2lvbXd/RA==";
	
	public static String key45 = "EOforOzh4cvZw9Hf1qKstO2xu6GbhY2S1ZNhb2ZuN3djQw==";
	
	public static String key46 = "EOforOzh4cvZw9Hf1qKstO2/tKCNhYab1YNua2k=";
	
	public static String key47 = "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWR9dzh1WkBHHQ==";
	
	public static String key48 = "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjfm5xcHh0BlZBXlofKDklOHg=";
	
	public static String key49 = "Xqrm7fK64tvbxc/Z26moqKaq+6WGgIabj95gb2p5a289XVVGXkBUbA==";
	
	public static String key50 = "Xqrm7fK64tvbxc/Z26moqKaq+7SDi4CKjZlofSlxfHt2WlwMSkRVLz8lfw==";
	
	public static String key51 = "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWRufHN9REpBVBpSIi4hM3g=";
	
	public static String key52 = "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWR9dzh0SVdAXlNUbA==";
	
	public static String key53 = "Xqrk4ev9/sD0xtjf066opaiHp7efiJjc";
	
	public static String key54 = "Xqrr7ev999f0ztLlxaWqruE=";
	
	public static String key55 = "Xqrm7fK64tvbxc/Z26moqKaq+6eBi4eYnp5sendxeHgx";
	
	public static String key56 = "Xqrk4ev9/sD01NTX3qKumbC7tLzN";
	
	public static String key57 = "Xqrm7fK64tvbxc/Z26moqO22uqaGgpjQkp5+fmZwdTQ=";
	
	public static String key58 = "Xqrk4ev9/sD0wc3K6KSgoqaHtrqKh4qhiZV+fmhufDQ=";
	
	public static String key59 = "Xqrm7fK64tvbxc/Z26moqKaq+7uBl5Wfl5wjfG5ubGU9SVVJHQ==";
	
	public static String key60 = "Xqrk4ev9/sD0xNjW0rismbC7p7eKh4COpJZkZmI+";
	public static String key61 = "Xqrm7fK64tvbxc/Z26moqO2rtqCKgY+dmoAv";
}
