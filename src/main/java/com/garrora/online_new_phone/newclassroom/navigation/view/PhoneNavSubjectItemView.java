/*
 * Phone subject entry for the navigation bar. It gives AbNavItemView its layout, binds the
 * unread-message text and the icon, and switches the icon between pressed and normal drawables to
 * show or hide the highlight.
 */
package com.garrora.online_new_phone.newclassroom.navigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.newclassroom.navigation.view.AbNavItemView;

public class PhoneNavSubjectItemView extends AbNavItemView {
    public PhoneNavSubjectItemView(Context context) {
        super(context);
    }

    public PhoneNavSubjectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneNavSubjectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.online_xolsc_phone_navigation_subject;
    }

    @Override
    protected void initView() {
        // Fills the fields declared in AbNavItemView from this view's children; showHighlight and
        // hideHighlight rely on mIvItemView being set here.
        mTvUnReadMsg = (TextView) findViewById(R.id.tv_unread_message);
        mIvItemView = (ImageView) findViewById(R.id.iv_icon);
    }

    @Override
    public void showHighlight() {
        mIvItemView.setImageResource(R.drawable.online_xolsc_phone_nav_subject_press);
    }

    @Override
    public void hideHighlight() {
        mIvItemView.setImageResource(R.drawable.online_xolsc_phone_nav_subject_normal);
    }
}
