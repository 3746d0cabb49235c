/*
 * Modal yes/no box that the caller positions with setX and setY, feeds each frame through
 * handleInput and paints through draw. The text is looked up by key in an asset store, wrapped
 * once at construction to the inner width, and that wrapping fixes the box height. handleInput
 * records which Input answered and with what, and the next draw uses that record to decide whether
 * the box is still shown.
 */
package com.rennevex.util;

import com.rennevex.Input;
import com.rennevex.Store;

import javax.microedition.lcdui.Graphics;

/**
 * A yes/no question: an asset text wrapped with PFont on a translucent box. The text itself asks
 * the question; fire or soft left answers yes, soft right answers no.
 */
public class MessageBox {

	private static final int PAD = 6;
	private static final int BG_COLOR = 0xCC232323;

	private final byte[][] lines;
	private final int width, height;
	private int x, y;

	/** The Input that gave the last answer, and that answer; see draw. */
	private Input answeredBy;
	/**
	 * 1 or 2 as returned by handleInput; it is only meaningful while answeredBy is not null.
	 */
	private int answer;

	public MessageBox(Store asset, int key, int width) {
		String text = asset.getString(key);
		// A missing string gives an empty text, so PFont never receives null.
		this.lines = PFont.breakString(text == null ? "" : text, width - PAD * 2);
		this.width = width;
		// Three wrapped lines give 3 * PFont.HEIGHT + 12 pixels.
		this.height = lines.length * PFont.HEIGHT + PAD * 2;
	}

	public int getHeight() {
		return height;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	/**
	 * 1 for yes (fire or soft left), 2 for no (soft right), 0 for no answer. It depends on the
	 * Input only, so asking twice in one frame gives the same answer.
	 */
	public int handleInput(Input input) {
		int a = answerOf(input);
		if (a != 0) {
			answer = a;
			answeredBy = input;
		}
		return a;
	}

	private static int answerOf(Input input) {
		if (input.isFirePrd() || input.isSoftLeftPrd())
			return 1;
		if (input.isSoftRightPrd())
			return 2;
		return 0;
	}

	/**
	 * Draws the box; false (and nothing drawn) once it has been answered, after which it is ready
	 * to be shown again. An answer counts only in the frame that gave it, that is while its Input
	 * still holds the same key press: a caller that closes the box itself on an answer and draws
	 * it again later (SubMenu on "no") does not get it closed at once by that old answer.
	 */
	public boolean draw(Graphics g, int frameTime) {
		if (answeredBy != null) {
			// The stored Input is asked again. If it still reports the same key, the answer is
			// current and the box hides; otherwise the answer is stale and the box is drawn as
			// usual.
			boolean answered = answerOf(answeredBy) == answer;
			answeredBy = null;
			if (answered)
				return false;
		}
		Drawer.drawBg(g, x, y, width, height, BG_COLOR);
		g.setColor(0xFFFFFF);
		g.drawRect(x, y, width - 1, height - 1);
		for (int i = 0; i < lines.length; i++)
			PFont.drawCenterString(g, x + width / 2, y + PAD + i * PFont.HEIGHT, lines[i], PFont.COLOR_BLACK,
					PFont.COLOR_WHITE, 0, lines[i].length);
		return true;
	}
}
