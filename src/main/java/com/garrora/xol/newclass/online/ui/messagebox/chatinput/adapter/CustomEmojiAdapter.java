/*
 * Adapter that shows a list of emoji beans as square image cells sized so that nine fit across the
 * screen width. Each bound cell forwards a click to the optional listener, passing the bean at the
 * position it was bound to. Clicks do nothing until setmListener is called.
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
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;

import java.util.List;

public class CustomEmojiAdapter extends RecyclerView.Adapter<CustomEmojiAdapter.ViewHolder> {

    private List<CustomEmojiBean> customEmojiList;
    private Context mContext;
    private OnItemClickListener mListener;


    public CustomEmojiAdapter(List<CustomEmojiBean> customEmojiList, Context mContext){
        this.customEmojiList = customEmojiList;
        this.mContext = mContext;
    }

    public void setmListener(OnItemClickListener mListener){
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_item_chat_custom_emoji,parent,false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Takes two 40dp margins and eight 32dp gaps out of the screen width and splits the rest
        // nine ways, truncating. For example, with a screen width of 1080 and dip2px returning 120
        // for 40dp and 96 for 32dp, (1080 - 240 - 768) / 9 = 8 pixels.
        params.width = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext,40)*2 - ScreenUtil.dip2px(mContext,32)*8) /9;
        // Height copies the width so that every cell is square.
        params.height = params.width;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.emojiImg.setImageResource(customEmojiList.get(position).getEmojiResId());
        // The lambda captures the position from this bind, and each rebind replaces the listener
        // with one holding the new position.
        holder.itemView.setOnClickListener(v -> {
            if(mListener != null){
                mListener.onClick(customEmojiList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder never runs against a null list.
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
