/*
 * An abstract clickable group: the constructor stacks an atlas image with an optional label over
 * it, and one click listener on the whole group calls the subclass's precessClicked. Subclasses,
 * often anonymous, supply only that method, and the image can be swapped later without touching
 * size or listener.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.items.MyImage;

/** A button: an atlas image with an optional centred text; a click runs precessClicked. */
public abstract class MyButton extends Group {
	private final Image image;

	public MyButton(String regionName) {
		// Empty text and a null font mean no label is made.
		this("", regionName, -1, null);
	}

	public MyButton(String text, String regionName, int color, BitmapFont font) {
		image = new MyImage(regionName);
		addActor(image);
		// The group takes the image's size, so the button's area is exactly the picture.
		setSize(image.getWidth(), image.getHeight());
		// A label is added only when both a font and some text are given.
		if (font != null && text.length() > 0) {
			Label label = new Label(text, new Label.LabelStyle(font, new Color(color)));
			label.setSize(getWidth(), getHeight());
			label.setAlignment(Align.center);
			label.setTouchable(Touchable.disabled);
			addActor(label);
		}
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				precessClicked();
			}
		});
	}

	public abstract void precessClicked();

	public Image getImage() {
		return image;
	}

	public void changeImgTextureRegion(TextureRegion region) {
		image.setDrawable(new TextureRegionDrawable(region));
	}

	/**
	 * True only when the group itself is set untouchable; the children's settings are not checked.
	 */
	public boolean getdisable() {
		return getTouchable() == Touchable.disabled;
	}
}
