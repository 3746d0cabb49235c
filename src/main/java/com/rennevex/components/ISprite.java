package com.rennevex.components;

/**
 * Marks the game's sprites.
 */
public interface ISprite {
}
