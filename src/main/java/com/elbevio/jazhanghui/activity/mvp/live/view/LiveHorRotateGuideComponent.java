/*
 * Describes one guide-view step for the horizontal-rotate hint. It inflates guide_live_hor_rotate
 * with no parent and returns fixed placement values: anchor 4, fit position 32 and zero offsets.
 * The guide library reads these values.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.app.resource.widget.guideview.Component;
import com.elbevio.jazhanghui.activity.R;

public class LiveHorRotateGuideComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // With a null root the view gets no parent layout params at inflation, so the guide host
        // that adds it decides its size.
        View view = inflater.inflate(R.layout.guide_live_hor_rotate,null);
        final TextView tvGuideNext = (TextView) view.findViewById(R.id.tv_guide_next);
        return view;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
