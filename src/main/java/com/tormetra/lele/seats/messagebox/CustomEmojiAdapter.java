/*
 * Binds a list of custom emoji to a RecyclerView. Each row shows the emoji's image, sized and
 * padded by device class. A click hands the emoji to the optional listener and then logs a
 * tracking event with the emoji's position. Without a listener, clicks do nothing.
 */
package com.tormetra.lele.seats.messagebox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.track.SeatTrackConstant;

import java.util.HashMap;
import java.util.List;

public class CustomEmojiAdapter extends RecyclerView.Adapter<CustomEmojiAdapter.ViewHolder> {

    private List<CustomEmojiBean> customEmojiList;
    private Context               mContext;
    private static final String TAG = CustomEmojiAdapter.class.getCanonicalName();
    private OnItemClickListener mListener;

    public interface OnItemClickListener{
        void onClick(CustomEmojiBean item);
    }

    public CustomEmojiAdapter(List<CustomEmojiBean> list, Context context) {
        customEmojiList = list;
        mContext = context;
    }

    public void setmListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself; parent is used only to
        // resolve the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.lele_seats_im_box_pop_itme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The image comes from the bean's drawable resource id.
        holder.emojiImg.setImageResource(customEmojiList.get(position).getEmojiResId());
        // Position is captured when the row is bound, and both the listener call and the tracking
        // event use that captured value.
        holder.itemView.setOnClickListener(v -> {
            if(mListener != null){
                mListener.onClick(customEmojiList.get(position));

                HashMap<String, String> trackParams = new HashMap<>(1);
                // The tracked position is one-based, so the first emoji reports "1".
                trackParams.put("sendCurrMeme", String.valueOf(position+1));
                TrackManager.clickTrackNew(SeatTrackConstant.ENJOY_ICON_CLICK_89WJKWX7.name, trackParams, null, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return null == customEmojiList ? 0 : customEmojiList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView emojiImg;
        public ViewHolder(View view) {
            super(view);
            emojiImg = view.findViewById(R.id.iv_im_box_emoji);

            ViewGroup.LayoutParams emojiPrams = emojiImg.getLayoutParams();
            // The square size is 28 on phones and 40 on other devices, scaled to pixels by the
            // ratio util; the cast drops any fraction.
            emojiPrams.width = emojiPrams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(
                    AppGlobal.getInstance().isPhoneDevice() ? 28f : 40f);
            emojiImg.setLayoutParams(emojiPrams);

            // Padding is 2 on phones and 1.5 elsewhere before scaling, and it is truncated to
            // whole pixels.
            int padding = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(
                    AppGlobal.getInstance().isPhoneDevice() ? 2f : 1.5f);
            emojiImg.setPadding(padding, padding, padding, padding);
        }
    }
}
