/*
 * Engine-level tests of the screen manager, the screen lifecycle, transitions, input gating, and
 * the record and jar stores. One test drives the real game through its own loop and so polls with
 * Thread.sleep. The others build a manager that no loop runs and advance it frame by frame, so
 * their timing assertions are exact. Probe screens log their lifecycle calls into a shared Vector,
 * so the call order across screens can be compared as one string.
 */
package com.rennevex;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;

import com.rennevex.fad.MenuScreen;
import com.rennevex.fad.strings;

public class EngineTest {

	/** Records what the manager does to it; exits by itself after lifeTime ms when lifeTime > 0. */
	static class Probe extends GameScreen {
		final String name;
		final Vector log;
		final int lifeTime;
		int left, inputs, loads;

		Probe(String name, Vector log, int lifeTime) {
			this.name = name;
			this.log = log;
			this.lifeTime = lifeTime;
		}

		public void initialize() throws Exception {
			super.initialize();
			log.addElement(name + ".init");
			// 100 ms each way is five 20 ms frames, which the transition test counts on.
			transitionOnTime = transitionOffTime = 100;
		}

		public void loadContent() throws Exception {
			super.loadContent();
			loads++;
			// Resetting the countdown on every load gives a screen queued twice its full time
			// again.
			left = lifeTime;
		}

		public void handleInput(Input input, int frameTime) {
			if (input.isFirePrd())
				inputs++;
		}

		public void update(int frameTime, boolean covered) {
			// The countdown only runs when lifeTime is above 0, so a Probe with lifeTime 0 stays
			// until exitScreen is called.
			if (lifeTime > 0 && (left -= frameTime) <= 0)
				exitScreen();
		}

		public void draw(Graphics g, int frameTime) {
		}

		public void finalize() {
			super.finalize();
			log.addElement(name + ".finalize");
		}
	}

	@Test
	public void startShowsSplashThenSoundChoiceThenMenuWhoseSelectionWrapsAndExitEndsTheGame() throws Exception {
		MIDlet midlet = Emulator.boot(240, 320);
		// Allows up to 5 s for the MIDlet to show its ScreenManager.
		for (int i = 0; i < 200 && !(Emulator.shown(midlet) instanceof ScreenManager); i++)
			Thread.sleep(25);
		ScreenManager sm = (ScreenManager) Emulator.shown(midlet);
		waitFor(sm, SplashScreen.class);
		waitFor(sm, SoundScreen.class);
		waitActive(sm);
		sm.keyPressed(sm.getKeyCode(Canvas.FIRE));
		MenuScreen menu = (MenuScreen) waitFor(sm, MenuScreen.class);
		assertTrue("sound on sets the volume", sm.music.getVolume() > 0);
		waitActive(sm);
		sm.keyPressed(sm.getKeyCode(Canvas.UP));
		// The game's own loop handles the key on its thread, so the test waits in wall-clock time
		// before reading the selection.
		Thread.sleep(200);
		assertEquals("up from the first entry wraps to Exit", 4, selected(menu));
		sm.keyPressed(sm.getKeyCode(Canvas.DOWN));
		Thread.sleep(200);
		assertEquals("down from the last entry wraps to the first", 0, selected(menu));
		sm.keyPressed(sm.getKeyCode(Canvas.UP));
		Thread.sleep(200);
		sm.keyPressed(sm.getKeyCode(Canvas.FIRE));
		// Fire on the Exit entry ends the MIDlet; the loop waits up to 5 s for the emulator to
		// replace it.
		for (int i = 0; i < 100 && midlet == org.microemu.MIDletBridge.getCurrentMIDlet(); i++)
			Thread.sleep(50);
		assertNotSame("Exit ends the MIDlet", midlet, org.microemu.MIDletBridge.getCurrentMIDlet());
	}

	private static int selected(MenuScreen menu) throws Exception {
		// The selection index is private, so it is read by reflection; renaming that field breaks
		// this helper.
		java.lang.reflect.Field f = MenuScreen.class.getDeclaredField("selectedItem");
		f.setAccessible(true);
		return f.getInt(menu);
	}

	private static GameScreen waitFor(ScreenManager sm, Class c) throws InterruptedException {
		for (int i = 0; i < 200 && !c.isInstance(sm.getCurrentScreen()); i++)
			Thread.sleep(25);
		assertTrue(c.getName() + " shown", c.isInstance(sm.getCurrentScreen()));
		return sm.getCurrentScreen();
	}

