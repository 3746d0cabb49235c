package com.rennevex.util;

import com.rennevex.Store;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Ve chu bang font bitmap rieng.
 * 
 */
public class PFont {

	/**
	 * Glyph sheet loaded by loadFont: rows of 9 cells, each cell 11x17 pixels, one byte per pixel.
	 * A byte of 1 is outline, 2 is inside, and any other value is transparent. free() sets it back
	 * to null.
	 */
	private static byte[] fontByteArray = null;
	// Bo dem mau dung de ve 1 ky tu
	private static int[] charct_rgb;

	/**
	 * Bang ky tu cua font, vi tri trong mang la chi so cua ky tu. Moi o ky tu
	 * trong anh font rong 11 pixel, cao 17 pixel.
	 */
	private static final char[] arrChar = { 'a', '\u1ea4', '\u1ec3', 'l', '\u01a1', '\u00da', '2', ':', '\u1eef',
			'\u00e1', '\u1ea6', '\u00ca', 'L', '\u1edb', '\u00d9', '3', ';', '\u1eee', '\u00e0', '\u1eac', '\u1ebe',
			'm', '\u1edd', '\u1ee4', '4', '{', '\u00f5', '\u1ea1', '\u1ea8', '\u1ec0', 'M', '\u1ee3', '\u1ee6', '5',
			'}', '\u00d5', '\u1ea3', 'b', '\u1ec6', 'n', '\u1edf', '\u01b0', '6', '[', '\u1ed7', 'A', 'B', '\u1ec2',
			'N', '\u01a0', '\u1ee9', '7', ']', '\u1ed6', '\u00c1', 'c', 'f', 'o', '\u1eda', '\u1eeb', '8', '<',
			'\u1ee1', '\u00c0', 'C', 'F', '\u00f3', '\u1edc', '\u1ef1', '9', '>', '\u1ee0', '\u1ea0', 'd', 'g',
			'\u00f2', '\u1ee2', '\u1eed', '!', ',', '\u0129', '\u1ea2', 'D', 'G', '\u1ecd', '\u1ede', '\u01af', '@',
			'.', '\u0128', '\u0103', '\u0111', 'h', '\u1ecf', 'p', '\u1ee8', '#', '|', '\u1ef5', '\u1eaf', '\u0110',
			'H', 'O', 'P', '\u1eea', '$', '\\', '\u00fd', '\u1eb1', 'e', 'i', '\u00d3', 'q', '\u1ef0', '%', '`',
			'\u1ef3', '\u1eb7', '\u00e9', '\u00ed', '\u00d2', 'Q', '\u1eec', '^', '~', '\u1ef7', '\u1eb3', '\u00e8',
			'\u00ec', '\u1ecc', 'r', 'v', '&', '\u00e3', '\u1ef9', '\u0102', '\u1eb9', '\u1ecb', '\u1ece', 'R', 'V',
			'*', '\u00c3', '\u1ef4', '\u1eae', '\u1ebb', '\u1ec9', '\u00f4', 's', 'w', '(', '\u1eb5', '\u00dd',
			'\u1eb0', 'E', 'I', '\u1ed1', 'S', 'W', ')', '\u1eb4', '\u1ef2', '\u1eb6', '\u00c9', '\u00cd', '\u1ed3',
			't', 'x', '-', '\u1eab', '\u1ef6', '\u1eb2', '\u00c8', '\u00cc', '\u1ed9', 'T', 'X', '_', '\u1eaa',
			'\u1ef8', '\u00e2', '\u1eb8', '\u1eca', '\u1ed5', 'u', 'y', '+', '\u1ebd', '\u03e7', '\u1ea5', '\u1eba',
			'\u1ec8', '\u00d4', '\u00fa', 'Y', '=', '\u1ebc', '\u03e7', '\u1ea7', '\u00ea', 'j', '\u1ed0', '\u00f9',
			'z', '\'', '\u1ec5', '\u03e7', '\u1ead', '\u1ebf', 'J', '\u1ed2', '\u1ee5', 'Z', '"', '\u1ec4', '\u03e7',
			'\u1ea9', '\u1ec1', 'k', '\u1ed8', '\u1ee7', '0', '?', '\u0169', '\u03e7', '\u00c2', '\u1ec7', 'K',
			'\u1ed4', 'U', '1', '/', '\u0168', '\u03e7' };

