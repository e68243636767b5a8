/*
 * Builds the login screen: a background, a nick field and a login button. A tap connects to the
 * server, sends the trimmed nick and shows the waiting dialog. If the connection fails, it shows a
 * notice with the exception message instead. This stage never switches away by itself; in the
 * tests, the lobby follows the server's LOGIN reply.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Image;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

import java.io.IOException;

/** Login: a nick field and a button that connects to the server and logs in. */
public class LoginStage extends GameStage {
	public TextField txtNick;
	public MyButton btnLogin;

	public LoginStage(final MainScreen screen) {
		super(screen);
		addActor(new Image(ResourceManager.shared().login_bg));
		txtNick = new TextField("", ResourceManager.shared().textFieldStyle);
		txtNick.setMessageText("Tên đăng nhập");
		// Coordinates are in the 960x540 space of GameStage's FitViewport.
		txtNick.setBounds(330, 290, 300, 44);
		btnLogin = new MyButton("Đăng nhập", "btn_dialog", -1, FontManager.getInstance().font_notoSans18) {
			@Override
			public void precessClicked() {
				try {
					NetworkUtil.GI().connect();
					// Trimming turns " An " into "An", as ClientTest's login expects.
					SendData.onLogin(txtNick.getText().trim());
					// This line is reached only when connect did not throw; on failure, control
					// goes to the catch and no waiting dialog is shown.
					screen.dialogWaitting.onShow();
				} catch (IOException e) {
					screen.dialogThongBao.onShow("Không kết nối được máy chủ: " + e.getMessage());
				}
			}
		};
		// This centres the button on x = 480, half of the 960-wide layout.
		btnLogin.setPosition(480 - btnLogin.getWidth() / 2, 220);
		addActor(txtNick);
		addActor(btnLogin);
	}
}
