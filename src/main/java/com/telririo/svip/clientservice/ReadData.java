/*
 * Turns each tab-separated server line into state and UI changes. onMessage may be called from any
 * thread and defers the work to the render thread, so handle runs on the same thread as the stages
 * it changes. The first field names the reply; handle writes its data into BaseInfo or MyPref,
 * then refreshes or opens the screen's stages and dialogs. Lists inside a field are ';'-separated
 * items of ','-separated values.
 */
package com.telririo.svip.clientservice;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/** The server's replies, each handled on the render thread. */
public class ReadData {
	public static void onMessage(final String line) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// The limit -1 keeps trailing empty fields: "ROOMS\t" gives {"ROOMS", ""}, so m[1]
				// exists and means no tables, where a plain split would give one element.
				handle(line.split("\t", -1));
			}
		});
	}

	static void handle(String[] m) {
		MainScreen screen = NetworkUtil.GI().screen;
		BaseInfo info = BaseInfo.gI();
		// Every reply, even an unknown one, hides the waiting dialog before anything else.
		screen.dialogWaitting.onHide();
		// A LOGIN reply has eleven fields: the name, then nick, display name, user ID, money,
		// avatar index, the two flags, the two fanpage values and the notice text.
		if (m[0].equals("LOGIN")) {
			MainInfo player = info.mainInfo;
			player.nick = m[1];
			player.displayname = m[2];
			player.userID = Long.parseLong(m[3]);
			player.money = Long.parseLong(m[4]);
			player.idAvata = Integer.parseInt(m[5]);
			info.isDoiThuong = Integer.parseInt(m[6]);
			info.isCharging = Integer.parseInt(m[7]);
			MainGame.myPref.setFanpage(m[8], m[9]);
			Res.TXT_Noti = m[10];
			// The mail and event lists start empty at each login, before the stages read player
			// info and the menu opens.
			info.allMess.clear();
			info.allEvent.clear();
			info.soTinNhan = 0;
			screen.selectGameStage.initInfoPlayer();
			screen.roomStage.initInfoPlayer();
			screen.setStage(MainScreen.StateGame.MENU);
		} else if (m[0].equals("MAIL")) {
			info.allMess.add(m[1]);
			info.soTinNhan++;
		} else if (m[0].equals("EVENT")) {
			info.allEvent.add(m[1]);
		} else if (m[0].equals("ROOMS")) {
			ArrayList<TableItem> tables = new ArrayList<TableItem>();
			// Each table is "id,lock,money,needMoney,maxMoney,nUser,maxUser"; the list is sorted
			// by the current sort choice before the room stage rebuilds its list.
			for (String s : split(m[1])) {
				String[] f = s.split(",");
				TableItem t = new TableItem();
				t.id = Integer.parseInt(f[0]);
				t.lock = Integer.parseInt(f[1]);
				t.money = Long.parseLong(f[2]);
				t.needMoney = Long.parseLong(f[3]);
				t.maxMoney = Long.parseLong(f[4]);
				t.nUser = Integer.parseInt(f[5]);
				t.maxUser = Integer.parseInt(f[6]);
				tables.add(t);
			}
			sortTables(tables);
			screen.roomStage.createScollPane(tables);
		} else if (m[0].equals("GIFTS")) {
			info.giftPhanQua = split(m[1]);
			info.giftTheCao = split(m[2]);
			screen.dialogDoiThuong.onShow();
		} else if (m[0].equals("TOP")) {
			StringBuilder text = new StringBuilder();
			ArrayList<String> top = split(m[1]);
			for (int i = 0; i < top.size(); i++) {
				String[] f = top.get(i).split(",");
				// Each entry "name,money" becomes a numbered line, so "An,1500" in first place
				// gives "1. An   1.500".
				text.append(i + 1).append(". ").append(f[0]).append("   ").append(BaseInfo.formatMoney(Long.parseLong(f[1]))).append('\n');
			}
			screen.dialogThongBao.onShow(text.toString());
		} else if (m[0].equals("MONEY")) {
			// Both stages show the money, so both are refreshed.
			info.mainInfo.money = Long.parseLong(m[1]);
			screen.selectGameStage.updateMoney();
			screen.roomStage.updateMoney();
		} else if (m[0].equals("NOTICE")) {
			screen.dialogThongBao.onShow(m[1]);
		}
	}

	/** A list field: items separated by ';', none when empty. */
	private static ArrayList<String> split(String list) {
		ArrayList<String> items = new ArrayList<String>();
		// An empty field gives an empty list; "a;b" gives two items.
		if (list.length() > 0) Collections.addAll(items, list.split(";"));
		return items;
	}

	/** Sorts by BaseInfo.type_sort (1 table id, 2 bet, 3 players), descending where its flag is set. */
	public static void sortTables(ArrayList<TableItem> tables) {
		// The sort fields are read at every comparison, so they must be set before sortTables is
		// called; any type_sort other than 2 or 3 sorts by id, and with type 3 descending a table
		// with 4 players comes before one with 2.
		final BaseInfo info = BaseInfo.gI();
		Collections.sort(tables, new Comparator<TableItem>() {
			@Override
			public int compare(TableItem a, TableItem b) {
				if (info.type_sort == 2) return info.sort_giam_dan_muccuoc ? Long.compare(b.money, a.money) : Long.compare(a.money, b.money);
				if (info.type_sort == 3) return info.sort_giam_dan_nguoichoi ? b.nUser - a.nUser : a.nUser - b.nUser;
				return info.sort_giam_dan_bancuoc ? b.id - a.id : a.id - b.id;
			}
		});
	}
}
