/*
 * Provides the shared base for red bag views. It is a ConstraintLayout that inflates the subclass
 * layout into itself and lets the subclass bind its widgets. The hosting fragment then gives it a
 * presenter and two callbacks. Interaction events, revert messages, theme changes and stop
 * requests arrive through the abstract methods, while answer results default to no-ops. Helpers
 * read the student id from event data, show a bubble for a student, and credit points through a
 * routed incentive service.
 */
package com.garrora.xol.newclass.interact.redbag.subview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.redbag.view.AbstractRedBagFragment;
import com.garrora.xol.newclass.interact.redbag.vm.RedBagPresenterable;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;
import com.garrora.xol.newclass.online.ui.bubbles.model.BubbleBean;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRedBagView extends ConstraintLayout {
    protected static final long GET_POINT_MAX_TIME_STUDY_ROOM_UNTAKEOVER = 5000;
    protected static final long GET_POINT_MAX_TIME = 10000;
    protected Context mContext;
    protected View mRootView;
    /**
     * Set by the fragment only after construction, so it is still null while initView runs.
     */
    RedBagPresenterable mPresenter;
    /**
     * Bound to the looper of the thread that constructs the view.
     */
    protected Handler mHandler = new Handler();
    protected Map<Object, Object> pointMap = new HashMap<>();
    AbstractRedBagFragment.ViewCallBack mViewCallBack;
    AbstractRedBagFragment.CallBack mCallBack;
    protected String theme;
    protected LinearLayout mLlNum;
    protected TextView mTxtNum;
    protected String mActId;
    protected int mPointNum;
    protected BubbleView mBubbleView;

    public BaseRedBagView(Context context) {
        this(context, null);
    }

    public BaseRedBagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRedBagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // setLayout() and initView() run inside this constructor, before any subclass field
        // initializers. Subclass implementations must not rely on their own initialized fields,
        // though the fields of this class are already set.
        mRootView = LayoutInflater.from(context).inflate(setLayout(), this, true);
        initView();
    }

    /**
     * Dims the area behind the red bag with translucent black; hideBg clears it back to
     * transparent.
     */
    public void showBg() {
        setBackgroundColor(Color.parseColor("#99000000"));
    }

    public void hideBg() {
        setBackgroundColor(Color.TRANSPARENT);
    }


    public void setPresenter(RedBagPresenterable presenter) {
        mPresenter = presenter;
    }

    public void setCallBack(AbstractRedBagFragment.CallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setViewCallBack(AbstractRedBagFragment.ViewCallBack callBack) {
        this.mViewCallBack = callBack;
    }

    /**
     * Looks the incentive service up by route on every call and credits the points under the red
     * bag event type. The route must resolve to an IIncentiveManagerService.
     */
    public void addPoint(int num) {
        IIncentiveManagerService incentiveManagerService = (IIncentiveManagerService) ARouter.getInstance()
                .build("/online_incentive/incentive/incentivemanager").navigation();
        incentiveManagerService.addPoint(num, InteractEventType.RED_BAG);
    }

    public abstract int setLayout();

    public abstract void initView();

    public abstract void onInteractEvent(InteractEventType type, InteractEventState state, Map data);

    public abstract void onRevertInteractMessage(RevertInteractMessage revertInteractMessage);

    public abstract void setRedBagTheme(String theme);

    public abstract void stop();

    /**
     * Reads data.stuInfo.stuId and returns 0 when either level is missing. The id must be a Double
     * and is truncated, so 1234.0 gives 1234.
     */
    protected int getStuId(Map data) {
        Map stuInfoMap = (Map) data.get("stuInfo");
        if (stuInfoMap == null) {
            return 0;
        }
        Object stuId = stuInfoMap.get("stuId");
        if (stuId == null) {
            return 0;
        }
        int stuIdInt = ((Double) stuId).intValue();

        return stuIdInt;
    }

    /**
     * mBubbleView must already be assigned by the subclass. isMyself keeps its default when there
     * is no user info; otherwise it compares the local student id with the one in the data, where
     * a missing stuId counts as 0.
     */
    protected void processBubble(Map<Object, Object> data) {
        Map stuInfoMap = (Map) data.get("stuInfo");
        if (stuInfoMap == null) {
            return;
        }

        int stuId = getStuId(data);
        BubbleBean bubbleBean = new BubbleBean();
        bubbleBean.name = (String) stuInfoMap.get("stuName");
        bubbleBean.pathUrl = (String) stuInfoMap.get("avatar");

        if (AppGlobal.getInstance().getUserInfo() != null) {
            bubbleBean.isMyself = AppGlobal.getInstance().getUserInfo().stuId
                    == stuId;
        }

        mBubbleView.startBubble(bubbleBean);
    }

    /**
     * Default no-ops that subclasses override to react to the HTTP commit result and to study room
     * answers.
     */
    public void handleAnswer(AnswerHttpModel answerHttpModel) {
    }

    public void handleStudyRoomAnswer(Map map) {
    }
}
