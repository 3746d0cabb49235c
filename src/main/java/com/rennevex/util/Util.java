/*
 * Static helpers that share one Random: copying a byte range, drawing k distinct indices and
 * zeroing an int array.
 */
package com.rennevex.util;

import java.util.Random;

/**
 * Array and random helpers.
 */
public class Util {

	public static final Random RANDOM = new Random();

	public static byte[] getSubArray(byte[] array, int offset, int length) {
		byte[] sub = new byte[length];
		System.arraycopy(array, offset, sub, 0, length);
		return sub;
	}

	/** k distinct indices below n, in random order. */
	public static int[] makeRandomSubarray(int n, int k) {
		int[] all = new int[n];
		for (int i = 0; i < n; i++)
			all[i] = i;
		int[] sub = new int[k];
		for (int i = 0; i < k; i++) {
			// Partial Fisher–Yates shuffle: slot i takes a random index from the unused range
			// i..n-1, and the taken slot receives all[i], so no index repeats. k must not exceed
			// n.
			int r = i + RANDOM.nextInt(n - i);
			sub[i] = all[r];
			all[r] = all[i];
		}
		return sub;
	}

	public static void resetArray(int[] array) {
		for (int i = 0; i < array.length; i++)
			array[i] = 0;
	}
}
