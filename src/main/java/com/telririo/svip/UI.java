package com.telririo.svip;

import java.util.ArrayList;

/** What the platform does for the game: its store and its Facebook friends. */
public interface UI {
	/**
	 * Called with the waiting dialog shown; the desktop version hides it again.
	 */
	void onShowInAppPurchase();

	void moibanbechoi(ArrayList<String> friends);
}
