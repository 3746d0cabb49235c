/*
 * Shows the journey map for the saved character and stage. initialize reads both values from the
 * store and turns them into an index into places with getCurrentCity. update scrolls the map so
 * that place is centred and keeps the animated light sprite on it. draw paints the map, buttons
 * and light, with a fade during transitions. Fire or the right soft key starts that stage's scene
 * through Lands and leaves; the left soft key opens the menu and leaves.
 */
package com.rennevex.fad.scen;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;
import com.rennevex.components.GameSprite;
import com.rennevex.components.Point;
import com.rennevex.fad.MenuScreen;
import com.rennevex.fad.stag.Lands;
import com.rennevex.fad.strings;
import com.rennevex.util.ImageTool;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TravelScreen extends GameScreen {

    private Image bgrImage;

    private GameSprite lightSprite;

    /**
     * Back and next buttons, both cut from image 29 in loadContent.
     */
    private Image nextImage, backImage;

    /**
     * x_bgr and y_bgr are the map's top-left corner on screen; currentPlace indexes places.
     */
    private int x_bgr, y_bgr, currentPlace = 1;

    /**
     * Seventeen place positions in map-image pixels, indices 0 to 16, with x falling from 484 to
     * 71 along the list. The result of getCurrentCity, clamped in initialize, indexes this array.
     */
    private final Point places[] = {new Point(484, 166),
    new Point(450, 153),
    new Point(423, 146),
    new Point(417, 99),
    new Point(394, 133),
    new Point(370, 123),
    new Point(359, 121),
    new Point(346, 119),
    new Point(322, 122),
    new Point(298, 127),
    new Point(250, 117),
    new Point(240, 120),
    new Point(230, 122),
    new Point(225, 154),
    new Point(156, 150),
    new Point(107, 153),
    new Point(71, 130)};
    /**
     * Saved character and stage, read in initialize. They decide both the place lit on the map and
     * the scene handleInput starts.
     */
    private int currentCharacter;
    private int currentStage;

    @Override
    public void initialize() throws Exception {
        super.initialize();

        setTimeCancelInput(500);

        transitionOnTime = 300;
        transitionOffTime = 300;

        // Both values come from screenManager.store under the CHAR_SLTD and STAGE keys.
        currentCharacter = screenManager.store.getInt(strings.CHAR_SLTD);
        currentStage = screenManager.store.getInt(strings.STAGE);
        // Replaces the field's initial value 1 with the place of the saved character and stage. A
        // stage past the last (the journey complete, 17) shows the last place.
        currentPlace = Math.min(getCurrentCity(currentCharacter, currentStage), places.length - 1);
    }

    /**
     * Maps a character and stage to a place index, with several consecutive stages sharing one
     * place. Any stage a character's list lacks, including 0 or one past the last, keeps the
     * default 17, which is one past the last index of places. For PI_SELECTED, stage 12 gives 4;
     * for any other character, stage 12 gives 3.
     */
    public static int getCurrentCity(int currentCharacter, int currentStage) {
        int currentPlace = 17;
        switch (currentCharacter) {
            case ChooseCharacterScreen.PI_SELECTED:
                // PI_SELECTED covers stages 1 to 37 and never uses place 3. From stage 24 on, its
                // groups match the other character's groups from stage 17 on, exactly seven stages
                // later, ending at 37 and 30 on place 16.
                switch (currentStage) {
                    case 1:
                    case 2:
                    case 3:
                        currentPlace = 0;
                        break;
                    case 4:
                    case 5:
                    case 6:
                        currentPlace = 1;
                        break;
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        currentPlace = 2;
                        break;
                    case 11:
                    case 12:
                    case 13:
                        currentPlace = 4;
                        break;
                    case 14:
                    case 15:
                        currentPlace = 5;
                        break;
                    case 16:
                    case 17:
                        currentPlace = 6;
                        break;
                    case 18:
                        currentPlace = 7;
                        break;
                    case 19:
                    case 20:
                        currentPlace = 8;
                        break;
                    case 21:
                    case 22:
                    case 23:
                        currentPlace = 9;
                        break;
                    case 24:
                        currentPlace = 10;
                        break;

                    case 25:
                    case 26:
                        currentPlace = 11;
                        break;
                    case 27:
                    case 28:
                    case 29:
                        currentPlace = 12;
                        break;
                    case 30:
                        currentPlace = 13;
                        break;
                    case 31:
                    case 32:
                    case 33:
                        currentPlace = 14;
                        break;
                    case 34:
                    case 35:
                        currentPlace = 15;
                        break;

                    case 36:
                    case 37:
                        currentPlace = 16;
                        break;
                }
                break;
            default:
                // Every character other than PI_SELECTED covers stages 1 to 30 and skips places 2
                // and 4 to 9: stages 9 to 16 all stay at place 3, then stage 17 jumps to place 10.
                switch (currentStage) {
                    case 1:
                    case 2:
                    case 3:
                        currentPlace = 0;
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        currentPlace = 1;
                        break;
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                        currentPlace = 3;
                        break;
                    case 17:
                        currentPlace = 10;
                        break;

                    case 18:
                    case 19:
                        currentPlace = 11;
                        break;
                    case 20:
                    case 21:
                    case 22:
                        currentPlace = 12;
                        break;
                    case 23:
                        currentPlace = 13;
                        break;
                    case 24:
                    case 25:
                    case 26:
                        currentPlace = 14;
                        break;
                    case 27:
                    case 28:
                        currentPlace = 15;
                        break;
                    case 29:
                    case 30:
                        currentPlace = 16;
                        break;
                }

                break;

        }
        

        return currentPlace;
    }

    @Override
    public void loadContent() throws Exception {
        super.loadContent();

        asset = Store.loadJar(strings.SHARE_FILE);

        bgrImage = loadImage(31);

        backImage = loadImage(29);

        // Frame 3 of image 29 becomes next before frame 0 replaces backImage; swapping these two
        // lines would cut next from the already-cut back frame.
        nextImage = ImageTool.getImageByFrame(backImage, 4, 1, 3);
        backImage = ImageTool.getImageByFrame(backImage, 4, 1, 0);

        
        // The light sprite marks the current place; update advances its frames and moves it every
        // frame.
        lightSprite = new GameSprite(loadImage(32), 5, 1);

        lightSprite.setTimeSequence(150);

        // Centres the map vertically. For example, a 240-high map on a 320-high screen gives y_bgr
        // 40; a map taller than the screen gives a negative value, cutting top and bottom equally.
        y_bgr = (_height - bgrImage.getHeight()) / 2;
    }

    @Override
    public void handleInput(Input input, int frameTime) {
        // Either key starts the scene for the saved stage. Each character's switch lists stages in
        // the same order as getCurrentCity, so the scene started belongs to the place lit on the
        // map.
        if (input.isSoftRightPrd() | input.isFirePrd()) {
            try {
                switch (currentCharacter) {
                    case ChooseCharacterScreen.PI_SELECTED:
                        // From stage 24 here, and from stage 17 for the other character, the same
                        // calls follow in the same order, startSamarkand through
                        // startConstatinoplePillage.
                        switch (currentStage) {
                            case 1:
                                Lands.startTruongAn(screenManager);
                                break;
                            case 2:
                                Lands.startTruongAn1(screenManager);
                                break;
                            case 3:
                                Lands.startTruongAn2(screenManager);
                                break;
                            case 4:
                                Lands.startLanChau(screenManager);
                                break;
                            case 5:
                                Lands.startLanChau1(screenManager);
                                break;
                            case 6:
                                Lands.startLanChau2(screenManager);
                                break;
                            case 7:
                                Lands.startVuUy(screenManager);
                                break;
                            case 8:
                                Lands.startVuUy1(screenManager);
                                break;
                            case 9:
                                Lands.startVuUy2(screenManager);
                                break;
                            case 10:
                                Lands.startVuUy3(screenManager);
                                break;
                            case 11:
                                Lands.startHoaDien(screenManager);
                                break;
                            case 12:
                                Lands.startHoaDien1(screenManager);
                                break;

                            case 13:
                                Lands.startHoaDienPillage(screenManager);
                                break;
                            case 14:
                                Lands.startYarkand(screenManager);
                                break;
                            case 15:
                                Lands.startYarkand1(screenManager);
                                break;
                            case 16:
                                Lands.startTurpan(screenManager);
                                break;
                            case 17:
                                Lands.startDonHoang(screenManager);
                                break;

                            case 18:
                                Lands.startDonHoang1(screenManager);
                                break;
                            case 19:
                                Lands.startKashgar(screenManager);
                                break;
                            case 20:
                                Lands.startKashgarPillage(screenManager);
                                break;
                            case 21:
                                Lands.startGiaDucQuan(screenManager);
                                break;
                            case 22:
                                Lands.startGiaDucQuan1(screenManager);
                                break;
                            case 23:
                                Lands.startGiaDucQuan2(screenManager);
                                break;
                            case 24:
                                Lands.startSamarkand(screenManager);
                                break;
                            case 25:
                                Lands.startMerv(screenManager);
                                break;
                            case 26:
                                Lands.startBukhara(screenManager);
                                break;
                            case 27:
                                Lands.startBukhara1(screenManager);
                                break;
                            case 28:
                                Lands.startBamyan(screenManager);
                                break;
                            case 29:
                                Lands.startBamyanKidnap(screenManager);
                                break;
                            case 30:
                                Lands.startBamyan1(screenManager);
                                break;
                            case 31:
                                Lands.startYazd(screenManager);
                                break;
                            case 32:
                                Lands.startYazd1(screenManager);
                                break;
                            case 33:
                                Lands.startYazd2(screenManager);
                                break;
                            case 34:
                                Lands.startPalmyra(screenManager);
                                break;
                            case 35:
                                Lands.startPalmyra1(screenManager);
                                break;
                            case 36:
                                Lands.startConstatinople(screenManager);
                                break;
                            case 37:
                                Lands.startConstatinoplePillage(screenManager);
                                break;
                            // A stage outside the listed cases opens the menu instead of a scene.
                            default:
                                screenManager.addScreen(new MenuScreen());
                                break;
                        }
                        break;
                    default:
                        switch (currentStage) {
                            case 1:
                                Lands.startTruongAn(screenManager);
                                break;
                            case 2:
                                Lands.startTruongAn1(screenManager);
                                break;
                            case 3:
                                Lands.startTruongAn2(screenManager);
                                break;
                            case 4:
                                Lands.startLanChau(screenManager);
                                break;
                            case 5:
                                Lands.startPoLanChau1(screenManager);
                                break;
                            case 6:
                                Lands.startPoLanChauPillage(screenManager);
                                break;
                            case 7:
                                Lands.startPoLanChau3(screenManager);
                                break;
                            case 8:
                                Lands.startPoLanChau4(screenManager);
                                break;
                            case 9:
                                Lands.startKarakorum(screenManager);
                                break;
                            case 10:
                                Lands.startKarakorumPillage1(screenManager);
                                break;
                            case 11:
                                Lands.startKarakorum1(screenManager);
                                break;
                            case 12:
                                Lands.startKarakorum2(screenManager);
                                break;
                            case 13:
                                Lands.startKarakorum3(screenManager);
                                break;
                            case 14:
                                Lands.startKarakorum4(screenManager);
                                break;
                            case 15:
                                Lands.startKarakorumPillage2(screenManager);
                                break;
                            case 16:
                                Lands.startKarakorum5(screenManager);
                                break;
                            case 17:
                                Lands.startSamarkand(screenManager);
                                break;
                            case 18:
                                Lands.startMerv(screenManager);
                                break;
                            case 19:
                                Lands.startBukhara(screenManager);
                                break;
                            case 20:
                                Lands.startBukhara1(screenManager);
                                break;
                            case 21:
                                Lands.startBamyan(screenManager);
                                break;
                            case 22:
                                Lands.startBamyanKidnap(screenManager);
                                break;
                            case 23:
                                Lands.startBamyan1(screenManager);
                                break;
                            case 24:
                                Lands.startYazd(screenManager);
                                break;
                            case 25:
                                Lands.startYazd1(screenManager);
                                break;
                            case 26:
                                Lands.startYazd2(screenManager);
                                break;
                            case 27:
                                Lands.startPalmyra(screenManager);
                                break;
                            case 28:
                                Lands.startPalmyra1(screenManager);
                                break;
                            case 29:
                                Lands.startConstatinople(screenManager);
                                break;
                            case 30:
                                Lands.startConstatinoplePillage(screenManager);
                                break;
                            default:
                                screenManager.addScreen(new MenuScreen());
                                break;
                        }
                        break;
                }
            } catch (Exception ex) {
            }
            // Any exception from a Lands call is caught, and exitScreen still runs, so this screen
            // leaves after a start or after a failure alike.
            exitScreen();
        } else if (input.isSoftLeftPrd()) {
            // Adds the menu and exits this screen without calling removeAllScreens, unlike the
            // left soft key in TalkBeforeGameScreen.
            screenManager.addScreen(new MenuScreen());
            this.exitScreen();
        }
    }

    @Override
    public void update(int frameTime, boolean covered) {
        // The scroll is recomputed only while entering or active; while exiting, x_bgr keeps its
        // last value, so the map holds still under the fade.
        switch (screenState) {
            case SCREEN_TRANSITION_ON:
            case SCREEN_ACTIVE:
                // Puts the place at screen centre, then clamps so the map always covers the width.
                // If its right edge would leave a gap, the map is right-aligned; if its left edge
                // would be on screen, it is left-aligned. With _width 240 and a 500-wide map,
                // place 0 (x 484) gives 120 - 484 = -364, whose right edge at 136 falls short of
                // 240, so x becomes -260. Place 16 (x 71) gives 49, which is clamped to 0.
                int x_bgr_temp = (_width / 2 - places[currentPlace].getX());
                if (x_bgr_temp + bgrImage.getWidth() < _width) {
                    x_bgr_temp = _width - bgrImage.getWidth();
                } else if (x_bgr_temp > 0) {
                    x_bgr_temp = 0;
                }
                // The clamped position is then shifted left by 350 times tranPos2.
                x_bgr = x_bgr_temp - (int) (350 * tranPos2);
                break;
        }
        // The light follows x_bgr in every screen state, so it stays on its place while the map
        // moves.
        lightSprite.updateFrame(frameTime, true);
        lightSprite.setPosition(places[currentPlace].getX() + x_bgr, y_bgr + places[currentPlace].getY());

    }

    @Override
    public void draw(Graphics g, int frameTime) {

        // Map first, then buttons and light over it; the fade is drawn last, over everything,
        // during both transitions.
        g.drawImage(bgrImage, x_bgr, y_bgr, 0);

        g.drawImage(backImage, 0, _height - backImage.getHeight(), 0);
        g.drawImage(nextImage, _width - nextImage.getWidth(), _height - nextImage.getHeight(), 0);

        lightSprite.paintCenter(g);

        switch (screenState) {
            case SCREEN_TRANSITION_ON:
            case SCREEN_TRANSITION_OFF:
                // fade
                drawFade(g, 0);
                break;
        }
    }

    @Override
    public void finalize() {
        // Drops the map, button and sprite references after the base class's finalize.
        super.finalize();
        bgrImage = null;

        backImage = null;
        nextImage = null;

        lightSprite = null;
    }
}
