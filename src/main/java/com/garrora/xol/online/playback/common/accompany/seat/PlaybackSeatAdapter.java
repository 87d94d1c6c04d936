/*
 * Adapter for a list of accompanying students: each item shows a name cut to three characters plus
 * "...", an avatar loaded through Glide, and a state label whose visibility follows one shared
 * flag. A single width value sizes every item's avatar, background and text on each bind.
 * setHeight and setState each store their value and refresh all items, so they can be called in
 * any order.
 */
package com.garrora.xol.online.playback.common.accompany.seat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.model.AccompanyStudent;

import java.util.List;

public class PlaybackSeatAdapter extends BaseQuickAdapter<AccompanyStudent, BaseViewHolder> {
    /**
     * Shared by all items; false until setState is called, so state labels start hidden.
     */
    private boolean isshowstate;
    /**
     * Stays zero until setHeight runs, which also gives zero text sizes.
     */
    private int width = 0;


    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The items to show.
     */
    public PlaybackSeatAdapter(int layoutResId, List<AccompanyStudent> data) {
        super(layoutResId, data);
    }

    /**
     * The value is stored as the item width and used for both avatar width and height.
     */
    public void setHeight(int width) {
        this.width = width;
        notifyDataSetChanged();
    }

    public void setState(boolean isshow) {
        this.isshowstate = isshow;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, AccompanyStudent item) {

        helper.setVisible(R.id.tx_student_state, isshowstate);
        String name = "";
        if (!TextUtils.isEmpty(item.stuName)) {
            name = item.stuName;
            // Example: "Alexander" becomes "Ale..."; names of three characters or fewer stay
            // whole, and an empty or null name shows blank.
            if (name.length() > 3) {
                name = name.substring(0, 3) + "...";
            }
        }
        helper.setText(R.id.tx_student_name, name);
        Glide.with(AppGlobal.application).load(item.avatar).into((ImageView) helper.getView(R.id.iv_seat_student));
    }

    /**
     * Returns an unstarted Glide request for the avatar; the caller must finish it, for example
     * with into.
     */
    public RequestBuilder<Drawable> getimage(Context context, String avatar) {
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context).load(avatar);


        return drawableRequestBuilder;


    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Sizes are reapplied on every bind because item views are recycled. Text sizes use
        // integer division, so width 300 gives 9 sp for the state label and 15 sp for the name.
        ImageView iv_student = holder.getView(R.id.iv_seat_student);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_student.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        iv_student.setLayoutParams(layoutParams);

        View iv_bj = holder.getView(R.id.iv_seat_bg);
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) iv_bj.getLayoutParams();
        layoutParams1.width = width;
        iv_bj.setLayoutParams(layoutParams1);

        ((TextView) holder.getView(R.id.tx_student_state)).setTextSize(TypedValue.COMPLEX_UNIT_SP, width * 3 / 100);
        ((TextView) holder.getView(R.id.tx_student_name)).setTextSize(TypedValue.COMPLEX_UNIT_SP, width * 5 / 100);


    }
}
