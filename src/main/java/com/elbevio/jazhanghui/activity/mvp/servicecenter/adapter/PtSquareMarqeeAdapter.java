/*
 * Supplies item views for an XMarqueeView that scrolls through group entries (TakePartBean),
 * drawing each one the same way the dialog list does: avatar, highlighted missing-member count,
 * time left and a join button. The marquee asks onCreateView for a blank view and then onBindView
 * to fill it for a position in mDatas. Button taps go to an optional OnDoGroupClickListener along
 * with the bound item.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TakePartBean;
import com.elbevio.jazhanghui.activity.utils.TimeUtils;
import com.elbevio.jazhanghui.activity.widget.TextParser;
import com.elbevio.jazhanghui.activity.widget.marqueeview.XMarqueeView;
import com.elbevio.jazhanghui.activity.widget.marqueeview.XMarqueeViewAdapter;

import java.util.List;

public class PtSquareMarqeeAdapter extends XMarqueeViewAdapter<TakePartBean> {
    /**
     * Used only to look up resources when colouring the count; the inflater takes its context from
     * the marquee instead.
     */
    private Context mContext;
    private OnDoGroupClickListener mOnDoGroupClickListener;

    /**
     * Callback for the join button; it receives the item that was bound to the tapped view.
     */
    public interface OnDoGroupClickListener {
        void click(TakePartBean item);
    }

    public PtSquareMarqeeAdapter(Context context, List<TakePartBean> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated with a null parent, so the inflater does not apply the layout_ attributes on
        // the item's root in the XML.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pt_detail_square_view, null);
    }

    @Override
    public void onBindView(View parent, View view, int position) {
        // mDatas comes from XMarqueeViewAdapter, and position must lie within it.
        final TakePartBean item = this.mDatas.get(position);
        ((TextView) view.findViewById(R.id.tv_item_detail_user_name)).setText(item.member_name);
        ImageView userAvatar = (ImageView) view.findViewById(R.id.iv_item_detail_user_avatar);
        // Same avatar rule as in the dialog: a URL goes through Glide with a circle crop;
        // otherwise member_sex "1" gets the boy card and any other value the girl card.
        if (!TextUtils.isEmpty(item.member_head_url)) {
            Glide.with(XesApplicationUtil.application).load(item.member_head_url).placeholder(R.mipmap.xesapp_mine).error(R.mipmap.xesapp_mine).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userAvatar);
        } else if ("1".equals(item.member_sex)) {
            userAvatar.setImageResource(R.drawable.xesapp_me_boy2_card);
        } else {
            userAvatar.setImageResource(R.drawable.xesapp_me_gril2_card);
        }
        new TextParser().append("还差").append(item.left_num, this.mContext.getResources().getColor(R.color.COLOR_FF482C)).append("人成团").parse((TextView) view.findViewById(R.id.tv_item_detail_person_count_less));
        // The time left is drawn once per bind from left_time split into three parts; the text
        // changes only when the marquee binds the view again.
        String[] times = TimeUtils.secToTimes(item.left_time);
        ((TextView) view.findViewById(R.id.tv_item_detail_deadline)).setText("剩余" + times[0] + ":" + times[1] + ":" + times[2]);
        Button doGroupButton = (Button) view.findViewById(R.id.btn_item_detail_do_group);
        // The selected state reflects !isEnd, but the tap is forwarded either way, so the listener
        // decides what to do with ended entries.
        doGroupButton.setSelected(!item.isEnd);
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps; with none set, the tap is dropped.
        doGroupButton.setOnClickListener(clicked -> {
            OnDoGroupClickListener onDoGroupClickListener = this.mOnDoGroupClickListener;
            if (onDoGroupClickListener != null) {
                onDoGroupClickListener.click(item);
            }
        });
    }

    public void setOnDoGroupClickListener(OnDoGroupClickListener listener) {
        this.mOnDoGroupClickListener = listener;
    }
}
