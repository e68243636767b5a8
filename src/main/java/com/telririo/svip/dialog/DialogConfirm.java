/*
 * Asks one question with OK and cancel buttons; onShow stores the listener and the text, and each
 * button records the answer in Res.onClickOk, closes the dialog, then calls the listener.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;

/** A question: OK sets Res.onClickOk true, cancel false; either closes and tells the listener. */
public class DialogConfirm extends BaseDialog {
	private ChildScrListener listener;

	public DialogConfirm(MainScreen screen) {
		super(screen, "");
		// Hidden, so every way out goes through close and reaches the listener.
		btnClose.setVisible(false);
		addButton("OK", 300, 85, new Runnable() {
			@Override
			public void run() {
				close(true);
			}
		});
		addButton("Hủy", 510, 85, new Runnable() {
			@Override
			public void run() {
				close(false);
			}
		});
	}

	public void onShow(String text, String titleText, ChildScrListener listener) {
		this.listener = listener;
		title.setText(titleText);
		content.clear();
		addText(text);
		show();
	}

	private void close(boolean ok) {
		// Set before the listener runs, so the listener can read the answer.
		Res.onClickOk = ok;
		onHide();
		listener.onChildScrDismiss();
	}
}
