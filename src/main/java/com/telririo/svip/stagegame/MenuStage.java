package com.telririo.svip.stagegame;

import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.screens.MainScreen;

/** The lobby with its game list: a tap opens that game's tables. */
public class MenuStage extends SelectGameStage {
	/** The games that RoomStage's guide button knows. */
	public static final int[] GAME_IDS = {0, 1, 2, 3, 4, 5, 6, 8, 9, 11, 13};

	public MenuStage(final MainScreen screen) {
		super(screen);
		for (int i = 0; i < GAME_IDS.length; i++) {
			// A final local, so each button keeps its own id.
			final int gameID = GAME_IDS[i];
			MyButton btnGame = new MyButton("Game " + gameID, "btn_game", -1, FontManager.getInstance().font_notoSans18) {
				@Override
				public void precessClicked() {
					// Set before the request, which asks for this game's tables.
					screen.game.gameID = gameID;
					screen.dialogWaitting.onShow();
					SendData.onUpdateRoom();
					screen.setStage(MainScreen.StateGame.ROOM);
				}
			};
			// Six per row, 138 apart, rows 130 lower: index 7 lands at x = 75 + 138 = 213, y =
			// 130.
			btnGame.setPosition(75 + i % 6 * 138, 260 - i / 6 * 130);
			addActor(btnGame);
		}
	}
}
