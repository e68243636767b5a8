package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.telririo.svip.screens.MainScreen;

/** A stage of the 960x540 layout, shown by MainScreen. */
public class GameStage extends Stage {
	public MainScreen screen;

	public GameStage(MainScreen screen) {
		// Every stage is a 960x540 FitViewport, so layout numbers are in these units.
		super(new FitViewport(960, 540));
		this.screen = screen;
	}

	/**
	 * Empty hook, called by MainScreen.setStage on each switch.
	 */
	public void openStage() {
	}
}
