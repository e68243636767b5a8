/*
 * Adds nothing to scene2d's Table; the dialogs use it as their content list.
 */
package com.telririo.svip.component;

public class Table extends com.badlogic.gdx.scenes.scene2d.ui.Table {
}
