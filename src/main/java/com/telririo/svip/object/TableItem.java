package com.telririo.svip.object;

/** One table of a room list. */
public class TableItem {
	public int id, lock, nUser, maxUser;
	/**
	 * long, as money amounts may pass the int range.
	 */
	public long money, needMoney, maxMoney;
}
