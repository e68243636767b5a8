package com.telririo.svip.component;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** scene2d's Image under this project's name. */
public class Image extends com.badlogic.gdx.scenes.scene2d.ui.Image {
    public Image(TextureRegion region) {
        super(region);
    }

    public Image(Drawable drawable) {
        super(drawable);
    }
}