	/**
	 * Top cua tung ky tu
	 */
	private static final byte[] charTop = { 7, 2, 2, 5, 6, 2, 5, 6, 4, 4, 2, 2, 5,
			4, 2, 5, 6, 2, 4, 2, 2, 7, 4, 5, 5, 3, 4, 7, 0, 2, 5, 6, 1, 5, 3,
			2, 3, 5, 2, 7, 3, 6, 5, 4, 2, 5, 5, 0, 5, 4, 4, 5, 4, 0, 2, 7, 5,
			7, 2, 4, 5, 6, 4, 2, 5, 5, 4, 2, 6, 5, 6, 2, 5, 5, 7, 4, 4, 3, 5,
			12, 4, 1, 5, 5, 7, 1, 4, 100, 11, 2, 4, 4, 5, 3, 7, 2, 3, 3, 7, 2,
			5, 5, 5, 5, 2, 4, 3, 4, 2, 7, 5, 2, 7, 4, 3, 3, 4, 4, 4, 4, 2, 4, 1,
			7, 9, 3, 2, 4, 4, 5, 7, 7, 2, 4, 4, 2, 7, 5, 1, 5, 5, 7, 2, 5, 0, 3,
			3, 4, 7, 7, 5, 2, 2, 0, 5, 5, 4, 5, 5, 5, 0, 2, 2, 2, 2, 4, 5, 7,
			10, 2, 1, 0, 2, 2, 4, 5, 5, 12, 0, 2, 4, 5, 5, 2, 7, 7, 7, 4, 100,
			4, 1, 1, 2, 4, 5, 6, 2, 100, 4, 4, 5, 2, 4, 7, 0, 2, 100, 4, 4, 5,
			2, 7, 5, 0, 0, 100, 2, 4, 5, 2, 3, 5, 5, 4, 100, 2, 4, 5, 0, 5, 5, 3,
			2, 100 };

	/**
	 * Chieu cao tung ky tu
	 */
	private static final byte[] charHeight = { 8, 13, 13, 10, 9, 13, 10, 10, 11, 11,
			13, 13, 10, 11, 13, 10, 11, 13, 11, 15, 13, 8, 11, 12, 10, 14, 11,
			10, 15, 13, 10, 11, 14, 10, 14, 13, 12, 10, 15, 8, 12, 9, 10, 13,
			13, 10, 10, 15, 10, 11, 11, 10, 13, 15, 13, 8, 10, 8, 13, 11, 10,
			7, 11, 13, 10, 10, 11, 13, 11, 10, 7, 13, 12, 10, 10, 11, 13, 12,
			10, 5, 11, 14, 10, 10, 10, 14, 11, -99, 4, 13, 11, 11, 10, 12, 10,
			13, 13, 14, 10, 13, 10, 10, 10, 10, 13, 12, 12, 13, 13, 8, 10, 13,
			10, 13, 12, 4, 13, 13, 11, 11, 13, 11, 14, 8, 4, 14, 13, 11, 11, 12,
			8, 8, 13, 11, 13, 13, 10, 12, 14, 10, 10, 7, 13, 12, 15, 12, 12, 11,
			8, 8, 11, 13, 13, 15, 10, 10, 11, 10, 10, 11, 15, 13, 15, 13, 13,
			11, 10, 8, 3, 13, 14, 15, 13, 13, 13, 10, 10, 3, 15, 13, 11, 12, 12,
			13, 8, 10, 7, 11, -99, 11, 14, 14, 13, 11, 10, 7, 13, -99, 11, 11,
			12, 13, 11, 8, 5, 13, -99, 13, 11, 10, 13, 10, 10, 5, 15, -99, 13,
			11, 10, 15, 12, 10, 10, 11, -99, 13, 13, 10, 15, 10, 10, 12, 13,
			-99 };

	/**
	 * Gia tri dang thay the ma mau 1 va 2 trong AT_CHAR
	 */
	private static int at_color1 = 1;
	/**
	 * These hold the values currently stored in AT_CHAR. The matrix is recoloured in place, so
	 * later draws rewrite it only when the colour differs from the stored one.
	 */
	private static int at_color2 = 2;

	/**
	 * Ma tran 16x16 cua ky tu '@' (1: vien, 2: ben trong)
	 */
	private static final int[] AT_CHAR = { 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 2, 2, 2, 2,
			2, 1, 1, 0, 0, 0, 0, 0, 0, 1, 2, 2, 1, 1, 1, 1, 1, 2, 2, 1, 0, 0, 0, 0, 1, 2, 1, 1, 0, 1, 1, 1, 0, 1, 1, 2,
			1, 0, 0, 1, 2, 1, 0, 1, 1, 2, 2, 2, 1, 2, 1, 2, 2, 1, 0, 1, 2, 1, 1, 2, 2, 1, 1, 1, 2, 2, 1, 1, 2, 1, 1, 2,
			1, 0, 1, 2, 1, 0, 0, 0, 1, 2, 1, 1, 2, 1, 1, 2, 1, 1, 2, 1, 0, 0, 0, 1, 2, 1, 0, 1, 2, 1, 1, 2, 1, 1, 2, 1,
			0, 0, 0, 1, 2, 1, 0, 1, 2, 1, 1, 2, 1, 1, 2, 1, 0, 0, 0, 1, 2, 1, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 1, 1, 2,
			2, 1, 1, 2, 1, 0, 0, 1, 2, 1, 0, 1, 2, 2, 2, 1, 2, 2, 2, 1, 1, 0, 0, 1, 2, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1,
			2, 1, 0, 0, 1, 2, 2, 1, 1, 1, 1, 1, 1, 1, 2, 2, 1, 0, 0, 0, 0, 1, 1, 2, 2, 2, 2, 2, 2, 2, 1, 1, 0, 0, 0, 0,
			0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0 };

