package com.telririo.svip.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.telririo.svip.MainGame;
import com.telririo.svip.UI;

import java.util.ArrayList;

/**
 * Starts the game in a 960x540 window. The desktop has no store and no Facebook, so as the
 * platform it stands in for both: nothing is ever bought and nobody is invited, and the player is
 * told so.
 */
public class DesktopLauncher implements UI {
	/**
	 * Made with the launcher, so the game can call back into it as its UI.
	 */
	public final MainGame game = new MainGame(this);

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("SVIP");
		// The same 960x540 size the dialogs are laid out in.
		config.setWindowedMode(960, 540);
		new Lwjgl3Application(new DesktopLauncher().game, config);
	}

	@Override
	public void onShowInAppPurchase() {
		notice("Máy tính không có cửa hàng ứng dụng: chưa mua được gói nào.");
	}

	@Override
	public void moibanbechoi(ArrayList<String> friends) {
		notice("Máy tính không có Facebook: chưa mời được ai (" + friends.size() + ").");
	}

	private void notice(String text) {
		// The request showed the waiting dialog and no reply will come, so it is hidden here.
		game.mainScreen.dialogWaitting.onHide();
		game.mainScreen.dialogThongBao.onShow(text);
	}
}
