/*
 * Runs the shared menu-to-board path at 320x320; the manager must report screen type 1 and reach a
 * board.
 */
package com.rennevex.fad;

import org.junit.Test;

/** The square layout (screen type 1, the portrait one shifted 40 px): the menu and a board open. */
public class Size320x320Test {

	/** At this size the menu draws on the portrait background, and a board opens. */
	@Test
	public void menuAndBoardOpen() throws Exception {
		Size320x240Test.menuToBoard(320, 320, 1);
	}
}
