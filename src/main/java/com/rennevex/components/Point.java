/*
 * A mutable x, y pair with a status kept in a byte.
 */
package com.rennevex.components;

/**
 * A position with a byte status.
 */
public class Point {

	protected int x, y;
	protected byte status;

	public Point() {
	}

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * status is cut to a byte, as in setStatus.
	 */
	public Point(int x, int y, int status) {
		setAllFields(x, y, status);
	}

	public Point(Point p) {
		copy(p);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setX_Y(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public byte getStatus() {
		return status;
	}

	public void setStatus(int status) {
		// Only the low 8 bits are kept: 200 reads back as -56 and 256 as 0.
		this.status = (byte) status;
	}

	public void setAllFields(int x, int y, int status) {
		setX_Y(x, y);
		setStatus(status);
	}

	/** Takes the position and status of p. */
	public void copy(Point p) {
		setAllFields(p.x, p.y, p.status);
	}
}
