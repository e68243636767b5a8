package com.telririo.svip.component;

/** scene2d's Group under this project's name. */
public class Group extends com.badlogic.gdx.scenes.scene2d.Group {
}
