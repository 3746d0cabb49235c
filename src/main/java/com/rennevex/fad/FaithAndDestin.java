/*
 * Starts the game by queuing the splash, sound and menu screens in that order, registering the
 * background MIDI track under key "m" and setting frame rate 0. It also names the game and lists
 * screen types 5 and 4 as unsupported.
 */
package com.rennevex.fad;

import com.rennevex.Game;
import com.rennevex.ScreenManager;
import com.rennevex.SoundScreen;
import com.rennevex.SplashScreen;

/**
 * Entry point for Faith&Destin game
 */
public class FaithAndDestin extends Game {

	protected boolean initGame(ScreenManager screenManager) {
		screenManager.addScreen(new SplashScreen());
		screenManager.addScreen(new SoundScreen());
		screenManager.addScreen(new MenuScreen());
		screenManager.music.addMusic("m", "/res/bm.mid");
		screenManager.setFrameRate(0);
		return true;
	}

	protected int[] getNotSupportedScreenArray() {
		return new int[] { 5, 4 };
	}

	protected String getGameName() {
		return "FaithAndDestin";
	}
}
