/*
 * Stateless helpers that square a float and give the sign of an int.
 */
package com.rennevex.util;

/**
 * Small math helpers missing from CLDC.
 */
public class MathExt {

	public static float sqr(float x) {
		return x * x;
	}

	/** -1, 0 or 1. */
	public static int getSign(int x) {
		return x > 0 ? 1 : x < 0 ? -1 : 0;
	}
}
