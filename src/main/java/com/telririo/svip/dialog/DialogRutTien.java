/*
 * onShow stores a table's least and most money, its id and its bet, resets the slider and opens
 * the dialog. The slider picks a percentage of that range, money() turns it into a sum, and the
 * join button sends that sum with the player's nick.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

/** Chooses the money to bring to a table, between its least and most, then joins with it. */
public class DialogRutTien extends BaseDialog {
	/**
	 * Steps of 1 from 0 to 100, read as a percentage of the range.
	 */
	public final Slider slider = new Slider(0, 100, 1, false, new Slider.SliderStyle(
			new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("slider_bg")),
			new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("slider_knob"))));
	private final Label lblMoney;
	private long needMoney, maxMoney, bet;
	private int tableId;

	public DialogRutTien(MainScreen screen) {
		super(screen, "MANG TIỀN VÀO BÀN");
		lblMoney = addText("");
		content.add(slider).width(500).row();
		slider.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				showMoney();
			}
		});
		addButton("Vào bàn", 405, 85, new Runnable() {
			@Override
			public void run() {
				// Hidden before the waiting dialog appears, so only that one shows over the stage.
				onHide();
				DialogRutTien.this.screen.dialogWaitting.onShow();
				SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, tableId, "", money());
			}
		});
	}

	/** The table's least and most money, its id and bet; the other numbers are the caller's. */
	public void onShow(long needMoney, long maxMoney, int a, int tableId, int b, int c, long bet) {
		this.needMoney = needMoney;
		this.maxMoney = maxMoney;
		this.tableId = tableId;
		this.bet = bet;
		// Setting 0 fires the change listener only if the value was not already 0, so showMoney is
		// also called directly for the new range.
		slider.setValue(0);
		showMoney();
		show();
	}

	private void showMoney() {
		lblMoney.setText(BaseInfo.formatMoney(money()) + "  (cược " + BaseInfo.formatMoney(bet) + ")");
	}

	public long money() {
		// Multiplied before dividing so fractions are not lost: need 1000, max 5000 and slider 50
		// give 1000 + 4000 * 50 / 100 = 3000, and need 0, max 150 and slider 1 give 1.
		return needMoney + (maxMoney - needMoney) * (long) slider.getValue() / 100;
	}
}
