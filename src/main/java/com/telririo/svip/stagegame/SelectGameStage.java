/*
 * Builds the game-selection lobby stage: a background, a bottom row of action buttons, a header
 * with settings, mail, invite and vote buttons and a notice ticker, and a player panel with
 * avatar, name, ID and coin balance. The constructor creates the bottom buttons, then calls
 * initHeader (which places btn_exit), then initInfoPlayerComponent (which places the player panel
 * relative to btn_exit), so that call order matters. Button clicks mostly open dialogs owned by
 * the MainScreen or send requests through SendData. On every frame, act runs a 0.3 second timer
 * and rewrites the coin label when the balance differs from the cached value xu.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.TextNoti;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.TopButton;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.HttpImage;

import java.util.ArrayList;

public class SelectGameStage extends GameStage {
    public Image avatar,khung_avata;
    public Image iconUnread;
    public Label lblUnread, lblName, lblXu, lblID;
    /**
     * Balance that initInfoPlayer last copied from mainInfo.money; act compares it with the live
     * value to decide whether to refresh the coin label.
     */
    private long xu;
    /**
     * Guards changeEffect so the two button images are requested from the server only on its first
     * call.
     */
    private boolean isRequestImage = false;
    public boolean isEffect = false;

    /**
     * Seconds accumulated by act since changeEffect last ran; reset to 0 each time it passes 0.3.
     */
    float time = 0;

    //header
    public MyButton btn_inviteFb, btn_voteGame, btn_setting, btn_mail;
    public Image bgNoti;
    public TextNoti textNoti;


    public Group groupInfo, groupXu;
    public Image bg_money,background,img,back_nen;

    private HttpImageNew httpImageNew;

    public TopButton btn_top;
    public MyButton btn_exit, btn_playNow, btn_chat, btn_charger, btn_claimGift, btn_changeAvatar, btn_rule, btn_napxu;

    public SelectGameStage(final MainScreen screen) {
        super(screen);
        // Actors added later are drawn on top, so the add order below also sets the stacking: img
        // first, then background, then back_nen.
        background = new Image(ResourceManager.shared().login_bg);
        img = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting"));//hinh loading
        // The stage is laid out on a 960x540 grid, so the 1060x640 overlay placed at 480 - 530 =
        // -50 and 270 - 320 = -50 overhangs each edge by 50 units.
        img.setSize(1060,640);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.5f);
        img.setPosition(480 - img.getWidth() / 2, 270 - img.getHeight() / 2);
        addActor(img);
        back_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_nen_button"));
        addActor(background);
        addActor(back_nen);
        img.setVisible(false);
        // Centres back_nen horizontally over the background and pins it to the bottom edge.
        back_nen.setPosition(background.getWidth() / 2 - back_nen.getWidth() / 2, 0);
        httpImageNew = new HttpImageNew();

        btn_top = new TopButton(screen);

        btn_exit = new MyButton("btnQuayLai") {
            @Override
            public void precessClicked() {


                // Only an OK answer, read from Res.onClickOk when the dialog closes, closes the
                // network connection, clears dialogs and returns to the login state.
                screen.dialogConfirm.onShow("B\u1ea1n c\u00f3 mu\u1ed1n tho\u00e1t game ?", "THO\u00c1T GAME", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            NetworkUtil.GI().close();
                            screen.disableAllDialog();
                            screen.setStage(MainScreen.StateGame.LOGIN);
                        }
                    }
                });

            }
        };


        final TextureRegion txtchoingay1 = ResourceManager.shared().atlasSvip.findRegion("btnchoingay1");
        final TextureRegion txtchoingay2 = ResourceManager.shared().atlasSvip.findRegion("btnchoingay2");
        btn_playNow = new MyButton("btnchoingay1") {
            @Override
            public void precessClicked() {
                // The waiting dialog's flag blocks repeat requests while one is already pending.
                if (!screen.dialogWaitting.isShowing) {
                    // From the room list it asks the server to auto-join a table; from anywhere
                    // else it sends the general quick-play request.
                    if (screen.currenStage instanceof RoomStage) {
                        SendData.onAutoJoinTable();
                    } else {
                        SendData.onChoiNgay();
                    }
                    screen.dialogWaitting.onShow();
                }
            }
        };
        // Swaps the two button regions every 0.3 seconds, so the play button blinks with a 0.6
        // second cycle for as long as the stage lives.
        btn_playNow.addAction(Actions.forever(Actions.sequence(Actions.delay(0.3f, Actions.run(new Runnable() {
            @Override
            public void run() {
                btn_playNow.changeImgTextureRegion(txtchoingay2);
            }
        })), Actions.delay(0.3f, Actions.run(new Runnable() {
            @Override
            public void run() {
                btn_playNow.changeImgTextureRegion(txtchoingay1);
            }
        })))));

        btn_chat = new MyButton("btn_chat_admin") {
            @Override
            public void precessClicked() {
                // Opens the mailbox dialog on tab 2; the mail button in the header opens tab 0 or
                // 1 instead.
                screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 2);
            }
        };


        btn_charger = new MyButton("btnDefault") {
            @Override
            public void precessClicked() {
                // When isDoiThuong is 0, an isCharging value other than 10 goes straight to the
                // IAP tab. With 10, the IAP tab opens only if isRequestIapp is positive and the
                // purchase list is non-empty; otherwise a waiting dialog is shown and the platform
                // purchase flow is started. Any other isDoiThuong opens the card top-up tab.
                if (BaseInfo.gI().isDoiThuong == 0) {
                    if (BaseInfo.gI().isCharging != 10) {
                        SelectGameStage.this.screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                    } else {
                        if (BaseInfo.isRequestIapp > 0) {
                            if (BaseInfo.gI().listPurchaseIOS.size() > 0) {
                                SelectGameStage.this.screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                            } else {
                                screen.dialogWaitting.onShow();
                                SelectGameStage.this.screen.game.ui.onShowInAppPurchase();
                            }
                        } else {
                            screen.dialogWaitting.onShow();
                            SelectGameStage.this.screen.game.ui.onShowInAppPurchase();
                        }
                    }

                } else {
                    SelectGameStage.this.screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                }
            }
        };
        // Fetches the button's artwork from a remote image into the button's own Image.
        httpImageNew.requestGift("http://item.gamehost.example/napxusvip68.png", btn_charger.getImage());

        btn_claimGift = new MyButton("btnDefault") {
            @Override
            public void precessClicked() {
                // Redemption goes ahead only while the play button is enabled and no on-screen
                // keyboard is open; otherwise it plays the click feedback and shows a notice
                // instead.
                if (!SelectGameStage.this.btn_playNow.getdisable() && !MainGame.isShowKeyboard) {
                    BaseInfo.gI().startClickButtonAudio();
                    BaseInfo.gI().Vibrate();
                    // Both gift lists must already hold entries to open the dialog at once; if
                    // either is empty, gift info is requested from the server first.
                    if (BaseInfo.gI().giftPhanQua.size() > 0 && BaseInfo.gI().giftTheCao.size() > 0) {
                        screen.dialogDoiThuong.onShow();
                        screen.dialogWaitting.onHide();
                    } else {
                        SendData.onGetInfoGift();
                    }

                } else {
                    BaseInfo.gI().startClickButtonAudio();
                    BaseInfo.gI().Vibrate();
                    screen.dialogThongBao.onShow("Nh\u00e2n vi\u00ean b\u00e1n h\u00e0ng \u0111ang ng\u1ee7. Gi\u1edd m\u1edf c\u1eeda 7h s\u00e1ng.");
                }
            }
        };


        btn_changeAvatar = new MyButton("btn_changeAvatar") {
            @Override
            public void precessClicked() {
                screen.dialogAvatar.onShow();

            }
        };
        // Created and positioned at btn_claimGift's x, but hidden, so the two do not overlap
        // visibly.
        btn_changeAvatar.setVisible(false);
        btn_rule = new MyButton("btn_luatchoi") {
            @Override
            public void precessClicked() {

                screen.dialogHuongDan.onShow1();
            }
        };

        addActor(btn_exit);
        addActor(btn_chat);
        addActor(btn_charger);
        addActor(btn_playNow);
        addActor(btn_claimGift);
        addActor(btn_changeAvatar);
        addActor(btn_rule);
        addActor(btn_top);
        btn_top.setPosition(5,390);
        btn_chat.setPosition(80, 5);
        btn_claimGift.setSize(99, 86);
        btn_charger.setSize(67, 85);
        // Horizontally centres the play button on x = 480 along the bottom row.
        btn_playNow.setPosition(480 - btn_playNow.getWidth() / 2, 5);
        btn_charger.setPosition(250, 5);
        // Right edge ends 230 units from the right side: with width 99 the x is 960 - 99 - 230 =
        // 631.
        btn_claimGift.setPosition(960 - btn_claimGift.getWidth() - 230, 5);
        btn_changeAvatar.setPosition(btn_claimGift.getX(), 5);
        btn_rule.setPosition(100, 5);


        // initHeader must run first because initInfoPlayerComponent positions groupInfo from
        // btn_exit, which initHeader places.
        initHeader();
        initInfoPlayerComponent();
    }


    /**
     * Refreshes the player panel from BaseInfo.gI().mainInfo and is the only place that updates
     * the cached balance xu.
     */
    public void initInfoPlayer() {
        // idAvata indexes ResourceManager's avatar array, so it must lie within that array's
        // bounds.
        avatar.setDrawable(new TextureRegionDrawable(new TextureRegion(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata])));


        // Names longer than 10 characters are cut to 10 plus an ellipsis, e.g. a 12-letter name
        // keeps its first 10 letters followed by "...".
        if (BaseInfo.gI().mainInfo.displayname.length() > 10) {
            lblName.setText(BaseInfo.gI().mainInfo.displayname.substring(0, 10) + "...");
        } else {
            lblName.setText(BaseInfo.gI().mainInfo.displayname);
        }
        xu = BaseInfo.gI().mainInfo.money;
        lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu");

        // With a non-empty avatar link, the built-in avatar is set first and HttpImage is then
        // given the image and link; if that construction throws, the built-in avatar is set again
        // and the error is printed.
        if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
            try {
                avatar.setVisible(true);
                avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                new HttpImage(avatar, BaseInfo.gI().mainInfo.link_Avatar);
            } catch (Exception e) {
                avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                e.printStackTrace();
            }
        } else {
            avatar.setVisible(true);
            avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
        }


    }


    /**
     * Builds the player panel once: groupInfo holds the avatar frame, avatar, name, ID and the
     * nested coin group groupXu.
     */
    public void initInfoPlayerComponent() {
        groupInfo = new Group();
        groupXu= new Group();

        avatar = new Image(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
        // Tapping the avatar opens the player-info dialog for the current user.
        avatar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
            }
        });
        khung_avata = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_avata")) ;



        lblName = new Label(BaseInfo.gI().mainInfo.displayname, FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        // Name, ID and coin labels share the same font and are scaled to 0.7 horizontally and 0.8
        // vertically.
        lblName.setFontScale(0.7f, 0.8f);
        lblID = new Label("ID : " + BaseInfo.gI().mainInfo.userID, FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblID.setFontScale(0.7f, 0.8f);
        lblXu = new Label(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblXu.setFontScale(0.7f, 0.8f);
        // Touch is disabled so taps fall through to the elements beneath the coin label.
        lblXu.setTouchable(Touchable.disabled);
        lblXu.setColor(Color.WHITE);

        bg_money = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_money"));
        btn_napxu = new MyButton("", "btn_muaxu", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // Same branching as btn_charger: IAP tab, platform purchase flow or card top-up
                // tab, depending on isDoiThuong, isCharging, isRequestIapp and the purchase list.
                if (BaseInfo.gI().isDoiThuong == 0) {
                    if (BaseInfo.gI().isCharging != 10) {
                        SelectGameStage.this.screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                    } else {
                        if (BaseInfo.isRequestIapp > 0) {
                            if (BaseInfo.gI().listPurchaseIOS.size() > 0) {
                                SelectGameStage.this.screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                            } else {
                                screen.dialogWaitting.onShow();
                                SelectGameStage.this.screen.game.ui.onShowInAppPurchase();
                            }
                        } else {
                            screen.dialogWaitting.onShow();
                            SelectGameStage.this.screen.game.ui.onShowInAppPurchase();
                        }
                    }

                } else {
                    SelectGameStage.this.screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                }
            }


        };

        // Runs before lblXu is moved to (40, 5), so it is based on the label's position at that
        // moment, not its final one.
        btn_napxu.setPosition(lblXu.getX(Align.center) + 125, bg_money.getY() + 3);
        lblXu.setPosition(40, 5);
        groupInfo.addActor(khung_avata);
        groupInfo.addActor(avatar);
        groupInfo.addActor(lblName);
        groupInfo.addActor(lblID);
        groupXu.addActor(bg_money);

        groupXu.addActor(btn_napxu);
        groupXu.addActor(lblXu);
        // groupXu is nested inside groupInfo, so its position below is local to groupInfo.
        groupInfo.addActor(groupXu);

        addActor(groupInfo);

        khung_avata.setSize(70,70);
        avatar.setSize(70,70);
        groupXu.setSize(50, 200);

        lblName.setWidth(200);
        lblID.setWidth(200);
        // Coordinates are local to groupInfo: the name sits 10 units right of the 70-unit avatar
        // at mid-height, and the ID sits below it at the avatar's base.
        lblName.setPosition(avatar.getX() + avatar.getWidth() + 10, avatar.getY() + avatar.getHeight() / 2);
        lblID.setPosition(lblName.getX(), avatar.getY());
        // With btn_exit at x = 2, groupInfo lands at x = 92, just right of the back button and 10
        // units lower.
        groupInfo.setPosition(btn_exit.getX() + 90, btn_exit.getY() - 10);
        // Because groupXu lives inside groupInfo, its x of 92 + 50 + 70 = 212 is measured from
        // groupInfo's origin, not from the stage.
        groupXu.setPosition(groupInfo.getX() + groupXu.getWidth() + 70, 5);




    }

    /**
     * Creates the top bar. It also places btn_exit, which the bottom buttons and the player panel
     * then use as their reference.
     */
    public void initHeader() {
        btn_setting = new MyButton("caidat") {
            @Override
            public void precessClicked() {
                screen.dialogSetting.onShow();
            }
        };
        btn_mail = new MyButton("mail") {
            @Override
            public void precessClicked() {
                // Updates the unread badge on this stage and on the MainScreen's selectGameStage
                // reference, showing the count when it is positive and hiding the badge otherwise.
                if (BaseInfo.gI().soTinNhan > 0) {
                    lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    iconUnread.setVisible(true);
                    lblUnread.setVisible(true);

                    SelectGameStage.this.screen.game.mainScreen.selectGameStage.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    SelectGameStage.this.screen.game.mainScreen.selectGameStage.iconUnread.setVisible(true);
                    SelectGameStage.this.screen.game.mainScreen.selectGameStage.lblUnread.setVisible(true);
                } else {
                    lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    iconUnread.setVisible(false);
                    lblUnread.setVisible(false);
                    SelectGameStage.this.screen.game.mainScreen.selectGameStage.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    SelectGameStage.this.screen.game.mainScreen.selectGameStage.iconUnread.setVisible(false);
                    SelectGameStage.this.screen.game.mainScreen.selectGameStage.lblUnread.setVisible(false);
                }
                // Opens tab 0 when there are more messages than events, otherwise tab 1.
                if (BaseInfo.gI().allMess.size() > BaseInfo.gI().allEvent.size())
                    screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 0);
                else
                    screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 1);
            }
        };
        bgNoti = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_notice"));

        // A single list created here and passed to moibanbechoi on every invite click.
        final ArrayList<String> invitables = new ArrayList<String>();
        btn_inviteFb = new MyButton("inviteFB") {
            @Override
            public void precessClicked() {
                BaseInfo.gI().isInvite = true;
                screen.game.ui.moibanbechoi(invitables);
            }
        };
        btn_voteGame = new MyButton("btn_vote") {
            @Override
            public void precessClicked() {
                // Desktop builds show the fan-page details in a notice dialog; other platforms
                // open Res.linkGame through Gdx.net.
                if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                    screen.dialogThongBao.onShow(screen.game.myPref.getFBfanpage() + " " + screen.game.myPref.getIDFBfanpage() + " " + Res.TXT_Noti);
                } else {
                    Gdx.net.openURI(Res.linkGame);
                }
            }
        };
        textNoti = new TextNoti(this);

        iconUnread = new MyImage("icon_sothu");
        // The badge ignores touch so taps reach the mail button under it.
        iconUnread.setTouchable(Touchable.disabled);
        lblUnread = new Label("", ResourceManager.shared().lblStyleTahoma14);
        lblUnread.setSize(iconUnread.getWidth(), iconUnread.getHeight());
        lblUnread.setAlignment(Align.center);
        lblUnread.setVisible(false);
        iconUnread.setVisible(false);


        addActor(btn_setting);
        addActor(btn_mail);
        addActor(bgNoti);
        addActor(btn_inviteFb);
        addActor(btn_voteGame);
        addActor(textNoti);

        addActor(iconUnread);
        addActor(lblUnread);


        bgNoti.setWidth(580);
        // With width 580 the notice bar starts at x = 480 - 290 - 10 = 180 and sits at y = 420;
        // the ticker text is then inset 75 units from its left edge.
        bgNoti.setPosition(480 - bgNoti.getWidth() / 2 - 10, 540 - 120);
        textNoti.setPosition(bgNoti.getX() + 75, bgNoti.getY() + 5);


        btn_exit.setPosition(2, 540 - btn_exit.getHeight() - 8);

        btn_setting.setPosition(960 - btn_setting.getWidth() - 5, btn_exit.getY() - 10);
        btn_mail.setPosition(btn_setting.getX() - btn_setting.getWidth() - 25, btn_exit.getY() - 8);
        // Pins the unread badge to the mail button's top-right corner, raised by 2 units; the
        // count label shares its bounds and is centred.
        iconUnread.setPosition(btn_mail.getX(Align.right) - iconUnread.getWidth(), btn_mail.getY(Align.top) - iconUnread.getHeight() + 2);
        lblUnread.setPosition(iconUnread.getX(), iconUnread.getY());
        // Invite and vote buttons share the same spot left of the mail button.
        btn_inviteFb.setPosition(btn_mail.getX() - btn_mail.getWidth() - 10, btn_exit.getY() - 10);
        btn_voteGame.setPosition(btn_inviteFb.getX(), btn_exit.getY() - 10);
    }

    public void updateMoney() {
        lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu");

    }

    /**
     * Called by act every 0.3 seconds; it flips isEffect each time, while the two remote button
     * images are fetched only on the first call.
     */
    public void changeEffect() {
        isEffect = !isEffect;
        if (!isRequestImage) {
            httpImageNew.requestGift("http://item.gamehost.example/napxusvip68.png", btn_charger.getImage());
            httpImageNew.requestGift("http://item.gamehost.example/doithuongsvip68.png", btn_claimGift.getImage());
            isRequestImage = true;
        }
    }


    @Override
    public void act(float delta) {
        super.act(delta);
        // Delta is summed until it passes 0.3 seconds, then reset to 0 rather than reduced, so any
        // overshoot is dropped.
        time += delta;
        if (time > 0.3f) {
            changeEffect();
            time = 0;
        }
        // Because updateMoney does not change xu, the label is rebuilt on every frame from a
        // balance change until initInfoPlayer copies the new value.
        if (BaseInfo.gI().mainInfo.money != xu) {
            updateMoney();
            lblXu.layout();
        }
        // The ID label is rewritten on every frame, so a change to userID shows up without any
        // extra call.
        lblID.setText("ID : " + BaseInfo.gI().mainInfo.userID);
    }
}
