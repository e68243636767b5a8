/*
 * Adds nothing to scene2d's Actions; its static factories stay reachable through this package.
 */
package com.telririo.svip.component;

public class Actions extends com.badlogic.gdx.scenes.scene2d.actions.Actions {
}
