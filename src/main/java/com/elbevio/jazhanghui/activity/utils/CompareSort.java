/*
 * Orders filter items for an index list by their letter: "#" first, then null or empty letters,
 * then the rest by their first character.
 */
package com.elbevio.jazhanghui.activity.utils;

import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.FilterItem;

import java.util.Comparator;

public class CompareSort implements Comparator<FilterItem> {
    public CompareSort() {
    }

    @Override
    public int compare(FilterItem first, FilterItem second) {
        try {
            if (!"#".equals(first.letter) && !"#".equals(second.letter)) {
                // A null or empty letter sorts after "#" and before every other letter.
                boolean firstEmpty = first.letter == null || first.letter.isEmpty();
                boolean secondEmpty = second.letter == null || second.letter.isEmpty();
                if (firstEmpty || secondEmpty) {
                    return firstEmpty == secondEmpty ? 0 : (firstEmpty ? -1 : 1);
                }
                // Items with the same first character but different letters compare as 0.
                return first.letter.equals(second.letter) ? 0 : ("" + first.letter.charAt(0)).compareTo(second.letter.charAt(0) + "");
            } else {
                // Here at least one letter is "#": two "#" compare equal, otherwise the "#" item
                // comes first, so ("#", "A") gives -1 and (null, "#") gives 1.
                if (first.letter != null && first.letter.equals(second.letter)) {
                    return 0;
                } else {
                    return "#".equals(first.letter) ? -1 : 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any unexpected exception is treated as equal ordering.
            return 0;
        }
    }
}
