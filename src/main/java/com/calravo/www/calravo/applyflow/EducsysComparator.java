/*
 * Orders Educsys entries by typename using String.compareTo, which compares by character code; for
 * example "B" sorts before "a".
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.entity.user.Educsys;

import java.util.Comparator;

class EducsysComparator implements Comparator {
    final EducsysListCallback owner;

    EducsysComparator(EducsysListCallback educsysListCallback) {
        this.owner = educsysListCallback;
    }

    @Override
    public int compare(Object o, Object o2) {
        // The comparator is raw, so these casts throw ClassCastException if anything other than
        // Educsys is compared.
        Educsys educsys = (Educsys) o;
        Educsys educsys1 = (Educsys) o2;
        return compareByTypename(educsys, educsys1);
    }

    public int compareByTypename(Educsys educsys, Educsys educsys2) {
        return educsys.getTypename().compareTo(educsys2.getTypename());
    }
}
