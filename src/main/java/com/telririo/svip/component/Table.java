package com.telririo.svip.component;

/** scene2d's Table under this project's name. */
public class Table extends com.badlogic.gdx.scenes.scene2d.ui.Table {
}
