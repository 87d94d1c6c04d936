/*
 * Displays a function explanation with a caret image that is moved horizontally to point at a
 * target view. A tap on the "know" text is reported through CallBack.onKnow. Each size change
 * recomputes the caret's start margin from the on-screen positions of the target and of this view.
 * For that reason setTargetView must be called before the view is first sized.
 */
package com.garrora.online_new_phone.newclassroom.navigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 功能说明提示，箭头指向目标视图
 */
public class FunctionDemotionView extends FrameLayout {
    private CallBack callBack;
    private TextView txt_know;

    private View mTargetView;
    private ImageView mViewCaret;

    public FunctionDemotionView(@NonNull Context context) {
        this(context, null);
    }

    public FunctionDemotionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunctionDemotionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_function_demotion, this, true);
        txt_know = view.findViewById(R.id.txt_know);
        mViewCaret = view.findViewById(R.id.iv_caret);

        txt_know.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);

                MethodAgent.visualizedOnViewClicked(v);

                // When MethodAgent.trackSwitch is set, onKnow is not called.
                if (MethodAgent.trackSwitch) {
                    return ;
                }
                if (callBack != null) {
                    callBack.onKnow();
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reLayoutCaretView();
    }

    public void setTargetView(View targetView) {
        this.mTargetView = targetView;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private void reLayoutCaretView() {
        // The caret margin is x = (target screen x − own screen x) + (half target width − half
        // caret width), which centres the caret under the target. For example, a target at 300 px
        // that is 100 px wide, this view at 20 px and a 24 px caret give 280 + (50 − 12) = 318.
        int viewHalfWidth = mTargetView.getWidth() >> 1;
        int caretHalfWidth = mViewCaret.getMeasuredWidth() >> 1;

        int[] targetLocation = new int[2];
        mTargetView.getLocationOnScreen(targetLocation);

        int[] selfLocation = new int[2];
        getLocationOnScreen(selfLocation);

        float x = (targetLocation[0] - selfLocation[0]) + (viewHalfWidth - caretHalfWidth);

        // The cast requires the caret's parent in the inflated layout to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewCaret.getLayoutParams();
        layoutParams.setMarginStart((int) x);

        // The new margin is applied in a posted task, after onSizeChanged has returned.
        post(() -> mViewCaret.setLayoutParams(layoutParams));
    }

    public interface CallBack {
        void onKnow();
    }
}
