package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

/** Shown while a request waits for the server's reply; every reply hides it. */
public class DialogWaitting extends BaseDialog {
	public DialogWaitting(MainScreen screen) {
		super(screen, "");
		// No close button; a server reply or the platform hides it.
		btnClose.setVisible(false);
		addText("Đang tải...");
	}

	public void onShow() {
		show();
	}
}
