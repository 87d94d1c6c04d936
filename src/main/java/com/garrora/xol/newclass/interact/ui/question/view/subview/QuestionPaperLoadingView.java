/*
 * A frame layout that shows either a shimmering loading group or a retry group while a question
 * paper loads. The constructor picks a layout from AppGlobal's device type and, on phones, the
 * live type, then looks up the child views. setStatus switches which group is visible and starts
 * or stops the shimmer. A tap on the retry text is handed to an optional CallBack.
 */
package com.garrora.xol.newclass.interact.ui.question.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.shimmer.ShimmerFrameLayout;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class QuestionPaperLoadingView extends FrameLayout implements View.OnClickListener {
    /**
     * Load shows the shimmering load group, Fail shows the retry group, Success hides the whole
     * view, and Init shows the view with both groups hidden.
     */
    public enum Status {
        Load,
        Fail,
        Success,
        Init;
    }

    private ConstraintLayout layout_try, layout_load;
    private TextView txt_try;
    private ShimmerFrameLayout shimmerFrameLayout;

    public QuestionPaperLoadingView(Context context) {
        this(context, null);
    }

    public QuestionPaperLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionPaperLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        int layoutId;
        // Phones get the phone layout, or the small phone layout when the live type is
        // SMALL_CLASS. PAD and any other device type get the pad layout. The phone case's first
        // assignment is always replaced by the inner switch.
        switch (AppGlobal.getInstance().getmDeviceType()) {
            case PHONE:
                layoutId = R.layout.online_xolsc_view_question_paper_loading_phone;
                switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
                    case SMALL_CLASS:
                        layoutId = R.layout.online_xolsc_view_question_paper_loading_phone_small;
                        break;
                    default:
                        layoutId = R.layout.online_xolsc_view_question_paper_loading_phone;
                        break;
                }
                break;

            case PAD:
                layoutId = R.layout.online_xolsc_view_question_paper_loading_pad;
                break;
            default:
                layoutId = R.layout.online_xolsc_view_question_paper_loading_pad;
                break;
        }

        // With attachToRoot set to true, inflate returns the root passed in, so mRootView is this
        // FrameLayout itself.
        mRootView = LayoutInflater.from(context).inflate(layoutId, this, true);
        layout_try = mRootView.findViewById(R.id.layout_try);
        layout_load = mRootView.findViewById(R.id.layout_load);
        txt_try = mRootView.findViewById(R.id.txt_try);
        shimmerFrameLayout = mRootView.findViewById(R.id.shimmer_view_container);
        // Only the retry text gets this view as its click listener.
        txt_try.setOnClickListener(this);
    }

    public void setStatus(Status status) {
        // status must be non-null, because switching on a null enum throws NullPointerException.
        switch (status) {
            case Load:
                setVisibility(VISIBLE);
                mRootView.setVisibility(VISIBLE);
                layout_load.setVisibility(VISIBLE);
                layout_try.setVisibility(GONE);
                shimmerFrameLayout.startShimmer();
                break;
            case Fail:
                // The shimmer is stopped before the retry group replaces the loading group.
                shimmerFrameLayout.stopShimmer();
                setVisibility(VISIBLE);
                mRootView.setVisibility(VISIBLE);
                layout_try.setVisibility(VISIBLE);
                layout_load.setVisibility(GONE);
                break;
            case Success:
                shimmerFrameLayout.stopShimmer();
                // Only the outer view is hidden and the child groups keep their last visibility; a
                // later Load or Fail sets both groups again.
                setVisibility(GONE);
                break;
            case Init:
                // The view stays visible but empty, with both groups gone.
                shimmerFrameLayout.stopShimmer();
                setVisibility(VISIBLE);
                mRootView.setVisibility(VISIBLE);
                layout_load.setVisibility(GONE);
                layout_try.setVisibility(GONE);
               break;
        }
    }

    private View mRootView;
    /**
     * Lets the owner react when the user taps the retry text.
     */
    public interface CallBack {
        void clickTxtTry();
    }

    /**
     * This stays null until setCallBack is called, and a retry tap is ignored while it is null.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When MethodAgent.trackSwitch is true the method returns here, so the callback is not
        // invoked.
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.txt_try) {
            if (callBack != null) {
                callBack.clickTxtTry();
            }
        }
    }
}
