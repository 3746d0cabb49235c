/*
 * Owns the canvas, the input and the loop thread, and plays queued screens one at a time. run
 * calls frame at the set rate. frame makes the head of the queue current, initialising and loading
 * it, then passes input, updates, draws and flushes, and removes the screen once its transition
 * off ends. Queue changes, frame and getCurrentScreen share the object's lock, so screens may be
 * added or cleared from the UI thread or from inside a screen.
 */
package com.rennevex;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The full-screen canvas and the game loop. Screens play in the order they are queued: the head
 * of the queue is the current screen, and when it has exited it is removed and finalized and the
 * next one becomes current.
 */
public class ScreenManager extends GameCanvas implements Runnable {

	public Store store;
	public Music music = new Music();
	/** 3 = 240x320, 2 = 320x240, 1 = 320x320; smaller screens are 4 and 5. */
	public int screenType;
	/** The device has pointer events, so the soft keys are also corners of the screen. */
	public boolean handleSoftkeyByTouch;
	/** Draw the touch areas of the soft keys. */
	public boolean drawSoftkeyPlace;

	private final Game game;
	private final Vector screens = new Vector();
	private final Input input;
	private GameScreen current;
	int currentTime;
	private int frameDelay;
	private boolean cancelDraw;
	private volatile boolean running;
	private final Graphics g;

	public ScreenManager(Game game) {
		super(false);
		this.game = game;
		setFullScreenMode(true);
		int w = getWidth(), h = getHeight();
		GameScreen.screenWidth = w;
		GameScreen.screenHeight = h;
		// Order matters: 240x320 fails the first two tests and gets 3, 176x220 gets 4 and 128x160
		// gets 5.
		if (w >= 320 && h >= 320)
			screenType = 1;
		else if (w >= 320 && h >= 240)
			screenType = 2;
		else if (w >= 240 && h >= 320)
			screenType = 3;
		else if (w >= 176 && h >= 208)
			screenType = 4;
		else
			screenType = 5;
		input = new Input(this);
		handleSoftkeyByTouch = input.touchSupported;
		g = getGraphics();
	}

	/** Queues a screen; it becomes current once every screen before it has exited. */
	public synchronized void addScreen(GameScreen screen) {
		screens.addElement(screen);
	}

	/** Drops the current screen and every queued one. */
	public synchronized void removeAllScreens() {
		// Only the current screen is finalized; queued ones are dropped as they are.
		if (current != null && current.loaded)
			current.finalize();
		current = null;
		screens.removeAllElements();
	}

	/** The screen being played, or null. */
	public synchronized GameScreen getCurrentScreen() {
		return current;
	}

	/** Lets the current screen save, then ends the game. */
	public void exitGame() {
		game.exit();
	}

	/** Frames per second; 0 runs as fast as the device allows. */
	public void setFrameRate(int fps) {
		frameDelay = fps > 0 ? 1000 / fps : 0;
	}

	/** Skips the next draw. */
	public void cancelOneDraw() {
		cancelDraw = true;
	}

	public void restoreClipping() {
		g.setClip(0, 0, getWidth(), getHeight());
	}

	void start() {
		running = true;
		new Thread(this).start();
	}

	/** Stops the loop and lets the current screen save. */
	void stop() {
		running = false;
		GameScreen screen = getCurrentScreen();
		if (screen != null)
			screen.onExitGame();
	}

	public void run() {
		long last = System.currentTimeMillis();
		while (running) {
			long now = System.currentTimeMillis();
			frame((int) (now - last));
			last = now;
			long rest = frameDelay - (System.currentTimeMillis() - now);
			try {
				// At 20 fps and a 12 ms frame this sleeps 38 ms. At least 1 ms is always slept so
				// other threads get to run.
				Thread.sleep(rest > 0 ? rest : 1);
			} catch (InterruptedException e) {
			}
		}
	}

	/** One frame: the next screen if none is current, then input, update and draw. */
	synchronized void frame(int frameTime) {
		if (current == null) {
			if (screens.isEmpty())
				return;
			current = (GameScreen) screens.elementAt(0);
			current.screenManager = this;
			current.screenState = GameScreen.SCREEN_TRANSITION_ON;
			// A screen queued again starts its transition on from the beginning.
			current.transitionPos = current.tranPos2 = 1;
			currentTime = 0;
			try {
				if (!current.initialized)
					current.initialize();
				if (!current.loaded)
					current.loadContent();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Set even when loading threw, so loading is not retried every frame and
			// removeAllScreens can finalize the screen.
			current.loaded = true;
			// Time spent before and during loading is not passed on to the new screen's transition
			// or timers.
			frameTime = 0;
		}
		GameScreen screen = current;
		currentTime += frameTime;
		// Events are taken every frame, so those that arrive while input is cancelled or the
		// screen is exiting are dropped, not delayed.
		input.nextFrame();
		if (currentTime >= screen.timeCancelInput && !screen.isExiting())
			screen.handleInput(input, frameTime);
		// handleInput may have cleared or replaced the screens; the old screen is then neither
		// updated nor drawn.
		if (screen != current)
			return;
		boolean done = screen.updateTransition(frameTime);
		screen.update(frameTime, false);
		// A skipped frame leaves the last flushed picture on the display.
		if (cancelDraw) {
			cancelDraw = false;
		} else {
			screen.draw(g, frameTime);
			if (drawSoftkeyPlace) {
				com.rennevex.util.Drawer.drawBg(g, 0, getHeight() - Input.SOFTKEY_AREA, Input.SOFTKEY_AREA, Input.SOFTKEY_AREA, 0x60FFFFFF);
				com.rennevex.util.Drawer.drawBg(g, getWidth() - Input.SOFTKEY_AREA, getHeight() - Input.SOFTKEY_AREA, Input.SOFTKEY_AREA, Input.SOFTKEY_AREA, 0x60FFFFFF);
			}
			restoreClipping();
			flushGraphics();
		}
		// The screen is removed only after the frame at transitionPos 1 is drawn. A screen that
		// removeAllScreens already dropped during update is not finalized a second time.
		if (done && screen == current) {
			screens.removeElement(screen);
			current = null;
			screen.finalize();
		}
	}

	protected void keyPressed(int keyCode) {
		input.keyEvent(keyCode, 0);
	}

	protected void keyReleased(int keyCode) {
		input.keyEvent(keyCode, 1);
	}

	protected void pointerReleased(int x, int y) {
		input.pointerReleased(x, y);
	}
}
