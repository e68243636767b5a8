/*
 * onShow rebuilds the content from the given player info: avatar, display name, ID and formatted
 * money. The button closes this dialog and opens the avatar one, which does not reopen this one.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.screens.MainScreen;

/** The player's name, ID, money and avatar. */
public class DialogThongTin extends BaseDialog {
	public DialogThongTin(final MainScreen screen) {
		super(screen, "THÔNG TIN");
		addButton("Đổi avatar", 405, 85, new Runnable() {
			@Override
			public void run() {
				onHide();
				screen.dialogAvatar.onShow();
			}
		});
	}

	public void onShow(MainInfo info) {
		content.clear();
		// idAvata indexes ResourceManager.avatars, so it must be 0 to 5.
		content.add(new MyImage(new TextureRegionDrawable(ResourceManager.shared().avatars[info.idAvata]))).row();
		addText("Tên: " + info.displayname);
		addText("ID: " + info.userID);
		addText("Xu: " + BaseInfo.formatMoney(info.money));
		show();
	}
}
