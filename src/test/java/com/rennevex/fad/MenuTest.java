/*
 * Drives the main menu through a ScreenManager made by Emulator.manager, each test with its own
 * named store. The test sets the store, queues a MenuScreen, waits until it takes input, then
 * sends keys and checks the store values and the current screen. menu must run after the store is
 * set, so the menu opens on those values. choose counts DOWN presses from the top entry: the tests
 * use entry 0 for continue, 1 for new game, 2 for help and 3 for the collection. shot renders a
 * screen off-screen so its pixels can be compared.
 */
package com.rennevex.fad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import com.rennevex.Emulator;
import com.rennevex.GameScreen;
import com.rennevex.ScreenManager;
import com.rennevex.fad.scen.ChooseCharacterScreen;
import com.rennevex.fad.scen.NarratorScreen;
import com.rennevex.fad.scen.TravelScreen;

/** The main menu's entries, played through the real screen queue and keys. */
public class MenuTest {

	/** A ScreenManager with the store prepared by the caller, showing the main menu. */
	private static ScreenManager menu(ScreenManager sm) {
		sm.addScreen(new MenuScreen());
		// Waits up to 2000 ms of emulated time until the menu takes input, so the first key the
		// test sends reaches it.
		Emulator.runUntilActive(sm, 2000);
		return sm;
	}

	/** Moves down to the entry and presses fire. */
	private static void choose(ScreenManager sm, int entry) {
		// Entry 0 needs no press, since the selection starts on the top entry; choose(sm, 2) sends
		// two DOWN presses and then fire.
		for (int i = 0; i < entry; i++)
			Emulator.action(sm, Canvas.DOWN);
		Emulator.fire(sm);
	}

	/** The screen as it draws now, over a red canvas. */
	private static int[] shot(GameScreen s) {
		// The canvas is 240x320, the portrait size. Any pixel the screen leaves undrawn stays red
		// (0xFF0000), which is how the help test tells its own background from whatever was drawn
		// before.
		Image img = Image.createImage(240, 320);
		Graphics g = img.getGraphics();
		g.setColor(0xFF0000);
		g.fillRect(0, 0, 240, 320);
		s.draw(g, 0);
		int[] px = new int[240 * 320];
		// With a scan length of 240 the array is filled row by row, so px[0] is the top-left pixel
		// and px[240] starts the second row.
		img.getRGB(px, 0, 240, 0, 0, 240, 320);
		return px;
	}

	@Test
	public void newGameTakesTheFirstLifeAndOpensTheCharacterChoice() throws Exception {
		ScreenManager sm = menu(Emulator.manager("newGame"));
		// A fresh store starts with one life; the new game spends it (1 to 0), sets PLAYING and
		// stage 1, and then the character choice opens.
		assertEquals(1, sm.store.getInt(strings.LIFE));
		choose(sm, 1);
		assertEquals(0, sm.store.getInt(strings.LIFE));
		assertTrue(sm.store.getBoolean(strings.PLAYING));
		assertEquals(1, sm.store.getInt(strings.STAGE));
		Emulator.runUntil(sm, ChooseCharacterScreen.class, 1000);
	}

	@Test
	public void startOverIsAskedWhilePlayingNoKeepsTheMenuYesStartsOver() throws Exception {
		// A journey in progress: stage 5, saved, with 2 lives, so a new game must ask before it
		// discards the journey.
		ScreenManager sm = Emulator.manager("startOver");
		sm.store.set(strings.PLAYING, true);
		sm.store.set(strings.STAGE, 5);
		sm.store.set(strings.SAVED, true);
		sm.store.set(strings.LIFE, 2);
		GameScreen menu = menu(sm).getCurrentScreen();
		choose(sm, 1);
		// Soft right answers no: the menu stays current and is not exiting, and the lives and
		// stage are left as they were.
		Emulator.softRight(sm);
		Emulator.run(sm, 500);
		assertSame(menu, sm.getCurrentScreen());
		assertFalse(menu.isExiting());
		assertEquals(2, sm.store.getInt(strings.LIFE));
		assertEquals(5, sm.store.getInt(strings.STAGE));
		// Asked again (the fire does not start over), then answered yes.
		Emulator.fire(sm);
		Emulator.frames(sm, 3);
		assertFalse(menu.isExiting());
		Emulator.fire(sm);
		// Yes resets the journey: the lives go from 2 to 1, the stage goes back to 1 and SAVED is
		// cleared.
		assertEquals(1, sm.store.getInt(strings.LIFE));
		assertEquals(1, sm.store.getInt(strings.STAGE));
		assertFalse(sm.store.getBoolean(strings.SAVED));
		Emulator.runUntil(sm, ChooseCharacterScreen.class, 1000);
	}

	@Test
	public void noLivesGivesTheBuyPromptAndConfirmingLeavesTheLives() throws Exception {
		ScreenManager sm = Emulator.manager("noLives");
		// With no lives the new game entry opens the buy prompt. Frames run until the prompt
		// shows, then fire confirms it. Afterwards the lives stay 0, no game is playing and the
		// menu stays current.
		sm.store.set(strings.LIFE, 0);
		GameScreen menu = menu(sm).getCurrentScreen();
		choose(sm, 1);
		Emulator.frames(sm, 3);
		Emulator.fire(sm);
		Emulator.run(sm, 500);
		assertEquals(0, sm.store.getInt(strings.LIFE));
		assertFalse(sm.store.getBoolean(strings.PLAYING));
		assertSame(menu, sm.getCurrentScreen());
		assertFalse(menu.isExiting());
	}

