/*
 * Drives an in-game pause menu of three stacked sprites: restart, sound and exit, drawn over a
 * framed background, with a volume bar that slides in only while the middle row is selected. load
 * must run first, since it reads the images through the Store, computes the shared layout and
 * builds the message box. handleInput sets the selection, the volume, the message flag and the
 * exiting flag. update turns the counters and the transition position into sprite and bar
 * positions, and paint draws them. When the exit animation ends, update hands gameState to the
 * GameplayScreen and resumes it.
 */
package com.rennevex.fad;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Music;
import com.rennevex.Store;
import com.rennevex.components.GameSprite;
import com.rennevex.util.Drawer;
import com.rennevex.util.MathExt;
import com.rennevex.util.MessageBox;
import com.rennevex.util.PFont;
import com.rennevex.util.SMSender;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class SubMenu {

    /**
     * Static, so every instance shares it; load sets it to centre the menu sprites horizontally,
     * and it is the resting x of all three rows.
     */
    public static int MENU_X;
    /**
     * Row y positions: index 1 is centred vertically, and 0 and 2 sit one sprite height plus 15 px
     * above and below it.
     */
    public final int[] MENU_Y = new int[3];
    /**
     * Each sprite has two frames: frame 1 marks the selected row and frame 0 the others.
     */
    protected Sprite[] menuSprites = new Sprite[3];
    private Image soundBarImage;
    private Image soundBtnImage;
    private int selectedIndex = 0;
    /**
     * Travel range of the knob in pixels, the bar width minus the knob width, so at full volume
     * the knob's right edge meets the end of the bar.
     */
    private int barWidth;
    /**
     * Current knob offset from snd_buttonX. update moves it one pixel per call toward the offset
     * for soundLevel, so the knob glides rather than jumps.
     */
    private int soundBtnPos;
    /**
     * Music volume is this level times 10, so levels 0 to 10 map to volumes 0 to 100.
     */
    private int soundLevel;	//0-10
    private boolean exiting;
    public static final int MAX_SOUND_LEVEL = 10;
    /**
     * Length of every fly animation in frameTime units. It is a float, so counter / TIME_FLY is a
     * fraction from 0 to 1 rather than an integer quotient.
     */
    private static final float TIME_FLY = 370;
    /**
     * Starts at TIME_FLY, the fully hidden end, so the sound bar stays off screen until the middle
     * row is selected.
     */
    private int barFlyCounter = (int) (TIME_FLY);
    private int exitCounter = 0;
    private static int snd_bar_x;
    private static int snd_bar_y;
    private static int snd_buttonX;
    /**
     * Background frame bounds; load replaces these starting values with the menu's extent plus a
     * 10 px margin.
     */
    private static int bgr_x = 12;
    private static int bgr_y = 11;
    private static int bgr_w = 12;
    private static int bgr_h = 12;
    /**
     * Passed to screen.gameState when the exit animation finishes; the restart option sets it to
     * 2.
     */
    public int gameState;
    private MessageBox messageBox;
    /**
     * True while the message box is shown; the box then takes all input and replaces the back
     * label.
     */
    private boolean message;
    private GameplayScreen screen;
    /**
     * Label text converted once to font indices and drawn at the bottom left while no message box
     * is open.
     */
    private byte[] backBtn = PFont.toBytesIndex("Quay lại", null);
    private Store asset;

    public SubMenu(GameplayScreen screen) {
        this.screen = screen;
    }

    /**
     * Sets up images, layout and volume, and must come before paint, update and handleInput, which
     * use the sprites it creates. It also clears exiting, so a reopened menu starts idle.
     */
    public void load(Store asset) throws Exception {
        exiting = false;
        this.asset = asset;
        soundBarImage = loadImage(9);
        soundBtnImage = loadImage(10);
        Image image = loadImage(11);
        menuSprites[0] = GameSprite.newSprite(image, 2, 1);
        menuSprites[0].setFrame(1);
        image = loadImage(12);
        menuSprites[1] = GameSprite.newSprite(image, 2, 1);
        image = loadImage(13);
        menuSprites[2] = GameSprite.newSprite(image, 2, 1);
        barWidth = soundBarImage.getWidth() - soundBtnImage.getWidth();
        // The level comes from the current volume by integer division: volume 75 gives level 7 and
        // a knob offset of 7 * barWidth / 10.
        soundLevel = screen.getScreenManager().music.getVolume() / 10;
        soundBtnPos = soundLevel * barWidth / MAX_SOUND_LEVEL;

        MENU_X = (GameScreen.width() - menuSprites[0].getWidth()) / 2;
        MENU_Y[1] = (GameScreen.height() - menuSprites[0].getHeight()) / 2;
        MENU_Y[0] = MENU_Y[1] - 15 - menuSprites[0].getHeight();
        MENU_Y[2] = MENU_Y[1] + 15 + menuSprites[0].getHeight();
        // The knob area starts 5 px right of the sound sprite, and snd_bar_x lies half the bar
        // width further right, which is the point paint passes to drawCenter.
        snd_buttonX = MENU_X + menuSprites[1].getWidth() + 5;
        snd_bar_x = snd_buttonX + soundBarImage.getWidth() / 2;
        snd_bar_y = MENU_Y[1] + menuSprites[1].getHeight() / 2;

        bgr_x = MENU_X - 10;
        bgr_y = MENU_Y[0] - 10;
        bgr_w = menuSprites[0].getWidth() + 20;
        // Spans from the top row to the bottom of the third sprite, with a 10 px margin on each
        // side.
        bgr_h = MENU_Y[2] - MENU_Y[0] + menuSprites[2].getHeight() + 20;
        // A 180 px wide box centred on screen; its height comes from the box itself.
        messageBox = new MessageBox(asset, 72, 180);
        messageBox.setX((GameScreen.width() - 180) / 2);
        messageBox.setY((GameScreen.height() - messageBox.getHeight()) / 2);
    }

    /**
     * Keys are numbers that the Store turns into an image path, so asset must be set before this
     * is called.
     */
    protected final Image loadImage(int key) throws Exception {
        return Image.createImage(asset.getString(key));
    }

    //menus
    public void paint(Graphics g) {
        Drawer.drawBg(g, bgr_x, bgr_y, bgr_w, bgr_h, 0x99a36601);
        g.setColor(0xa36601);
        // Together with the next line, one pixel apart, this draws a two-pixel border.
        g.drawRect(bgr_x + 1, bgr_y + 1, bgr_w - 2, bgr_h - 2);
        g.drawRect(bgr_x, bgr_y, bgr_w, bgr_h);
        menuSprites[0].paint(g);
        menuSprites[1].paint(g);
        menuSprites[2].paint(g);
        // While leaving with the sound row selected, the bar follows exitCounter so it flies off
        // with the menu; otherwise barFlyCounter decides how far right of home it sits.
        if (exiting && selectedIndex == 1) {
            // delta grows from 0 when the counter is 0 to the screen width when the counter
            // reaches TIME_FLY.
            int delta = (int) (MathExt.sqr(exitCounter / TIME_FLY) * GameScreen.width());
            //<= to show the last pixel line
            if (delta + snd_bar_x <= GameScreen.width()) {
                Drawer.drawCenter(g, soundBarImage, snd_bar_x + delta, snd_bar_y);
                g.drawImage(soundBtnImage, snd_buttonX + soundBtnPos + delta, (snd_bar_y - soundBtnImage.getHeight() / 2), 0);
            }
        } else {
            int delta = (int) (MathExt.sqr(barFlyCounter / TIME_FLY) * GameScreen.width());
            if (snd_bar_x - delta <= GameScreen.width()) {
                Drawer.drawCenter(g, soundBarImage, snd_bar_x + delta, snd_bar_y);
                g.drawImage(soundBtnImage, snd_buttonX + soundBtnPos + delta, (snd_bar_y - soundBtnImage.getHeight() / 2), 0);
            }
        }
        if (message) {
            // draw returns whether the box stays open, so a box that closes itself also clears
            // message.
            message = messageBox.draw(g, 33);
        } else {
            PFont.drawString(g, 10, GameScreen.height() - 20, backBtn, PFont.COLOR_WHITE);
        }
    }

    /**
     * While not exiting, tranpos2 shifts the rows left, scaled by 700, 500 and 300 from top to
     * bottom, so the top row moves furthest.
     */
    public void update(int frameTime, float tranpos2) {
        int x;
        // Distance from the resting x to the right edge. The exit targets add 200 and 100 px for
        // the top two rows, so the rows leave staggered.
        int d2 = GameScreen.width() - MENU_X;

        if (exiting) {
            x = (int) (MENU_X + MathExt.sqr(exitCounter / TIME_FLY) * (d2 + 200));
        } else {
            x = MENU_X - (int) (tranpos2 * 700);
        }
        menuSprites[0].setPosition(x, MENU_Y[0]);

        if (exiting) {
            x = (int) (MENU_X + MathExt.sqr(exitCounter / TIME_FLY) * (d2 + 100));
        } else {
            x = MENU_X - (int) (tranpos2 * 500);
        }
        menuSprites[1].setPosition(x, MENU_Y[1]);

        if (exiting) {
            x = (int) (MENU_X + MathExt.sqr(exitCounter / TIME_FLY) * d2);
        } else {
            x = MENU_X - (int) (tranpos2 * 300);
        }
        menuSprites[2].setPosition(x, MENU_Y[2]);

        // The bar counter runs down toward 0 (slide in) while the sound row is selected and up
        // toward TIME_FLY (slide out) otherwise, clamped at both ends.
        if (selectedIndex == 1) {
            barFlyCounter -= frameTime;
            if (barFlyCounter < 0) {
                barFlyCounter = 0;
            }
        } else {
            barFlyCounter += frameTime;
            if (barFlyCounter > TIME_FLY) {
                barFlyCounter = (int) TIME_FLY;
            }
        }

        if (exiting) {
            exitCounter += frameTime;
            // Once the exit flight is complete, the counters are reset for the next opening,
            // gameState is handed over and the GameplayScreen resumes.
            if (exitCounter > TIME_FLY) {
                exitCounter = 0;
                exiting = false;
                barFlyCounter = (int) TIME_FLY;
                screen.gameState = gameState;
                screen.resume();
            }
        }

        // Target knob offset: level 5 with barWidth 80 gives 40. At 1 px per update, a one-level
        // change on that bar takes 8 updates to settle.
        x = soundLevel * barWidth / MAX_SOUND_LEVEL;
        if (soundBtnPos != x) {
            soundBtnPos += soundBtnPos < x ? 1 : -1;
        }
    }

    /**
     * While the message box is open only the box gets input; otherwise keys move the selection,
     * change the volume on the sound row, or act on the selected row.
     */
    public void handleInput(Input input) {
        if (message) {
            // Result 1 sends a message to the SmsDecode number if that number is positive, and on
            // a reported success passes 3 to changeInt for LIFE. Any exception is swallowed so the
            // menu keeps running, and result 2 closes the box.
            if (messageBox.handleInput(input) == 1) {
                try {
                    if (SmsDecode.getNummerMobile(0) > 0) {
                        boolean b = new SMSender().send(SmsDecode.getStringSms(0), SmsDecode.getNummerMobile(0));
                        if (b) {
                            screen.getScreenManager().store.changeInt(strings.LIFE, 3);
                        }
                    }
                } catch (Exception e) {
                }
            } else if (messageBox.handleInput(input) == 2) {
                message = false;
            }
        } else {
            //nav
            if (input.isUpPrd()) {
                // Adding 2 mod 3 steps up with wrap-around: 0 goes to 2, and 2 goes to 1.
                selectedIndex = (selectedIndex + 2) % 3;
            } else if (input.isDownPrd()) {
                selectedIndex = (selectedIndex + 1) % 3;
            } else if (input.isSoftLeftPrd()) {
                // Soft-left leaves without changing gameState, so the screen resumes in whatever
                // state this field holds.
                exiting = true;
            }
            // Left and right change the volume only on the sound row; the level stays within 0..10
            // and each change sets the volume to the level times 10.
            if (selectedIndex == 1) {
                Music music = screen.getScreenManager().music;
                if (input.isLeftPrd()) {
                    if (soundLevel > 0) {
                        soundLevel--;
                        music.setVolume(MAX_SOUND_LEVEL * soundLevel);

                    }
                } else if (input.isRightPrd()) {
                    if (soundLevel < MAX_SOUND_LEVEL) {
                        soundLevel++;
                        // Music is restarted only on a raise and only when setVolume returns true.
                        if (music.setVolume(MAX_SOUND_LEVEL * soundLevel)) {
                            music.playMusic("m");
                        }
                    }
                }
            }
            // Any key refreshes the highlight: all rows go to frame 0, then the selected row goes
            // to frame 1.
            if (input.isSomeKeyPrd()) {
                menuSprites[0].setFrame(0);
                menuSprites[1].setFrame(0);
                menuSprites[2].setFrame(0);
                menuSprites[selectedIndex].setFrame(1);
            }
            if (input.isFirePrd()) {
                switch (selectedIndex) {
                    // Restart runs only while the stored LIFE count is positive; with no lives the
                    // message box opens instead.
                    case 0:
                        //restart game
                        if (screen.getScreenManager().store.getInt(strings.LIFE) > 0) {
                            screen.replay();
                            gameState = 2;
                            exiting = true;
                        } else {
                            message = true;
                        }
                        break;
                    case 1:
                        break;
                    case 2:
                        //exit game
                        exiting = true;
                        // Leaving for the main menu saves first, then clears the screen stack and
                        // pushes a new MenuScreen.
                        screen.save();
                        screen.getScreenManager().removeAllScreens();
                        screen.getScreenManager().addScreen(new MenuScreen());
                        break;
                }
            }
        }
    }
}