	/**
	 * Chieu rong mac dinh cua khoang trang
	 */
	public static final byte SPACE_WIDTH = 3;

	/**
	 * Kich thuoc rong tung ky tu trong font
	 */
	private static final byte[] charWidths = { 6, 7, 7, 3, 7, 7, 6, 2, 8, 6, 7, 6,
			6, 7, 7, 6, 2, 8, 6, 7, 7, 9, 7, 7, 7, 4, 7, 6, 7, 6, 10, 7, 7, 6,
			4, 7, 6, 7, 6, 7, 7, 8, 6, 3, 7, 7, 7, 7, 8, 7, 8, 6, 3, 7, 7, 5, 5,
			7, 7, 8, 6, 7, 7, 7, 7, 6, 7, 7, 8, 6, 7, 7, 7, 7, 7, 7, 7, 8, 3, 3,
			5, 7, 7, 7, 7, 7, 8, 16, 3, 5, 6, 8, 7, 7, 7, 8, 9, 2, 7, 6, 8, 7, 7,
			7, 8, 6, 6, 6, 6, 6, 3, 7, 7, 8, 10, 3, 6, 6, 6, 3, 7, 7, 8, 6, 9, 6,
			6, 6, 3, 7, 5, 6, 10, 6, 6, 7, 6, 3, 7, 7, 7, 6, 7, 7, 7, 6, 3, 7, 5,
			9, 4, 7, 7, 7, 6, 3, 7, 7, 9, 4, 7, 7, 7, 6, 3, 7, 4, 6, 6, 6, 7, 7,
			6, 3, 7, 7, 7, 7, 7, 7, 6, 6, 3, 7, 7, 6, 6, 6, 0, 7, 6, 3, 7, 7, 7,
			7, 6, 0, 6, 6, 4, 7, 7, 6, 2, 6, 0, 6, 7, 5, 7, 7, 8, 4, 6, 0, 7, 6,
			6, 7, 7, 6, 5, 7, 0, 7, 6, 7, 7, 7, 5, 6, 7, 0, 3 };

	/**
	 * Colours are ARGB with full alpha because glyphs are drawn with alpha processing on. The
	 * value 0 is fully transparent, so the overloads that pass 0 as the outline colour draw no
	 * outline.
	 */
	public static final int COLOR_BLACK = 0xFF000000;
	public static final int COLOR_BLUE = 0xFF0000FF;

	public static final int COLOR_GREEN = 0xFF00FF00;

	public static final int COLOR_PINK = 0xffff00ff;
	public static final int COLOR_RED = 0xFFFF0000;
	public static final int COLOR_WHITE = 0xFFFFFFFF;
	public static final int COLOR_YELOW = 0xFFFFFF00;

	/**
	 * So luong ky tu
	 */
	private static final int SUM_CHAR = arrChar.length;
	private static final int WIDTH_SPRITE = 11;

	private static final int HEIGHT_SPRITE = 17;
	/**
	 * With 9 cells of 11 pixels, one sheet row is 99 bytes wide.
	 */
	private static final int SUM_SPRITES_IN_ROW = 9; // Tong so ky tu tren 1 hang

	// So phan tu mau cua 1 ky tu (rong x cao)
	private static final int LENG_RGBARR = WIDTH_SPRITE * HEIGHT_SPRITE;

	/**
	 * Ky hieu xuong dong
	 */
	public static final byte ENTER = 127;

	/**
	 * Ky hieu viet khoang trong
	 */
	public static final byte SPACE = toBytesIndex(" ", null)[0];
	/**
	 * Ky hieu viet dau tru
	 */
	public static final byte MINUS = 41;

	/**
	 * Ky hieu khong phai la ky tu
	 */
	public static final byte NOT_A_CHAR = 126;
	/**
	 * Chieu cao cua font
	 */
	public static final byte HEIGHT = HEIGHT_SPRITE;
	/**
	 * Chuoi path cua font
	 */
	public static String FONT_PATH = "/com/rennevex/util/fonts.pipo";

