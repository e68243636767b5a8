package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

/** A notice with a close button. */
public class DialogThongBao extends BaseDialog {
	public DialogThongBao(MainScreen screen) {
		super(screen, "THÔNG BÁO");
	}

	public void onShow(String text) {
		// Each notice replaces the last text; the title stays fixed.
		content.clear();
		addText(text);
		show();
	}
}
