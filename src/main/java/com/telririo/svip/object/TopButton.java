package com.telririo.svip.object;

import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.screens.MainScreen;

/** The top-players button: asks the server for the ranking, which the notice dialog shows. */
public class TopButton extends MyButton {
	private final MainScreen screen;

	public TopButton(MainScreen screen) {
		super("btn_top");
		this.screen = screen;
	}

	/**
	 * Shows the waiting dialog first, then asks the server for the ranking.
	 */
	@Override
	public void precessClicked() {
		screen.dialogWaitting.onShow();
		SendData.onGetTop();
	}
}
