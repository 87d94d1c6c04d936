/*
 * Serves as the base FrameLayout for the challenge sub-views and pairs each view with an optional
 * presenter. The constructor runs a fixed sequence: it creates and attaches the presenter,
 * inflates the layout from setLayout into mRootView and adds it, installs a click listener, and
 * calls initView last. Because these abstract methods run inside the super constructor, subclass
 * field initializers have not run yet when they are called.
 */
package com.garrora.xol.newclass.interact.questionchallenge.view.subview;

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

public abstract class BaseChallengeView<P extends IBasePresenter>
        extends FrameLayout
        implements IBaseView {
    /**
     * May be null when createPresenter returns null. destroy detaches it and clears it.
     */
    P mBaserPresenter;
    public Context mContext;
    public View mRootView;
    public boolean isLive;

    public BaseChallengeView(Context context) {
        this(context, null);
    }

    public BaseChallengeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseChallengeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs before the subclass constructor body, so createPresenter cannot rely on subclass
        // fields.
        mBaserPresenter = createPresenter();
        if (mBaserPresenter != null) {
            mBaserPresenter.attachView(this);
        }
        mContext = context;
        // Inflated with attachToRoot false so that layout params come from this parent, then added
        // explicitly on the next line.
        mRootView = LayoutInflater.from(context).inflate(setLayout(), this, false);
        addView(mRootView);
        // Setting a listener makes the whole view clickable, so taps are consumed here rather than
        // reaching views beneath. The only other effect is a report to MethodAgent.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
            }
        });
        initView();
    }

    public abstract int setLayout();

    protected abstract P createPresenter();

    public abstract void initView();

    /**
     * Empty by default; subclasses override the teacher-view start and stop as needed.
     */
    public void startTeacherView() {
    }

    public void stopTeacherView() {

    }

    public abstract void finish();

    public abstract void stop();

    /**
     * 单题闭环写题时需要走完start流程，所以有此方法方便各自实现
     */
    public abstract void setData(Map data, List<BaseQuestionBundle> queList, String actId);

    /**
     * Returns true only when both keys are present and both hold Boolean true. A non-Boolean value
     * is caught and logged, and any flag already read keeps its value. For example, unlimited true
     * with pause "yes" leaves pause false, so the result is false.
     */
    protected boolean isUnlimitedPauseInteract(Map data) {
        if(data != null && data.containsKey("pause")  && data.containsKey("unlimited") ){
                boolean unlimited = false;
                boolean pause = false;
                try {
                    unlimited = (Boolean) data.get("unlimited");
                    pause = (Boolean) data.get("pause");
                } catch (Exception e) {
                    InteractUtility.alLog("ManyChallengeView","isUnlimitedPauseInteract" , InteractUtility.getLogString(e));
                }
                return unlimited && pause;
        }
        return false;
    }

    @Override
    public IBasePresenter getPresenter() {
        return mBaserPresenter;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    /**
     * Safe to call more than once, because the presenter is cleared after it is detached.
     */
    public void destroy() {
        if (mBaserPresenter != null) {
            mBaserPresenter.detachView();
            mBaserPresenter = null;
        }
    }

}
