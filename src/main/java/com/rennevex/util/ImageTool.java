/*
 * Static helpers that work on MIDP images through their ARGB pixel arrays. They read pixels out
 * with getRGB, turn the key colour into fully transparent pixels, scale alpha, and build new
 * immutable images with createRGBImage. makePsudoTransparentImageBuffer and the key-colour
 * clearing in getMutableImageData and getImageRegion work as a pair: a buffer filled with the key
 * colour can be drawn on, then read back with the key colour removed.
 */
package com.rennevex.util;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Image helpers. A mutable image cannot hold transparent pixels, so buffers are first filled with
 * TRANSPARENT_COLOR, the key colour that the helpers here turn transparent.
 */
public class ImageTool {

	public static final int TRANSPARENT_COLOR = 0xFF00FF;

	public static Image createImage(int w, int h) {
		return Image.createImage(w, h);
	}

	/** The ARGB pixels of the image, the key colour made transparent. */
	public static int[] getMutableImageData(Image image) {
		int w = image.getWidth(), h = image.getHeight();
		int[] data = new int[w * h];
		image.getRGB(data, 0, w, 0, 0, w, h);
		clearKeyColor(data);
		return data;
	}

	private static void clearKeyColor(int[] data) {
		for (int i = 0; i < data.length; i++) {
			// Only the RGB bits are compared, so a key-coloured pixel matches whatever its alpha;
			// it becomes 0, fully transparent black.
			if ((data[i] & 0xFFFFFF) == TRANSPARENT_COLOR)
				data[i] = 0;
		}
	}

	/** Multiplies the alpha of the pixels in the rectangle rx, ry, rw, rh of a w x h array. */
	public static void changeOpacity(int[] data, int w, int h, float opacity, int rx, int ry, int rw, int rh) {
		// Rows and columns at or beyond h and w are skipped, so a rectangle that overhangs the
		// right or bottom edge only changes the part inside the array.
		for (int y = ry; y < ry + rh && y < h; y++) {
			for (int x = rx; x < rx + rw && x < w; x++) {
				int p = data[y * w + x];
				// The alpha is read unsigned through >>>, scaled and truncated toward zero: alpha
				// 255 at opacity 0.5 gives 127, while the colour bits are kept as they are.
				data[y * w + x] = ((int) ((p >>> 24) * opacity) << 24) | (p & 0xFFFFFF);
			}
		}
	}

	public static Image changeImageOpacity(Image image, float opacity) {
		int w = image.getWidth(), h = image.getHeight();
		int[] data = new int[w * h];
		image.getRGB(data, 0, w, 0, 0, w, h);
		changeOpacity(data, w, h, opacity, 0, 0, w, h);
		return Image.createRGBImage(data, w, h, true);
	}

	/** A mutable copy of the image over the key colour, so it can be drawn on. */
	public static Image makePsudoTransparentImageBuffer(Image image) {
		Image buffer = Image.createImage(image.getWidth(), image.getHeight());
		Graphics g = buffer.getGraphics();
		g.setColor(TRANSPARENT_COLOR);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		// Drawing over the key-coloured fill leaves that colour wherever the source is
		// transparent, because a mutable image stores no alpha.
		g.drawImage(image, 0, 0, 0);
		return buffer;
	}

	/** A part of the image, the key colour made transparent. */
	public static Image getImageRegion(Image image, int x, int y, int w, int h) {
		int[] data = new int[w * h];
		image.getRGB(data, 0, w, x, y, w, h);
		clearKeyColor(data);
		return Image.createRGBImage(data, w, h, true);
	}

	/** Frame number frame, counted row by row, of a cols x rows grid. */
	public static Image getImageByFrame(Image image, int cols, int rows, int frame) {
		int w = image.getWidth() / cols, h = image.getHeight() / rows;
		// Frames run left to right and then down: with 4 columns, frame 6 is at column 2, row 1,
		// so x = 2 * w and y = h; any width or height left over by the integer division is never
		// part of a frame.
		return Image.createImage(image, frame % cols * w, frame / cols * h, w, h, Sprite.TRANS_NONE);
	}
}
