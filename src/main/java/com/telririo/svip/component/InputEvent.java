/*
 * Adds nothing to scene2d's InputEvent; ClickListener builds this type for its callbacks.
 */
package com.telririo.svip.component;

public class InputEvent extends com.badlogic.gdx.scenes.scene2d.InputEvent {
}
