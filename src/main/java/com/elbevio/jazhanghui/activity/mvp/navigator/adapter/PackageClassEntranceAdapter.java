/*
 * Shows HomeEntranceBean entries as icon-and-label cells and treats them as rows of four. setData
 * stores the list and computes index, which is the first position of the last row of four.
 * getItemViewType returns 1 for positions at or after index, so onCreateViewHolder can add a
 * bottom margin under the last row's labels. isDialogShow selects between the two margin setups.
 * Each cell stores its bean as a tag, and the click listener reads it back and passes it to
 * OnItemClickListenner.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.HomeEntranceBean;

import java.util.List;

public class PackageClassEntranceAdapter extends RecyclerView.Adapter<PackageClassEntranceAdapter.ClassEntranceViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<HomeEntranceBean> classEntranceBeanList;
    /**
     * Starts true. It is only read in onCreateViewHolder, so it must be set before holders are
     * created; holders that already exist keep their margins.
     */
    private boolean isDialogShow = true;
    /**
     * Stays -1 until setData receives a non-empty list. While it is -1, every position is at least
     * index, so every cell gets view type 1. An empty or null list passed to setData leaves the
     * previous value in place.
     */
    private int index = -1;

    public PackageClassEntranceAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    private OnItemClickListenner onItemClickListenner;

    public void setData(List<HomeEntranceBean> data) {
        classEntranceBeanList = data;
        if (!ListUtils.isEmpty(classEntranceBeanList)) {
            // Divides the list into rows of four. For 9 items, the quotient is 2 and the remainder
            // 1, so index is 8. For 8 items, a remainder of 0 lowers the quotient to 1, so index
            // is 4 and positions 4 to 7 form the last row. For 3 items, index is 0, so every item
            // is in the last row.
            int tempIndex = classEntranceBeanList.size() / 4;
            int maxIndex = classEntranceBeanList.size() % 4;
            if (tempIndex > 0) {
                if (maxIndex == 0) {
                    tempIndex = tempIndex - 1;
                }
                index = tempIndex * 4;
            } else {
                index = 0;
            }
        }
    }

    @Override
    public PackageClassEntranceAdapter.ClassEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_package_class_entrance, parent, false);
        PackageClassEntranceAdapter.ClassEntranceViewHolder holder = new PackageClassEntranceAdapter.ClassEntranceViewHolder(view);
        if (isDialogShow) {
            // Margins are only changed when the list already has items at creation time. Otherwise
            // the inflated layout is used as is.
            if (!ListUtils.isEmpty(classEntranceBeanList)) {
                // Both branches give the image the same 15dp top margin. New LayoutParams copied
                // from the current ones replace them.
                if (viewType <= 4) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.iv_class_entrance_img.getLayoutParams());
                    layoutParams.setMargins(0, ScreenUtil.dip2px(context, 15), 0, 0);
                    holder.iv_class_entrance_img.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.iv_class_entrance_img.getLayoutParams());
                    layoutParams.setMargins(0, ScreenUtil.dip2px(context, 15), 0, 0);
                    holder.iv_class_entrance_img.setLayoutParams(layoutParams);
                }
                // getItemViewType returns 1 for items in the last row, so the bottom margin is
                // added only to those items.
                if (viewType == 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.tv_class_entrance_text.getLayoutParams());
                    layoutParams.setMargins(0, ScreenUtil.dip2px(context, 11), 0, ScreenUtil.dip2px(context, 30));
                    holder.tv_class_entrance_text.setLayoutParams(layoutParams);
                }
            }
        } else {
            // When isDialogShow is false, the image gets only a 5dp top margin, and the last-row
            // labels get no extra bottom margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.iv_class_entrance_img.getLayoutParams());
            layoutParams.setMargins(0, ScreenUtil.dip2px(context, 5), 0, 0);
            holder.iv_class_entrance_img.setLayoutParams(layoutParams);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(PackageClassEntranceAdapter.ClassEntranceViewHolder holder, int position) {
        if (classEntranceBeanList == null) {
            holder.iv_class_entrance_img.setImageResource(R.mipmap.xesapp_class_entrance_no_data_icon);
            holder.tv_class_entrance_text.setVisibility(View.INVISIBLE);
        } else {
            HomeEntranceBean bean = classEntranceBeanList.get(position);
            // An entry whose name equals the select_item_4 string shows the local "more" icon
            // instead of loading an image from the network.
            if (context.getString(R.string.select_item_4).equals(bean.name)) {
                holder.iv_class_entrance_img.setImageResource(R.mipmap.xesapp_ic_home_icon_more);
            } else {
                try {
                    // Any exception from the image load is caught and printed, so binding still
                    // goes on to show the label and set the tag.
                    ImageLoaderManager.getInstance().loadImage(bean.name_img, R.mipmap.xesapp_class_entrance_no_data_icon, holder.iv_class_entrance_img);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            holder.tv_class_entrance_text.setVisibility(View.VISIBLE);
            holder.tv_class_entrance_text.setText(bean.name);
            // The bean is stored as the cell's tag for the click listener set up in the holder's
            // constructor.
            holder.ll_class_entrance_layout.setTag(bean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Compares the position with the index computed by setData to mark the cells of the last
        // row.
        return position >= index ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return classEntranceBeanList == null ? 0 : classEntranceBeanList.size();
    }

    public class ClassEntranceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_class_entrance_layout;
        ImageView iv_class_entrance_img;
        TextView tv_class_entrance_text;

        public ClassEntranceViewHolder(View itemView) {
            super(itemView);

            ll_class_entrance_layout = (LinearLayout) itemView.findViewById(R.id.ll_class_entrance_layout);
            iv_class_entrance_img = (ImageView) itemView.findViewById(R.id.iv_class_entrance_img);
            tv_class_entrance_text = (TextView) itemView.findViewById(R.id.tv_class_entrance_text);

            // The listener is attached once per holder and reads the tag when the click happens,
            // so a recycled holder reports the bean it was bound to most recently. A holder that
            // was never bound has no tag and shows the data-load-error toast instead.
            ll_class_entrance_layout.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                HomeEntranceBean bean = (HomeEntranceBean) v.getTag();
                if (bean != null) {
                    if (onItemClickListenner != null) {
                        onItemClickListenner.onItemClick(bean);
                    }
                } else {
                    ToastUtil.show(context, context.getResources().getString(R.string.data_load_error));
                }
            });
        }
    }

    /**
     * Returns the same list reference that was passed to setData.
     */
    public List<HomeEntranceBean> getClassEntranceBeanList() {
        return classEntranceBeanList;
    }

    public void setDialogShow(boolean isDialogShows) {
        isDialogShow = isDialogShows;
    }

    public interface OnItemClickListenner {
        void onItemClick(HomeEntranceBean entranceBean);
    }

}
