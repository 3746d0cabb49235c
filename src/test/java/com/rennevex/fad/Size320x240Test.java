/*
 * Checks the landscape 320x320-free layout at 320x240: the manager must report screen type 2, and
 * menuToBoard must reach a board. menuToBoard is package-visible so that the square test can call
 * it with its own size and type.
 */
package com.rennevex.fad;

import static org.junit.Assert.*;

import org.junit.Test;

import com.rennevex.Emulator;
import com.rennevex.GameScreen;
import com.rennevex.ScreenManager;

/** The landscape layout (screen type 2): the menu and a board open and play. */
public class Size320x240Test {

	/**
	 * Opens the menu, continues a saved journey at stage 1 and plays through the travel map and the
	 * stage's lead-in screens to the board, drawing every frame at the given size.
	 */
	static void menuToBoard(int width, int height, int screenType) throws Exception {
		ScreenManager sm = Emulator.manager("size" + width + "x" + height, width, height);
		assertEquals(screenType, sm.screenType);
		sm.store.set(strings.PLAYING, true);
		sm.store.set(strings.STAGE, 1);
		sm.store.set(strings.CHAR_SLTD, 1);
		sm.addScreen(new MenuScreen());
		Emulator.runUntil(sm, MenuScreen.class, 100);
		Emulator.runUntilActive(sm, 2000);
		Emulator.fire(sm);
		// Fires on each lead-in screen once it is active, at most 60 times. Fire is skipped once
		// the board is current, so it never reaches the board.
		for (int i = 0; i < 60 && !(sm.getCurrentScreen() instanceof GameplayScreen); i++) {
			Emulator.runUntilActive(sm, 3000);
			if (!(sm.getCurrentScreen() instanceof GameplayScreen))
				Emulator.fire(sm);
		}
		GameScreen board = Emulator.runUntil(sm, GameplayScreen.class, 100);
		Emulator.runUntilActive(sm, 3000);
		Emulator.run(sm, 500);
		// After 500 ms more the same board is still current, so drawing it at this size did not
		// leave it.
		assertSame(board, sm.getCurrentScreen());
	}

	@Test
	public void menuAndBoardOpen() throws Exception {
		menuToBoard(320, 240, 2);
	}
}
