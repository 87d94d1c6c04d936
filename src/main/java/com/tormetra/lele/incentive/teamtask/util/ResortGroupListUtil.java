package com.tormetra.lele.incentive.teamtask.util;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Brings a shown group list (the adapter's) to the order of a new list, step by step, so that each step can be
 * animated as one item move.
 */
public class ResortGroupListUtil {

    public interface IDataHandler<T> {
        /** Order of the ranking: negative when o1 comes first. */
        int sort(T o1, T o2);

        /** The id that tells the same group in both lists. */
        int uniqueId(T t);

        /** Copies the new values of a group into the shown item. */
        void onDataUpdate(T newData, T oldData);
    }

    /**
     * Updates each shown item from the new list's item with the same id, then reorders {@code oldList} in place
     * to the new list's order sorted by the handler (ties keep the new list's order). Groups that are not shown
     * are left out: only moves are reported. Returns the moves made, each (from, to) in the order made, as the
     * adapter's notifyItemMoved takes them.
     */
    public static <T> ArrayList<Pair<Integer, Integer>> updateGroupList(List<T> oldList, List<T> newList, IDataHandler<T> handler) {
        ArrayList<Pair<Integer, Integer>> moves = new ArrayList<>();
        if (oldList == null || newList == null || handler == null) {
            return moves;
        }
        for (T newData : newList) {
            int index = indexOf(oldList, handler.uniqueId(newData), 0, handler);
            if (index >= 0) {
                handler.onDataUpdate(newData, oldList.get(index));
            }
        }
        List<T> target = new ArrayList<>(newList);
        Collections.sort(target, handler::sort);
        int position = 0;
        for (T wanted : target) {
            int from = indexOf(oldList, handler.uniqueId(wanted), position, handler);
            if (from < 0) {
                continue;
            }
            if (from != position) {
                oldList.add(position, oldList.remove(from));
                moves.add(new Pair<>(from, position));
            }
            position++;
        }
        return moves;
    }

    private static <T> int indexOf(List<T> list, int id, int start, IDataHandler<T> handler) {
        for (int i = start; i < list.size(); i++) {
            if (handler.uniqueId(list.get(i)) == id) {
                return i;
            }
        }
        return -1;
    }
}
