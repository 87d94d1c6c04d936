package com.garrora.xol.newclass.newclassroom.navigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xol.base.business.log.OnlineLog;

public abstract class AbNavItemView extends RelativeLayout {
    protected ImageView mIvItemView;
    protected TextView mTvUnReadMsg;



    private int mUnReadMsgCount = 0;
    private boolean mIsUpdateUnReadCount = true;

    public AbNavItemView(Context context) {
        super(context);
        init();
    }

    public AbNavItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbNavItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs inside this constructor, before a subclass's own field initializers. A subclass field
     * with an explicit initializer would overwrite what initView set. The layout is inflated first
     * so initView can find its children.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutRes(), this, true);
        initView();
    }

    protected abstract int getLayoutRes();

    protected abstract void initView();

    //高亮图标（新手引导指到此项时）
    public abstract void showHighlight();

    public abstract void hideHighlight();

    /**
     * Each call adds one. Counts above 99 show "···", so 100 does not show as a number. When
     * updating is off, the count is reset to zero instead.
     */
    public void notityUnReadCount() {
        if (mIsUpdateUnReadCount) {
            mUnReadMsgCount += 1;
            mTvUnReadMsg.setVisibility(mUnReadMsgCount > 0 ? VISIBLE : GONE);
            mTvUnReadMsg.setText(mUnReadMsgCount <= 99 ? "" + mUnReadMsgCount : "···");
        }else {
            clearUnReadCount();
        }
    }

    public void clearUnReadCount(){
        mUnReadMsgCount =0;
        mTvUnReadMsg.setVisibility(GONE);
    }

    public boolean hasUnRead() {
        return mUnReadMsgCount > 0;
    }

    /**
     * The icon's enabled state follows clickability so its state drawable matches.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        mIvItemView.setEnabled(clickable);
        OnlineLog.logI("Navigation", "SubjectBox","clickable:"+clickable);
    }
}
