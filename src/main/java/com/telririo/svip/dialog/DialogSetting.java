/*
 * Two checkboxes share one style, and one listener writes both of their states to MyPref whenever
 * either changes; onShow loads the stored states into the boxes before opening.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.MainGame;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

/** The sound and vibration switches, kept in MyPref. */
public class DialogSetting extends BaseDialog {
	private final CheckBox.CheckBoxStyle style = new CheckBox.CheckBoxStyle(
			new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("check_off")),
			new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("check_on")),
			FontManager.getInstance().font_notoSans18, Color.WHITE);
	public final CheckBox chkSound = new CheckBox(" Âm thanh", style), chkVibrate = new CheckBox(" Rung", style);

	public DialogSetting(MainScreen screen) {
		super(screen, "CÀI ĐẶT");
		ChangeListener save = new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Both switches are saved together, so each save also stores the other box's
				// current state.
				MainGame.myPref.setSwitches(chkSound.isChecked(), chkVibrate.isChecked());
			}
		};
		chkSound.addListener(save);
		chkVibrate.addListener(save);
		content.add(chkSound).left().pad(8).row();
		content.add(chkVibrate).left().pad(8).row();
	}

	public void onShow() {
		// Read before either box is set: setting the sound box fires the save listener, which
		// stores the vibrate box's old state. If the stored vibrate is on but the box is still
		// off, reading after that would give off.
		boolean vibrate = MainGame.myPref.isVibrate();
		chkSound.setChecked(MainGame.myPref.isSound());
		chkVibrate.setChecked(vibrate);
		show();
	}
}
