package com.telririo.svip.component;

/** scene2d's InputEvent under this project's name. */
public class InputEvent extends com.badlogic.gdx.scenes.scene2d.InputEvent {
}
