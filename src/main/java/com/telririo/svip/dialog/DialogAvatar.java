/*
 * Lists every avatar region in one content row; a tap sets the avatar locally, sends the change,
 * refreshes both stages' player panels and closes, without waiting for the server.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.screens.MainScreen;

/** The avatars; a tap makes one the player's. */
public class DialogAvatar extends BaseDialog {
	public DialogAvatar(final MainScreen screen) {
		super(screen, "ĐỔI AVATAR");
		for (int i = 0; i < ResourceManager.shared().avatars.length; i++) {
			// Copied to a final local so each listener keeps its own index, which is the avatar id
			// and the same slot DialogThongTin reads from ResourceManager.avatars.
			final int idAvata = i;
			MyImage avatar = new MyImage(new TextureRegionDrawable(ResourceManager.shared().avatars[i]));
			avatar.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					BaseInfo.gI().mainInfo.idAvata = idAvata;
					SendData.onChangeAvatar(idAvata);
					screen.selectGameStage.initInfoPlayer();
					screen.roomStage.initInfoPlayer();
					onHide();
				}
			});
			content.add(avatar).pad(8);
		}
	}

	public void onShow() {
		show();
	}
}
