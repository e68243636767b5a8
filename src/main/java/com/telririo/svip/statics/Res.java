package com.telririo.svip.statics;

/** Shared strings and flags. */
public class Res {
	/** Set by the confirm dialog: true for OK, false for cancel. */
	public static boolean onClickOk;
	/** The notice bar's text; the server's login reply replaces it. */
	public static String TXT_Noti = "Chào mừng bạn đến với sân chơi!";
	/**
	 * Starts empty rather than null.
	 */
	public static String linkGame = "";
}
