/*
 * Base for the red-bag views. The constructor inflates the subclass layout into this view, reads
 * the degraded-device flag and then calls initView. The class also holds the state the subclass
 * shares: a handler, point count, activity id, presenter, close callback, theme and background
 * flag, which owning code fills through the setters.
 */
package com.tormetra.lele.interact.interact.redbag.subview.abs;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.interact.base.model.AnswerHttpModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.model.logic.BackInteractAnswerModel;
import com.tormetra.lele.interact.interact.redbag.view.RedBagFragment;
import com.tormetra.lele.interact.interact.redbag.vm.RedBagPresenterable;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import org.json.JSONObject;

public abstract class BaseRedBagView extends ConstraintLayout {

    protected View mRootView;
    protected Context mContext;
    /**
     * Created on the constructing thread, so it posts to that thread's looper.
     */
    protected Handler mHandler = new Handler();
    protected int mPointNum;
    protected String mActId;
    /**
     * Package-private and set only through setPresenter; the subclass null-checks it in its audio
     * helpers.
     */
    RedBagPresenterable mPresenter;
    protected RedBagFragment.ViewCallBack mViewCallBack;
    /**
     * Milliseconds the countdown waits before opening the bag without a result.
     */
    protected static final long GET_POINT_MAX_TIME = 5000;

    /**
     * Set through setOnBackgrounded. When true, opening hides the view instead of animating.
     */
    protected boolean onBackgrounded;
    protected boolean isDemotionDevice;
    protected String theme;

    public abstract void initView();

    public abstract void onInteractEvent(
            @NonNull InteractEventType type,
            @NonNull InteractEventState messageType,
            JSONObject data
    );

    public abstract void stop();

    public abstract void onRevertInteractMessage(RevertInteractMessage data);

    public abstract void setBackAnswerResult(BackInteractAnswerModel backInteractAnswerModel);

    public abstract void setRedBagTheme(String resType);

    public abstract int setLayout();

    public BaseRedBagView(Context context) {
        this(context, null);
    }

    public BaseRedBagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setLayout and initView run here, before any subclass field initializers, so initView must
     * not rely on them. isDemotionDevice is already set by the time initView runs.
     */
    public BaseRedBagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // With attachToRoot true, inflate returns this view itself, so mRootView is the container
        // and not the layout's top child.
        mRootView = LayoutInflater.from(context).inflate(setLayout(), this, true);
        isDemotionDevice = AppGlobal.getInstance().isDemotionDevice();
        initView();
    }

    public void hideBg(){
        // A color of 0 is fully transparent.
        setBackgroundColor(0);
    }

    public void setPresenter(RedBagPresenterable presenter) {
        this.mPresenter = presenter;
    }

    public void setViewCallBack(RedBagFragment.ViewCallBack viewCallBack) {
        this.mViewCallBack = viewCallBack;
    }

    /**
     * Returns 0 when stuInfo or stuId is missing, or when optInt cannot read stuId as a number.
     */
    protected int getStuId(JSONObject dataWrapper) {
        JSONObject stuInfo = dataWrapper.optJSONObject("stuInfo");
        if (stuInfo == null) {
            return 0;
        }
        if (stuInfo.has("stuId")) {
            return stuInfo.optInt("stuId");
        }
        return 0;
    }

    public void setOnBackgrounded(boolean onBackgrounded) {
        this.onBackgrounded = onBackgrounded;
    }

    /**
     * The default does nothing; subclasses may override it.
     */
    public void handleAnswer(AnswerHttpModel model) {
    }
}