	/**
	 * Thong bao tu co do dai qua lon
	 */
	public static String LONG_WORD_WARNING = "Has a long word, the word will be cut";
	/**
	 * Chi so ky tu cua cac chu so 0-9
	 */
	private static final byte[] NUMBER_INDEXES = { 94, 103, -121, -112, -103,
			-94, -85, -76, -67, -58 };

	/**
	 * Shared digit buffer for the int drawNumber variants. It has 9 slots (8 digits plus a minus
	 * sign), or more once a longer number has been drawn, and unused slots hold NOT_A_CHAR.
	 */
	private static byte[] NUMBER = new byte[9];
	static {
		for (int i = 0; i < NUMBER.length; i++) {
			NUMBER[i] = NOT_A_CHAR;
		}
	}

	/**
	 * Trang thai da khoi tao
	 */
	private static boolean initialized = false;

	/**
	 * Mac dinh co so 10
	 */
	public static final int BASE_10 = 10;
	private static final int MAX_NUMBER = 99999999;
	private static final int MIN_NUMBER = -99999999;
	/**
	 * Last value converted into NUMBER, so redrawing the same number skips the conversion. If the
	 * very first number drawn equals this start value, NUMBER is still all NOT_A_CHAR and nothing
	 * is drawn.
	 */
	private static int lastNumber = Integer.MAX_VALUE - 11;

	// Bien dem dong/cot dung khi ve ky tu
	private static int i1;
	private static int j1;

	/**
	 * Nap font neu chua khoi tao
	 */
	public static void initFont() {

		if (!initialized) {
			loadFont(FONT_PATH);
			initialized = true;
		}
	}

	/**
	 * Tra ve chieu rong cua chuoi (dong dai nhat neu co nhieu dong)
	 * 
	 * @param string
	 * @param offset
	 * @param length
	 * @return int
	 */
	public static int getStringWidth(final byte[] string, final int offset,
			final int length) {
		// Index bytes map to table slots by adding 127. The result is the width of the widest line
		// between ENTER bytes, and measuring stops at the first NOT_A_CHAR.
		final int lenglimit = length + offset;
		int leng = 0;
		int maxLen = 0;

		for (int i = offset; i < lenglimit; i++) {
			if (string[i] == NOT_A_CHAR) {
				break;
			}
			if (string[i] == ENTER) {
				if (leng > maxLen) {
					maxLen = leng;
				}
				leng = 0;

				continue;
			}

			// A space or an unknown character reads the slot after the table. drawRGB overwrites
			// that slot on each draw, so the width comes from the last space width drawn.
			leng += charWidths[string[i] + 127];

		}
		if (maxLen > leng) {

			return maxLen;

		}

		return leng;

	}

	public static int getStringWidth(final byte[] string) {

		return getStringWidth(string, 0, string.length);

	}

	/**
	 * Ve so len man hinh, tra ve chieu rong da ve
	 * 
	 * @param number
	 * @return
	 */
	public static int drawNumber(final Graphics g, final int number,
			final int x, final int y, final int color1, final int color2) {
		if (lastNumber != number) {
			NUMBER = toBytesIndex(number, BASE_10, NUMBER);
			lastNumber = number;
		}

		return drawNumber(g, NUMBER, x, y, color1, color2);
	}

	public static int drawNumber(final Graphics g, final int number,
			final int x, final int y, final int color) {
		return drawNumber(g, number, x, y, 0, color);
	}

	/**
	 * @param g
	 * @param number
	 * @param x
	 * @param y
	 * @param colorOut
	 * @param colorIn
	 */
	public static int drawNumber(final Graphics g, final byte[] number,
			final int x, final int y, final int colorOut, final int colorIn) {
		if (!initialized) {
			loadFont(FONT_PATH);
			initialized = true;
		}
		int width = 0;
		// Digits are stored lowest first, so walking backwards draws the most significant digit
		// first.
		for (int i = number.length - 1; i >= 0; i--) {
			if (number[i] == NOT_A_CHAR) {
				continue;

			} else if (number[i] == MINUS) {
				// The minus glyph is drawn one pixel higher than the digits.
				width += drawRGB(g, number[i], x + width, y - 1, colorOut,
						colorIn, SPACE_WIDTH);
				continue;
			}
			width += drawRGB(g, number[i], x + width, y, colorOut, colorIn,
					SPACE_WIDTH);

		}
		return width;
	}

	/**
	 * Ve so canh phai tai x
	 * 
	 * @param g
	 * @param number
	 * @param x
	 * @param y
	 * @param color
	 * @return
	 */
	public static int drawNumberL(final Graphics g, final int number,
			final int x, final int y, final int color) {
		return drawNumberL(g, number, x, y, 0, color);
	}

