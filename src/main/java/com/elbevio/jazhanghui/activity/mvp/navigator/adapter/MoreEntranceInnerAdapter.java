/*
 * Shows EventEntity items as grid cells that use MoreEntranInnerViewHolder. onBindViewHolder loads
 * each entity's image, sets the cell width to half of the screen minus side margins, fills the
 * title and description, and sends clicks to an optional listener together with the bound
 * position. setDatas swaps the list without notifying, so the caller must refresh the adapter.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EventEntity;

import java.util.List;

public class MoreEntranceInnerAdapter extends RecyclerView.Adapter<MoreEntranInnerViewHolder> {
    private Context mContext;
    private List<EventEntity> datas;
    /**
     * Optional. While it is null, cell clicks do nothing.
     */
    private OnItemClickedListener itemClickedListener;

    public void setDatas(List<EventEntity> datas) {
        this.datas = datas;
    }

    public void setItemClickedListener(OnItemClickedListener itemClickedListener) {
        this.itemClickedListener = itemClickedListener;
    }

    public MoreEntranceInnerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MoreEntranInnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoreEntranInnerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.xes_more_entran_innner, parent, false));
    }

    @Override
    public void onBindViewHolder(MoreEntranInnerViewHolder holder, int position) {
        EventEntity entity = datas.get(position);
        ImageLoaderManager.getInstance().loadImage(entity.getImage_new_url(), 0, holder.mIvMoreEntranceImg);
        // The cast requires the cell's outer layout to be the item root attached to a RecyclerView
        // that uses a GridLayoutManager.
        GridLayoutManager.LayoutParams linearLayout = (GridLayoutManager.LayoutParams) holder.layoutall.getLayoutParams();
        // Subtracts 20dp of margin on each side and halves the rest. For example, on a 1080px-wide
        // screen where dip2px(20) returns 60, the width is (1080 - 120) / 2 = 480px.
        int width = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 20) * 2) / 2;
        linearLayout.width = width;
        holder.layoutall.setLayoutParams(linearLayout);
        holder.mTvMoreEntranceText.setText(entity.getTitle());
        holder.mTvMoreEntranceContent.setText(entity.getMaterial_description());
        // The position is stored as the tag and read back on click, so the callback receives the
        // position the cell was bound at.
        holder.layoutall.setTag(position);
        holder.layoutall.setOnClickListener(v -> {
            if(itemClickedListener != null){
                int position1 = (Integer) v.getTag();
                itemClickedListener.onItemClicked(entity,position1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // ListUtils.isEmpty covers a null list as well as an empty one, so both report zero items.
        return ListUtils.isEmpty(datas) ? 0 : datas.size();
    }

    public interface OnItemClickedListener{
        void onItemClicked(EventEntity eventEntity,int position);
    }

    public boolean isHaveData(){
        // Uses the same test as getItemCount. It is true only when at least one entity is present.
        if(datas != null && datas.size() > 0){
            return true;
        }
        return false;
    }
}
