/*
 * Entry point of the MIDlet. On the first startApp it builds the ScreenManager, which sizes the
 * screens and picks screenType, and it stops with an error alert if the game lists that type as
 * unsupported. Otherwise it opens the game's record store, lets the game queue its screens, shows
 * the canvas and starts the loop thread. pauseApp and destroyApp both stop the loop.
 */
package com.rennevex;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: creates the ScreenManager with its store and music, lets the game queue its screens
 * and runs the loop. On a screen type the game does not support it only says so.
 */
public abstract class Game extends MIDlet {

	private ScreenManager screenManager;

	/** Queues the first screens and registers the music. */
	protected abstract boolean initGame(ScreenManager screenManager);

	/** Screen types (see ScreenManager.screenType) the game cannot lay out. */
	protected abstract int[] getNotSupportedScreenArray();

	/** Also the name of the record store. */
	protected abstract String getGameName();

	protected void startApp() {
		if (screenManager == null) {
			screenManager = new ScreenManager(this);
			int[] notSupported = getNotSupportedScreenArray();
			for (int i = 0; i < notSupported.length; i++) {
				if (notSupported[i] == screenManager.screenType) {
					Alert alert = new Alert(getGameName(), "Màn hình này không được hỗ trợ.", null, AlertType.ERROR);
					alert.setTimeout(Alert.FOREVER);
					Display.getDisplay(this).setCurrent(alert);
					return;
				}
			}
			try {
				// If the store cannot be opened, the error is printed and store stays null;
				// initGame still runs.
				screenManager.store = new Store(getGameName(), Store.TYPE_RMS);
			} catch (Exception e) {
				e.printStackTrace();
			}
			initGame(screenManager);
		} else if (screenManager.store == null) {
			return;
		}
		Display.getDisplay(this).setCurrent(screenManager);
		screenManager.start();
	}

	protected void pauseApp() {
		if (screenManager != null)
			screenManager.stop();
	}

	protected void destroyApp(boolean unconditional) {
		if (screenManager != null) {
			screenManager.stop();
			screenManager.music.setVolume(0);
		}
	}

	/** Lets the current screen save and ends the MIDlet. */
	void exit() {
		destroyApp(true);
		notifyDestroyed();
	}
}
