/*
 * Binds broadcast entries into rows showing time, name, a teacher line and a status badge. The
 * badge's icon background, text and colour depend on whether the entry is live.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view.dialog.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.model.BroadcastBean;

import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<BroadcastBean, BaseViewHolder> {
    public LiveListAdapter(List<BroadcastBean> list) {
        super(R.layout.item_live_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BroadcastBean item) {
        if (item == null) {
            return;
        }
        // All views are looked up from the row on each bind, and the Context comes from the row
        // view itself.
        ImageView icon = helper.getView(R.id.icon);
        TextView time = helper.getView(R.id.time);
        TextView name = helper.getView(R.id.name);
        TextView teacher = helper.getView(R.id.teacher);
        TextView state = helper.getView(R.id.state);
        Context context = helper.itemView.getContext();
        time.setText(item.liveTime);
        name.setText(item.liveName);
        // The teacher line is the localized label, a full-width colon, then the name; a null name
        // prints as "null" through String.format.
        teacher.setText(String.format("%s：%s", context.getResources().getString(R.string.live_teacher), item.teacherName));
        // Only status 1 counts as live; every other value, including unknown ones, gets the
        // not-started background, colour and text.
        if (item.liveStatus == 1) {
            icon.setBackgroundResource(R.drawable.bg_state_live_start);
            state.setTextColor(context.getResources().getColor(R.color.COLOR_FFAA0A));
            state.setText(context.getResources().getString(R.string.open_class_status_living));
        } else {
            icon.setBackgroundResource(R.drawable.bg_state_live_not_start);
            state.setTextColor(context.getResources().getColor(R.color.COLOR_60000000));
            state.setText(context.getResources().getString(R.string.have_not_started));
        }
    }
}
