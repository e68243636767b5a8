/*
 * Shows one of three tabs in its content: the mail list, the event list, or a field and button for
 * writing to the admin. Each tab button calls onShow again with the lists from the last call.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

/** The mail box: tab 0 the mails, 1 the events, 2 a message to the admin. */
public class DialogHomThu extends BaseDialog {
	public final TextField txtMessage = new TextField("", ResourceManager.shared().textFieldStyle);
	private ArrayList<String> allMess, allEvent;

	public DialogHomThu(MainScreen screen) {
		super(screen, "HÒM THƯ");
		String[] tabs = {"Thư", "Sự kiện", "Gửi admin"};
		for (int i = 0; i < tabs.length; i++) {
			final int tab = i;
			// The tab buttons sit at x 230, 400 and 570.
			addButton(tabs[i], 230 + i * 170, 85, new Runnable() {
				@Override
				public void run() {
					onShow(allMess, allEvent, tab);
				}
			});
		}
	}

	public void onShow(ArrayList<String> allMess, ArrayList<String> allEvent, int tab) {
		// The lists are kept, not copied, so items added to them later appear on the next tab tap.
		this.allMess = allMess;
		this.allEvent = allEvent;
		content.clear();
		if (tab == 2) {
			content.add(txtMessage).width(500).height(44).pad(4).row();
			content.add(button("Gửi", new Runnable() {
				@Override
				public void run() {
					screen.dialogWaitting.onShow();
					SendData.onSendAdmin(txtMessage.getText());
					// The field is emptied right after sending, and the waiting dialog stays until
					// a reply arrives.
					txtMessage.setText("");
				}
			})).row();
		} else {
			// Any tab other than 0 and 2 shows the events.
			for (String text : tab == 0 ? allMess : allEvent) addText(text);
		}
		show();
	}
}
