/*
 * Plays a hail scene over a slightly darkened land background. Ninety hail sprites fall from above
 * the screen. Each one stops at its own ground line, plays its animation, then respawns near the
 * top. Every hailstone is a copy of one template sprite. The shared asset is released once loading
 * ends, and fire exits.
 */
package com.rennevex.fad.scen;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;
import com.rennevex.components.GameSprite;
import com.rennevex.fad.HelpDraw;
import com.rennevex.fad.stag.Lands;
import com.rennevex.fad.strings;
import com.rennevex.util.Drawer;
import com.rennevex.util.Util;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HailScreen extends GameScreen {

    private Image paperTopImage;
    private Image paperMidImage;
    private Image paperBotImage;
    private Image bgrImage;
    protected GameSprite[] weatherSprite;
    Image pipoShad;
    int keyLand;

    public HailScreen(int keyLand) {
        this.keyLand = keyLand;
    }

    public void initialize() throws Exception {
        super.initialize();

        // Set the time to take the screen to fade on and off (in milliseconds)
        transitionOffTime = 400;
        transitionOnTime = 400;
    }

    public void loadContent() throws Exception {
        super.loadContent();
        asset = Store.loadJar(strings.SHARE_FILE);
        paperTopImage = loadImage(0);
        paperBotImage = loadImage(1);
        paperMidImage = loadImage(2);


        pipoShad = loadImage(51);
        bgrImage = Lands.getBgrImage(keyLand);

        //fade bgr a little
        Graphics g = bgrImage.getGraphics();
        // The alpha-0x30 overlay is drawn into the image itself, so the darkening stays for every
        // later draw of this image object.
        Drawer.drawBg(g, 0, 0, bgrImage.getWidth(), bgrImage.getHeight(), 0x30 << 24);

        //sprite hail
        GameSprite sprite = new GameSprite(loadImage(54), 3, 1);
        sprite.setTimeSequence(150);

        // Ninety copies share the template's image and timing.
        weatherSprite = new GameSprite[90];

        for (int i = 0; i < weatherSprite.length; i++) {
            weatherSprite[i] = new GameSprite(sprite);
            // The starting y falls between -_height and 0, so stones begin above the screen and
            // arrive at staggered times.
            weatherSprite[i].setPosition(Util.RANDOM.nextInt(_width), Util.RANDOM.nextInt(_height) - _height);
        }

        // asset is dropped after the last loadImage; nothing later in this class loads images.
        asset=null;
    }

    public void handleInput(Input input, int frameTime) {
        if (input.isFirePrd()) {
            exitScreen();
        }
    }

    public void update(int frameTime, boolean covered) {
        //update sprite
        int foot=bgr_y + bgrImage.getHeight() -60;
        for (int i = 0; i < weatherSprite.length; i++) {
            GameSprite sprite = weatherSprite[i];
            // Adding i % 30 spreads landings over a 30 px band. For example, stone 45 lands at
            // foot + 15 and falls with a speed of (10, 205).
            if(sprite.getFootY()< foot + i%30)
            {
                sprite.move(10,220-i%30,frameTime);
            }
            else
            {
               // The animation only advances after landing, with the false flag passed to
               // updateFrame. The stone respawns once its last frame is reached.
               sprite.updateFrame(frameTime,false);
                if(sprite.isLastFrame())
                {
                    // Respawns within 30 px above the top edge; reset restarts the animation for
                    // the next fall.
                    sprite.setPositionFoot(Util.RANDOM.nextInt(_width), -Util.RANDOM.nextInt(30));
                     sprite.reset();
                }
            }
        }
    }

    public void draw(Graphics g, int frameTime) {
        g.drawImage(bgrImage, bgr_x, bgr_y, 0);
        for (int i = 0; i < weatherSprite.length; i++) {
            weatherSprite[i].paint(g);
        }

        // The paper frame is painted over the hail so stones outside the background are hidden.
        HelpDraw.drawPaper(g, paperTopImage, paperBotImage, paperMidImage, screenManager.screenType);
        // If the game is transitioning on or off, fade it out to black.
        switch (screenState) {
            case SCREEN_TRANSITION_ON:
            case SCREEN_TRANSITION_OFF:
                drawFade(g, 0);
                break;
        }
    }
    int bgr_x = 23;
    int bgr_y = 8;
}
