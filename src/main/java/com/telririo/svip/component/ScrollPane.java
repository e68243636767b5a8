/*
 * Adds nothing to scene2d's ScrollPane; it wraps the given widget as is.
 */
package com.telririo.svip.component;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {
	public ScrollPane(Actor widget) {
		super(widget);
	}
}
