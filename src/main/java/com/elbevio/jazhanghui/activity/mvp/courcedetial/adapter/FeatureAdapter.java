/*
 * Lays out course feature tiles, each with an icon loaded by Glide and a title, and sizes every
 * tile to a fifth of the usable screen width. The owner supplies data with setList and a tap
 * listener with setmIfeatureItem. A tap on any tile calls the same click callback, which does not
 * say which tile was tapped.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.FeatureBean;

import java.util.List;

public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureHolder> {

    private Context mContext;
    private List<FeatureBean> mList;
    private IFeatureItem mIfeatureItem;

    public FeatureAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public FeatureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_feature, parent, false);
        FeatureHolder holder = new FeatureHolder(view);

        // Takes the screen width, subtracts a 20 dp margin on each side and divides by five. On a
        // 1080 px screen where 20 dp is 60 px, this gives (1080 - 120) / 5 = 192 px.
        int w = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 20.0F) * 2) / 5;
        // The cast requires the RecyclerView to use a GridLayoutManager. The params object is
        // changed in place, so no setLayoutParams call follows.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.mLlRoot.getLayoutParams();
        layoutParams.width = w;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureHolder holder, int position) {
        Glide.with(mContext).load(mList.get(position).icon).into(holder.mIvFeature);
        holder.mTvFeature.setText(mList.get(position).title);
        holder.mLlRoot.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (mIfeatureItem != null) {
                mIfeatureItem.click();
            }

        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero items, so onBindViewHolder is not called before setList
        // supplies data.
        return ListUtils.isEmpty(mList) ? 0 : mList.size();
    }

    /**
     * Only stores the reference; the caller must notify the adapter afterwards for a new list to
     * be shown.
     */
    public void setList(List<FeatureBean> list) {
        mList = list;
    }

    class FeatureHolder extends RecyclerView.ViewHolder {
        ImageView mIvFeature;
        TextView mTvFeature;
        LinearLayout mLlRoot;

        public FeatureHolder(View itemView) {
            super(itemView);
            mIvFeature = itemView.findViewById(R.id.feature_icon);
            mTvFeature = itemView.findViewById(R.id.feature_text);
            mLlRoot = itemView.findViewById(R.id.feature_root);
        }
    }

    public void setmIfeatureItem(IFeatureItem mIfeatureItem) {
        this.mIfeatureItem = mIfeatureItem;
    }

    public interface IFeatureItem {
        void click();
    }

}
