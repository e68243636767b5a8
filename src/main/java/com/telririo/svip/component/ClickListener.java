/*
 * Turns scene2d's click callback into one that takes this package's InputEvent; a plain instance
 * does nothing on a click.
 */
package com.telririo.svip.component;

/** scene2d's ClickListener; a click reaches clicked(component.InputEvent, x, y). */
public class ClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
	@Override
	public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
		// Only the stage, target, listener actor and type are copied into the new event.
		InputEvent e = new InputEvent();
		e.setStage(event.getStage());
		e.setTarget(event.getTarget());
		e.setListenerActor(event.getListenerActor());
		e.setType(event.getType());
		clicked(e, x, y);
	}

	public void clicked(InputEvent event, float x, float y) {
	}
}
