/*
 * Supplies the content view for a guide overlay. Each getView call inflates guide_cross_success
 * and wires its next-step text to an optional callback. The fixed getters give the guide its
 * anchor, its fit position and zero offsets.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.app.resource.widget.guideview.Component;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;

public class CrossSuccessGuideComponent implements Component {

    private IOnBtnClick onBtnClick;

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.guide_cross_success, null);
        ((TextView) view.findViewById(R.id.tv_guide_next)).
                setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    // The callback is read at click time, so setOnBtnClick works before or after
                    // getView.
                    if (onBtnClick != null) {
                        onBtnClick.onClick();
                    }
                });
        return view;
    }

    public void setOnBtnClick(IOnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    @Override
    public int getAnchor() {
        return 2;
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

    public interface IOnBtnClick{
        void onClick();
    }
}
