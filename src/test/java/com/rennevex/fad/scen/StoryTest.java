/*
 * Plays the story screens through the Emulator. Each test builds a fresh store with manager, then
 * places a starting screen or calls a Lands starter, and drives keys and time. playToBoard is the
 * shared driver: it records the screen classes in the order they take input, up to the first
 * GameplayScreen. Other tests call TravelScreen.getCurrentCity, Dialog, PFont.breakString and
 * Lands.getBgrImage directly, without any screens. Util.RANDOM is seeded with the stage before
 * each store is made, so a stage always deals the same board.
 */
package com.rennevex.fad.scen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import com.rennevex.Emulator;
import com.rennevex.GameScreen;
import com.rennevex.ScreenManager;
import com.rennevex.fad.GameplayScreen;
import com.rennevex.fad.MenuScreen;
import com.rennevex.fad.strings;
import com.rennevex.fad.stag.Lands;
import com.rennevex.util.Dialog;
import com.rennevex.util.PFont;
import com.rennevex.util.Page;
import com.rennevex.util.Util;

/** The story screens, from the character choice to every stage's board. */
public class StoryTest {

	/**
	 * Counts the managers made, so each one gets a new name (story0, story1, ...) and no test
	 * reads a store written by an earlier one.
	 */
	private static int stores;

	/** A fresh store at the stage; the boards are dealt from a seed of the stage, the same on each run. */
	private static ScreenManager manager(int character, int stage) throws Exception {
		Util.RANDOM.setSeed(stage);
		ScreenManager sm = Emulator.manager("story" + stores++);
		sm.store.set(strings.CHAR_SLTD, character);
		sm.store.set(strings.STAGE, stage);
		sm.store.set(strings.PLAYING, true);
		return sm;
	}

	/** Fires on each screen once it takes input, as a hurried player; the names of the screens played, board last. */
	private static Vector playToBoard(ScreenManager sm) {
		Vector names = new Vector();
		for (int i = 0; i < 40; i++) {
			// Waits up to 60 s of emulated time for the current screen to take input. A class name
			// is added only when it differs from the last one, so a screen that stays current
			// across several fires is listed once.
			GameScreen s = Emulator.runUntilActive(sm, 60000);
			if (names.isEmpty() || !names.lastElement().equals(s.getClass().getSimpleName()))
				names.addElement(s.getClass().getSimpleName());
			if (s instanceof GameplayScreen)
				return names;
			// Fire, then 500 ms so the screen can leave before the next wait.
			Emulator.fire(sm);
			Emulator.run(sm, 500);
		}
		throw new AssertionError("no board after " + names);
	}

	@Test
	public void choiceStoresCharacterAndStageThenQueuesNarration() throws Exception {
		// Character 0 and stage 9 are stored first, so the checks show the choice overwrites both:
		// the character becomes 2 and the stage becomes 1.
		ScreenManager sm = manager(0, 9);
		sm.addScreen(new ChooseCharacterScreen());
		GameScreen choice = Emulator.runUntilActive(sm, 2000);
		Emulator.fire(sm);
		assertFalse("fire before a pick", choice.isExiting());
		// RIGHT then DOWN moves to the last pick; the fire before any move is ignored.
		Emulator.action(sm, Canvas.RIGHT);
		Emulator.action(sm, Canvas.DOWN);
		Emulator.fire(sm);
		assertEquals("the last pick, Po", 2, sm.store.getInt(strings.CHAR_SLTD));
		assertEquals(1, sm.store.getInt(strings.STAGE));
		assertEquals(NarratorScreen.class, Emulator.runUntil(sm, NarratorScreen.class, 2000).getClass());
	}

	@Test
	public void introChainReachesFirstStage() throws Exception {
		// UP and fire pick character 1, as the check at the end confirms.
		ScreenManager sm = manager(0, 0);
		sm.addScreen(new ChooseCharacterScreen());
		Emulator.runUntilActive(sm, 2000);
		Emulator.action(sm, Canvas.UP);
		Emulator.fire(sm);
		// narration 40 and the intro talk end by themselves, then narration 42 leads to the map
		Emulator.runUntil(sm, TalkIntroScreen.class, 20000);
		MapScreen map = (MapScreen) Emulator.runUntil(sm, MapScreen.class, 40000);
		Emulator.runUntilActive(sm, 2000);
		// At 7.5 s into the map the narration has not started; at 8.5 s it has.
		Emulator.run(sm, 7500);
		assertFalse("narration waits for the 8 s pan", map.playString);
		Emulator.run(sm, 1000);
		assertTrue(map.playString);
		Emulator.fire(sm);
		assertEquals("[NormalDayScreen, TalkBeforeGameScreen, MissionScreen, TruongAnScreen]",
				playToBoard(sm).toString());
		assertEquals(1, sm.store.getInt(strings.CHAR_SLTD));
	}

