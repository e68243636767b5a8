/*
 * Wraps the libGDX preferences file "svip". The getters return defaults when a key is unset: empty
 * strings, and true for both switches. The setters write their values as a pair and flush at once,
 * so the values persist.
 */
package com.telririo.svip.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/** The saved settings: the fan page from the login reply, the sound and vibration switches. */
public class MyPref {
	private final Preferences pref = Gdx.app.getPreferences("svip");

	public String getFBfanpage() {
		return pref.getString("fbFanpage", "");
	}

	public String getIDFBfanpage() {
		return pref.getString("idFbFanpage", "");
	}

	public void setFanpage(String fanpage, String id) {
		// Both keys go out in one flush, so they are saved together.
		pref.putString("fbFanpage", fanpage).putString("idFbFanpage", id).flush();
	}

	public boolean isSound() {
		return pref.getBoolean("sound", true);
	}

	public boolean isVibrate() {
		return pref.getBoolean("vibrate", true);
	}

	public void setSwitches(boolean sound, boolean vibrate) {
		pref.putBoolean("sound", sound).putBoolean("vibrate", vibrate).flush();
	}
}
