package com.telririo.svip.base;

import com.telririo.svip.component.Image;
import com.telririo.svip.utils.HttpImage;

/** Loads a gift's picture from the web into an image. */
public class HttpImageNew {
	public void requestGift(String url, Image image) {
		// The HttpImage object does the loading; nothing here keeps it.
		new HttpImage(image, url);
	}
}
