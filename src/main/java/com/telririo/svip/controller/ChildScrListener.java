package com.telririo.svip.controller;

/** Told when a child screen (a dialog) is dismissed. */
public interface ChildScrListener {
	/**
	 * Called after the dialog is removed; DialogConfirm sets Res.onClickOk first.
	 */
	void onChildScrDismiss();
}
