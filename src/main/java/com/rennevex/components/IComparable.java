package com.rennevex.components;

/**
 * The Interface IComparable.
 */
public interface IComparable {

	/**
	 * Compare with.
	 * 
	 * @param obj the obj
	 * 
	 * @return the int
	 */
	public int compareWith(IComparable obj);
}
