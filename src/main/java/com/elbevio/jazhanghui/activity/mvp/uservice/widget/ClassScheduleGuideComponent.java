/*
 * Supplies a guide-view Component that inflates the course schedule guide layout and reports a
 * fixed anchor, fit position and x/y offsets for the guide library to place it.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.garrora.xes.app.resource.widget.guideview.Component;
import com.elbevio.jazhanghui.activity.R;

public class ClassScheduleGuideComponent implements Component {

    @Override
    public View getView(LayoutInflater layoutInflater) {
        // With a null root the view is not attached, and the root element's layout_ attributes
        // have no parent to apply to.
        return layoutInflater.inflate(R.layout.guide_course_schedule, null);
    }

    @Override
    public int getAnchor() {
        return 5;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return -60;
    }

    @Override
    public int getYOffset() {
        return 41;
    }
}
