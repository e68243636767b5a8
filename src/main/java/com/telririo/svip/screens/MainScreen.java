/*
 * Shows one current stage (login, lobby or room) with a separate dialog stage drawn over it each
 * frame. Every dialog and all three stages are built once, when this object is created, and then
 * kept. setStage points the current stage at one of them, sends input to the dialog stage first
 * and then to the current stage, and calls openStage. The constructor also registers this screen
 * with NetworkUtil, so the network side can reach it.
 */
package com.telririo.svip.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.MainGame;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.DialogAvatar;
import com.telririo.svip.dialog.DialogConfirm;
import com.telririo.svip.dialog.DialogDoiThuong;
import com.telririo.svip.dialog.DialogHomThu;
import com.telririo.svip.dialog.DialogHuongDan;
import com.telririo.svip.dialog.DialogRutTien;
import com.telririo.svip.dialog.DialogSetting;
import com.telririo.svip.dialog.DialogTaoBan;
import com.telririo.svip.dialog.DialogThongBao;
import com.telririo.svip.dialog.DialogThongTin;
import com.telririo.svip.dialog.DialogWaitting;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.stagegame.LoginStage;
import com.telririo.svip.stagegame.MenuStage;
import com.telririo.svip.stagegame.RoomStage;
import com.telririo.svip.stagegame.SelectGameStage;
import com.telririo.svip.stagegame.base.GameStage;

/** Draws the current stage, and over it the dialogs that are showing. */
public class MainScreen extends ScreenAdapter {
	public enum StateGame {LOGIN, MENU, ROOM}

	public final MainGame game;
	public GameStage currenStage;
	/**
	 * This is declared before the dialogs, so by field initialisation order it is already non-null
	 * when their constructors get this screen.
	 */
	public final GameStage dialogStage = new GameStage(this);
	public final DialogWaitting dialogWaitting = new DialogWaitting(this);
	public final DialogThongBao dialogThongBao = new DialogThongBao(this);
	public final DialogConfirm dialogConfirm = new DialogConfirm(this);
	public final DialogHuongDan dialogHuongDan = new DialogHuongDan(this);
	public final DialogTaoBan dialogTaoBan = new DialogTaoBan(this);
	public final DialogRutTien dialogRutTien = new DialogRutTien(this);
	public final GroupNapTien2 dialogNapTien = new GroupNapTien2(this);
	public final DialogDoiThuong dialogDoiThuong = new DialogDoiThuong(this);
	public final DialogAvatar dialogAvatar = new DialogAvatar(this);
	public final DialogThongTin dialogThongTin = new DialogThongTin(this);
	public final DialogSetting dialogSetting = new DialogSetting(this);
	public final DialogHomThu dialogHomThu = new DialogHomThu(this);
	public final LoginStage loginStage = new LoginStage(this);
	/**
	 * The lobby is typed as SelectGameStage but holds a MenuStage.
	 */
	public final SelectGameStage selectGameStage = new MenuStage(this);
	public final RoomStage roomStage = new RoomStage(this);

	public MainScreen(MainGame game) {
		this.game = game;
		// This is set before the first stage opens, so the screen can be reached through
		// NetworkUtil before any connection exists.
		NetworkUtil.GI().screen = this;
		setStage(StateGame.LOGIN);
	}

	public void setStage(StateGame state) {
		// LOGIN and MENU map to their stages; ROOM, and also null, fall through to roomStage.
		currenStage = state == StateGame.LOGIN ? loginStage : state == StateGame.MENU ? selectGameStage : roomStage;
		// Each switch makes a new multiplexer. The dialog stage sees each event first, so a
		// showing dialog can handle a touch before the stage under it.
		Gdx.input.setInputProcessor(new InputMultiplexer(dialogStage, currenStage));
		// openStage does nothing in GameStage; a subclass may override it to refresh its contents
		// when shown.
		currenStage.openStage();
	}

	public void disableAllDialog() {
		// toArray iterates over a copy, so the loop still works if onHide changes the stage's
		// actor list. The cast requires every actor on dialogStage to be a BaseDialog; any other
		// actor would throw ClassCastException.
		for (Actor dialog : dialogStage.getActors().toArray()) ((BaseDialog) dialog).onHide();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The current stage is drawn first and the dialog stage second, so dialogs paint over it.
		currenStage.act(delta);
		currenStage.draw();
		dialogStage.act(delta);
		dialogStage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Hidden stages are updated as well, so a stage switched to later already fits the window.
		// centerCamera true keeps the 960x540 layout centred.
		for (GameStage stage : new GameStage[]{loginStage, selectGameStage, roomStage, dialogStage})
			stage.getViewport().update(width, height, true);
	}
}
