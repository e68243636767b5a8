/*
 * Adds nothing to scene2d's Group; the game's actors and dialogs extend it.
 */
package com.telririo.svip.component;

public class Group extends com.badlogic.gdx.scenes.scene2d.Group {
}