	/** A Pi and a Po stage play their lead-ins, then the board; a save of the board resumes straight on it. */
	@Test
	public void stageStartersQueueLeadInsThenBoardAndSavedResumesOnBoard() throws Exception {
		// Each pair is {character, stage}: character 1 at stage 24 and character 2 at stage 10,
		// with the screen list each one is expected to show.
		int[][] stages = { { 1, 24 }, { 2, 10 } };
		String[] plays = { "[TravelScreen, NarratorScreen, TalkBeforeGameScreen, NarratorScreen, MissionScreen, SamarkandScreen]",
				"[TravelScreen, PillageScreen, TalkBeforeGameScreen, KarakorumPillage1Screen]" };
		for (int i = 0; i < stages.length; i++) {
			ScreenManager sm = manager(stages[i][0], stages[i][1]);
			sm.addScreen(new TravelScreen());
			assertEquals(plays[i], playToBoard(sm).toString());
			// 2000 ms lets the board start before onExitGame saves it. A new TravelScreen with the
			// saved store then goes straight to a board of the same class on one fire, with no
			// lead-ins.
			Emulator.run(sm, 2000);
			GameScreen board = sm.getCurrentScreen();
			board.onExitGame();
			assertTrue(sm.store.getBoolean(strings.SAVED));
			sm.removeAllScreens();
			sm.addScreen(new TravelScreen());
			Emulator.runUntilActive(sm, 2000);
			Emulator.fire(sm);
			GameScreen resumed = Emulator.runUntil(sm, GameplayScreen.class, 1000);
			assertEquals(board.getClass(), resumed.getClass());
		}
	}

	/** Every stage of both characters runs through its lead-ins to a board of its own. */
	@Test
	public void everyStageRunsThroughToItsOwnBoard() throws Exception {
		for (int character = 1; character <= 2; character++) {
			// The last stage is 37 for character 1 and 30 for character 2. A set holding the last
			// stage's board names that has that many entries means every stage opened a different
			// board class.
			int last = character == 1 ? 37 : 30;
			HashSet boards = new HashSet();
			for (int stage = 1; stage <= last; stage++) {
				ScreenManager sm = manager(character, stage);
				sm.addScreen(new TravelScreen());
				boards.add(playToBoard(sm).lastElement());
				Emulator.run(sm, 1000);
			}
			assertEquals("boards of character " + character, last, boards.size());
		}
	}

	@Test
	public void talkAdvancesSpeechBySpeechThenLeavesOnAKey() throws Exception {
		ScreenManager sm = manager(1, 2);
		// startTruongAn1 opens the talk at speech 2. Soft right ends that speech at once; speech 3
		// is then counted frame by frame, up to 20 s, until it moves on by itself.
		Lands.startTruongAn1(sm);
		TalkBeforeGameScreen talk = (TalkBeforeGameScreen) Emulator.runUntilActive(sm, 2000);
		assertEquals(2, talk.talkOrder);
		Emulator.softRight(sm);
		assertEquals("soft right finishes speech 2", 3, talk.talkOrder);
		int t = 0;
		for (; talk.talkOrder == 3 && t < 20000; t += Emulator.FRAME)
			Emulator.frames(sm, 1);
		assertEquals("speech 3 ends by itself", 4, talk.talkOrder);
		assertTrue("after its hold", t > 2000);
		// After 3 s more the talk is still current and not exiting, so the final prompt waits for
		// a key; fire then opens the mission.
		Emulator.run(sm, 3000);
		assertTrue("the prompt waits", sm.getCurrentScreen() == talk && !talk.isExiting());
		Emulator.fire(sm);
		Emulator.runUntil(sm, MissionScreen.class, 2000);
	}

