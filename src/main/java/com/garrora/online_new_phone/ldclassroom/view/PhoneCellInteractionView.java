/*
 * Fills the shared cell-mode interaction view with the phone cell layout. initView inflates that
 * layout into this view and hands its background image and root layout to the two fields the base
 * class declares.
 */
package com.garrora.online_new_phone.ldclassroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassLayerContentMediaInteractCellBinding;
import com.garrora.xol.newclass.ldclassroom.view.mediainteraction.AbstractCellInteractionView;

/**
 * 手机端格子模式互动: the grid's background and its phone item manager come from the cell layout.
 */
public class PhoneCellInteractionView extends AbstractCellInteractionView {

    public PhoneCellInteractionView(Context context) {
        super(context);
    }

    public PhoneCellInteractionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneCellInteractionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Inflating with this view as parent and attach set to true adds the layout as a child at
        // once, so both views assigned below already sit inside this view.
        OnlineXolscPhoneSmallClassLayerContentMediaInteractCellBinding binding =
                OnlineXolscPhoneSmallClassLayerContentMediaInteractCellBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bgImageView = binding.imgBg;
        llRootView = binding.llCellRoot;
    }
}
