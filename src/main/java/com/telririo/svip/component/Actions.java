package com.telririo.svip.component;

/** scene2d's Actions under this project's name. */
public class Actions extends com.badlogic.gdx.scenes.scene2d.actions.Actions {
}
