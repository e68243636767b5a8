/*
 * Plain fields of the logged-in player; the strings start empty and the numbers at zero.
 */
package com.telririo.svip.object;

/** The logged-in player. */
public class MainInfo {
	public String nick = "", displayname = "", link_Avatar = "";
	public long userID, money;
	public int idAvata;
}
