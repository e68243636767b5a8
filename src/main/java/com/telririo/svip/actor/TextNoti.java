/*
 * Each frame the label takes the current notice text, is resized to fit it, and slides 60 pixels
 * per second to the left, starting just past the right edge.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.stagegame.SelectGameStage;
import com.telririo.svip.statics.Res;

/** The notice bar's text: Res.TXT_Noti scrolling right to left, clipped to the bar. */
public class TextNoti extends Group {
	private final Label label = new Label(Res.TXT_Noti, FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));

	public TextNoti(SelectGameStage stage) {
		setSize(stage.bgNoti.getWidth() - 150, label.getPrefHeight());
		addActor(label);
		label.setX(getWidth());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		label.setText(Res.TXT_Noti);
		label.setWidth(label.getPrefWidth());
		label.moveBy(-60 * delta, 0);
		// Once the text's right edge passes 0 it jumps back to x = width; with a width of 650 it
		// reappears at 650.
		if (label.getRight() < 0) label.setX(getWidth());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Flushing first keeps sprites batched earlier from being clipped, and the second flush
		// draws the clipped text before the scissor ends; when clipBegin returns false nothing is
		// drawn.
		batch.flush();
		if (clipBegin()) {
			super.draw(batch, parentAlpha);
			batch.flush();
			clipEnd();
		}
	}
}
