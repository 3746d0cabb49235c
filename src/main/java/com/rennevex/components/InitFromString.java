package com.rennevex.components;

/**
 * Init an Object from String
 */
public interface InitFromString {
	/**
	 * Implementations set their own state from the given string.
	 */
	public void init(String s);
}