	/** Back on a stage's narration or talk drops its queued lead-ins and board for the menu. */
	@Test
	public void softLeftDropsTheStageQueueForTheMenu() throws Exception {
		ScreenManager sm = manager(1, 5);
		Lands.startLanChau1(sm);
		assertTrue(Emulator.runUntilActive(sm, 2000) instanceof NarratorScreen);
		Emulator.softLeft(sm);
		Emulator.run(sm, 3000);
		assertTrue(sm.getCurrentScreen() instanceof MenuScreen);
		// Clears the menu left by the first check before the talk stage is started.
		sm.removeAllScreens();
		Lands.startTruongAn1(sm);
		assertTrue(Emulator.runUntilActive(sm, 2000) instanceof TalkBeforeGameScreen);
		Emulator.softLeft(sm);
		Emulator.run(sm, 3000);
		assertTrue(sm.getCurrentScreen() instanceof MenuScreen);
	}

	/** Kashgar's intro spans two pages on the walkers' screen (Page) and on the mission. */
	@Test
	public void normalDayAndMissionPageTheirIntro() throws Exception {
		ScreenManager sm = manager(1, 19);
		Lands.startKashgar(sm);
		GameScreen day = Emulator.runUntilActive(sm, 2000);
		// page is private, so it is read by reflection.
		Field f = NormalDayScreen.class.getDeclaredField("page");
		f.setAccessible(true);
		Page page = (Page) f.get(day);
		assertEquals(2, page.getTotalPages());
		// LEFT on the first page stays there. Two RIGHT presses end on page index 1, the last of
		// the two pages, so the second press goes no further.
		Emulator.action(sm, Canvas.LEFT);
		assertTrue(page.isfirstPage());
		Emulator.action(sm, Canvas.RIGHT);
		Emulator.action(sm, Canvas.RIGHT);
		assertEquals(1, page.getPage());
		assertTrue(page.isLastPage());
		Emulator.fire(sm);
		MissionScreen mission = (MissionScreen) Emulator.runUntil(sm, MissionScreen.class, 2000);
		Emulator.runUntilActive(sm, 2000);
		assertTrue(mission.introText.length > MissionScreen.LINES_PER_PAGE);
		// On the first page only the right arrows show; after a turn only the left ones show. The
		// 500 ms wait lets the turn end before the next RIGHT is tried.
		assertTrue(mission.rightArrowsSprite.isVisible() && !mission.leftArrowsSprite.isVisible());
		Emulator.action(sm, Canvas.RIGHT);
		assertTrue(mission.pageChanged);
		assertTrue(!mission.rightArrowsSprite.isVisible() && mission.leftArrowsSprite.isVisible());
		Emulator.run(sm, 500);
		Emulator.action(sm, Canvas.RIGHT);
		assertFalse("no page past the last", mission.pageChanged);
		Emulator.action(sm, Canvas.LEFT);
		assertTrue(mission.rightArrowsSprite.isVisible() && !mission.leftArrowsSprite.isVisible());
		Emulator.fire(sm);
		Emulator.runUntil(sm, GameplayScreen.class, 2000);
	}

	@Test
	public void currentCityFollowsTheJourney() {
		// Index 0 is not used, so last[c] is the last stage of character c.
		int[] last = { 0, 37, 30 };
		for (int c = 1; c <= 2; c++) {
			int before = 0;
			for (int s = 1; s <= last[c]; s++) {
				int place = TravelScreen.getCurrentCity(c, s);
				// The city index never goes back as the stages advance and stays below 17; the
				// stage after the last one gives 17.
				assertTrue("character " + c + " stage " + s, place >= before && place < 17);
				before = place;
			}
			assertEquals("game complete", 17, TravelScreen.getCurrentCity(c, last[c] + 1));
		}
		for (int s = 1; s <= 37; s++)
			assertTrue("Karakorum is Po's", TravelScreen.getCurrentCity(1, s) != 3);
		for (int s = 9; s <= 16; s++)
			assertEquals(3, TravelScreen.getCurrentCity(2, s));
		// From stage 17 on, character 2 is in the same city as character 1 seven stages later; for
		// example, character 2 at stage 17 matches character 1 at stage 24.
		for (int s = 17; s <= 30; s++)
			assertEquals(TravelScreen.getCurrentCity(1, s + 7), TravelScreen.getCurrentCity(2, s));
	}

