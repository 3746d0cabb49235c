/*
 * Play-through tests of the match-three board and the screens around it. Each test uses its own
 * numbered record store, so lives, stage and bag items never carry over between tests. A test
 * seeds the store, queues a stage screen and waits until it is active. It then replaces the random
 * board with a known pattern and drives the pointer and keys through Emulator, stepping frames
 * until the board flags settle. The later tests call the board rules checkHasMove, replaceItems,
 * score and eatOnBoom directly on an active screen, to pin the numbers the play-throughs rely on.
 */
package com.rennevex.fad;

import static org.junit.Assert.*;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import com.rennevex.Emulator;
import com.rennevex.ScreenManager;
import com.rennevex.fad.scen.NarratorScreen;
import com.rennevex.fad.scen.TalkGameCompleteScreen;
import com.rennevex.fad.scen.TravelScreen;
import com.rennevex.fad.stag.ConstatinopleFinalScreen;
import com.rennevex.fad.stag.TruongAnScreen;
import com.rennevex.util.PFont;

/** The board, the bag, the pause menu, the results and the way on, played through the screens. */
public class GameplayTest {

	private static int stores;

	/** A manager whose store holds what the menu and the character choice set. */
	private static ScreenManager manager(int character, int stage, int lives) throws Exception {
		// The counter gives every manager a new store name: gameplay0, gameplay1 and so on.
		ScreenManager sm = Emulator.manager("gameplay" + stores++);
		int[] collection = new int[48];
		// -1 marks an empty collection slot; the reward test counts owned items up to the first
		// -1.
		java.util.Arrays.fill(collection, -1);
		sm.store.set(strings.COLLECTION, collection);
		sm.store.set(strings.PLAYING, true);
		sm.store.set(strings.CHAR_SLTD, character);
		sm.store.set(strings.STAGE, stage);
		sm.store.set(strings.LIFE, lives);
		return sm;
	}

	private static GameplayScreen play(ScreenManager sm, GameplayScreen gs) {
		sm.addScreen(gs);
		// runUntilActive must return this screen, not one shown before it.
		assertSame(gs, Emulator.runUntilActive(sm, 3000));
		return gs;
	}

