/*
 * Binds each featured-teacher entry to a row with an icon, a name and a description. The icon is
 * loaded from newImage and falls back to the default mipmap. FontUtils highlights the description
 * in the fixed colour #FF6F0C and links it to the entry's url.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.SpecialTeachBean;
import com.elbevio.jazhanghui.activity.utils.FontUtils;

import java.util.List;

/**
 * 名师专栏列表adapter
 */

public class SpecialTeachAdapter extends BaseQuickAdapter<SpecialTeachBean, BaseViewHolder> {

    public SpecialTeachAdapter(List<SpecialTeachBean> data) {
        super(R.layout.item_special_teach_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialTeachBean item) {
        ImageView imageView = helper.getView(R.id.iv_item_icon);
        ImageLoaderManager.getInstance().loadImage(item.newImage, R.mipmap.xesapp_ic_sc_special_class_default, imageView);
        helper.setText(R.id.tv_item_head_name, item.name);
        TextView textView = helper.getView(R.id.tv_item_dec_text);
        textView.setText(FontUtils.getHighLightFont(mContext, item.desc, "#FF6F0C", item.url));
        // Without LinkMovementMethod the clickable spans would still be drawn but would not
        // respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
