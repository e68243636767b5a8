/*
 * A digits-only field takes the bet; the create button hides the dialog, shows the waiting one and
 * sends the bet for the current game.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

/** Creates a table in the current game with the bet typed; the server then sends the new list. */
public class DialogTaoBan extends BaseDialog {
	public final TextField txtBet = new TextField("", ResourceManager.shared().textFieldStyle);

	public DialogTaoBan(MainScreen screen) {
		super(screen, "TẠO BÀN");
		addText("Mức cược:");
		txtBet.setTextFieldFilter(new TextField.TextFieldFilter.DigitsOnlyFilter());
		content.add(txtBet).width(300).height(44).row();
		addButton("Tạo bàn", 405, 85, new Runnable() {
			@Override
			public void run() {
				// With no digits there is nothing to parse, so the tap does nothing and the dialog
				// stays open.
				if (txtBet.getText().isEmpty()) return;
				onHide();
				DialogTaoBan.this.screen.dialogWaitting.onShow();
				SendData.onCreateTable(Long.parseLong(txtBet.getText()));
			}
		});
	}

	public void onShow() {
		show();
	}
}
