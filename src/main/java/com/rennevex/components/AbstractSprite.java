package com.rennevex.components;

/**
 * The Class AbstractSprite.
 */
public abstract class AbstractSprite implements ISprite {
}
