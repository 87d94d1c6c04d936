/*
 * Horizontal row of square badge images loaded from URLs, each sized to the view's own measured
 * height.
 */
package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.img.ImageManager;

import java.util.List;

public class PersonBadgeView extends LinearLayout {
    public PersonBadgeView(Context context) {
        super(context);
    }

    public PersonBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setData(List<String> badgeList, int maxNum) {
        // A null list leaves the existing badges in place, while an empty list clears them.
        if (badgeList == null) {
            return;
        }

        this.removeAllViews();
        // Deferred with post so the height is read on a later main-thread pass, once the view has
        // had a chance to be measured. Each badge is iHeight by iHeight (e.g. a 40px-tall row gets
        // 40px squares), and at most maxNum are added.
        this.post(() -> {
            int iHeight = this.getMeasuredHeight();

            int badgeNum = Math.min(badgeList.size(), maxNum);
            for (int i = 0; i < badgeNum; i++) {
                ImageView view = new ImageView(getContext());
                LayoutParams layoutParams = new LayoutParams(iHeight, iHeight);
                layoutParams.rightMargin = 0;
                view.setLayoutParams(layoutParams);
                ImageManager.getInstance(OnlineApplication.APPLICATION).showImage(view,
                        badgeList.get(i), R.drawable.online_xolsc_person_badge_default);
                this.addView(view);
            }
        });
    }
}
