/*
 * One lazily made instance owns a FreeType generator over NotoSans and makes bitmap fonts of any
 * size from it; the 18 and 22 pixel fonts are made up front and shared.
 */
package com.telririo.svip.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

/** The fonts, drawn from NotoSans by FreeType; glyphs (Vietnamese too) are made as text needs them. */
public class FontManager {
	private static FontManager instance;
	/**
	 * Declared before the font fields, which call font() while initialising and would find the
	 * generator null if it were moved below them.
	 */
	private final FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/NotoSans-Regular.ttf"));
	public BitmapFont font_notoSans18 = font(18);
	private final BitmapFont font_notoSans22 = font(22);

	public static FontManager getInstance() {
		if (instance == null) instance = new FontManager();
		return instance;
	}

	public BitmapFont font(int size) {
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = size;
		// Incremental fonts make glyphs from the generator on demand, so it must stay open while
		// they are in use.
		parameter.incremental = true;
		return generator.generateFont(parameter);
	}

	public LabelStyle lblStyleNotoSans22(Color color) {
		// Returns a new style on each call, all of them sharing the one 22px font.
		return new LabelStyle(font_notoSans22, color);
	}
}
