/*
 * Builds the intro graphics on first request and caches them. getMap loads the map image once, and
 * getIntro wraps it in an 11×11 TiledLayer of 30-pixel tiles filled from a fixed table. Both
 * return the same object on later calls.
 */
package com.rennevex.fad;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * Helper class to generate some element of the game: some map ? Intro ? Other?
 * Design by code!!!!
 */
public class GameDesign {

    private Image map;
    private TiledLayer intro;

    public Image getMap() throws IOException {
        if (map == null) {
            // A failed load throws IOException and leaves map null, so the next call tries again.
            map = Image.createImage("/res/intro/map.png");
        }
        return map;
    }

    /**
     * Gets the intro.
     * 
     * @return the intro
     * 
     * @throws IOException
     * Signals that an I/O exception has occurred.
     */
    public TiledLayer getIntro() throws IOException {
        if (this.intro == null) {
            intro = new TiledLayer(11, 11, this.getMap(), 30, 30);
            // Each inner array is one screen row. setCell takes the column first, so
            // array[row][col] goes to (col, row). Tile indices start at 1, since 0 means an empty
            // cell in TiledLayer.
            int[][] array = {
                {28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28},
                {15, 15, 22, 23, 15, 25, 24, 24, 24, 24, 24},
                {15, 15, 26, 27, 15, 15, 28, 28, 28, 28, 28},
                {15, 16, 24, 24, 16, 25, 24, 24, 24, 24, 24},
                {15, 1, 2, 3, 4, 15, 28, 28, 28, 28, 28},
                {15, 5, 6, 7, 8, 14, 15, 15, 14, 14, 15},
                {15, 9, 10, 11, 12, 18, 19, 20, 18, 18, 15},
                {13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13},
                {17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17},
                {17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17},
                {21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21}
            };
            for (int row = 0; row < 11; row++) {
                for (int col = 0; col < 11; col++) {
                    intro.setCell(col, row, array[row][col]);
                }
            }
        }
        return intro;
    }
}
