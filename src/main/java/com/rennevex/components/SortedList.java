/*
 * Keeps elements ordered by IComparable.compareWith. Every add path ends in
 * addElement(IComparable), which appends the new element and then moves it in front of the first
 * existing element it compares greater than. If it compares greater than none of them, it stays at
 * the end.
 */
package com.rennevex.components;

import java.util.Vector;

/**
 * The Class SortedList.
 */
public class SortedList extends Vector {

    public SortedList() {
        super();
    }

    public SortedList(int cap) {
        super(cap);
    }

    public SortedList(int cap, int inc) {
        super(cap, inc);
    }

    public void addElement(IComparable ic) {
        super.addElement(ic);
        for (int i = 0; i < elementCount; i++) {
            if (ic.compareWith((IComparable) elementData[i]) > 0) {
                Object temp = elementData[i];
                elementData[i] = ic;
                // Shifts the elements after i up one slot, which overwrites the copy appended at
                // the end. For example, adding x to [a, b, c] where x beats b but not a gives [a,
                // x, b, c].
                for (int j = elementCount - 1; j > i + 1; j--) {
                    elementData[j] = elementData[j - 1];
                }
                elementData[i + 1] = temp;
                break;
            }
        }
    }

    public void addAllElement(IComparable[] obj) {
        for (int i = 0; i < obj.length; i++) {
            addElement(obj[i]);
        }
    }

    public void addAllElement(Vector obj) {
        for (int i = 0; i < obj.size(); i++) {
            addElement(obj.elementAt(i));
        }
    }

    public void addElement(Object obj) {
        addElement((IComparable) obj);

    }

    public void addDistinct(Object obj) {
        if (!this.contains(obj)) {
            this.addElement(obj);
        }
    }
}