	public static int drawNumberL(final Graphics g, final int number,
			final int x, final int y, final int colorOut, final int colorIn) {
		if (lastNumber != number) {
			NUMBER = toBytesIndex(number, BASE_10, NUMBER);
			lastNumber = number;
		}
		// Measuring stops at the NOT_A_CHAR padding, so this covers only the digits and sign.
		// Drawing from x minus this width right-aligns the number at x.
		final int width = getStringWidth(NUMBER);

		drawNumber(g, NUMBER, x - width, y, colorOut, colorIn);

		return width;
	}

	public static int drawNumberCenter(final Graphics g, final int number,
			final int x, final int y, final int colorOut, final int colorIn) {

		if (lastNumber != number) {
			NUMBER = toBytesIndex(number, BASE_10, NUMBER);
			lastNumber = number;
		}
		final int width = getStringWidth(NUMBER);
		// Integer halving, e.g. a width of 13 starts drawing 6 pixels left of x.
		drawNumber(g, NUMBER, x - width / 2, y, colorOut, colorIn);
		return width;
	}

	public static int drawNumberCenter(final Graphics g, final int number,
			final int x, final int y, final int color) {
		return drawNumberCenter(g, number, x, y, 0, color);
	}

	/**
	 * Ham ve chuoi len man hinh
	 * 
	 * @param g
	 *            Con tro graphic
	 * @param x
	 * @param y
	 * @param indexes
	 * @param color1
	 * @param color2
	 */
	public static void drawString(final Graphics g, final int x, int y,
			final byte[] indexes, final int color1, final int color2,
			final int offset, final int length, final int space_width) {

		int width = 0;
		final int maxLength = (offset + length);
		if (!initialized) {
			loadFont(FONT_PATH);
			initialized = true;
		}

		for (int i = offset; i < maxLength; i++) {
			// ENTER returns to the starting x and moves down one font height (17). NOT_A_CHAR ends
			// the drawing.
			if (indexes[i] == ENTER) {
				width = 0;
				y += HEIGHT;
			} else if (indexes[i] == NOT_A_CHAR) {
				return;
			} else {

				width += drawRGB(g, indexes[i], x + width, y, color1, color2,
						space_width);
			}
		}

	}

	/**
	 * Ham ve nhieu dong chu len man hinh
	 * 
	 * @param g
	 *            Con tro graphic
	 * @param indice
	 *            Mang cac dong can ve
	 * @param x
	 * @param y
	 * @param colorOut
	 * @param colorIn
	 */
	public static void drawStrings(final Graphics g, final byte[][] indice,
			final int x, final int y, final int colorOut, final int colorIn) {

		for (int i = 0; i < indice.length; i++) {
			drawString(g, x, y + (i * HEIGHT), indice[i], colorOut, colorIn, 0,
					indice[i].length);
		}
	}

	public static void drawString(final Graphics g, final int x, final int y,
			final byte[] indexes, final int color1, final int color2,
			final int offset, final int length) {
		drawString(g, x, y, indexes, color1, color2, offset, length, SPACE_WIDTH);
	}

	/**
	 * @param g
	 * @param x
	 * @param y
	 * @param indexes
	 * @param color
	 */
	public static void drawString(final Graphics g, final int x, final int y,
			final byte[] indexes, final int color) {
		drawString(g, x, y, indexes, 0, color, 0, indexes.length);
	}

	public static void drawString(final Graphics g, final int x, final int y,
			final byte[] indexes, final int colorOut, final int colorIn) {
		drawString(g, x, y, indexes, colorOut, colorIn, 0, indexes.length);
	}

	public static void drawStringL(final Graphics g, final int x, final int y,
			final byte[] indexes, final int color) {
		drawString(g, x - getStringWidth(indexes), y, indexes, 0, color, 0,
				indexes.length);
	}

	public static void drawStringL(final Graphics g, final int x, final int y,
			final byte[] indexes, final int colorIn, final int colorOut) {
		// The colours are passed on as outline first, then inside, which is the reverse of this
		// method's parameter order.
		drawString(g, x - getStringWidth(indexes), y, indexes, colorOut,
				colorIn, 0, indexes.length);
	}

	/**
	 * A buffer is reused when it is long enough, otherwise a new one is allocated. Callers must
	 * use the returned array.
	 */
	public static byte[] toBytesIndex(final String text, byte[] buf) {
		final int length = text.length();
		if (buf == null || buf.length < length) {
			buf = new byte[length];
		}
		for (int i = 0; i < length; i++) {
			if (text.charAt(i) != '\n') {
				// A character missing from arrChar gets index SUM_CHAR, the space slot, so it
				// takes up space but draws nothing.
				buf[i] = (byte) (getIndex(text.charAt(i)) - 127);
			} else {
				buf[i] = ENTER;
			}
		}
		// Slots past the text are filled with NOT_A_CHAR, which drawing and measuring treat as the
		// end.
		for (int i = length; i < buf.length; i++) {
			buf[i] = NOT_A_CHAR;
		}
		return buf;
	}