	private static void waitActive(ScreenManager sm) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			GameScreen s = sm.getCurrentScreen();
			if (s != null && s.screenState == GameScreen.SCREEN_ACTIVE && sm.currentTime > s.timeCancelInput)
				return;
			Thread.sleep(25);
		}
		fail("screen never active");
	}

	@Test
	public void screensPlayInQueueOrderAndReloadAfterFinalize() throws Exception {
		ScreenManager sm = Emulator.manager("order");
		Vector log = new Vector();
		Probe a = new Probe("a", log, 50), b = new Probe("b", log, 50);
		sm.addScreen(a);
		sm.addScreen(b);
		// a is queued a second time after b: on that run it is not initialized again, but its
		// content is loaded again and it is finalized.
		sm.addScreen(a);
		Emulator.run(sm, 2000);
		assertEquals("[a.init, a.finalize, b.init, b.finalize, a.finalize]", log.toString());
		assertEquals("content loaded again after finalize", 2, a.loads);
		assertNull(sm.getCurrentScreen());
	}

	@Test
	public void transitionMovesOverTheScreensTimes() throws Exception {
		ScreenManager sm = Emulator.manager("transition");
		Probe p = new Probe("p", new Vector(), 0);
		sm.addScreen(p);
		Emulator.frames(sm, 1);
		assertEquals(GameScreen.SCREEN_TRANSITION_ON, p.screenState);
		// After one 20 ms frame the position is still 1, so the first frame only starts the
		// transition.
		assertEquals(1f, p.transitionPos, 0.001f);
		Emulator.frames(sm, 3);
		// Three more frames give 1 - 3 * 20 / 100 = 0.4, and tranPos2 is its square, 0.16.
		assertEquals(0.4f, p.transitionPos, 0.001f);
		assertEquals(0.16f, p.tranPos2, 0.001f);
		Emulator.frames(sm, 3);
		assertEquals(GameScreen.SCREEN_ACTIVE, p.screenState);
		assertEquals(0f, p.transitionPos, 0.001f);
		p.exitScreen();
		Emulator.frames(sm, 4);
		// Going off, four frames give 4 * 20 / 100 = 0.8; the fifth reaches 1 and the screen is
		// removed.
		assertEquals(0.8f, p.transitionPos, 0.001f);
		assertSame(p, sm.getCurrentScreen());
		Emulator.frames(sm, 1);
		assertNull("removed once fully off", sm.getCurrentScreen());
	}

	@Test
	public void inputIsIgnoredForTheCancelTimeAndOnceExiting() throws Exception {
		ScreenManager sm = Emulator.manager("input");
		Probe p = new Probe("p", new Vector(), 0);
		p.setTimeCancelInput(100);
		sm.addScreen(p);
		Emulator.frames(sm, 2);
		// Two frames are 40 ms, inside the 100 ms cancel time, so this fire is not counted.
		Emulator.fire(sm);
		assertEquals(0, p.inputs);
		Emulator.run(sm, 100);
		Emulator.fire(sm);
		assertEquals(1, p.inputs);
		p.exitScreen();
		// After exitScreen the screen is transitioning off and receives no more input.
		Emulator.fire(sm);
		assertEquals(1, p.inputs);
	}

	@Test
	public void storeValuesSurviveARestartAndMissingKeysReadZero() throws Exception {
		Store s = new Store("survive", Store.TYPE_RMS);
		s.set("i", 7);
		s.changeInt("i", -2);
		s.set("b", true);
		s.set("a", new int[] { 1, -1 });
		s.set("m", new int[][] { { 1, 2 }, { 3, 4 } });
		s.set("gone", 1);
		s.delete("gone");
		// A second Store on the same name reads back what the first one wrote, so i is 7 - 2 = 5.
		Store again = new Store("survive", Store.TYPE_RMS);
		assertEquals(5, again.getInt("i"));
		assertTrue(again.getBoolean("b"));
		assertEquals(-1, again.getIntArray("a")[1]);
		assertEquals(3, again.get2DArray("m")[1][0]);
		assertFalse(again.contains("gone"));
		assertEquals(0, again.getInt("gone"));
		assertFalse(again.getBoolean("missing"));
	}

	@Test
	public void jarAssetStoreReadsItsEntries() throws Exception {
		Emulator.boot(240, 320);
		Store share = Store.loadJar(strings.SHARE_FILE);
		Image paper = Image.createImage(share.getString(0));
		assertEquals(240, paper.getWidth());
		assertTrue(share.getString(66).length() > 0);
		// Key -1 gives null rather than an exception, while a missing jar path throws IOException.
		assertNull(share.getString(-1));
		try {
			Store.loadJar("/res/desc/none");
			fail("a missing asset is an error");
		} catch (java.io.IOException expected) {
		}
	}
}
