/*
 * Builds and runs the lobby stage that lists the tables of one room. The constructor swaps in its
 * own background, shows or hides the inherited header buttons, and places the sort, rule,
 * create-table and exit buttons around a vertical scroll pane. Each sort click flips a descending
 * flag and sets type_sort in the shared BaseInfo singleton, shows the waiting dialog, then asks
 * the server for the room again through SendData.onUpdateRoom. createScollPane rebuilds the
 * scrolled rows from a TableItem list. Clicking a row copies that table's limits into BaseInfo
 * before a withdraw dialog or join request reads them. act polls the player's money every frame.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.NumberPlayer;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;
import java.util.Random;

public class RoomStage extends SelectGameStage {
	private Image bg_room;
	private Table table;
	private MyButton btn_sort_muccuoc, btn_sort_bancuoc, btn_sort_songuoi, btn_status, btn_rule_room, btn_createTable;
	private ScrollPane scrollPane;
	/**
	 * Starts at -1000, so the first act call differs from any balance except -1000 and triggers
	 * updateMoney.
	 */
	private long moneyVip = -1000;

	/**
	 * Row backgrounds: room2 is drawn on even rows and room1 on odd rows.
	 */
	TextureRegionDrawable room1 = new TextureRegionDrawable(
			ResourceManager.shared().atlasSvip.findRegion("room1"));
	TextureRegionDrawable room2 = new TextureRegionDrawable(
			ResourceManager.shared().atlasSvip.findRegion("room2"));

	public RoomStage(MainScreen screen) {
		super(screen);
		// The loading texture replaces the inherited background drawable; linear filtering smooths
		// it when scaled.
		Texture websiteTexture = new Texture(Gdx.files.internal("data/loading.png"));
        
        websiteTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setDrawable(new TextureRegionDrawable(new TextureRegion(websiteTexture)));
		bg_room = new Image(
				ResourceManager.shared().atlasSvip.findRegion("bg_room"));
		// Centres bg_room on the background, then drops it 10 units lower.
		bg_room.setPosition(
				background.getWidth() / 2 - bg_room.getWidth() / 2,
				background.getHeight() / 2 - bg_room.getHeight() / 2 - 10);
		addActor(bg_room);

		table = new Table();
		btn_chat.setVisible(false);
		btn_rule.setVisible(false);
		btn_voteGame.setVisible(false);
		btn_inviteFb.setVisible(true);
		img.setVisible(true);
		btn_mail.setVisible(true);
		// Each sort button flips its own descending flag and picks type_sort (1 for bancuoc, 2 for
		// muccuoc, 3 for songuoi) before requesting a fresh room list.
		btn_sort_muccuoc = new MyButton("", "btn_muc_cuoc", -1,
				FontManager.getInstance().font_notoSans18) {

			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				BaseInfo.gI().sort_giam_dan_muccuoc = !BaseInfo.gI().sort_giam_dan_muccuoc;
				BaseInfo.gI().type_sort = 2;
				SendData.onUpdateRoom();

			}
		};
		btn_sort_bancuoc = new MyButton("", "btn_name_table", -1,
				FontManager.getInstance().font_notoSans18) {

			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				BaseInfo.gI().sort_giam_dan_bancuoc = !BaseInfo.gI().sort_giam_dan_bancuoc;
				BaseInfo.gI().type_sort = 1;
				SendData.onUpdateRoom();

			}
		};
		btn_sort_songuoi = new MyButton("", "btn_player", -1,
				FontManager.getInstance().font_notoSans18) {

			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				BaseInfo.gI().sort_giam_dan_nguoichoi = !BaseInfo.gI().sort_giam_dan_nguoichoi;
				BaseInfo.gI().type_sort = 3;
				SendData.onUpdateRoom();

			}
		};
		btn_status = new MyButton("", "btn_status", -1,
				FontManager.getInstance().font_notoSans18) {

			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				BaseInfo.gI().sort_giam_dan_nguoichoi = !BaseInfo.gI().sort_giam_dan_nguoichoi;
				BaseInfo.gI().type_sort = 3;
				SendData.onUpdateRoom();

			}
		};
		btn_rule_room = new MyButton("btn_luatchoi") {

			@Override
			public void precessClicked() {
				// maps the game id to its guide page
				switch (screen.game.gameID) {
				// Game ids with no case, such as 7, 10 or 12, open no guide.
				case 0:
					screen.dialogHuongDan.onshow(5);
					break;
				case 1:
					screen.dialogHuongDan.onshow(2);
					break;
				case 2:
					screen.dialogHuongDan.onshow(8);
					break;
				case 3:
					screen.dialogHuongDan.onshow(4);
					break;
				case 4:
					screen.dialogHuongDan.onshow(9);
					break;
				case 5:
					screen.dialogHuongDan.onshow(6);
					break;
				case 6:
					screen.dialogHuongDan.onshow(3);
					break;
				case 8:
					screen.dialogHuongDan.onshow(7);
					break;
				case 9:
					screen.dialogHuongDan.onshow(1);
					break;
				case 11:
					screen.dialogHuongDan.onshow(2);
					break;
				case 13:
					screen.dialogHuongDan.onshow(10);
					break;
				}
			}
		};
		btn_top.setPosition(5, 390);
		// Clearing the inherited listeners first means a click only returns to the MENU state.
		btn_exit.clearListeners();
		btn_exit.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.setStage(MainScreen.StateGame.MENU);
			}
		});
		// Each sort button is placed from the right edge of the previous one. bancuoc sits at
		// (170, 387), muccuoc starts 100 past bancuoc's right edge and 5 lower, and songuoi and
		// status share muccuoc's y with gaps of 80 and 70.
		btn_sort_bancuoc.setPosition(170, 387);
		btn_sort_muccuoc.setPosition(btn_sort_bancuoc.getX(Align.right) + 100,
				btn_sort_bancuoc.getY() - 5);
		btn_sort_songuoi.setPosition(
				btn_sort_muccuoc.getX(Align.right) + 80,
				btn_sort_muccuoc.getY());
		btn_status.setPosition(btn_sort_songuoi.getX(Align.right) + 70,
				btn_sort_songuoi.getY());
		btn_sort_bancuoc
				.setSize(btn_sort_bancuoc.getWidth(), btn_sort_bancuoc.getHeight());
		btn_sort_muccuoc
				.setSize(btn_sort_muccuoc.getWidth(), btn_sort_muccuoc.getHeight());
		btn_sort_songuoi
				.setSize(btn_sort_songuoi.getWidth(), btn_sort_songuoi.getHeight());
		btn_status.setSize(btn_status.getWidth(), btn_status.getHeight());
		btn_claimGift.setVisible(true);
		btn_changeAvatar.setVisible(false);
		btn_charger.setVisible(true);
		btn_createTable = new MyButton("btn_createTB") {

			@Override
			public void precessClicked() {
				if (!screen.dialogTaoBan.isShowing) {
					screen.dialogTaoBan.onShow();
				}

			}
		};
		// The create button takes btn_rule's size. The rule button is right-aligned so its 80-unit
		// margin from the 960 edge mirrors the create button's 80-unit left margin.
		btn_createTable.setSize(btn_rule.getWidth(), btn_rule.getHeight());
		btn_createTable.setPosition(80, 5);
		btn_rule_room
				.setPosition(960.0f - btn_rule.getWidth() - 80, 5);
		addActor(btn_createTable);
		addActor(btn_rule_room);
		addActor(btn_sort_bancuoc);
		addActor(btn_sort_muccuoc);
		addActor(btn_sort_songuoi);
		addActor(btn_status);
		// The notification banner and its text move up together so they stay aligned.
		bgNoti.setY(bgNoti.getY() + 10);
		textNoti.setY(textNoti.getY() + 10);

		scrollPane = new ScrollPane(table);
		// Only vertical scrolling is allowed; rows scroll inside an 860 by 255 viewport at (50,
		// 115).
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(860, 255);
		scrollPane.setPosition(50, 115);
		addActor(scrollPane);
	
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Compared every frame, so the money label refreshes whenever the balance differs from
		// moneyVip.
		if (BaseInfo.gI().mainInfo.money != moneyVip) {

			updateMoney();
			lblXu.layout();

		}

	}

	/**
	 * Clears the table first, so every call replaces all rows, one group per TableItem in list
	 * order. An empty list leaves an empty pane.
	 */
	public void createScollPane(final ArrayList<TableItem> listTable) {
		table.clear();
		int size = listTable.size();
		int i = 0;
		while (i < size) {
			// Any exception while building a row stops the loop. Rows already added stay in the
			// table.
			try {
				final TableItem tableItem = listTable.get(i);
				Group gr = new Group();
				MyImage bkg = new MyImage(room1);
				bkg
						.addListener(new ClickListener() {

							public void clicked(InputEvent event, float x, float y) {
								super.clicked(event, x, y);
								// A lock value of 0 means the table is open. Any other value only
								// shows a notice.
								if (tableItem.lock == 0) {
									// These BaseInfo fields are set before the dialog or join
									// request, so later steps read this table's limits.
									BaseInfo.gI().needMoney = tableItem.needMoney;
									BaseInfo.gI().maxUser = tableItem.maxUser;
									BaseInfo.gI().maxMoney = tableItem.maxMoney;
									BaseInfo.gI().idTable = (short) tableItem.id;
									// numberPlayer and maxUser both end up equal to the table's
									// maxUser.
									BaseInfo.gI().numberPlayer = BaseInfo.gI().maxUser = tableItem.maxUser;
									// Games 8, 2 and 5 open the withdraw dialog with the table's
									// money limits instead of joining directly. Game 3 has no
									// break, so it falls through to the default join unless isPKMN
									// is set, which returns after a notice.
									switch (screen.game.gameID) {
									case 8:
									case 2:
									case 5:
										screen.dialogRutTien.onShow(
												tableItem.needMoney,
												tableItem.maxMoney, 0,
												tableItem.id, 2, 0,
												tableItem.money);
										break;
									case 3:
										if (BaseInfo.gI().isPKMN) {
											screen.dialogThongBao
													.onShow("Không thể chơi Mậu Binh khi đang chơi PokerMini");
											return;
										}

									default:
										screen.dialogWaitting.onShow();
										// Sends the player's nick, the table id, an empty string
										// and -1 as the join request.
										SendData.onJoinTablePlay(
												BaseInfo.gI().mainInfo.nick,
												tableItem.id, "", -1L);
										break;
									}

								} else {
									screen.dialogThongBao
											.onShow("Bàn hiện tại đang khóa");
								}

							}
						});
				// i counts from 0, so rows 0, 2 and 4 get room2 and rows 1, 3 and 5 keep room1.
				if (i % 2 == 0) {
					bkg.setDrawable(room2);
				}

				Label lblTableName = new Label(" " + new Random().nextInt(300),
						ResourceManager.shared().lblFontNew18);
				lblTableName.setTouchable(Touchable.disabled);
				lblTableName.setHeight(bkg.getHeight());
				lblTableName.setAlignment(Align.center);
				lblTableName.setWidth(150);
				// Columns are placed left to right. With bkg at x 0, the name label spans 20 to
				// 170, lblMucCuoc spans 190 to 390, and the status widget starts at 410.
				lblTableName.setPosition(bkg.getX() + 20, 0);

				String subTi = " ";
				if (BaseInfo.gI().roomId == 2) {
					subTi = " ";
				}
				Label lblMucCuoc = new Label(BaseInfo.formatMoney(tableItem.money)
						+ subTi, ResourceManager.shared().lblFontNew18);
				lblMucCuoc.setTouchable(Touchable.disabled);
				lblMucCuoc.setHeight(bkg.getHeight());
				lblMucCuoc.setWidth(200);
				lblMucCuoc.setAlignment(Align.center);
				lblMucCuoc.setPosition(lblTableName.getX(Align.right) + 20, 0);
				final Label lblMaxCuoc = new Label(BaseInfo.formatMoney(tableItem.needMoney)
						+ subTi, ResourceManager.shared().lblStyleTahoma18);
				lblMaxCuoc.setTouchable(Touchable.disabled);
				lblMaxCuoc.setHeight(bkg.getHeight());
				lblMaxCuoc.setAlignment(Align.center);
				lblMaxCuoc.setWidth(157);
				lblMaxCuoc.setPosition(lblMucCuoc.getX(Align.right), 0);
				Label lblPlayer = new Label(tableItem.nUser
						+ "/"
						+ tableItem.maxUser,
						ResourceManager.shared().lblStyleTahoma18);
				lblPlayer.setTouchable(Touchable.disabled);
				lblPlayer.setWidth(180);
				lblPlayer.setHeight(bkg.getHeight());
				lblPlayer.setAlignment(Align.center);
				lblPlayer.setPosition(lblMucCuoc.getX(Align.right), 0);
				// NumberPlayer receives the current and maximum user counts for this table.
				NumberPlayer status = new NumberPlayer(tableItem.nUser,
						tableItem.maxUser);
				status.setPosition(lblMucCuoc.getX(Align.right) + 20, 10);
				Image khoa = new Image(
						ResourceManager.shared().atlasSvip.findRegion("lock"));
				khoa.setTouchable(Touchable.disabled);
				// The lock icon sits at a fixed x of 660 and is visible only when lock is nonzero.
				khoa.setPosition(660, 6);
				if (tableItem.lock == 0) {
					khoa.setVisible(false);
				} else {
					khoa.setVisible(true);
				}
				// bkg is added first so the labels and icons draw over it. Those overlays are
				// untouchable, so clicks reach bkg's listener.
				gr.addActor(bkg);
				gr.addActor(lblTableName);
				gr.addActor(lblMucCuoc);
				gr.addActor(status);
				gr.addActor(khoa);

				// The group takes bkg's size, because a Group does not size itself from its
				// children and the table row needs that size.
				gr.setSize(bkg.getWidth(), bkg.getHeight());

				table.add(gr);
				table.row();
				i++;
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}

	}

	@Override
	public void openStage() {
		super.openStage();
	}
}
