/*
 * Inflates the recommendation layout into this view and exposes two inner containers so the owning
 * screen can show, hide or fill them. Both constructors run init, so the getters return the found
 * views as soon as the object is constructed.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elbevio.jazhanghui.activity.R;

public class CommendLayout extends LinearLayout {
    private Context mContext;
    View rootview;

    LinearLayout mLinearLayoutRecommendAll;
    LinearLayout mLinearLayoutRecommend;


    public CommendLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public CommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();

    }

    private void init() {
        // Passing this as the root attaches the inflated views as children, which is why
        // findViewById on this view can find the two containers.
        rootview = LayoutInflater.from(getContext()).inflate(R.layout.layout_recommend, this);

        mLinearLayoutRecommendAll = findViewById(R.id.layout_recommend_all);
        mLinearLayoutRecommend = findViewById(R.id.layout_recommend);

    }

    public LinearLayout getmLinearLayoutRecommendAll() {
        return mLinearLayoutRecommendAll;
    }

    public LinearLayout getmLinearLayoutRecommend() {
        return mLinearLayoutRecommend;
    }
}
