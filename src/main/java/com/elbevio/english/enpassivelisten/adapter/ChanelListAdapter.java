/*
 * Shows channel entries as square tiles, each with a cover image, a title and an audio count, and
 * reports taps by position to an optional listener. Tile size is set once per view holder from the
 * screen width. Each row's fallback background is chosen from its listenlist id modulo 5 and is
 * used when there is no cover or the cover fails to load.
 */
package com.elbevio.english.enpassivelisten.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.cloudlearning.viewtools.adapter.BaseRecyclerAdapter;
import com.elbevio.english.enpassivelisten.R;
import com.elbevio.english.enpassivelisten.R2;
import com.elbevio.english.enpassivelisten.bean.ChanelListBean;

public class ChanelListAdapter extends BaseRecyclerAdapter<ChanelListBean.ListenlistsBean, ChanelListAdapter.ChannelViewHolder> {

    /**
     * Optional; when it is null, taps are consumed without effect.
     */
    private OnChanelListClickItemListener mOnChanelListClickItemListener;

    public ChanelListAdapter(Context context) {
        super(context);
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.enlisten_passive_listen_chanel_item, parent, false);
        RelativeLayout rlContet = view.findViewById(R.id.rl_content);
        ViewGroup.LayoutParams lp = rlContet.getLayoutParams();
        // Splits the width left after a 64dp allowance into three columns and uses the result for
        // both sides; with a screen width of 1080 and dip2px returning 192, each side is (1080 -
        // 192) / 3 = 296.
        int width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 64)) / 3;
        lp.width = width;
        lp.height = width;
        rlContet.setLayoutParams(lp);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This adapter position is captured for the click callback, while data lookups below use
        // the bind position.
        final int pos = holder.getAdapterPosition();

        String id = list.get(position).getListenlistId();
        long backgroundIndex = 0;
        if (!StringUtils.isNullOrEmpty(id)) {
            // The id must parse as a long; for example, "12" gives 12 % 5 = 2, which selects
            // defaultbg3. A negative id gives a negative remainder, which falls through to
            // defaultbg1.
            backgroundIndex = Long.valueOf(id) % 5;
        }
        int res = getDefaultRes(backgroundIndex);

        String imageUrl = list.get(position).getCover();
        if (!StringUtils.isNullOrEmpty(imageUrl)) {
            // The same fallback drawable serves as the placeholder while loading and as the error
            // image if loading fails.
            Glide.with(context).load(imageUrl)
                    .apply(new RequestOptions().transform(new RoundedCorners(ScreenUtil.dip2px(context, 4)))).placeholder(res)
                    .error(res).into(holder.imgBg);
        } else {
            //图片资源
            holder.imgBg.setImageResource(res);
        }
        holder.tvItemTitle.setText(list.get(position).getTitle());
        // A missing audio count is shown as "0" through the same format string.
        if (!StringUtils.isNullOrEmpty(list.get(position).getAudioNumber())) {
            holder.tvItemNum.setText(context.getString(R.string.enlisten_audio_total_count, list.get(position).getAudioNumber()));
        } else {
            holder.tvItemNum.setText(context.getString(R.string.enlisten_audio_total_count, "0"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MethodAgent hooks run on every tap; when trackSwitch is set, the tap stops
                // here and never reaches the listener.
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (mOnChanelListClickItemListener != null) {
                    mOnChanelListClickItemListener.onClickItem(pos);
                }

            }
        });
    }

    /**
     * Maps 0 through 4 to the five default backgrounds; any other value keeps defaultbg1.
     */
    private int getDefaultRes(long id) {
        int res = R.drawable.enlisten_chanel_defaultbg1;
        if (id == 0) {
            res = R.drawable.enlisten_chanel_defaultbg1;
        } else if (id == 1) {
            res = R.drawable.enlisten_chanel_defaultbg2;
        } else if (id == 2) {
            res = R.drawable.enlisten_chanel_defaultbg3;
        } else if (id == 3) {
            res = R.drawable.enlisten_chanel_defaultbg4;
        } else if (id == 4) {
            res = R.drawable.enlisten_chanel_defaultbg5;
        }
        return res;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.img_bg)
        ImageView imgBg;

        @BindView(R2.id.tv_item_title)
        TextView tvItemTitle;
        @BindView(R2.id.tv_item_num)
        TextView tvItemNum;

        ChannelViewHolder(View view) {
            super(view);
            // Fills the R2-annotated fields from the inflated item view.
            ButterKnife.bind(this, view);
        }

    }

    public void setOnClickItemListener(OnChanelListClickItemListener listener) {
        this.mOnChanelListClickItemListener = listener;
    }

    public interface OnChanelListClickItemListener {
        void onClickItem(int position);
    }
}
