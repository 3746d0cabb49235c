/*
 * Builds a paginated layout once, through chained append and breakPage calls, and then shows it.
 * Each append places pieces at a running vertical cursor on the last page, and starts a fresh page
 * when the next piece would cross the bottom padding. Every piece keeps its page number and
 * box-relative position. handleInput moves between page 0 and lastPage. draw paints the current
 * page and, during a transition, the previous one offset by the box size.
 */
package com.rennevex.util;

import com.rennevex.Input;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Text (wrapped with PFont) and images flowing down a box, one after another; what does not fit
 * spills to a new page. Right or down turns to the next page, left or up to the previous one,
 * animated as set by setTransitionStyle.
 */
public class RichPage {

	/** Transition style bits: the pages slide horizontally, vertically, or both (diagonally). */
	public static final int SLIDE_HORIZONTAL = 1, SLIDE_VERTICAL = 2;

	private static final int PAD = 4;
	private static final int GAP = 4;
	private static final int PAGE_TIME = 350;

	private final int x, y, width, height;

	/** Placed pieces: each is a byte[] line or an Image, with its page and position. */
	private final Vector pieces = new Vector();
	/**
	 * Page that receives the next piece; it is also the highest page handleInput can turn to.
	 */
	private int lastPage;
	/**
	 * Top of the next piece on lastPage in box coordinates; it restarts at PAD on each new page.
	 */
	private int cursorY;

	private int style;
	private int page, oldPage;
	/** Time left of the transition from oldPage to page, 0 when none. */
	private int turnTime;

	private static class Piece {
		final Object content;
		final int page, x, y;

		Piece(Object content, int page, int x, int y) {
			this.content = content;
			this.page = page;
			this.x = x;
			this.y = y;
		}
	}

	public RichPage(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.width = w;
		this.height = h;
		cursorY = PAD;
	}

	/** Adds the text below what is already there, wrapped to the box. */
	public RichPage append(String text) {
		if (text == null)
			return this;
		byte[][] lines = PFont.breakString(text, width - PAD * 2);
		for (int i = 0; i < lines.length; i++) {
			makeRoom(PFont.HEIGHT);
			pieces.addElement(new Piece(lines[i], lastPage, PAD, cursorY));
			cursorY += PFont.HEIGHT;
		}
		// A gap follows each appended block. If the next piece moves to a new page, the cursor is
		// reset to PAD and the gap is dropped.
		cursorY += GAP;
		return this;
	}

	/** Adds the image below what is already there, centred. */
	public RichPage append(Image image) {
		if (image == null)
			return this;
		makeRoom(image.getHeight());
		// An image wider than the box gets a negative x and is cut by the clip in draw.
		pieces.addElement(new Piece(image, lastPage, (width - image.getWidth()) / 2, cursorY));
		cursorY += image.getHeight() + GAP;
		return this;
	}

	/** What is appended next starts a new page (unless the current page is still empty). */
	public RichPage breakPage() {
		if (cursorY > PAD)
			newPage();
		return this;
	}

	private void makeRoom(int h) {
		// The cursorY > PAD test stops a piece taller than the box from opening page after page:
		// on an empty page it is placed anyway and overflows the bottom.
		if (cursorY + h > height - PAD && cursorY > PAD)
			newPage();
	}

	private void newPage() {
		lastPage++;
		cursorY = PAD;
	}

	/** A combination of SLIDE_HORIZONTAL and SLIDE_VERTICAL; 0 turns pages without animation. */
	public void setTransitionStyle(int style) {
		this.style = style;
	}

	public void handleInput(Input input) {
		if ((input.isRightPrd() || input.isDownPrd()) && page < lastPage)
			turnTo(page + 1);
		else if ((input.isLeftPrd() || input.isUpPrd()) && page > 0)
			turnTo(page - 1);
	}

	private void turnTo(int newPage) {
		oldPage = page;
		page = newPage;
		// With style 0 the turn is immediate, and draw paints only the new page.
		turnTime = style == 0 ? 0 : PAGE_TIME;
	}

	/** Draws the page clipped to the box; the caller's clip is restored afterwards. */
	public void draw(Graphics g, int frameTime) {
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(x, y, width, height);
		int dx = 0, dy = 0;
		if (turnTime > 0) {
			turnTime -= frameTime;
			if (turnTime < 0)
				turnTime = 0;
			// The new page comes in from the right (or bottom) when turning forward, eased.
			float pos = MathExt.sqr((float) turnTime / PAGE_TIME) * (page > oldPage ? 1 : -1);
			if ((style & SLIDE_HORIZONTAL) != 0)
				dx = (int) (pos * width);
			if ((style & SLIDE_VERTICAL) != 0)
				dy = (int) (pos * height);
			int sign = page > oldPage ? 1 : -1;
			// On each animated axis the old page sits one full box width or height behind the new
			// one. Turning forward horizontally with 175 ms left of 350 on a 200 px box gives dx =
			// 0.25 * 200 = 50, which puts the old page at -150.
			drawPage(g, oldPage, dx - ((style & SLIDE_HORIZONTAL) != 0 ? sign * width : 0),
					dy - ((style & SLIDE_VERTICAL) != 0 ? sign * height : 0));
		}
		drawPage(g, page, dx, dy);
		g.setClip(cx, cy, cw, ch);
	}

	private void drawPage(Graphics g, int p, int dx, int dy) {
		// Every piece is scanned on each draw and those of other pages are skipped.
		for (int i = 0; i < pieces.size(); i++) {
			Piece piece = (Piece) pieces.elementAt(i);
			if (piece.page != p)
				continue;
			int px = x + piece.x + dx, py = y + piece.y + dy;
			if (piece.content instanceof Image)
				g.drawImage((Image) piece.content, px, py, Graphics.TOP | Graphics.LEFT);
			else
				PFont.drawString(g, px, py, (byte[]) piece.content, PFont.COLOR_WHITE);
		}
	}
}
