/*
 * A lazily made singleton holding shared client state that ReadData fills from server replies and
 * the stages and dialogs read, plus helpers for money text, the click sound and vibration.
 */
package com.telririo.svip.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.telririo.svip.MainGame;
import com.telririo.svip.object.MainInfo;

import java.util.ArrayList;
import java.util.Locale;

/** What the client knows of the player, the lobby and the server's lists. */
public class BaseInfo {
	private static BaseInfo instance;
	public static int isRequestIapp;

	public MainInfo mainInfo = new MainInfo();
	/** 1 table id, 2 bet, 3 players; each flag true sorts its column descending. */
	public int type_sort = 1;
	public boolean sort_giam_dan_bancuoc, sort_giam_dan_muccuoc, sort_giam_dan_nguoichoi;
	public long needMoney, maxMoney;
	public int maxUser, numberPlayer, roomId, isDoiThuong, isCharging, soTinNhan;
	public short idTable;
	public boolean isPKMN, isInvite;
	public ArrayList<String> listPurchaseIOS = new ArrayList<String>();
	/** Gifts as "id,name,price". */
	public ArrayList<String> giftPhanQua = new ArrayList<String>(), giftTheCao = new ArrayList<String>();
	public ArrayList<String> allMess = new ArrayList<String>(), allEvent = new ArrayList<String>();
	private Sound click;

	public static BaseInfo gI() {
		if (instance == null) instance = new BaseInfo();
		return instance;
	}

	public static String formatMoney(long money) {
		// Groups thousands with dots: 1234567 gives "1.234.567", and -5000 gives "-5.000".
		return String.format(Locale.US, "%,d", money).replace(',', '.');
	}

	public void startClickButtonAudio() {
		if (!MainGame.myPref.isSound()) return;
		// The sound is loaded once, on the first click heard with sound on, and reused after that.
		if (click == null) click = Gdx.audio.newSound(Gdx.files.internal("sound/click.wav"));
		click.play();
	}

	public void Vibrate() {
		// Vibrates for 100 ms, and only while vibration is switched on in MyPref.
		if (MainGame.myPref.isVibrate()) Gdx.input.vibrate(100);
	}
}
