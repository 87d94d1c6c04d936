/*
 * Renders each line choice as a fixed-size text cell, 40 by 28 dp with 14 sp centred text, whose
 * text colour and background show whether the bundle is selected.
 */
package com.garrora.xol.newclass.newclassroom.navigation.viewcontrol;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.LectureLiveViewBundle;
import com.garrora.xol.newclass.newclassroom.navigation.adapter.AbLineRecyclerAdapter;

import java.util.List;

class LineItemAdapter extends AbLineRecyclerAdapter {
    final AbNavigationMoreSetViewControl moreSetControl;

    LineItemAdapter(AbNavigationMoreSetViewControl abNavigationMoreSetViewControl, List list) {
        super(list);
        this.moreSetControl = abNavigationMoreSetViewControl;
    }

    @Override
    protected View getItemView(ViewGroup viewGroup) {
        TextView textView = new TextView(viewGroup.getContext());
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP and gravity 17 is Gravity.CENTER; the size calls
        // below use unit 1, COMPLEX_UNIT_DIP, converted to pixels with the view group's display
        // metrics.
        textView.setTextSize(2, 14.0f);
        textView.setGravity(17);
        textView.setWidth((int) TypedValue.applyDimension(1, 40.0f, viewGroup.getResources().getDisplayMetrics()));
        textView.setHeight((int) TypedValue.applyDimension(1, 28.0f, viewGroup.getResources().getDisplayMetrics()));
        textView.setBackgroundResource(R.drawable.online_business_shape_class_line_item);
        return textView;
    }

    @Override
    protected void bindItemView(View view, int position, LectureLiveViewBundle lectureLiveViewBundle, List<LectureLiveViewBundle> list) {
        TextView textView = (TextView) view;
        // Both branches set text colour and background, so a view rebound from a selected item to
        // an unselected one is fully restyled. Selected items get -1, which as an ARGB int is
        // opaque white, plus the select drawable; others get the plain drawable and a fixed hex
        // text colour.
        if (lectureLiveViewBundle.isSelected) {
            textView.setTextColor(-1);
            view.setBackgroundResource(R.drawable.online_business_shape_class_line_change_item_select);
        } else {
            view.setBackgroundResource(R.drawable.online_business_shape_class_line_item);
            textView.setTextColor(Color.parseColor("#FFA800"));
        }
        textView.setText(lectureLiveViewBundle.lineName);
    }
}
