/*
 * Fills each row with one WeekContent entry as a single line of text. The entry's key is shown in
 * gray, followed by two spaces and then its value in the default color.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.adapter.ImCommonAdapter;
import com.garrora.xes.plugin.classgroup.imbuild.adapter.ViewHolder;
import com.garrora.xes.plugin.classgroup.imbuild.bean.WeekContent;

import java.util.List;

public class WeekContentAdapter extends ImCommonAdapter<WeekContent> {
    public WeekContentAdapter(Context context, List<WeekContent> list) {
        super(context, list);
    }

    @Override
    public int getmLayoutID() {
        // Row layout the base adapter inflates for each entry.
        return R.layout.classgroup_im_week_content;
    }

    @Override
    public void convert(ViewHolder holder, WeekContent info, int position) {
        TextView tv = (TextView) holder.getView(R.id.weekContent);
        // For example, key "Math" and value "90" give a gray "Math  " followed by "90"; a null key
        // becomes the text "null".
        tv.setText(getColorText(info.similar_key + "  ",info.similar_value));
    }

    /**
     * 改变文字颜色
     *
     * @param firstText
     * @param secondText
     * @return
     */
    private Spanned getColorText(String firstText, String secondText) {
        // Both strings are inserted into the HTML as they are, so any markup characters in them
        // are parsed rather than shown literally.
        return Html.fromHtml("<font color='#999999'>" + firstText + "</font>" + secondText);
    }
}
