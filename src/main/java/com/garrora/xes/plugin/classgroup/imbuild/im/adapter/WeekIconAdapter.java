/*
 * Fills each row with one WeekIcon entry. The entry's icon address goes through the shared
 * ImageLoaderManager into the row's image view, and the week name is set as the row's text.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.adapter.ImCommonAdapter;
import com.garrora.xes.plugin.classgroup.imbuild.adapter.ViewHolder;
import com.garrora.xes.plugin.classgroup.imbuild.bean.WeekIcon;

import java.util.List;

public class WeekIconAdapter extends ImCommonAdapter<WeekIcon> {
    public WeekIconAdapter(Context context, List<WeekIcon> list) {
        super(context, list);
    }

    @Override
    public int getmLayoutID() {
        // Row layout the base adapter inflates for each entry.
        return R.layout.classgroup_im_week_icon;
    }

    @Override
    public void convert(ViewHolder holder, WeekIcon info, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.weekIcon);
        // Each bind starts a load into the recycled image view for the current entry's icon.
        ImageLoaderManager.getInstance().loadImage(info.similar_week_icon, iv);
        TextView tv = (TextView) holder.getView(R.id.weekIconName);
        tv.setText(info.similar_week_name);
    }
}
