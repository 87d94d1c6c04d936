/*
 * Adapter for a quick-pick row of emoji beans, shown four to a row in square cells. Cell size
 * comes from the container's measured width, so it is set in a runnable posted to the container
 * rather than at inflation. Phones use narrower gaps than other device types. Images are loaded
 * through ImageManager. A click forwards the bean at the bound position to the listener, if one is
 * set.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatinput.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;

import java.util.List;

public class QuickCustomEmojiAdapter extends RecyclerView.Adapter<QuickCustomEmojiAdapter.ViewHolder> {
    private static final String TAG = "QuickCustomEmojiAdapter";
    private List<CustomEmojiBean> customEmojiList;
    private Context mContext;
    private OnItemClickListener mListener;
    private View container;


    public QuickCustomEmojiAdapter(List<CustomEmojiBean> customEmojiList, Context mContext,View container){
        this.customEmojiList = customEmojiList;
        this.mContext = mContext;
        this.container = container;
    }

    public void setmListener(OnItemClickListener mListener){
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_item_chat_quick_custom_emoji,parent,false);
        // With no container, the cell keeps the size from its inflated layout.
        if(container != null){
            // Item size depends on the container width, which is only known after layout
            container.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    if(AppGlobal.getInstance().getmDeviceType()== DeviceType.PHONE){
                        // Phone layout takes four 8dp spacings and three 12dp gaps out of the
                        // container width and splits the rest by four. For example, with a width
                        // of 1000 and dip2px returning 24 and 36: (1000 - 96 - 108) / 4 = 199.
                        params.width = (container.getWidth() - ScreenUtil.dip2px(mContext,8)*4 - ScreenUtil.dip2px(mContext,12)*3) /4;
                        params.height = params.width;
                    }else {
                        // Other device types use 16dp gaps instead. With dip2px(16) at 48, the
                        // same 1000 width gives (1000 - 96 - 144) / 4 = 190.
                        params.width = (container.getWidth() - ScreenUtil.dip2px(mContext,8)*4 - ScreenUtil.dip2px(mContext,16)*3) /4;
                        params.height = params.width;
                    }
                    LogUtil.e(TAG, () -> "item width = " + params.width +", height = " +params.height);

                    // The params object was changed in place, so it is set again here so the view
                    // takes the new size.
                    view.setLayoutParams(params);
                }
            });
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Unlike CustomEmojiAdapter, which sets the resource directly, this adapter hands the
        // resource to ImageManager, passing the fixed argument 2.
        ImageManager.getInstance(mContext).setCompressBitmap(holder.emojiImg,customEmojiList.get(position).getEmojiResId(),2);
        holder.itemView.setOnClickListener(v -> {
            if(mListener != null){
                mListener.onClick(customEmojiList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so no cell is ever bound.
        return customEmojiList == null ? 0 : customEmojiList.size();
    }

    public interface OnItemClickListener{
        void onClick(CustomEmojiBean bean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView emojiImg;
        public ViewHolder(View itemView){
            super(itemView);
            emojiImg = itemView.findViewById(R.id.iv_emoji);
        }
    }
}
