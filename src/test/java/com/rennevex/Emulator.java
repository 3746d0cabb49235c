/*
 * Test harness that starts the game once per JVM inside headless MicroEmulator. It then builds
 * extra ScreenManagers bound to that MIDlet, and the tests step these by hand. Every helper
 * advances time in whole frames of FRAME ms through ScreenManager.frame, so game time is exact and
 * independent of wall-clock time. The key helpers press and release a key before running the frame
 * that handles it.
 */
package com.rennevex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Boots the game in headless MicroEmulator once per JVM, and drives ScreenManagers frame by frame.
 */
public final class Emulator {

	public static final int FRAME = 20;

	/** The game booted in this JVM; it stays the owner of test managers after it has exited. */
	private static MIDlet game;

	private Emulator() {
	}

	/** Starts the MIDlet at the given screen size (once per JVM) and returns it. */
	public static synchronized MIDlet boot(int width, int height) throws InterruptedException {
		if (game == null) {
			Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "" + width, "" + height,
					"com.rennevex.fad.FaithAndDestin" });
			// Waits about 5 s at most for the emulator thread to make a Game current; if none
			// appears, game takes whatever MIDlet is current then.
			for (int i = 0; i < 500 && !(MIDletBridge.getCurrentMIDlet() instanceof Game); i++)
				Thread.sleep(10);
			game = MIDletBridge.getCurrentMIDlet();
		}
		return game;
	}

	/** The running game's own ScreenManager, or whatever it shows instead. */
	public static Object shown(MIDlet midlet) {
		return Display.getDisplay(midlet).getCurrent();
	}

	/**
	 * A ScreenManager of the game at 240x320 that no loop runs: the test moves it with frames().
	 * Its store is a fresh record store of the given name.
	 */
	public static ScreenManager manager(String storeName) throws Exception {
		return manager(storeName, 240, 320);
	}

	public static ScreenManager manager(String storeName, int width, int height) throws Exception {
		Game game = (Game) boot(width, height);
		ScreenManager sm = new ScreenManager(game);
		// A distinct store name per test keeps tests from reading each other's saved values.
		sm.store = new Store(storeName, Store.TYPE_RMS);
		return sm;
	}

	/** Runs n frames of FRAME ms. */
	public static void frames(ScreenManager sm, int n) {
		for (int i = 0; i < n; i++)
			sm.frame(FRAME);
	}

	/** Runs frames of FRAME ms for ms milliseconds. */
	public static void run(ScreenManager sm, int ms) {
		// Rounded up: 50 ms runs 3 frames, which is 60 ms of game time.
		frames(sm, (ms + FRAME - 1) / FRAME);
	}

	/** Presses and releases a key, then runs one frame that sees it. */
	public static void press(ScreenManager sm, int keyCode) {
		sm.keyPressed(keyCode);
		sm.keyReleased(keyCode);
		sm.frame(FRAME);
	}

	/** Presses the key of a game action (Canvas.UP, FIRE, ...). */
	public static void action(ScreenManager sm, int gameAction) {
		press(sm, sm.getKeyCode(gameAction));
	}

	public static void softLeft(ScreenManager sm) {
		press(sm, Input.KEY_SOFT_LEFT);
	}

	public static void softRight(ScreenManager sm) {
		press(sm, Input.KEY_SOFT_RIGHT);
	}

	public static void fire(ScreenManager sm) {
		action(sm, Canvas.FIRE);
	}

	/** Runs frames until the current screen is of the class, at most timeoutMs of game time. */
	public static GameScreen runUntil(ScreenManager sm, Class screenClass, int timeoutMs) {
		// The check comes before each frame, so a screen that is already current returns without
		// running a frame; a timeout of 3000 allows 151 checks.
		for (int t = 0; t <= timeoutMs; t += FRAME) {
			if (screenClass.isInstance(sm.getCurrentScreen()))
				return sm.getCurrentScreen();
			sm.frame(FRAME);
		}
		throw new AssertionError("no " + screenClass.getName() + " within " + timeoutMs + " ms, current "
				+ sm.getCurrentScreen());
	}

	/** Runs frames until the current screen is active (its transition on done). */
	public static GameScreen runUntilActive(ScreenManager sm, int timeoutMs) {
		for (int t = 0; t <= timeoutMs; t += FRAME) {
			GameScreen s = sm.getCurrentScreen();
			// Active means the transition on has ended and the screen's input-cancel time has
			// passed in manager time, so a key sent next is handled.
			if (s != null && s.screenState == GameScreen.SCREEN_ACTIVE && s.timeCancelInput <= sm.currentTime)
				return s;
			sm.frame(FRAME);
		}
		throw new AssertionError("no active screen within " + timeoutMs + " ms");
	}
}
