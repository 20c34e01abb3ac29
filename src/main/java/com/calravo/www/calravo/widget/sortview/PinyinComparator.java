/*
 * Orders two areas by comparing their sort letters, with equal letters first and the "#" special
 * case next. Both letters must be non-null, since left.equals runs first.
 */
package com.calravo.www.calravo.widget.sortview;

import com.calravo.www.calravo.entity.user.Area;

import java.util.Comparator;

/**
 * Orders areas by their sort letter, A to Z, with "#" (no letter) after Z. Areas with the same
 * letter are equal, so a stable sort keeps their order.
 */
public class PinyinComparator implements Comparator<Area> {

    @Override
    public int compare(Area a, Area b) {
        String left = a.getSortLetters();
        String right = b.getSortLetters();
        if (left.equals(right)) {
            return 0;
        }
        if ("#".equals(left)) {
            return 1;
        }
        if ("#".equals(right)) {
            return -1;
        }
        // Uses plain String order, so single capital letters run A to Z. "#" has to be handled
        // above because its char code sorts before every capital letter.
        return left.compareTo(right);
    }
}
