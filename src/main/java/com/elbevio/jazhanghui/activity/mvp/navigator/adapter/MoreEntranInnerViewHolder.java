/*
 * Holds the image, title, description and outer layout views of one more-entrance grid cell. Each
 * is looked up by id once, when the holder is created, so binding reuses the references instead of
 * searching again.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;

public class MoreEntranInnerViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvMoreEntranceImg;
    TextView mTvMoreEntranceText;
    TextView mTvMoreEntranceContent;
    LinearLayout layoutall;

    public MoreEntranInnerViewHolder(View itemView) {
        super(itemView);

        mIvMoreEntranceImg = (ImageView) itemView.findViewById(R.id.iv_more_entrance_img);
        mTvMoreEntranceText = (TextView) itemView.findViewById(R.id.tv_more_entrance_tv);
        mTvMoreEntranceContent= (TextView) itemView.findViewById(R.id.tv_more_entrance_content);
        // The outer layout is cast to LinearLayout. MoreEntranceInnerAdapter resizes it, tags it
        // with the position and attaches the click to it.
        layoutall= (LinearLayout) itemView.findViewById(R.id.rl_layout);

    }
}
