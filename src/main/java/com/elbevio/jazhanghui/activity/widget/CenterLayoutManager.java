package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose smooth scroll brings the target item to the middle (the group-purchase tabs): the course module's
 * centring layout manager, vertical until the caller sets another orientation.
 */
public class CenterLayoutManager extends com.garrora.xes.business.course.mvvm.coursepattern.activity.CenterLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }
}
