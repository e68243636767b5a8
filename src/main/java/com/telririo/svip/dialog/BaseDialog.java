/*
 * The base for the game's dialogs: the constructor lays out the dim layer, panel, title, scrolling
 * content table and close button in fixed 960x540 coordinates. Subclasses fill the content, add
 * buttons along y 85 under the scroll area, and call show, which adds the dialog to the screen's
 * dialog stage; onHide removes it and clears isShowing.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.screens.MainScreen;

/**
 * A dialog: a panel with a title, a scrolling content list and a close button, over a dimmed
 * screen that takes the taps meant for the stage beneath until the dialog is closed.
 */
public class BaseDialog extends Group {
	protected final MainScreen screen;
	public boolean isShowing;
	protected final Label title;
	public final Table content = new Table();
	protected final ScrollPane scrollPane = new ScrollPane(content);
	public final MyButton btnClose;

	public BaseDialog(MainScreen screen, String titleText) {
		this.screen = screen;
		setSize(960, 540);
		// Covers the whole 960x540 area at 60% black.
		Image dim = new MyImage("dim");
		dim.setSize(960, 540);
		dim.setColor(0, 0, 0, 0.6f);
		// The listener claims each press on the dim, so the press counts as handled; its click
		// does nothing.
		dim.addListener(new ClickListener());
		addActor(dim);
		Image panel = new MyImage("bg_dialog");
		panel.setPosition(180, 70);
		addActor(panel);
		title = new Label(titleText, ResourceManager.shared().lblFontNew18);
		// The title spans the panel's width, from x 180 to 780.
		title.setBounds(180, 420, 600, 40);
		title.setAlignment(Align.center);
		addActor(title);
		// The content scrolls inside 560x270 starting at (200, 140), above the button row at y 85.
		scrollPane.setBounds(200, 140, 560, 270);
		addActor(scrollPane);
		btnClose = new MyButton("btn_close") {
			@Override
			public void precessClicked() {
				// Closing only removes the dialog; subclasses that need a result add their own
				// buttons.
				onHide();
			}
		};
		btnClose.setPosition(725, 420);
		addActor(btnClose);
	}

	/** Puts the dialog over the current stage, on top of any other dialog. */
	protected void show() {
		screen.dialogStage.addActor(this);
		isShowing = true;
	}

	public void onHide() {
		// Removing a dialog that is not shown does nothing, so onHide can be called more than
		// once.
		remove();
		isShowing = false;
	}

	protected Label addText(String text) {
		Label label = new Label(text, ResourceManager.shared().lblStyleTahoma18);
		label.setWrap(true);
		// Wraps at 540 wide, which with 4px of padding on each side fits the 560 scroll width.
		content.add(label).width(540).pad(4).row();
		return label;
	}

	protected MyButton button(String text, final Runnable action) {
		// -1 as a colour is 0xFFFFFFFF, white text.
		return new MyButton(text, "btn_dialog", -1, FontManager.getInstance().font_notoSans18) {
			@Override
			public void precessClicked() {
				action.run();
			}
		};
	}

	protected void addButton(String text, float x, float y, Runnable action) {
		MyButton button = button(text, action);
		button.setPosition(x, y);
		addActor(button);
	}
}
