/*
 * Types a speech out over time and reports when it is done. The caller calls drawDialog every
 * frame with the frame time, and the number of characters shown follows from the total elapsed
 * time. The box shows the line being typed with up to visibleLines lines ending at it. finishDraw,
 * or with autoNext a hold after the last character, ends the speech.
 */
package com.rennevex.util;

import com.rennevex.ScreenManager;

import javax.microedition.lcdui.Graphics;

/**
 * A speech typed out character by character inside its box. When the lines outnumber the box,
 * the text scrolls up so the line being typed stays at the bottom.
 */
public class Dialog {

	/** Time to type one character. */
	private static final int CHAR_TIME = 30;
	/** How long a fully typed speech stays before drawDialog reports it done by itself. */
	private static final int HOLD_TIME = 2000;

	private final byte[][] lines;
	private final int x, y, w, h;
	private final ScreenManager screenManager;
	private final boolean clip;
	private final int totalChars;
	private final int visibleLines;

	/** Time since the speech began; the characters shown follow from it. */
	private int elapsed;
	/** Set by finishDraw: the next drawDialog reports the speech done. */
	private boolean finished;

	/**
	 * @param lines the speech, already broken to the width w
	 * @param clip draw only inside the box; the ScreenManager's full-screen clip is restored
	 *            afterwards
	 */
	public Dialog(byte[][] lines, int x, int y, int w, int h, ScreenManager screenManager, boolean clip) {
		this.lines = lines;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.screenManager = screenManager;
		this.clip = clip;
		int n = 0;
		for (int i = 0; i < lines.length; i++)
			n += lines[i].length;
		totalChars = n;
		// Example: a box 50 px high with 12 px lines shows 4 lines; a box lower than one line
		// still shows one.
		visibleLines = Math.max(1, h / PFont.HEIGHT);
	}

	/**
	 * Draws the speech as far as it has been typed.
	 * 
	 * @param typeOut reveal the characters over time; false shows the whole speech at once
	 * @param autoNext report the speech done by itself once it has been shown in full for
	 *            HOLD_TIME; false waits for finishDraw()
	 * @return true once the speech is done: after finishDraw(), or (autoNext) after the hold
	 */
	public boolean drawDialog(Graphics g, int frameTime, boolean typeOut, boolean autoNext) {
		elapsed += frameTime;
		int shown = finished || !typeOut ? totalChars : elapsed / CHAR_TIME;
		if (shown > totalChars)
			shown = totalChars;

		// Find the line being typed; the box shows it and the lines above it that fit.
		int last = 0, rest = shown;
		while (last < lines.length - 1 && rest > lines[last].length) {
			rest -= lines[last].length;
			last++;
		}
		int first = Math.max(0, last - visibleLines + 1);

		if (clip)
			g.clipRect(x, y, w, h);
		rest = shown;
		for (int i = 0; i < first; i++)
			rest -= lines[i].length;
		for (int i = first; i <= last && i < lines.length; i++) {
			// Earlier lines in the box are drawn whole, and the typed line only as far as it has
			// been typed.
			int len = Math.min(rest, lines[i].length);
			PFont.drawString(g, x, y + (i - first) * PFont.HEIGHT, lines[i], PFont.COLOR_BLACK, PFont.COLOR_WHITE, 0,
					len);
			rest -= len;
		}
		if (clip)
			screenManager.restoreClipping();

		if (finished)
			return true;
		if (!autoNext || shown < totalChars)
			return false;
		// The hold starts when the last character appeared (at once when not typed out).
		int fullAt = typeOut ? totalChars * CHAR_TIME : 0;
		// Example: 40 characters are all shown at 1200 ms, so the speech is done from 3200 ms;
		// when not typed out it is done at 2000 ms.
		return elapsed - fullAt >= HOLD_TIME;
	}

	/** Shows the rest of the speech at once; the next drawDialog reports the speech done. */
	public void finishDraw() {
		finished = true;
	}
}
