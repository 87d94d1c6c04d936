/*
 * Phone version of the playback speed picker: it names its own layout resource and wires the
 * inherited view fields to views in the given root. It also gives the speed list a vertical linear
 * layout.
 */
package com.garrora.online_new_phone.playback.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.playback.common.video.view.BaseSelectSpeechView;

public class SelectspeedPhoneView extends BaseSelectSpeechView
{
    public SelectspeedPhoneView(@NonNull Context context, @NonNull ViewGroup rootLayout) {
        super(context, rootLayout);
    }

    @Override
    public int getContentLayout() {
        return R.layout.online_xolsc_phone_view_select_speed;
    }

    @Override
    public void intViews(@NonNull ViewGroup rootLayout) {
        moreSetView = rootLayout.findViewById(R.id.view_speed_more_set);
        viewTouchClose = rootLayout.findViewById(R.id.view_speed_touch_close);
        // The found view is cast to RecyclerView, and a layout manager is set right away, since a
        // RecyclerView with no layout manager lays out no items.
        mDefinationView = (RecyclerView) rootLayout.findViewById(R.id.view_select_speed);
        mDefinationView.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
