package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.controller.ResourceManager;

/** A table's seats: one seat icon per place, lit for each player sitting. */
public class NumberPlayer extends Group {
	public NumberPlayer(int nUser, int maxUser) {
		setTouchable(Touchable.disabled);
		// Seats below nUser are lit. For example, nUser 2 and maxUser 4 give on, on, off, off,
		// spaced 4 px apart.
		for (int i = 0; i < maxUser; i++) {
			Image seat = new Image(ResourceManager.shared().atlasSvip.findRegion(i < nUser ? "seat_on" : "seat_off"));
			seat.setPosition(i * (seat.getWidth() + 4), 0);
			addActor(seat);
		}
	}
}