	@Test
	public void continueShowsTheTravelMapAndStartsTheStoredStage() throws Exception {
		ScreenManager sm = Emulator.manager("continue");
		sm.store.set(strings.PLAYING, true);
		sm.store.set(strings.CHAR_SLTD, 1);
		sm.store.set(strings.STAGE, 5);
		menu(sm);
		// Fire on the top entry continues the journey and opens the travel map. Soft left on the
		// map goes back to the menu, and a second continue reaches the map again.
		Emulator.fire(sm);
		Emulator.runUntil(sm, TravelScreen.class, 1000);
		Emulator.runUntilActive(sm, 2000);
		Emulator.softLeft(sm);
		Emulator.runUntil(sm, MenuScreen.class, 1000);
		Emulator.runUntilActive(sm, 2000);
		Emulator.fire(sm);
		Emulator.runUntil(sm, TravelScreen.class, 1000);
		Emulator.runUntilActive(sm, 2000);
		Emulator.fire(sm);
		// Stage 5 of character 1 (LanChau1) opens with its narration; stage 1 would not.
		Emulator.runUntil(sm, NarratorScreen.class, 1000);

		// The game left on the last results, before the journey was reset: the last place, and
		// fire goes back to the menu.
		sm.removeAllScreens();
		// Stage 38 is one past character 1's last stage, 37; at that stage
		// TravelScreen.getCurrentCity gives the final place, 17.
		sm.store.set(strings.STAGE, 38);
		menu(sm);
		Emulator.fire(sm);
		Emulator.runUntil(sm, TravelScreen.class, 1000);
		Emulator.runUntilActive(sm, 2000);
		Emulator.fire(sm);
		Emulator.runUntil(sm, MenuScreen.class, 1000);
	}

	@Test
	public void helpPagesTurnWithinTheirBoundsOverAClearedScreen() throws Exception {
		ScreenManager sm = menu(Emulator.manager("help"));
		// Entry 2 opens the help screen; its first page is captured once the screen is active.
		choose(sm, 2);
		GameScreen help = Emulator.runUntil(sm, HelpScreen.class, 1000);
		Emulator.runUntilActive(sm, 2000);
		int[] first = shot(help);
		// The page is drawn on the help's own dark background, not over the last frame.
		assertEquals(0x1F1F1F, first[0] & 0xFFFFFF);
		// LEFT on the first page changes nothing, so the pixels match exactly.
		Emulator.action(sm, Canvas.LEFT);
		assertArrayEquals(first, shot(help));
		Emulator.action(sm, Canvas.RIGHT);
		// RIGHT turns the page; 400 ms lets the turn finish before the capture, and the new page
		// still fills the top-left pixel with the dark background.
		Emulator.run(sm, 400);
		int[] second = shot(help);
		assertFalse(Arrays.equals(first, second));
		assertEquals(0x1F1F1F, second[0] & 0xFFFFFF);
		// Ten RIGHT presses reach the last page; the next RIGHT leaves the pixels the same.
		for (int i = 0; i < 10; i++)
			Emulator.action(sm, Canvas.RIGHT);
		Emulator.run(sm, 400);
		int[] last = shot(help);
		Emulator.action(sm, Canvas.RIGHT);
		Emulator.run(sm, 400);
		assertArrayEquals(last, shot(help));
		// Soft right leaves the help and returns to the menu.
		Emulator.softRight(sm);
		Emulator.runUntil(sm, MenuScreen.class, 1000);
	}

	@Test
	public void collectionPagesTurnWithinItsBoundsWithEasing() throws Exception {
		ScreenManager sm = Emulator.manager("collection");
		// All 48 slots are marked, in reverse order: won[0] is 47 and won[47] is 0.
		int[] won = new int[48];
		for (int i = 0; i < won.length; i++)
			won[i] = 47 - i;
		sm.store.set(strings.COLLECTION, won);
		menu(sm);
		choose(sm, 3);
		GameScreen collection = Emulator.runUntil(sm, CollectionScreen.class, 1000);
		Emulator.runUntilActive(sm, 1000);
		Emulator.run(sm, 500);
		// The stars sit on slot 47, on the last page, so the first page draws the same each time.
		int[] first = shot(collection);
		// UP on the first page changes nothing, and DOWN then turns to a different page.
		Emulator.action(sm, Canvas.UP);
		Emulator.run(sm, 400);
		assertArrayEquals(first, shot(collection));
		Emulator.action(sm, Canvas.DOWN);
		Emulator.run(sm, 400);
		assertFalse(Arrays.equals(first, shot(collection)));
		// The second DOWN goes no further, because a single UP afterwards brings back the first
		// page. 100 ms into that UP the page is still easing and differs from the first; after 300
		// ms more it matches the first page exactly.
		Emulator.action(sm, Canvas.DOWN);
		Emulator.run(sm, 400);
		Emulator.action(sm, Canvas.UP);
		Emulator.run(sm, 100);
		assertFalse(Arrays.equals(first, shot(collection)));
		Emulator.run(sm, 300);
		assertArrayEquals(first, shot(collection));
		// Fire leaves the collection for the menu.
		Emulator.fire(sm);
		Emulator.runUntil(sm, MenuScreen.class, 1000);
	}
}
