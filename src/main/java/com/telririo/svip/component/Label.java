package com.telririo.svip.component;

/** scene2d's Label under this project's name. */
public class Label extends com.badlogic.gdx.scenes.scene2d.ui.Label {
    public Label(CharSequence text, LabelStyle style) {
        super(text, style);
    }
}
