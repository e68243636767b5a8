/*
 * Adds nothing to scene2d's Label; the constructor passes the text and style through.
 */
package com.telririo.svip.component;

public class Label extends com.badlogic.gdx.scenes.scene2d.ui.Label {
	public Label(CharSequence text, LabelStyle style) {
		super(text, style);
	}
}
