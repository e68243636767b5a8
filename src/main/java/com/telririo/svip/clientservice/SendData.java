/*
 * Builds each client request as a command name plus arguments and hands it to NetworkUtil's shared
 * instance; the answers come back through ReadData. Requests tied to a game carry the current game
 * ID, read from MainGame as each is sent, so a change to gameID applies to the next ones.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.network.NetworkUtil;

/** The requests to the game server. */
public class SendData {
	/**
	 * Reached through the network helper's screen, so that screen must be set before any request
	 * that carries a game ID.
	 */
	private static int gameID() {
		return NetworkUtil.GI().screen.game.gameID;
	}

	public static void onLogin(String nick) {
		NetworkUtil.GI().send("LOGIN", nick);
	}

	public static void onUpdateRoom() {
		NetworkUtil.GI().send("ROOMS", gameID());
	}

	public static void onJoinTablePlay(String nick, int tableId, String pass, long money) {
		// The password is passed on as given; DialogRutTien sends an empty one.
		NetworkUtil.GI().send("JOIN", gameID(), nick, tableId, pass, money);
	}

	public static void onAutoJoinTable() {
		NetworkUtil.GI().send("AUTOJOIN", gameID());
	}

	public static void onChoiNgay() {
		NetworkUtil.GI().send("PLAYNOW");
	}

	public static void onGetInfoGift() {
		NetworkUtil.GI().send("GIFTS");
	}

	public static void onGetTop() {
		NetworkUtil.GI().send("TOP");
	}

	public static void onCreateTable(long bet) {
		NetworkUtil.GI().send("CREATE", gameID(), bet);
	}

	public static void onExchange(String giftId) {
		NetworkUtil.GI().send("EXCHANGE", giftId);
	}

	public static void onNapThe(String serial, String pin) {
		NetworkUtil.GI().send("CARD", serial, pin);
	}

	public static void onChangeAvatar(int idAvata) {
		NetworkUtil.GI().send("AVATAR", idAvata);
	}

	public static void onSendAdmin(String text) {
		NetworkUtil.GI().send("ADMIN", text);
	}
}