	/**
	 * Chuyen mot so thanh mang chi so ky tu de ve len man hinh bang font nay
	 * (chu so thap nhat dung dau)
	 * 
	 * @param number
	 *            So can chuyen
	 * @param base
	 *            Co so. VD: 10
	 * @param buf
	 *            Mang dich, co the null
	 * @return
	 */
	public static byte[] toBytesIndex(int number, final int base,
			byte[] buf) {
		// Zero is handled separately because the digit loop below writes nothing for 0.
		if (number == 0) {
			if (buf != null && buf.length != 0) {
				buf[0] = NUMBER_INDEXES[0];
				for (int i = 1; i < buf.length; i++) {
					buf[i] = NOT_A_CHAR;
				}
				return buf;
			}
			return new byte[] { NUMBER_INDEXES[0] };

		}
		int leng = 0;
		boolean neg = false;
		if (number < 0) {
			neg = true;
			number = -number;
			// One extra slot is counted for the minus sign.
			leng++;
		}
		int temp = number;
		while (temp > 0) {
			leng++;
			temp /= base;
		}
		if (buf == null || buf.length < leng) {
			buf = new byte[leng];
		}
		leng = 0;

		while (number > 0) {
			// Lowest digit first, e.g. -305 becomes the indexes for 5, 0, 3, then MINUS.
			buf[leng] = NUMBER_INDEXES[number % base];
			number /= base;

			leng++;
		}
		if (neg) {
			buf[leng++] = MINUS;
		}
		if (leng < buf.length) {
			for (int i = leng; i < buf.length; i++) {
				buf[i] = NOT_A_CHAR;
			}
		}
		return buf;

	}

	private static void loadFont(final String path) {
		// The Class object is resolved once and cached in pFontClass.
		final InputStream is = (pFontClass == null ? (pFontClass = classForName("com.rennevex.util.PFont"))
				: pFontClass).getResourceAsStream(path);
		try {
			// Doc bang font
			fontByteArray = new byte[is.available()];
			// The whole sheet, sized by available(), is read in full. The per-glyph pixel
			// buffer is allocated here too, so nothing can be drawn before loading.
			new DataInputStream(is).readFully(fontByteArray);
			charct_rgb = new int[LENG_RGBARR];
			is.close();
		} catch (final IOException e) {

		}

	}

	/**
	 * Ham ve chuoi len man hinh theo chieu ngang o giua
	 * 
	 * @param g
	 *            Con tro graphic
	 * @param indexes
	 * @param x
	 * @param y
	 * @param color1
	 * @param color2
	 */
	public static void drawCenterString(final Graphics g, final int x,
			final int y, final byte[] indexes, final int color1,
			final int color2, final int offset, final int length) {
		drawString(g, x - getStringWidth(indexes, offset, length) / 2, y,
				indexes, color1, color2, offset, length);
	}

	public static void drawCenterString(final Graphics g, final int x,
			final int y, final byte[] indexes, final int colorIn) {
		drawString(g, x - getStringWidth(indexes) / 2, y, indexes, 0, colorIn,
				0, indexes.length);
	}

