package com.telririo.svip.items;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.component.Image;
import com.telririo.svip.controller.ResourceManager;

/** An image from a drawable or from a region of the atlas. */
public class MyImage extends Image {
	public MyImage(TextureRegionDrawable drawable) {
		super(drawable);
	}

	/**
	 * findRegion gives null for a name the atlas lacks, and that null goes to super.
	 */
	public MyImage(String regionName) {
		super(ResourceManager.shared().atlasSvip.findRegion(regionName));
	}
}