	/** Status (i + 2j) % 6: no run and no move anywhere. */
	private static void plainBoard(GameplayScreen gs) {
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 8; j++) {
				// Along a row the status steps by 2 (row 0 reads 0 2 4 0 2 4 0 2) and down a
				// column by 1, so no three in a line are equal. Setting obstacle to -1 clears
				// every obstacle.
				gs.tableOfItems[i][j].setStatus((i + 2 * j) % 6);
				gs.tableOfItems[i][j].obstacle = -1;
			}
	}

	private static int status(GameplayScreen gs, int i, int j) {
		return gs.tableOfItems[i][j].getStatus();
	}

	private static void until(ScreenManager sm, BooleanSupplier done, int ms) {
		// t counts game time in FRAME steps. The condition is tested before each frame, and the
		// assertion fails once ms of game time has passed without it.
		for (int t = 0; !done.getAsBoolean(); t += Emulator.FRAME) {
			assertTrue("condition not met within " + ms + " ms", t < ms);
			Emulator.frames(sm, 1);
		}
	}

	private static boolean settled(GameplayScreen gs) {
		// Settled means no eating, falling, special item or swap animation is running and the
		// combo chain is back at 0.
		return !gs.isEatingItems && !gs.isSlidingDown && !gs.isSpecialItemTriggered && !gs.isXchanging2Items
				&& !gs.isReXchanging2Items && !gs.isItemXchanged && gs.combos == 0;
	}

	private static void pointerTo(ScreenManager sm, GameplayScreen gs, int i, int j) {
		// DOWN changes the pointer's getX, the row index i, and RIGHT changes its getY, the column
		// j; every step is one key press and one frame.
		while (gs.pointerPos.getX() != i)
			Emulator.action(sm, Canvas.DOWN);
		while (gs.pointerPos.getY() != j)
			Emulator.action(sm, Canvas.RIGHT);
	}

	private static int eaten(GameplayScreen gs) {
		int n = 0;
		for (int k = 0; k < gs.numEatenItems.length; k++)
			n += gs.numEatenItems[k];
		return n;
	}

	@Test
	public void swapThatMakesARunScoresAndRefills() throws Exception {
		ScreenManager sm = manager(1, 1, 3);
		GameplayScreen gs = play(sm, new TruongAnScreen());
		// The stage limit is held in milliseconds.
		assertEquals("setTimeout(800) is the time limit", 800000, gs.MAX_TIME_PLAY);
		plainBoard(gs);
		gs.tableOfItems[3][1].setStatus(3); // row 3: 3 3 1 3 5 1 3 5
		// Fire selects (3,2) and RIGHT swaps it with (3,3). Row 3 then reads 3 3 3 1 5 1 3 5, a
		// run of three 3s in columns 0 to 2.
		pointerTo(sm, gs, 3, 2);
		Emulator.fire(sm);
		Emulator.action(sm, Canvas.RIGHT);
		until(sm, () -> gs.isEatingItems, 1000);
		assertEquals("3 eaten on the first combo: (3 + 1) * 100", 400, gs.scores);
		assertEquals(3, gs.numEatenItems[3]);
		assertEquals("the swapped-out item stays", 1, status(gs, 3, 3));
		until(sm, () -> gs.isSlidingDown, 2000);
		// After the fall, each cell of rows 1 to 3 in columns 0 to 2 holds the status of the cell
		// one row above it.
		for (int i = 1; i <= 3; i++)
			for (int j = 0; j < 3; j++)
				assertEquals("the columns fall", (i - 1 + 2 * j) % 6, status(gs, i, j));
		until(sm, () -> settled(gs), 20000);
		// ITEM_NONE and above mark an empty cell, so every cell must have been filled again.
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 8; j++)
				assertTrue("refilled", status(gs, i, j) < GameplayScreen.ITEM_NONE);
	}

	@Test
	public void swapThatMakesNoRunSwapsBack() throws Exception {
		ScreenManager sm = manager(1, 1, 3);
		GameplayScreen gs = play(sm, new TruongAnScreen());
		plainBoard(gs);
		// (3,3) holds 3 and (4,3) holds 4. Swapping them makes no run of three, so the board swaps
		// them back.
		pointerTo(sm, gs, 3, 3);
		Emulator.fire(sm);
		Emulator.action(sm, Canvas.DOWN);
		until(sm, () -> gs.isReXchanging2Items, 1000);
		assertEquals("swapped first", 4, status(gs, 3, 3));
		until(sm, () -> settled(gs), 1000);
		assertEquals(3, status(gs, 3, 3));
		assertEquals(4, status(gs, 4, 3));
		assertEquals(0, gs.scores);
		assertEquals("the pointer goes back", 3, gs.pointerPos.getX());
	}

	@Test
	public void timeOutLosesALifeAndOpensTheResultsThenTheSameStage() throws Exception {
		ScreenManager sm = manager(1, 1, 3);
		GameplayScreen gs = play(sm, new TruongAnScreen());
		plainBoard(gs);
		// 100 ms is left, so two frames (40 ms) do not reach the limit, but the run below does.
		gs.timePlayed = gs.MAX_TIME_PLAY - 100;
		Emulator.frames(sm, 2);
		assertEquals("not yet", 3, sm.store.getInt(strings.LIFE));
		Emulator.runUntil(sm, SumUpScreen.class, 3000);
		assertEquals(2, sm.store.getInt(strings.LIFE));
		assertEquals(1, sm.store.getInt(strings.STAGE));
		Emulator.runUntilActive(sm, 3000);
		// After a second of frames, fire on the results leads to the travel screen while the stage
		// stays 1.
		Emulator.run(sm, 1000);
		Emulator.fire(sm);
		Emulator.runUntil(sm, TravelScreen.class, 3000);
	}

	@Test
	public void reachingTheTargetMovesTheStageOnEvenWhenTheResultsAreSkipped() throws Exception {
		ScreenManager sm = manager(1, 1, 3);
		GameplayScreen gs = play(sm, new TruongAnScreen());
		plainBoard(gs);
		// 600 eaten of kind 2 together with the maximum score meet the stage target.
		gs.numEatenItems[2] = 600;
		gs.scores = gs.getMaxScore();
		Emulator.runUntil(sm, SumUpScreen.class, 3000);
		assertEquals(2, sm.store.getInt(strings.STAGE));
		assertEquals(3, sm.store.getInt(strings.LIFE));
		assertTrue("silver for the score", sm.store.getInt(strings.SILVER) >= gs.getMaxScore());
		Emulator.runUntilActive(sm, 3000);
		Emulator.fire(sm); // before the counts have rolled up
		Emulator.runUntil(sm, TravelScreen.class, 3000);
	}

	@Test
	public void eachBagItemDoesItsWorkAndIsUsedUp() throws Exception {
		ScreenManager sm = manager(1, 1, 0);
		String[] keys = { strings.TIME, strings.EXCHANGE, strings.BOOM, strings.AXE, strings.THUNDERBOLT };
		for (int k = 0; k < keys.length; k++)
			sm.store.set(keys[k], 1);
		GameplayScreen gs = play(sm, new TruongAnScreen());
		plainBoard(gs);
		// 50 s played leaves room for the time item to take 30 s off.
		gs.timePlayed = 50000;

		Emulator.softRight(sm);
		Emulator.runUntil(sm, BagScreen.class, 2000);
		Emulator.runUntilActive(sm, 2000);
		Emulator.fire(sm); // Buy lives: stays unpaid
		assertEquals(0, sm.store.getInt(strings.LIFE));
		Emulator.action(sm, Canvas.RIGHT);
		int played = gs.timePlayed;
		Emulator.fire(sm); // time
		assertTrue("the bag stays open", sm.getCurrentScreen() instanceof BagScreen);
		assertEquals(played - 30000, gs.timePlayed);
		assertEquals(0, sm.store.getInt(strings.TIME));
		Emulator.fire(sm); // none left: Buy, unpaid
		assertEquals(0, sm.store.getInt(strings.TIME));

		// Items 2 to 5 match keys[1] to keys[4]. Using one of them returns to the board, so the
		// bag is opened again when it is no longer the current screen.
		for (int item = 2; item <= 5; item++) {
			if (!(sm.getCurrentScreen() instanceof BagScreen)) {
				Emulator.softRight(sm);
				Emulator.runUntil(sm, BagScreen.class, 2000);
				Emulator.runUntilActive(sm, 2000);
			}
			Emulator.action(sm, Canvas.RIGHT);
			Emulator.fire(sm);
			assertEquals(0, sm.store.getInt(keys[item - 1]));
			assertSame("back to the board", gs, Emulator.runUntilActive(sm, 3000));
			plainBoard(gs);
			pointerTo(sm, gs, 3, 3);
			// sameKind counts the cells with the target's status plus those of that kind already
			// eaten, which is the total the thunderbolt must reach.
			int before = eaten(gs), target = status(gs, 3, 3), sameKind = 0;
			for (int i = 0; i < 64; i++)
				if (status(gs, i / 8, i % 8) == target)
					sameKind++;
			sameKind += gs.numEatenItems[target];
			Emulator.fire(sm);
			switch (item) {
			case 2: // exchange: any two cells, no slide
				Emulator.action(sm, Canvas.RIGHT);
				Emulator.action(sm, Canvas.RIGHT);
				Emulator.fire(sm);
				// Two RIGHTs move from (3,3) to (3,5), and the exchange swaps the two cells; (3,5)
				// had (3 + 10) % 6 = 1.
				assertEquals(1, status(gs, 3, 3));
				assertEquals(target, status(gs, 3, 5));
				assertTrue("no more moves on this board", gs.noMove);
				break;
			case 3: // boom: the 3x3 block
				until(sm, () -> gs.isSlidingDown, 3000);
				assertEquals(9, eaten(gs) - before);
				break;
			case 4: // axe: the cell, and its column falls
				until(sm, () -> gs.isSlidingDown, 3000);
				// The axe eats (3,3) and the column above falls into it, so (3,3) now holds the
				// former (2,3) status, (2 + 6) % 6 = 2.
				assertEquals(2, status(gs, 3, 3));
				break;
			default: // thunderbolt: every cell of the status
				until(sm, () -> gs.isSlidingDown, 3000);
				assertEquals(sameKind, gs.numEatenItems[target]);
			}
			until(sm, () -> settled(gs) && gs.specialItemUsed == 0, 20000);
		}
		Emulator.softRight(sm);
		Emulator.runUntilActive(sm, 2000);
		// Six fire-and-right pairs walk every bag slot with every count at 0: nothing is used and
		// no life is bought.
		for (int k = 0; k < 6; k++) {
			Emulator.fire(sm);
			Emulator.action(sm, Canvas.RIGHT);
		}
		assertTrue("nothing left to use", sm.getCurrentScreen() instanceof BagScreen);
		assertEquals(0, sm.store.getInt(strings.LIFE));
		Emulator.softLeft(sm);
		assertSame(gs, Emulator.runUntilActive(sm, 3000));
	}

	@Test
	public void pauseMenuRestartsForALifeAndMovesTheSoundLevel() throws Exception {
		ScreenManager sm = manager(1, 1, 1);
		sm.music.setVolume(50);
		GameplayScreen gs = play(sm, new TruongAnScreen());
		gs.scores = 700;
		gs.timePlayed = 10000;
		Emulator.softLeft(sm);
		Emulator.runUntilActive(sm, 2000);
		// gameState reads 64 while the pause menu opened by soft left is up.
		assertEquals(64, gs.gameState);
		// Restarting costs the one life and clears both score and time.
		Emulator.fire(sm);
		assertEquals(0, sm.store.getInt(strings.LIFE));
		assertEquals(0, gs.scores);
		assertEquals(0, gs.timePlayed);
		Emulator.run(sm, 500);
		assertEquals("back on the board", 2, gs.gameState);
		Emulator.runUntilActive(sm, 2000);

		gs.scores = 300;
		Emulator.softLeft(sm);
		Emulator.runUntilActive(sm, 2000);
		Emulator.fire(sm); // no life: the buy prompt (text 72)
		Emulator.frames(sm, 2);
		Emulator.fire(sm); // yes: stays unpaid
		Emulator.frames(sm, 2);
		assertEquals(0, sm.store.getInt(strings.LIFE));
		assertEquals("not restarted", 300, gs.scores);
		assertEquals(64, gs.gameState);

		// The second entry holds the sound level. Each RIGHT or LEFT moves the volume by 10: 50 to
		// 60, then down to 40.
		Emulator.action(sm, Canvas.DOWN);
		Emulator.action(sm, Canvas.RIGHT);
		assertEquals(60, sm.music.getVolume());
		Emulator.action(sm, Canvas.LEFT);
		Emulator.action(sm, Canvas.LEFT);
		assertEquals(40, sm.music.getVolume());
		Emulator.softLeft(sm);
		Emulator.run(sm, 1000);
		assertEquals("menu closed", 2, gs.gameState);
	}

	@Test
	public void exitFromThePauseMenuSavesAndContinueResumesTheSameBoard() throws Exception {
		ScreenManager sm = manager(1, 1, 1);
		GameplayScreen gs = play(sm, new TruongAnScreen());
		plainBoard(gs);
		gs.tableOfItems[5][5].obstacle = GameplayScreen.OBST_LOCK2;
		gs.scores = 1234;
		gs.timePlayed = 56000;
		Emulator.softLeft(sm);
		Emulator.runUntilActive(sm, 2000);
		// Two DOWNs reach Exit, and fire saves the board and returns to the menu.
		Emulator.action(sm, Canvas.DOWN);
		Emulator.action(sm, Canvas.DOWN);
		Emulator.fire(sm);
		assertTrue(sm.store.getBoolean(strings.SAVED));
		Emulator.runUntil(sm, MenuScreen.class, 2000);
		Emulator.runUntilActive(sm, 2000);
		Emulator.fire(sm); // Continue
		Emulator.runUntil(sm, TravelScreen.class, 2000);
		Emulator.runUntilActive(sm, 2000);
		Emulator.fire(sm);
		GameplayScreen resumed = (GameplayScreen) Emulator.runUntil(sm, TruongAnScreen.class, 3000);
		assertNotSame(gs, resumed);
		Emulator.runUntilActive(sm, 3000);
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 8; j++)
				assertEquals((i + 2 * j) % 6, status(resumed, i, j));
		assertEquals(GameplayScreen.OBST_LOCK2, resumed.tableOfItems[5][5].obstacle);
		assertEquals(1234, resumed.scores);
		// Resumed time is the saved 56 s plus less than 2 s of frames run since.
		assertTrue(resumed.timePlayed >= 56000 && resumed.timePlayed < 58000);
		assertFalse("resumes once", sm.store.getBoolean(strings.SAVED));
		assertEquals("no life spent", 1, sm.store.getInt(strings.LIFE));
	}

	@Test
	public void finishingTheLastStagePlaysTheClosingTalkThenTheMenuWithTheJourneyReset() throws Exception {
		// Character 1 on stage 37 with 2 lives, played on the final stage screen.
		ScreenManager sm = manager(1, 37, 2);
		GameplayScreen gs = play(sm, new ConstatinopleFinalScreen());
		gs.scores = gs.getMaxScore();
		Emulator.runUntil(sm, SumUpScreen.class, 3000);
		Emulator.runUntilActive(sm, 3000);
		Emulator.fire(sm);
		// The win puts the stage back to 1 and the last rewarded city to 0.
		assertEquals(1, sm.store.getInt(strings.STAGE));
		assertEquals(0, sm.store.getInt(strings.LAST_CITY_RWD));
		Emulator.runUntil(sm, TalkGameCompleteScreen.class, 3000);
		Emulator.runUntilActive(sm, 2000);
		Emulator.run(sm, 2000);
		Emulator.fire(sm);
		Emulator.runUntil(sm, NarratorScreen.class, 2000);
		Emulator.runUntilActive(sm, 2000);
		Emulator.fire(sm);
		Emulator.runUntil(sm, MenuScreen.class, 2000);
	}

	private static void withoutTouch(ScreenManager sm) throws Exception {
		// The manager's Input is private and is reached by reflection. Touch support is switched
		// off for the number-key tests that follow.
		java.lang.reflect.Field f = ScreenManager.class.getDeclaredField("input");
		f.setAccessible(true);
		((com.rennevex.Input) f.get(sm)).touchSupported = false;
	}

	@Test
	public void keySixUsesTheBoomOnADeviceWithoutTouch() throws Exception {
		ScreenManager sm = manager(1, 1, 1);
		withoutTouch(sm);
		sm.store.set(strings.BOOM, 2);
		GameplayScreen gs = play(sm, new TruongAnScreen());
		Emulator.press(sm, Canvas.KEY_NUM6);
		// One press of 6 selects the boom and takes one from the stored count of 2.
		assertEquals(GameplayScreen.BOOM_USED, gs.specialItemUsed);
		assertEquals(1, sm.store.getInt(strings.BOOM));
	}

	@Test
	public void theAxeOnTheGapLeftUnderIceWhereThePointerRests() throws Exception {
		ScreenManager sm = manager(1, 1, 1);
		withoutTouch(sm);
		sm.store.set(strings.AXE, 1);
		GameplayScreen gs = play(sm, new TruongAnScreen());
		plainBoard(gs);
		gs.tableOfItems[2][4].obstacle = GameplayScreen.OBST_ICE;
		gs.tableOfItems[2][4].setStatus(1);
		gs.tableOfItems[4][4].setStatus(4);
		gs.tableOfItems[5][4].setStatus(4);
		gs.tableOfItems[3][5].setStatus(4);
		// The run of 4s in column 4 is eaten; the ice holds the items above, the pointer rests on the gap.
		pointerTo(sm, gs, 3, 5);
		Emulator.fire(sm);
		// Moving (3,5) left puts a 4 at (3,4) above the 4s at (4,4) and (5,4), which makes a run
		// of three in column 4.
		Emulator.action(sm, Canvas.LEFT);
		until(sm, () -> settled(gs), 20000);
		assertEquals(GameplayScreen.ITEM_NONE, status(gs, 3, 4));
		assertEquals(4, gs.pointerPos.getY());
		// 7 selects the axe, and fire uses it on the empty cell under the pointer.
		Emulator.press(sm, Canvas.KEY_NUM7);
		Emulator.fire(sm);
		until(sm, () -> settled(gs) && gs.specialItemUsed == 0, 20000);
		assertEquals(0, sm.store.getInt(strings.AXE));
	}

	@Test
	public void poOnAStageForBothFliesTheHerbMirroredOnTheRight() throws Exception {
		ScreenManager sm = manager(2, 17, 1);
		GameplayScreen gs = play(sm, new com.rennevex.fad.stag.SamarkandScreen());
		plainBoard(gs);
		// Moving (4,5) up puts a 1 at (3,5) next to the 1s at (3,6) and (3,7), a run on the right
		// side of the board.
		gs.tableOfItems[3][5].setStatus(4);
		gs.tableOfItems[3][6].setStatus(1);
		gs.tableOfItems[3][7].setStatus(1);
		gs.tableOfItems[4][5].setStatus(1);
		pointerTo(sm, gs, 4, 5);
		Emulator.fire(sm);
		Emulator.action(sm, Canvas.UP);
		until(sm, () -> gs.isEatingItems, 1000);
		assertTrue("herbs on the right fly mirrored", gs.isHerbFlyReversed);
	}

	// ---- the rules the tests above rest on ----

	@Test(timeout = 30000)
	public void dealingGivesUpAfterElevenRoundsWhenTheFixupKeepsARun() throws Exception {
		// The override writes three 0s into row 0 on every round, so dealing never gets a board
		// without a run. The 30 s timeout fails the test if dealing loops forever.
		ScreenManager sm = manager(1, 1, 1);
		// Every round the fixup puts back a run; the board still starts.
		play(sm, new TruongAnScreen() {
			protected void fixSpecialItems(Item[][] t) {
				for (int j = 0; j < 3; j++)
					t[0][j].setStatus(0);
			}
		});
	}

	@Test
	public void numbersDrawTheirSignAndEveryDigit() throws Exception {
		manager(1, 1, 1);
		javax.microedition.lcdui.Graphics g = javax.microedition.lcdui.Image.createImage(240, 320).getGraphics();
		// drawNumber returns the width it drew, which must equal the width of the same sign and
		// digits produced by toBytesIndex.
		assertEquals(PFont.getStringWidth(PFont.toBytesIndex(-12345678, 10, null)), PFont.drawNumber(g, -12345678, 0, 0, 0xFFFFFF));
		byte[] exact = PFont.toBytesIndex(305, 10, null);
		assertEquals(PFont.getStringWidth(exact), PFont.drawNumber(g, exact, 0, 0, 0, 0xFFFFFF));
	}

	@Test
	public void checkHasMoveFindsOnlySwapsThePointerCanMake() throws Exception {
		ScreenManager sm = manager(1, 1, 1);
		GameplayScreen gs = play(sm, new TruongAnScreen());
		plainBoard(gs);
		assertFalse(gs.checkHasMove());
		// status 6 is on no other cell. A vertical pair and a third that moves left under it:
		gs.tableOfItems[2][4].setStatus(6);
		gs.tableOfItems[3][4].setStatus(6);
		gs.tableOfItems[4][5].setStatus(6);
		assertTrue(gs.checkHasMove());
		gs.tableOfItems[4][4].obstacle = GameplayScreen.OBST_LOCK;
		assertFalse("the cell to move into is locked", gs.checkHasMove());
		plainBoard(gs);
		// a horizontal pair and a third that moves down beside it:
		gs.tableOfItems[6][2].setStatus(6);
		gs.tableOfItems[6][3].setStatus(6);
		gs.tableOfItems[5][1].setStatus(6);
		assertTrue(gs.checkHasMove());
		gs.tableOfItems[6][1].obstacle = GameplayScreen.OBST_ICE;
		assertFalse(gs.checkHasMove());
	}

	@Test
	public void replaceItemsStopsUnderIceAndRefillsTheGapOnceItMelts() throws Exception {
		ScreenManager sm = manager(1, 1, 1);
		GameplayScreen gs = play(sm, new TruongAnScreen());
		plainBoard(gs);
		Item ice = gs.tableOfItems[2][4];
		ice.obstacle = GameplayScreen.OBST_ICE;
		// Eating (5,4) below the ice makes rows 3 and 4 of column 4 drop by one. The ice at row 2
		// holds its cell, so (3,4) is left empty.
		gs.eatingItemsList.addElement(gs.tableOfItems[5][4]);
		gs.score(1);
		gs.replaceItems();
		assertEquals(GameplayScreen.ITEM_NONE, status(gs, 3, 4));
		assertEquals((3 + 8) % 6, status(gs, 4, 4));
		assertEquals((4 + 8) % 6, status(gs, 5, 4));
		assertEquals("ice and above stay", (2 + 8) % 6, status(gs, 2, 4));
		int iced = ice.getStatus();
		// Eating the iced cell removes the obstacle but leaves the item, which then falls into the
		// gap below it.
		gs.eatingItemsList.addElement(ice);
		gs.score(1);
		assertEquals(-1, ice.obstacle);
		gs.replaceItems();
		assertEquals("the freed item falls into the gap", iced, status(gs, 3, 4));
		// an axe on a plain item next: nothing from the melt is refilled again
		gs.eatingItemsList.addElement(gs.tableOfItems[7][0]);
		gs.replaceItems();
		assertEquals(iced, status(gs, 3, 4));
		assertEquals((6 + 0) % 6, status(gs, 7, 0));
	}

	@Test
	public void scoreAddsCombosPerKindAndFiveHundredPerObstacleLayer() throws Exception {
		ScreenManager sm = manager(1, 1, 1);
		GameplayScreen gs = play(sm, new TruongAnScreen());
		plainBoard(gs);
		for (int j = 0; j < 3; j++)
			gs.tableOfItems[7][j].setStatus(2); // base 100
		for (int i = 0; i < 4; i++)
			gs.tableOfItems[i][7].setStatus(1); // base -90
		gs.tableOfItems[3][7].obstacle = GameplayScreen.OBST_ICE2;
		gs.tableOfItems[2][7].obstacle = GameplayScreen.OBST_LOCK;
		for (int j = 0; j < 3; j++)
			gs.eatingItemsList.addElement(gs.tableOfItems[7][j]);
		for (int i = 0; i < 4; i++)
			gs.eatingItemsList.addElement(gs.tableOfItems[i][7]);
		// Three 2s on combo 2 give (3 + 2) * 100 = 500. The four 1s, less the two under obstacles,
		// give (2 + 2) * -90 = -360. The two obstacle layers removed give 1000, for a total of
		// 1140.
		assertEquals((3 + 2) * 100 + (2 + 2) * -90 + 2 * 500, gs.score(2));
		assertEquals("items under obstacles are not eaten", 5, gs.eatingItemsList.size());
		// ICE2 loses one layer and becomes ICE, while LOCK is removed entirely.
		assertEquals(GameplayScreen.OBST_ICE, gs.tableOfItems[3][7].obstacle);
		assertEquals(-1, gs.tableOfItems[2][7].obstacle);
		assertEquals(2, gs.numEatenItems[1]);
	}

	@Test
	public void eatOnBoomTakesTheBlockClippedAtTheEdges() throws Exception {
		ScreenManager sm = manager(1, 1, 1);
		GameplayScreen gs = play(sm, new TruongAnScreen());
		plainBoard(gs);
		// Each case is row, column and expected count: a corner gives 2 x 2 = 4, an edge 2 x 3 = 6
		// and an inner cell 3 x 3 = 9.
		int[][] cases = { { 0, 0, 4 }, { 7, 7, 4 }, { 0, 4, 6 }, { 4, 7, 6 }, { 3, 3, 9 } };
		for (int c = 0; c < cases.length; c++) {
			Vector list = new Vector();
			gs.eatOnBoom(cases[c][0], cases[c][1], list);
			assertEquals(cases[c][2], list.size());
		}
		// Of the 4 cells around (7,7), the empty one and the PIPO one are left out.
		gs.tableOfItems[6][6].setStatus(GameplayScreen.ITEM_NONE);
		gs.tableOfItems[7][6].setStatus(GameplayScreen.ITEM_PIPO);
		Vector list = new Vector();
		gs.eatOnBoom(7, 7, list);
		assertEquals("empty cells and statuses from 15 up are left", 2, list.size());
	}

	@Test
	public void sumUpRewardsOneCollectionItemOncePerCityOnAWin() throws Exception {
		ScreenManager sm = manager(1, 3, 5);
		int[] rewards = new int[4];
		// Stages 3 and 4 share a city, so only the first win there is rewarded; stage 6 is in
		// another city, and the loss on 8 rewards nothing.
		int[][] plays = { { 3, 1 }, { 4, 1 }, { 6, 1 }, { 8, 0 } }; // stage, win
		for (int p = 0; p < plays.length; p++) {
			sm.store.set(strings.STAGE, plays[p][0]);
			GameplayScreen gs = play(sm, new TruongAnScreen());
			// A win sets the maximum score; a loss puts time played 1 ms past the limit.
			if (plays[p][1] == 1)
				gs.scores = gs.getMaxScore();
			else
				gs.timePlayed = gs.MAX_TIME_PLAY + 1;
			Emulator.runUntil(sm, SumUpScreen.class, 3000);
			int[] collection = sm.store.getIntArray(strings.COLLECTION);
			int owned = 0;
			while (owned < collection.length && collection[owned] != -1)
				owned++;
			rewards[p] = owned;
			// Clears the results screen, so the next stage starts from an empty queue.
			sm.removeAllScreens();
		}
		assertArrayEquals("won 3 (leaving city 0), won 4 (same city 1), won 6 (city 2), lost 8",
				new int[] { 1, 1, 2, 2 }, rewards);
		assertEquals(2, sm.store.getInt(strings.LAST_CITY_RWD));
	}
}
