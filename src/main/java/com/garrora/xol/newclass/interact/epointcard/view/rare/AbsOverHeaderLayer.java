/*
 * Shows a row of small round avatar images, one per URL string, with each one after the first
 * pulled left so it overlaps the one before. setDatas rebuilds the row in list order and loads
 * every image through ImageManager, using a default head placeholder.
 */
package com.garrora.xol.newclass.interact.epointcard.view.rare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

import java.util.List;

/**
 * 描述:头像控件
 */
public class AbsOverHeaderLayer extends LinearLayout {
    public AbsOverHeaderLayer(Context context) {
        super(context);
    }

    public AbsOverHeaderLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsOverHeaderLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDatas(List<String> ePointCardBeanList) {
        // Clearing first means a repeated call replaces the avatars instead of appending to them.
        removeAllViews();
        for (int i = 0; i < ePointCardBeanList.size(); i++) {
            addHeadItem(ePointCardBeanList.get(i), i);
        }
    }

    private void addHeadItem(String headUrl, int position) {
        CircleImageView imageView = new CircleImageView(getContext());

        // Each avatar is 20dp square. From the second one on, a -10dp left margin overlaps it by
        // half its width. At density 3.0 that is 60px wide with a -30px margin.
        int mWidth = dip2px(20);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(mWidth, mWidth);
        layoutParams.leftMargin = (position != 0) ? -dip2px(10) : 0;
        imageView.setLayoutParams(layoutParams);
        imageView.setBorderWidth(0);
        imageView.setImageResource(R.drawable.online_image_head_icon_default_rect);
        ImageManager.getInstance(getContext()).showImage(imageView, headUrl, R.drawable.online_image_head_icon_default_rect);
        addView(imageView);
    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 20dp at density 2.625 is
        // 52.5, plus 0.5 is 53.0, and the cast gives 53.
        return (int) (dpValue * scale + 0.5f);
    }

}
