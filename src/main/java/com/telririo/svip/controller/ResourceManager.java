/*
 * A lazily made singleton that loads the atlas, the login background and six avatar regions, and
 * builds label and text field styles on FontManager's fonts. It creates textures, so the first
 * call must come once the GL context exists.
 */
package com.telririo.svip.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** The art (one atlas, the login background, the avatars) and the label styles. */
public class ResourceManager {
	private static ResourceManager instance;
	/**
	 * Must stay first, because textFieldStyle and the constructor look regions up in it.
	 */
	public TextureAtlas atlasSvip = new TextureAtlas(Gdx.files.internal("svip.atlas"));
	public TextureRegion login_bg = new TextureRegion(new Texture(Gdx.files.internal("data/login_bg.png")));
	/**
	 * Indexed by the avatar id sent to the server, 0 to 5.
	 */
	public TextureRegion[] avatars = new TextureRegion[6];
	public LabelStyle lblFontNew18 = new LabelStyle(FontManager.getInstance().font_notoSans18, Color.YELLOW);
	public LabelStyle lblStyleTahoma18 = new LabelStyle(FontManager.getInstance().font_notoSans18, Color.WHITE);
	/**
	 * Unlike the other styles, this one makes its own 14px font.
	 */
	public LabelStyle lblStyleTahoma14 = new LabelStyle(FontManager.getInstance().font(14), Color.WHITE);
	public TextFieldStyle textFieldStyle = new TextFieldStyle(FontManager.getInstance().font_notoSans18, Color.WHITE,
			new TextureRegionDrawable(atlasSvip.findRegion("cursor")), null, new TextureRegionDrawable(atlasSvip.findRegion("bg_input")));

	private ResourceManager() {
		// Runs after the field initialisers, so the atlas is loaded; region "avatar" with index i
		// fills slot i, and a missing index gives null.
		for (int i = 0; i < avatars.length; i++) avatars[i] = atlasSvip.findRegion("avatar", i);
	}

	public static ResourceManager shared() {
		if (instance == null) instance = new ResourceManager();
		return instance;
	}
}
