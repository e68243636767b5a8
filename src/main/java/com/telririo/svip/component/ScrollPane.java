package com.telririo.svip.component;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** scene2d's ScrollPane under this project's name. */
public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {
    public ScrollPane(Actor widget) {
        super(widget);
    }
}
