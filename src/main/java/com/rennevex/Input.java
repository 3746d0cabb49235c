/*
 * Buffers key and touch events from the UI thread and hands them to the game loop one frame at a
 * time. keyEvent and pointerReleased write the pending fields. nextFrame, called by the loop at
 * the start of every frame, moves them into the fields the query methods read and clears the
 * pending state, so an event is reported in the next frame only.
 */
package com.rennevex;

import com.rennevex.components.Rect;

import javax.microedition.lcdui.Canvas;

/**
 * This frame's key and touch state. The ScreenManager records the events between two frames and
 * hands them over with nextFrame().
 */
public class Input {

	public static final int KEY_SOFT_LEFT = -6, KEY_SOFT_RIGHT = -7;
	/** Size of the corner areas that act as soft keys on a touch screen. */
	public static final int SOFTKEY_AREA = 40;

	/** The device has pointer events. */
	public boolean touchSupported;

	private final Canvas canvas;
	private int keyCode, keyState = -1, gameAction;
	private int pendingCode, pendingState = -1;
	private boolean touchUp, pendingTouchUp;
	private int touchX, touchY, pendingX, pendingY;

	Input(Canvas canvas) {
		this.canvas = canvas;
		touchSupported = canvas.hasPointerEvents();
	}

	/** A release does not hide a press that no frame has seen yet. */
	synchronized void keyEvent(int code, int state) {
		// States are -1 for none, 0 for a press and 1 for a release. A press and release within
		// one frame are reported as the press, while a second press replaces the first.
		if (state != 0 && pendingState == 0)
			return;
		pendingCode = code;
		pendingState = state;
	}

	synchronized void pointerReleased(int x, int y) {
		pendingX = x;
		pendingY = y;
		pendingTouchUp = true;
	}

	/** Takes the events recorded since the last frame; each press is seen in one frame only. */
	synchronized void nextFrame() {
		keyCode = pendingCode;
		keyState = pendingState;
		touchUp = pendingTouchUp;
		touchX = pendingX;
		touchY = pendingY;
		pendingState = -1;
		pendingTouchUp = false;
		gameAction = 0;
		// Game actions are looked up for presses only; getGameAction throws
		// IllegalArgumentException on codes it does not know, which leaves gameAction 0.
		if (keyState == 0 && keyCode != KEY_SOFT_LEFT && keyCode != KEY_SOFT_RIGHT) {
			try {
				gameAction = canvas.getGameAction(keyCode);
			} catch (IllegalArgumentException e) {
			}
		}
	}

	public int getKeyCode() {
		return keyCode;
	}

	/** 0 when a key was pressed this frame, 1 when released, -1 for no key event. */
	public int getKeyState() {
		return keyState;
	}

	public boolean isSomeKeyPrd() {
		return keyState == 0;
	}

	public boolean isUpPrd() {
		return gameAction == Canvas.UP;
	}

	public boolean isDownPrd() {
		return gameAction == Canvas.DOWN;
	}

	public boolean isLeftPrd() {
		return gameAction == Canvas.LEFT;
	}

	public boolean isRightPrd() {
		return gameAction == Canvas.RIGHT;
	}

	public boolean isFirePrd() {
		return gameAction == Canvas.FIRE;
	}

	/** Soft key -6, or a touch on the bottom left corner when soft keys are handled by touch. */
	public boolean isSoftLeftPrd() {
		// && binds before ||, so a touch release in the corner counts without any key.
		return keyState == 0 && keyCode == KEY_SOFT_LEFT || touchSoftkey(0);
	}

	public boolean isSoftRightPrd() {
		return keyState == 0 && keyCode == KEY_SOFT_RIGHT || touchSoftkey(GameScreen.width() - SOFTKEY_AREA);
	}

	private boolean touchSoftkey(int x) {
		// The corners are 40 by 40 at the bottom; on 240x320 the right one covers x 200..239 and y
		// 280..319. They follow touchSupported.
		return touchSupported && touched(x, GameScreen.height() - SOFTKEY_AREA, SOFTKEY_AREA, SOFTKEY_AREA);
	}

	public boolean isTouchUp() {
		return touchUp;
	}

	/** The pointer was released inside the given area this frame. */
	public boolean touched(int x, int y, int w, int h) {
		return touchUp && touchX >= x && touchX < x + w && touchY >= y && touchY < y + h;
	}

	public boolean touched(Rect r) {
		return touched(r.x, r.y, r.width, r.height);
	}
}