	/** A typed speech is done after its characters and the hold; finishDraw ends it at the next draw. */
	@Test
	public void dialogCompletesAfterTypingAndHoldOrOnFinish() throws Exception {
		ScreenManager sm = manager(1, 1);
		Graphics g = Image.createImage(240, 320).getGraphics();
		// chars counts every font byte across the wrapped lines, spaces included.
		byte[][] lines = PFont.breakString("Đường xa lắm, nhưng mình sẽ đi cùng cậu tới tận phía tây.", 80);
		int chars = 0;
		for (int i = 0; i < lines.length; i++)
			chars += lines[i].length;
		assertTrue(lines.length > 1);
		Dialog typed = new Dialog(lines, 10, 10, 80, PFont.HEIGHT, sm, true);
		int t = 0;
		while (!typed.drawDialog(g, Emulator.FRAME, true, true) && t < 60000)
			t += Emulator.FRAME;
		// The typed speech ends after 30 ms per character plus a 2000 ms hold, within one frame;
		// for example, 50 characters take 3500 ms.
		assertEquals(chars * 30 + 2000, t, Emulator.FRAME);
		Dialog waiting = new Dialog(lines, 10, 10, 80, PFont.HEIGHT * 3, sm, true);
		for (t = 0; t < 10000; t += Emulator.FRAME)
			assertFalse(waiting.drawDialog(g, Emulator.FRAME, true, false));
		waiting.finishDraw();
		assertTrue(waiting.drawDialog(g, Emulator.FRAME, true, false));
	}

	@Test
	public void aFirstWordWiderThanTheLineIsCutAndNothingIsLost() throws Exception {
		Emulator.manager("story-wrap");
		// At width 40 the first word does not fit on one line, so it has to be cut. Every line
		// must still fit, and the non-space bytes must match both copies of the text with no
		// spaces, so no character is lost.
		byte[][] lines = PFont.breakString("Constantinopolis xa\nConstantinopolis xa", 40);
		java.io.ByteArrayOutputStream kept = new java.io.ByteArrayOutputStream();
		for (int i = 0; i < lines.length; i++) {
			assertTrue("line " + i + " fits", PFont.getStringWidth(lines[i]) <= 40);
			for (int k = 0; k < lines[i].length; k++)
				if (lines[i][k] != PFont.SPACE)
					kept.write(lines[i][k]);
		}
		assertArrayEquals(PFont.toBytesIndex("ConstantinopolisxaConstantinopolisxa", null), kept.toByteArray());
		// The same check on the String version of breakString, which wraps with a system Font.
		String[] fontLines = PFont.breakString("Constantinopolis xa", javax.microedition.lcdui.Font.getDefaultFont(), 40);
		StringBuffer all = new StringBuffer();
		for (int i = 0; i < fontLines.length; i++)
			all.append(fontLines[i]);
		assertEquals("Constantinopolisxa", all.toString().replace(" ", ""));
	}

	@Test
	public void landsDrawEveryLandWithItsOverlayAndTheIntroTiles() throws Exception {
		Emulator.manager("story-lands");
		// Every land from 1 to 17 gives a 300x262 background.
		for (int land = 1; land <= 17; land++) {
			Image img = Lands.getBgrImage(land);
			assertEquals(300, img.getWidth());
			assertEquals(262, img.getHeight());
		}
		// lands 11 and 15 tile the base of land 3, land 16 that of land 4; each overlay covers it at its place
		int[][] overlays = { { 11, 3, 60, 110 }, { 15, 3, 50, 140 }, { 16, 4, 70, 80 } };
		// At each given point, the overlay land's pixel must differ from the pixel of the land
		// whose base it tiles.
		for (int i = 0; i < overlays.length; i++)
			assertTrue("overlay of land " + overlays[i][0], pixel(Lands.getBgrImage(overlays[i][0]), overlays[i][2],
					overlays[i][3]) != pixel(Lands.getBgrImage(overlays[i][1]), overlays[i][2], overlays[i][3]));
		int[][] sizes = { { 320, 320 }, { 320, 240 }, { 240, 320 } };
		for (int type = 1; type <= 3; type++) {
			// Shifting the screen type left by 8 gives 256, 512 and 768, which select the intro
			// tiles for types 1 to 3: 320x320, 320x240 and 240x320, the same types the size tests
			// report.
			Image intro = Lands.getBgrImage(type << 8);
			assertEquals(sizes[type - 1][0], intro.getWidth());
			assertEquals(sizes[type - 1][1], intro.getHeight());
		}
	}

	private static int pixel(Image img, int x, int y) {
		// Reads a single ARGB pixel with a scan length of 1.
		int[] argb = new int[1];
		img.getRGB(argb, 0, 1, x, y, 1, 1);
		return argb[0];
	}
}
