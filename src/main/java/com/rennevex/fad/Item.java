/*
 * A grid cell with a byte row i and column j, on top of a Point that holds pixel position and
 * status. Equality and hashing use only (i, j), so two items at the same cell match whatever their
 * position or status.
 */
package com.rennevex.fad;

import com.rennevex.components.IComparable;
import com.rennevex.components.Point;

import java.util.Vector;

public class Item extends Point implements IComparable {
    public final byte i, j;
    public byte obstacle = GameplayScreen.OBST_NONE;
    public byte delta_i;
    static final public int MULTIPLIER = 65535;

    public Item(int i, int j, int x, int y, int status) {
        super(x, y, status);
        this.i = (byte) i;
        this.j = (byte) j;
    }

    public Item(int i, int j, int status) {
        this(i, j, 0, 0, status);
    }

    public boolean isAboveInSameColumn(Item p) {
        return j == p.j && i < p.i;
    }

    /**
     * Counts the items in the list that lie below this one in the same column and stores the count
     * in delta_i. For example, for this at (1,3) and a list holding (4,3), (2,3) and (0,3), the
     * result is 2.
     */
    public byte sameCollumnCount(Vector list) {
        byte count = 0;
        for (int k = list.size() - 1; k >= 0; k--) {
            if (isAboveInSameColumn((Item) list.elementAt(k)))
                count++;
        }
        delta_i = count;
        return count;
    }

    public int hashCode() {
        int hash = 3;
        hash = 19 * hash + this.i;
        hash = 19 * hash + this.j;
        return hash;
    }

    public boolean equals(Object obj) {
        Item p = (Item) obj;
        return i == p.i && j == p.j;
    }

    /**
     * Returns the other item's row minus this row; for this i=2 and other i=5 the result is 3.
     */
    public int compareWith(IComparable ic) {
        return ((Item) ic).i - i;
    }

    public String toString() {
        return new StringBuffer().append(i).append(";").append(j).append(";").append(status).toString();
    }
}
