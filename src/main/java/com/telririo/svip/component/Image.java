/*
 * Passes a region or drawable unchanged to scene2d's Image and adds no behaviour of its own.
 */
package com.telririo.svip.component;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Image extends com.badlogic.gdx.scenes.scene2d.ui.Image {
	public Image(TextureRegion region) {
		super(region);
	}

	public Image(Drawable drawable) {
		super(drawable);
	}
}
