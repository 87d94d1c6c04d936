package com.garrora.xol.newclass.business.classroom.view.subview;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The submit record list's divider ({@link SubmitRecordView} sets its drawable).
 */
public class MyItemDecoration extends DividerItemDecoration {
    public MyItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
