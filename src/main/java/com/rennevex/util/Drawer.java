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
		// Only the part inside the clip is drawn: drawRGB may not reach past the screen.
		int right = Math.min(x + w, g.getClipX() + g.getClipWidth());
		int bottom = Math.min(y + h, g.getClipY() + g.getClipHeight());
		x = Math.max(x, g.getClipX());
		y = Math.max(y, g.getClipY());
		w = right - x;
		h = bottom - y;
		int alpha = argb >>> 24;
		if (alpha == 0 || w <= 0 || h <= 0)
			return;
		if (alpha == 0xFF) {
			g.setColor(argb);
			g.fillRect(x, y, w, h);
			return;
		}
		if (rgb.length < w * h)
			rgb = new int[w * h];
		for (int i = w * h - 1; i >= 0; i--)
			rgb[i] = argb;
		g.drawRGB(rgb, 0, w, x, y, w, h, true);
	}

	public static void drawCenter(Graphics g, Image img, int cx, int cy) {
		g.drawImage(img, cx, cy, Graphics.HCENTER | Graphics.VCENTER);
	}

	public static void drawAtCenterX(Graphics g, Image img, int cx, int y) {
		g.drawImage(img, cx, y, Graphics.HCENTER | Graphics.TOP);
	}

	/** Draws the whole image turned by a Sprite transform, its top left corner at x, y. */
	public static void drawTransform(Graphics g, Image img, int x, int y, int transform) {
		g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
