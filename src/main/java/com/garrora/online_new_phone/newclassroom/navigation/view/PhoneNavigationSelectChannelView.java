/*
 * Plugs the phone's resources into the shared line-picker base: getLayoutId names the layout to
 * use, and getRecyclerView finds the list by its id inside a root view it is given. Everything
 * else, such as how lines are listed and chosen, comes from AbNavigationSelectChannelView.
 */
package com.garrora.online_new_phone.newclassroom.navigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.newclassroom.navigation.view.AbNavigationSelectChannelView;

/**
 * The phone's line picker in the more-settings panel (online_xolsc_phone_select_channel).
 */
public class PhoneNavigationSelectChannelView extends AbNavigationSelectChannelView {
    public PhoneNavigationSelectChannelView(Context context) {
        super(context);
    }

    public PhoneNavigationSelectChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneNavigationSelectChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.online_xolsc_phone_select_channel;
    }

    @Override
    protected RecyclerView getRecyclerView(View root) {
        // The layout must hold a RecyclerView with this id, because findViewById returns null when
        // no view has it.
        return root.findViewById(R.id.online_navigation_gridview);
    }
}