	/*
	 * Ve mot ky tu bang drawRGB, tra ve chieu rong cua ky tu
	 */
	private static int drawRGB(final Graphics g, final int index, final int x,
			final int y, final int color1, final int color2,
			final int space_width) {
		final int r_index = index + 127;

		final int charWidth = charWidths[r_index];
		int sheetOffset = 0;
		int bottom = 0;
		// A glyph wholly outside the clip is not drawn but still returns its width, so the
		// following characters keep their positions.
		if (x + charWidth < g.getClipX()
				|| x > g.getClipX() + g.getClipWidth()
				|| y + HEIGHT < g.getClipY()
				|| y > g.getClipY() + g.getClipHeight()) {
			return charWidth;
		}
		// Ky tu '@' duoc ve tu ma tran AT_CHAR
		if (r_index == 87) {
			// '@' (slot 87) is drawn from AT_CHAR instead of the sheet. Cells equal to at_color1
			// become 0 (transparent), and cells equal to at_color2 become color2.
			if (0 != at_color1) {
				for (int i = 0; i < AT_CHAR.length; i++) {
					if (AT_CHAR[i] == at_color1) {
						AT_CHAR[i] = 0;
					}
				}
				at_color1 = 0;
			}
			if (color2 != at_color2) {
				for (int i = 0; i < AT_CHAR.length; i++) {
					if (AT_CHAR[i] == at_color2) {
						AT_CHAR[i] = color2;
					}
				}
				at_color2 = color2;
			}
			// charWidth is used as scanlength, width and height, so the width entry for this slot
			// must equal the matrix side of 16.
			Drawer.drawRGB(g, AT_CHAR, 0, charWidth, x, y, charWidth, charWidth);
			return charWidth;
		}

		// This slot is the width of a space. It is set here on every draw other than '@', which is
		// why getStringWidth reflects the last space width drawn.
		charWidths[SUM_CHAR] = (byte) space_width;
		// The space slot, and the NOT_A_CHAR and ENTER codes, are never drawn here.
		if (r_index < SUM_CHAR) {
			// Offset of the glyph's first visible row in the sheet. E.g. slot 10: column 1 gives
			// 11, sheet row 1 gives 1*187*9 = 1683, and charTop 2 gives 2*99 = 198, for a total of
			// 1892.
			sheetOffset = (r_index % SUM_SPRITES_IN_ROW) * WIDTH_SPRITE
					+ (r_index / SUM_SPRITES_IN_ROW) * LENG_RGBARR
					* SUM_SPRITES_IN_ROW + (charTop[r_index]
							* SUM_SPRITES_IN_ROW * WIDTH_SPRITE);
			bottom = charTop[r_index] + charHeight[r_index];
			// Duyet tung dong cua ky tu tu charTop den bottom
			for (i1 = charTop[r_index]; i1 < bottom; i1++) {
				for (j1 = 0; j1 < charWidth; j1++) {
					// 1: mau vien, 2: mau ben trong, con lai trong suot
					switch (fontByteArray[sheetOffset + j1]) {

					case 1:
						charct_rgb[i1 * WIDTH_SPRITE + j1] = color1;
						continue;
					case 2:
						charct_rgb[i1 * WIDTH_SPRITE + j1] = color2;
						continue;
					default:
						charct_rgb[i1 * WIDTH_SPRITE + j1] = 0;
						continue;
					}
				}
				// 187 - 88 = 99, one full sheet row, so sheetOffset moves to the same cell one pixel
				// lower.
				sheetOffset += (LENG_RGBARR - (SUM_SPRITES_IN_ROW - 1) * WIDTH_SPRITE);
			}
			// Only rows from charTop to charTop + charHeight are filled, so both the source offset
			// and the target y start at charTop.
			Drawer.drawRGB(g, charct_rgb, charTop[r_index] * WIDTH_SPRITE,
					WIDTH_SPRITE, x, y + charTop[r_index], charWidth,
					charHeight[r_index]);
		}
		return charWidth;

	}

	public static void drawChar(final Graphics g, final int index, final int x,
			final int y, final int color1, final int color2)

	{
		drawRGB(g, index, x, y, color1, color2, SPACE_WIDTH);
	}

	public static int getIndex(final char ch) {
		int i = 0;
		// The first match wins when a character appears more than once. A character not found
		// returns SUM_CHAR.
		while (i < SUM_CHAR && ch != arrChar[i]) {
			i++;
		}

		return i;
	}

	/**
	 * After free the next draw reloads the font, because initialized is false again.
	 */
	public static void free()

	{

		// Giai phong fontByteArray
		fontByteArray = null;

		// Giai phong charct_rgb
		charct_rgb = null;

		// Update trang thai ve = false
		initialized = false;

	}

	/**
	 * Lines break at the last space that fits. A single word wider than width is cut between
	 * characters. The width is measured with the given Font, not this bitmap font.
	 */
	public static String[] breakString(final String text, final Font font,
			final int width)

	{
		// Khoi tao vector
		final Vector lines = new Vector(5);
		// Vi tri khoang trang cuoi cung vua xet
		int lastPos = 0;

		// Vi tri bat dau cua dong hien tai
		int begin = 0;

		int i, j;

		// Check text cho toi cuoi chuoi
		for (i = 0; i < text.length(); i++) {
			// Gap khoang trang hoac cuoi chuoi
			if (text.charAt(i) == ' ' || i == text.length() - 1) {
				// Doan tu begin toi i rong hon width
				if (font.substringWidth(text, begin, i - begin) > width) {
					if (begin < lastPos) {
						// Add dong vao lines
						lines.addElement(text.substring(begin, lastPos));

						// Dong moi bat dau sau khoang trang lastPos
						begin = lastPos + 1;
						i = lastPos + 1;
						continue;
					}

					// Tu qua dai, cat tai ky tu
					for (j = begin; j < i; j++) {
						if (font
								.substringWidth(text, begin, j - begin) > width) {
							lines.addElement(text.substring(begin, j));
							begin = j;
						}
					}
					lastPos = i;
				} else {
					lastPos = i;
				}
			}
		}

		if (begin < text.length()) {
			lines.addElement(text.substring(begin));
		}

		final String[] lineStrings = new String[lines.size()];

		for (i = 0; i < lines.size(); i++) {
			lineStrings[i] = (String) lines.elementAt(i);
		}

		return lineStrings;

	}

