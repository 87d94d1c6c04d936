/*
 * Phone layout for the video definition picker: it names the content layout for the base class
 * and, in intViews, binds the more-settings view, the touch-close view and the definition list.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.playback.common.video.view.BaseSelectDefinitionView;

public class SelectDefinitionPhoneView extends BaseSelectDefinitionView {

    public SelectDefinitionPhoneView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getContentLayout() {
        return R.layout.online_xolsc_phone_view_select_definition;
    }

    @Override
    public void intViews(ViewGroup rootView) {
        moreSetView = rootView.findViewById(R.id.view_defination_more_set);
        viewTouchClose = rootView.findViewById(R.id.view_defination_touch_close);
        mDefinationView = (RecyclerView) rootView.findViewById(R.id.view_select_defination);
        // A RecyclerView shows no items until it has a layout manager, and LinearLayoutManager
        // defaults to a vertical list.
        mDefinationView.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
