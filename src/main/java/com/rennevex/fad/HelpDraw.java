package com.rennevex.fad;

import com.rennevex.GameScreen;
import com.rennevex.util.Drawer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The Class HelpDraw.
 */
public class HelpDraw {

	/**
	 * Draw talk pipo.
	 * 
	 * @param g the g
	 * @param delta the delta
	 * @param down_avaImage the down_ava image
	 * @param up_avaImage the up_ava image
	 * @param rightBoxImage the right box image
	 * @param topBoxImage the top box image
	 * @param bottom the bottom
	 */
	public static void drawTalkPipoDialog(Graphics g, int delta, Image down_avaImage, Image up_avaImage, 
			Image rightBoxImage, Image topBoxImage, int bottom) {
		// The top box moves right by delta and the bottom box moves left, so one delta slides them
		// in opposite directions. Each avatar sits inside its box, just clear of the side border.
		drawBox(g, delta,0, topBoxImage, rightBoxImage);
		g.drawImage(up_avaImage,
				delta+ rightBoxImage.getWidth(),
				rightBoxImage.getHeight()-up_avaImage.getHeight()- topBoxImage.getHeight(),
				0);
		
		drawBox(g, -delta, GameScreen.height() - rightBoxImage.getHeight()-bottom, topBoxImage, rightBoxImage);
		g.drawImage(down_avaImage,
				topBoxImage.getWidth()-down_avaImage.getWidth() - rightBoxImage.getWidth() -delta,
				GameScreen.height() -down_avaImage.getHeight()- topBoxImage.getHeight()-bottom,
				0);
	}
	
	/**
	 * Draw box.
	 * 
	 * @param g the g
	 * @param x the x
	 * @param y the y
	 * @param topBoxImage the top box image
	 * @param rightBoxImage the right box image
	 */
	public static void drawBox(Graphics g, int x, int y,  Image topBoxImage, Image rightBoxImage) {
		// The box is W wide and H tall. W2, the side image width, is also the thickness of the top
		// and bottom strips. Mirroring reuses one image for both sides, and the centre is filled
		// with translucent black.
		int W = topBoxImage.getWidth();
		int H = rightBoxImage.getHeight();
		int W2 = rightBoxImage.getWidth();
		//Draw Box left
		g.drawRegion(rightBoxImage,
				0, 0,
				W2, H, Sprite.TRANS_MIRROR,
				x,
				y,
				0);
		//Draw Box right
		g.drawRegion(rightBoxImage,
				0, 0,
				W2, H, Sprite.TRANS_NONE,
				x+W-W2,
				y,
				0);

		//Draw Box top
		g.drawRegion(topBoxImage,
				0, 0,
				W, W2, Sprite.TRANS_NONE,
				x,
				y,
				0);

		//Draw Box bottom
		g.drawRegion(topBoxImage,
				0, 0,
				W, W2, Sprite.TRANS_MIRROR_ROT180,
				x,
				y+H-W2,
				0);
		//Draw mid
		Drawer.drawBg(g, x + W2, y + W2,
				W-W2-W2, H-W2-W2, 0x88000000);
	}

	/**
	 * Draw paper.
	 * 
	 * @param g the g
	 * @param bot the bot
	 * @param mid the mid
	 * @param top the top
	 * @param screenType the screen type
	 */
	public static void drawPaper(Graphics g, Image top, Image bot,  Image mid, int screenType) {
		// Screen type 2 draws rotated pieces at fixed x positions 0, 61 and 257. Otherwise, top,
		// middle and bottom are stacked, with the bottom anchored to the screen's lower edge.
		if (screenType == 2) {
			Drawer.drawTransform(g, bot, 0, 0, Sprite.TRANS_ROT90);
			Drawer.drawTransform(g, mid, 61, 0, Sprite.TRANS_ROT90);
			Drawer.drawTransform(g, bot, 257, 0, Sprite.TRANS_MIRROR_ROT270);
		} else {
			g.drawImage(top, 0, 0, 0);
			g.drawImage(mid, 0, top.getHeight(), 0);
			g.drawImage(bot, 0, GameScreen.height() - bot.getHeight(), 0);
		}
	}
}