	/**
	 * Break string at this width
	 * 
	 * @param text
	 * @param width
	 * @return
	 */
	public static byte[][] breakString(final byte[] text, final int width) {
		final Vector lines = new Vector(10, 5);
		int lastPos = 0;
		int begin = 0;
		int i = 0, j = 0;
		for (i = 0; i < text.length; i++) {
			// ky tu xuong dong thi ngat dong
			if (text[i] == ENTER) {
				// ENTER always ends a line. The ENTER itself is left out of both lines.
				lines
						.addElement(Util.getSubArray(text, begin, i - begin));
				begin = 1 + i;
				lastPos = begin;
				continue;
			}
			// A space, padding, or the last byte marks a point where a line may break.
			if (text[i] == SPACE || (text[i] == NOT_A_CHAR)

					|| (i == text.length - 1)) {
				// length of substring
				if (getStringWidth(text, begin, i - begin) > width) {

					// Tu qua dai, cat tai ky tu
					if (begin >= lastPos) {
						for (j = begin; j < i; j++) {
							if (getStringWidth(text, begin, j - begin) > width) {
								// Steps back one character so the emitted piece covers only
								// characters that were measured to fit.
								j--;
								lines.addElement(Util
										.getSubArray(text, begin, j - begin));
								begin = j;
							}
						}

						lastPos = i;
					}
					else if (begin != lastPos) {

						// The line ends at the last break point that fitted, and the next line
						// starts after that space.
						lines.addElement(Util.getSubArray(text, begin,
								lastPos - begin));
						begin = lastPos + 1;
						i = lastPos + 1;
					}

				} else {
					lastPos = i;
				}
			}
		}
		// Bo qua cac NOT_A_CHAR o cuoi mang
		for (i = text.length - 1; i >= 0; i--) {
			// Finds the end of the real text, skipping trailing NOT_A_CHAR padding. If every byte
			// is padding, i ends at -1 and no remainder line is added.
			if (text[i] != NOT_A_CHAR) {
				i++;
				break;
			}
		}

		// Them phan con lai
		if (begin < i) {
			lines.addElement(Util.getSubArray(text, begin, i - begin));
		}
		final byte[][] lineStrings = new byte[lines.size()][];
		for (i = 0; i < lines.size(); i++) {
			lineStrings[i] = (byte[]) lines.elementAt(i);

		}
		return lineStrings;

	}

	/**
	 * Cat chuoi thanh cac dong voi chieu rong cho truoc
	 * 
	 * @param s
	 * @param width
	 * @return
	 */
	public static byte[][] breakString(final String s, final int width) {

		return breakString(toBytesIndex(s, null), width);

	}

	/**
	 * Cat 1 chuoi thanh mang byte voi chieu rong cat cho truoc
	 * 
	 * @param s
	 *            Chuoi dau vao
	 * @param buf_of_s
	 *            Mang byte dung cho chuoi
	 * @param width
	 *            Chieu rong
	 * @return Mang cac dong
	 */
	public static byte[][] breakString(final String s,
			final byte[] buf_of_s, final int width) {

		return breakString(toBytesIndex(s, buf_of_s), width);

	}

	public static byte[][] breakString(final String filename,

			final int width, final String enc) {

		try {

			final InputStream inputStream = (pFontClass == null ? (pFontClass = classForName("com.rennevex.util.PFont"))
					: pFontClass).getResourceAsStream(filename);

			final byte[] buf = new byte[inputStream.available() - (enc.equals(Store.ENC_UTF8) ? 3 : 0)];

			// Neu la UTF-8 thi bo di 3 byte dau tien BOM
			if (enc.equals(Store.ENC_UTF8)) {
				// For UTF-8 the three byte-order-mark bytes are skipped. The buffer was sized 3
				// bytes short of the stream.
				inputStream.skip(3);
			}
			new DataInputStream(inputStream).readFully(buf);
			inputStream.close();
			final String s = new String(buf, enc);

			// The raw byte buffer is reused as the index buffer. The decoded string has no more
			// characters than bytes for UTF-8, so toBytesIndex can reuse it, padding the tail with
			// NOT_A_CHAR, which breakString trims.
			return breakString(s, buf, width);

		} catch (final IOException e) {

		}
		// Reached only when reading fails.
		return null;

	}

	static Class pFontClass;

	/**
	 * Lay Class theo ten
	 * 
	 * @param className
	 * @return
	 */
	static Class classForName(final String className) {
		try {
			// A missing class is rethrown as an Error, so callers need no checked-exception
			// handling.
			return Class.forName(className);
		} catch (final ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
