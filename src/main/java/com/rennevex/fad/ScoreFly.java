/*
 * Draws an integer score as digit sprites built from a strip of 14x15 glyphs. makeSprite turns
 * each of 11 glyphs into a 10-frame sprite whose frames grow fainter. paint(g, frameTime) shows
 * the number centred and sliding up, and returns false once the fade finishes, after resetting
 * everything so the object can be replayed. paint(g) instead draws the current frames left-aligned
 * with no motion.
 */
package com.rennevex.fad;

import com.rennevex.components.GameSprite;
import com.rennevex.util.ImageTool;
import com.rennevex.util.MathExt;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ScoreFly {

    private int x, y;
    private int time = 1000;
    private static final int TIME = 1000;
    private GameSprite[] numberSprite;
    public int score;

    public ScoreFly(int tbl_x, int tbl_y, Image numsImage) {
        x = tbl_x + GameplayScreen.PREMULTIPLY[4];
        y = tbl_y + GameplayScreen.PREMULTIPLY[4];
        makeSprite(numsImage);
    }

    public boolean paint(Graphics g, int frameTime) {
        time -= frameTime;
        if (time < 0)
            time = 0;
        char[] num = Integer.toString(score).toCharArray();
        // Starts half the total width left of x so the number is centred; a 3-character score
        // starts 21 px left.
        int x = this.x - num.length * 7;
        // The offset is 50 times MathExt.sqr of the remaining time fraction, so the number moves
        // upward as time runs down.
        int dy = (int) (50 * MathExt.sqr((float) time / TIME));
        int i = 0;
        // Sprite 10 holds the minus sign, and digit characters map to sprites 0..9 by subtracting
        // '0' (48).
        if (num[0] == '-') {
            numberSprite[10].setPosition(x, y + dy);
            numberSprite[10].paint(g);
            x += 14;
            i++;
        }
        for (; i < num.length; i++) {
            numberSprite[num[i] - 48].setPosition(x, y + dy);
            numberSprite[num[i] - 48].paint(g);
            x += 14;
        }
        // All eleven sprites advance together, so sprite 0 reaching its last frame stands for all
        // of them.
        for (i = 0; i < 11; i++)
            numberSprite[i].updateFrame(frameTime, false);
        if (numberSprite[0].isLastFrame()) {
            for (i = 0; i < 11; i++)
                numberSprite[i].reset();
            time = TIME;
            return false;
        } else
            return true;
    }

    public void update(int frameTime) {
        for (int i = 0; i < numberSprite.length; i++)
            numberSprite[i].updateFrame(frameTime, true);
    }

    /**
     * Sprites get one of three sequences by index modulo 3, so neighbouring digits pulse out of
     * step, and each frame lasts 100 ms.
     */
    public void setFrameSequences() {
        int[] frames1 = {0, 1, 2, 3, 4, 5, 6, 7, 6, 5, 4, 3, 2, 1};
        int[] frames2 = {0, 1, 2, 3, 4, 5, 6, 7, 8, 7, 6, 5, 4, 3, 2, 1};
        int[] frames3 = {0, 1, 2, 4, 6, 8, 6, 4, 2, 1, 0, 1, 2, 3, 2, 1};
        for (int i = 0; i < numberSprite.length; i++) {
            switch (i % 3) {
                case 0:
                    numberSprite[i].setFrameSequence(frames1);
                    break;
                case 1:
                    numberSprite[i].setFrameSequence(frames2);
                    break;
                default:
                    numberSprite[i].setFrameSequence(frames3);
                    break;
            }
            numberSprite[i].setTimeSequence(100);
        }
    }

    public void paint(Graphics g) {
        char[] num = Integer.toString(score).toCharArray();
        int x = this.x;
        for (int i = 0; i < num.length; i++) {
            numberSprite[num[i] - 48].setPosition(x, y);
            numberSprite[num[i] - 48].paint(g);
            x += 14;
        }
    }

    public void setPos(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getWidth() {
        return Integer.toString(score).length() * numberSprite[0].getWidth();
    }

    private void makeSprite(Image image) {
        numberSprite = new GameSprite[11];
        int numFrames = 10;
        for (int i = 0; i < 11; i++) {
            // Each strip holds 10 copies of one glyph side by side over a transparent fill. Frame
            // j then gets opacity sqrt(1 - j/10): frame 1 is about 0.95, frame 5 about 0.71, frame
            // 9 about 0.32, and frame 0 is left unchanged.
            Image sImage = ImageTool.createImage(14 * numFrames, 15);
            Graphics g = sImage.getGraphics();
            g.setColor(ImageTool.TRANSPARENT_COLOR);
            g.fillRect(0, 0, 14 * numFrames, 15);
            for (int j = 0; j < numFrames; j++) {
                g.drawRegion(image, i * 14, 0, 14, 15, 0, j * 14, 0, 0);
            }
            int[] data = ImageTool.getMutableImageData(sImage);
            for (int j = 1; j < numFrames; j++) {
                ImageTool.changeOpacity(data, 14 * numFrames, 15, (float) Math.sqrt(1 - (float) j / numFrames), j * 14, 0, 14, 15);
            }
            numberSprite[i] = new GameSprite(Image.createRGBImage(data, 14 * numFrames, 15, true), numFrames, 1);
            numberSprite[i].setTimeSequence(100);
        }
        // The strip stores glyph 0 as digit 1 through glyph 8 as digit 9, and glyph 9 as digit 0.
        // This rotation makes index d draw digit d, while index 10 stays the minus sign.
        GameSprite temp = numberSprite[9];
        for (int i = 9; i > 0; i--) {
            numberSprite[i] = numberSprite[i - 1];
        }
        numberSprite[0] = temp;
    }
}
