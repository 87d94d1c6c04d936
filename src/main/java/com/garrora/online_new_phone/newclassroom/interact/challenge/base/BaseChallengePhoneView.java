/*
 * Abstract FrameLayout base for the phone challenge views. Each subclass picks a presenter, a
 * layout and its challenge behaviour. The constructor does the whole setup: it creates and
 * attaches the presenter, inflates setLayout() into this container, registers a click listener and
 * then calls initView. initView therefore runs inside the superclass constructor, before any field
 * initializers of the subclass have run. destroy() detaches the presenter, and after that
 * getPresenter() returns null.
 */
package com.garrora.online_new_phone.newclassroom.interact.challenge.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.tormetra.lele.lib_base.business.mvp.View.IBaseView;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;
import java.util.Map;

public abstract class BaseChallengePhoneView <P extends IBasePresenter> extends FrameLayout implements IBaseView {

    P mBaserPresenter;
    public View mRootView;
    public Context mContext;
    public boolean isLive;

    public BaseChallengePhoneView(Context context) {
        this(context,null);
    }

    public BaseChallengePhoneView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BaseChallengePhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The presenter is attached before the layout is inflated and before initView, so initView
        // can already reach it.
        mBaserPresenter = createPresenter();
        if (mBaserPresenter != null) {
            mBaserPresenter.attachView(this);
        }
        mContext = context;

        // The layout is inflated with attachToRoot false and then added by hand. Its root layout
        // params are still resolved against this FrameLayout.
        mRootView = LayoutInflater.from(context).inflate(setLayout(),this,false);
        addView(mRootView);
        // Setting a click listener makes the container clickable. The container then consumes taps
        // on it.
        setOnClickListener(v->MethodAgent.onViewClicked(v));
        initView();

    }

    protected abstract P createPresenter();

    public abstract void initView();

    public abstract int setLayout();

    public abstract void setData(Map map, List<BaseQuestionBundle> list, String description);

    public abstract void finish();

    public abstract void stop();

    /**
     * Returns true only when extMap has both the "pause" and "unlimited" keys and both hold true.
     * A null map, a missing key, or a value that fails the Boolean cast or unboxing gives false. A
     * failed cast is logged rather than thrown.
     */
    protected boolean isUnlimitedPauseInteract(Map extMap){
        boolean unlimited = false;
        boolean pause = false;
        try {
            if (extMap != null && extMap.containsKey("pause") && extMap.containsKey("unlimited")) {
                pause = (boolean) extMap.get("pause");
                unlimited = (boolean) extMap.get("unlimited");
            }
        } catch (Exception e) {
            InteractUtility.alLog("ManyChallengeView", "isUnlimitedPauseInteract", InteractUtility.getLogString(e));
        }
        return pause && unlimited;
    }


    @Override
    public IBasePresenter getPresenter() {
        return mBaserPresenter;
    }

    public void destroy() {
        if (mBaserPresenter != null) {
            mBaserPresenter.detachView();
            mBaserPresenter = null;
        }
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }
}
