package com.telririo.svip;

import com.badlogic.gdx.Game;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.utils.MyPref;

/** The game: one MainScreen that switches between the login, lobby and room stages. */
public class MainGame extends Game {
	/** True while a platform's soft keyboard covers the screen; the desktop has none. */
	public static boolean isShowKeyboard;
	/**
	 * Set in create, so null until the backend starts the game; BaseInfo and the dialogs read it
	 * statically.
	 */
	public static MyPref myPref;
	public final UI ui;
	public MainScreen mainScreen;
	/**
	 * Sent by SendData with the room, join, auto-join and create requests.
	 */
	public int gameID;

	public MainGame(UI ui) {
		this.ui = ui;
	}

	@Override
	public void create() {
		myPref = new MyPref();
		mainScreen = new MainScreen(this);
		setScreen(mainScreen);
	}
}
