/*
 * Attaches a general timer holder and a grouping timer holder to the created layer view and the
 * shared classroom ViewModel. onCreatedView hands each holder the root view and baseClassVM so it
 * can drive its own display, while onBindView does nothing.
 */
package com.garrora.xol.newclass.newclassroom.layer;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.newclassroom.timer.GroupingTimeViewHolder;
import com.garrora.xol.newclass.newclassroom.timer.IGroupingTimeViewHolder;
import com.garrora.xol.newclass.newclassroom.timer.ITimerViewHolder;
import com.garrora.xol.newclass.newclassroom.timer.TimerViewHolder;

public abstract class BaseLayerGraffitiController<O, V extends ViewBinding> extends ViewController<O, V> {


    /**
     * Both holders are created by field initializers, so they already exist when onCreatedView
     * attaches them.
     */
    private ITimerViewHolder mTimerViewHolder = TimerViewHolder.createTimerViewHolder();
    private IGroupingTimeViewHolder mGroupingTimeHolder = GroupingTimeViewHolder.createTimerViewHolder();

    public BaseLayerGraffitiController(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(O data) {

    }

    @Override
    protected void onCreatedView(View view) {
        if (mTimerViewHolder != null) {
            mTimerViewHolder.setHolderControlContent(view, baseClassVM);
        }
        if (mGroupingTimeHolder != null) {
            mGroupingTimeHolder.setHolderControlContent(view,baseClassVM);
        }
    }
}
