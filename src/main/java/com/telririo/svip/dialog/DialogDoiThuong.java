package com.telririo.svip.dialog;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

/** The gifts and phone cards; a tap asks the server to exchange money for one. */
public class DialogDoiThuong extends BaseDialog {
	public DialogDoiThuong(MainScreen screen) {
		super(screen, "ĐỔI THƯỞNG");
	}

	public void onShow() {
		// Rebuilt on each show from the lists GIFTS last sent.
		content.clear();
		addGifts("Phần quà", BaseInfo.gI().giftPhanQua);
		addGifts("Thẻ cào", BaseInfo.gI().giftTheCao);
		show();
	}

	/** Each gift is "id,name,price". */
	private void addGifts(String heading, ArrayList<String> gifts) {
		addText(heading);
		for (String gift : gifts) {
			final String[] f = gift.split(",");
			content.add(button(f[1] + " - " + BaseInfo.formatMoney(Long.parseLong(f[2])), new Runnable() {
				@Override
				public void run() {
					screen.dialogWaitting.onShow();
					// Only the id is sent; the waiting dialog stays up until a reply arrives.
					SendData.onExchange(f[0]);
				}
			})).pad(4).row();
		}
	}
}
