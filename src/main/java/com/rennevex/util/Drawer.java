/*
 * Static drawing helpers. Translucent fills go through one shared int buffer that only grows and
 * is kept for reuse between calls.
 */
package com.rennevex.util;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Drawing helpers: translucent fills and images placed by their centre or transformed.
 */
public class Drawer {

	private static int[] rgb = new int[0];

	/** Fills the area with an ARGB colour, blended by its alpha. */
	public static void drawBg(Graphics g, int x, int y, int w, int h, int argb) {
		int alpha = argb >>> 24;
		if (alpha == 0 || w <= 0 || h <= 0)
			return;
		// Opaque colours use fillRect, since setColor ignores the alpha byte.
		if (alpha == 0xFF) {
			g.setColor(argb);
			g.fillRect(x, y, w, h);
			return;
		}
		if (rgb.length < w * h)
			rgb = new int[w * h];
		for (int i = w * h - 1; i >= 0; i--)
			rgb[i] = argb;
		// Example: 0x60FFFFFF is white at alpha 96 out of 255, and a full 240x320 fill needs 76800
		// ints.
		drawRGB(g, rgb, 0, w, x, y, w, h);
	}

	/**
	 * drawRGB, with alpha, of the part inside the clip: an area partly off the screen may not
	 * reach past its edge (MicroEmulator's drawRGB ignores the clip and throws there).
	 */
	public static void drawRGB(Graphics g, int[] rgb, int offset, int scan, int x, int y, int w, int h) {
		int right = Math.min(x + w, g.getClipX() + g.getClipWidth());
		int bottom = Math.min(y + h, g.getClipY() + g.getClipHeight());
		if (x < g.getClipX()) {
			// Skipped columns move the start along the row, and skipped rows move it by whole
			// scans: x -10 with the clip at 0 adds 10 to offset.
			offset += g.getClipX() - x;
			x = g.getClipX();
		}
		if (y < g.getClipY()) {
			offset += (g.getClipY() - y) * scan;
			y = g.getClipY();
		}
		// Nothing is drawn when the area lies wholly outside the clip.
		if (right > x && bottom > y)
			g.drawRGB(rgb, offset, scan, x, y, right - x, bottom - y, true);
	}

	public static void drawCenter(Graphics g, Image img, int cx, int cy) {
		g.drawImage(img, cx, cy, Graphics.HCENTER | Graphics.VCENTER);
	}

	public static void drawAtCenterX(Graphics g, Image img, int cx, int y) {
		g.drawImage(img, cx, y, Graphics.HCENTER | Graphics.TOP);
	}

	/** Draws the whole image turned by a Sprite transform, its top left corner at x, y. */
	public static void drawTransform(Graphics g, Image img, int x, int y, int transform) {
		// The anchor applies to the region after the transform, so a rotation swaps the image's
		// width and height.
		g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
