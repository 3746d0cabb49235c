/*
 * Paged, read-only text box whose size is fixed at construction from the screen width and
 * linesPerPage. handleInput only changes the page index and starts a slide timer. draw advances
 * that timer by frameTime and, while it runs, paints both the leaving and the arriving page. draw
 * must therefore be called every frame for a slide to finish.
 */
package com.rennevex.util;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;

import javax.microedition.lcdui.Graphics;

/**
 * A UTF-8 text resource (starting with a BOM) wrapped to three quarters of the screen width and
 * shown linesPerPage lines at a time. Right turns to the next page and left to the previous one;
 * the new page slides in over PAGE_TIME ms.
 */
public class Page {

	private static final int PAD = 2;
	private static final int PAGE_TIME = 400;
	private static final int TEXT_COLOR = PFont.COLOR_WHITE;

	private final byte[][] lines;
	private final int linesPerPage, totalPages;
	private final int width, height;
	private int x, y;
	private int page, oldPage;
	/** Time left of the slide from oldPage to page, 0 when none. */
	private int slideTime;

	public Page(String path, int linesPerPage) {
		this.linesPerPage = linesPerPage;
		width = GameScreen.width() * 3 / 4;
		height = linesPerPage * PFont.HEIGHT + PAD * 2;
		byte[][] text = PFont.breakString(path, width - PAD * 2, Store.ENC_UTF8);
		lines = text == null ? new byte[0][] : text;
		// Ceiling division: 25 lines at 10 per page gives 3 pages, and an empty text still counts
		// as one page.
		int pages = (lines.length + linesPerPage - 1) / linesPerPage;
		totalPages = pages > 0 ? pages : 1;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** The page shown, from 0. */
	public int getPage() {
		return page;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public boolean isLastPage() {
		return page == totalPages - 1;
	}

	public boolean isfirstPage() {
		return page == 0;
	}

	public void handleInput(Input input, int frameTime) {
		if (input.isRightPrd() && page < totalPages - 1)
			turnTo(page + 1);
		else if (input.isLeftPrd() && page > 0)
			turnTo(page - 1);
	}

	private void turnTo(int newPage) {
		oldPage = page;
		page = newPage;
		slideTime = PAGE_TIME;
	}

	/** Draws the current page clipped to the box; the caller's clip is restored afterwards. */
	public void draw(Graphics g, int frameTime) {
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(x, y, width, height);
		int offset = 0;
		if (slideTime > 0) {
			slideTime -= frameTime;
			if (slideTime < 0)
				slideTime = 0;
			// Eased: the new page comes from the side of the turn and the old one leaves by the other.
			offset = (int) (MathExt.sqr((float) slideTime / PAGE_TIME) * width) * (page > oldPage ? 1 : -1);
			// The offset shrinks quadratically: with 200 ms left of 400 on a 180 px box it is 0.25
			// * 180 = 45 px, positive when turning forward. The old page is drawn one box width to
			// the other side of the new one, and it is no longer drawn once the offset reaches 0.
			if (offset != 0)
				drawPage(g, oldPage, x + offset - (page > oldPage ? width : -width));
		}
		drawPage(g, page, x + offset);
		g.setClip(cx, cy, cw, ch);
	}

	private void drawPage(Graphics g, int p, int px) {
		// The last page may hold fewer lines, so end is capped at the line count.
		int end = Math.min((p + 1) * linesPerPage, lines.length);
		for (int i = p * linesPerPage; i < end; i++)
			PFont.drawString(g, px + PAD, y + PAD + (i - p * linesPerPage) * PFont.HEIGHT, lines[i], TEXT_COLOR);
	}
}
