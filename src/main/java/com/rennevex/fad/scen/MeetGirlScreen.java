/*
 * Plays a scene where the chosen character walks right toward a girl and stops just short of her.
 * Three hearts then appear one after another; each starts once the previous one finishes its first
 * loop. Fire only exits after the third heart has started. A fade limited by fadeCounter is
 * painted between the girl's two offset copies and her front copy. initialize sets the transition
 * times, and loadContent must run before update or draw.
 */
package com.rennevex.fad.scen;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;
import com.rennevex.components.GameSprite;
import com.rennevex.fad.HelpDraw;
import com.rennevex.fad.stag.Lands;
import com.rennevex.fad.strings;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MeetGirlScreen extends GameScreen {

    private Image paperTopImage;
    private Image paperMidImage;
    private Image paperBotImage;
    private Image bgrImage;
    protected Image girlImage;
    protected GameSprite[] heartSprite = new GameSprite[3];
    private GameSprite pipoSprite;
    private Image pipoShad;
    /**
     * The only constructor always overwrites this default.
     */
    protected int keyLand = 6;

    public MeetGirlScreen(int keyLand) {
        this.keyLand = keyLand;
    }

    public void initialize() throws Exception {
        super.initialize();

        // Set the time to take the screen to fade on and off (in milliseconds)
        transitionOffTime = 500;
        transitionOnTime = 500;
    }

    public void loadContent() throws Exception {
        super.loadContent();
        asset = Store.loadJar(strings.SHARE_FILE);
        paperTopImage = loadImage(0);
        paperBotImage = loadImage(1);
        paperMidImage = loadImage(2);

        // pipo sprite
        if (screenManager.store.getInt(strings.CHAR_SLTD) == ChooseCharacterScreen.PO_SELECTED) {
            // Po walks when Po was stored; any other stored value gets Pi.
            pipoSprite = new GameSprite(loadImage(47), 6, 1);
        } else {
            pipoSprite = new GameSprite(loadImage(46), 6, 1);
        }
        pipoSprite.setTimeSequence(150);

        pipoShad = loadImage(51);
        bgrImage = Lands.getBgrImage(keyLand);
        // The road line is 42 px above the bottom of the background, and the walker's foot starts
        // on it at the left edge.
        road_y = bgr_y + bgrImage.getHeight() - 42;
        pipoSprite.setPositionFoot(bgr_x, road_y);

        GameSprite sprite = new GameSprite(loadImage(55), 3, 1);
        sprite.setTimeSequence(150);

        // Copies take the hidden state, so each heart stays invisible until its turn.
        sprite.setVisible(false);
        heartSprite[0] = new GameSprite(sprite);
        heartSprite[1] = new GameSprite(sprite);
        heartSprite[2] = new GameSprite(sprite);

        // girl
        girlImage = loadImage(53);
        // The girl stands 90 px in from the right edge, with her top 28 px above the road.
        girl_x = (_width - 90);
        girl_y = (road_y - 28);
    }


    public void handleInput(Input input, int frameTime) {
        // Exit is locked until the third heart has begun.
        if (heart2Update) {
            if (input.isFirePrd()) {
                exitScreen();
            }
        }

    }

    /**
     * Set to 0 on arrival; movement only happens in the walking branch anyway.
     */
    int walkSpeed = 20;
    int fadeCounter;
    static final int FADE_TIME = 600;
    boolean heart1Update;
    boolean heart2Update;

    public void update(int frameTime, boolean covered) {
        // Arrival test. For example, with _width 240 and a sprite width of 40, girl_x is 150 and
        // walking stops once x exceeds 100. x no longer changes after that, so every later frame
        // stays in this branch.
        if (pipoSprite.getX() > girl_x - pipoSprite.getWidth() - 10) {
            walkSpeed = 0;
            pipoSprite.setFrame(0);
            //update heart anim

            heartSprite[0].setPositionFoot(pipoSprite.getX() + 15, pipoSprite.getY());

            // Hearts are re-anchored every frame: heart 0's foot 15 px right at the sprite's top,
            // heart 1 at the sprite's position, heart 2 one heart width left of the sprite.
            heartSprite[1].setPosition(pipoSprite.getX(), pipoSprite.getY());
            heartSprite[2].setPosition(pipoSprite.getLeftX() - heartSprite[0].getWidth(), pipoSprite.getY());
            heartSprite[0].updateFrame(frameTime, true);
            heartSprite[0].setVisible(true);

            // The flag latches on the first completed loop, so heart 1 keeps running even when
            // heart 0 later passes other frames.
            if (!heart1Update && heartSprite[0].isLastFrameWhenLooping()) {
                heart1Update = true;
            }

            if (heart1Update) {
                heartSprite[1].updateFrame(frameTime, true);
                heartSprite[1].setVisible(true);
                if (!heart2Update && heartSprite[1].isLastFrameWhenLooping()) {
                    heart2Update = true;
                }
            }
            if (heart2Update) {
                heartSprite[2].updateFrame(frameTime, true);
                heartSprite[2].setVisible(true);
            }

            fadeCounter += frameTime;
            // Capped at 600 / 3 × 2 = 400 in integer math, so the fade ratio in drawPiPo tops out
            // near 0.67.
            if (fadeCounter > FADE_TIME / 3 * 2) {
                fadeCounter = FADE_TIME / 3 * 2;
            }
        } else {
            pipoSprite.updateFrame(frameTime, true);
            pipoSprite.move(walkSpeed, 0, frameTime);
        }
    }

    public void draw(Graphics g, int frameTime) {
        g.drawImage(bgrImage, bgr_x, bgr_y, 0);
        drawPiPo(g);
        HelpDraw.drawPaper(g, paperTopImage, paperBotImage, paperMidImage, screenManager.screenType);
        // If the game is transitioning on or off, fade it out to black.
        switch (screenState) {
            case SCREEN_TRANSITION_ON:
            case SCREEN_TRANSITION_OFF:
                drawFade(g, 0);
                break;
        }
    }

    public void finalize() {
        super.finalize();
    }

    int bgr_x = 23;
    int bgr_y = 8;
    int road_y;
    int girl_x;
    int girl_y;

    protected void drawPiPo(Graphics g) {
        //girl draw
        g.drawImage(girlImage, girl_x + 10, girl_y - 10, 0);
        g.drawImage(girlImage, girl_x - 10, girl_y - 10, 0);
        if (heartSprite[0].isVisible()) {
            // The fade only starts once heart 0 is visible, which is after arrival.
            drawFade(g, 0, ((float) fadeCounter) / FADE_TIME);
        }
        g.drawImage(girlImage, girl_x, girl_y, 0);

        //pipo draw
        pipoSprite.paint(g);
        // The shadow is drawn after the sprite, centred on its foot line.
        g.drawImage(pipoShad, pipoSprite.getX(), pipoSprite.getFootY() - pipoShad.getHeight() / 2, 0);

        //hearts draw
        heartSprite[0].paint(g);
        heartSprite[1].paint(g);
        heartSprite[2].paint(g);
    }
}
