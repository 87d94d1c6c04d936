package com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The class rank's vertical list layout: a LinearLayoutManager whose layout pass survives the list changing under
 * it (the rank data is replaced as messages arrive): the inconsistency RecyclerView reports then is dropped and the
 * next pass lays out the new data.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // "Inconsistency detected": the adapter changed during this pass; the next pass lays it out again.
        }
    }
}
