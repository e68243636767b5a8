package com.telririo.svip.dialog;

import com.telririo.svip.component.Label;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.screens.MainScreen;

/** Every game's guide, one page each, in one scrolling list. */
public class DialogHuongDan extends BaseDialog {
	/**
	 * Index 0 is never filled; pages 1 to 10 are.
	 */
	private final Label[] pages = new Label[11];

	public DialogHuongDan(MainScreen screen) {
		super(screen, "HƯỚNG DẪN");
		for (int i = 1; i < pages.length; i++) {
			pages[i] = addText("Trang " + i);
			content.add(new MyImage("huongdan")).row();
		}
	}

	public void onShow1() {
		onshow(1);
	}

	/** Opens with page n at the top. */
	public void onshow(int n) {
		show();
		// Laid out first so the content height and page positions are current; scrollY counts from
		// the top.
		scrollPane.layout();
		scrollPane.setScrollY(content.getHeight() - pages[n].getTop() - 4);
		// Jumps straight there without the scroll animation.
		scrollPane.updateVisualScroll();
	}
}
