/*
 * onShow picks a tab. Tab 0 lists BaseInfo's purchase packs as buttons, or a line saying there are
 * none, and a tap shows the waiting dialog and hands over to the platform's UI; tab 1 shows the
 * serial and PIN fields and sends them as a card top-up.
 */
package com.telririo.svip.dialog.naptien;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.screens.MainScreen;

/** Top-up: the store's packs (bought through the platform) or a phone card's serial and PIN. */
public class GroupNapTien2 extends BaseDialog {
	public static final int TAB_IAP = 0, TAB_NAPTHE = 1;
	/**
	 * The fields are kept between opens, so typed text remains.
	 */
	public final TextField txtSerial = new TextField("", ResourceManager.shared().textFieldStyle);
	public final TextField txtPin = new TextField("", ResourceManager.shared().textFieldStyle);

	public GroupNapTien2(MainScreen screen) {
		super(screen, "NẠP XU");
		// Hint text shown while a field is empty.
		txtSerial.setMessageText("Số seri");
		txtPin.setMessageText("Mã thẻ");
	}

	public void onShow(int tab) {
		content.clear();
		// Any value other than TAB_IAP shows the card form.
		if (tab == TAB_IAP) {
			if (BaseInfo.gI().listPurchaseIOS.isEmpty()) addText("Chưa có gói nạp nào.");
			for (String pack : BaseInfo.gI().listPurchaseIOS) {
				content.add(button(pack, new Runnable() {
					@Override
					public void run() {
						screen.dialogWaitting.onShow();
						screen.game.ui.onShowInAppPurchase();
					}
				})).pad(4).row();
			}
		} else {
			content.add(txtSerial).width(300).height(44).pad(4).row();
			content.add(txtPin).width(300).height(44).pad(4).row();
			content.add(button("Nạp thẻ", new Runnable() {
				@Override
				public void run() {
					screen.dialogWaitting.onShow();
					SendData.onNapThe(txtSerial.getText(), txtPin.getText());
				}
			})).pad(4).row();
		}
		show();
	}
}
