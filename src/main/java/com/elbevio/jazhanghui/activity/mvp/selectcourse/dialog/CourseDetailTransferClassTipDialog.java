/*
 * Shows a bottom dialog that compares a current class with a target class before a transfer, with
 * an optional tip line and cancel and confirm buttons. The constructor and reSetView both store
 * the two classes and the tip text, then run initView. initView looks up the views, binds each
 * class to its info panel and wires both buttons to the TipDialogClick given through
 * setmTipDialogClick.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.ClassinfoZhuanbanBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoTransferClassDialogView;
import com.elbevio.jazhanghui.activity.widget.BaseXDialog;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailTransferClassTipDialog extends BaseXDialog {

    TextView mTvCancel;

    TextView mTvConfirm;

    PYClassInfoTransferClassDialogView mSourceClassInfoLayout;

    PYClassInfoTransferClassDialogView mTargetClassInfoLayout;

    TextView mTvTransferTip;

    private TipDialogClick mTipDialogClick;

    private ClassinfoZhuanbanBean originClass;

    private Object targetClass;

    private String tipMessage;

    public CourseDetailTransferClassTipDialog(Context context, ClassinfoZhuanbanBean originClass, Object targetClass, String tipMessage) {
        super(context, R.style.dialogStyle);
        this.originClass = originClass;
        this.targetClass = targetClass;
        this.tipMessage = tipMessage;
        initView();
    }

    /**
     * Replaces the shown data on a dialog that is already built. It re-runs all of initView, so
     * the views are looked up again and both click listeners are replaced, while the registered
     * TipDialogClick stays as it was.
     */
    public void reSetView(ClassinfoZhuanbanBean originClass, Object targetClass, String tipMessage){
        this.originClass = originClass;
        this.targetClass = targetClass;
        this.tipMessage = tipMessage;
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_course_detail_transfer_class;
    }

    @Override
    public int getAnimations() {
        return R.style.bottomMenuAnimation;
    }

    @Override
    public void initView() {
        mTvCancel = (TextView) findViewById(R.id.tv_cancel_transfer);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm_transfer);
        mSourceClassInfoLayout = (PYClassInfoTransferClassDialogView) findViewById(R.id.class_info_layout_source);
        mTargetClassInfoLayout = (PYClassInfoTransferClassDialogView) findViewById(R.id.class_info_layout_target);
        mTvTransferTip = (TextView) findViewById(R.id.tv_transfer_tip);

        mSourceClassInfoLayout.bindData(originClass);
        mTargetClassInfoLayout.bindData(targetClass);

        // Back-press and outside taps are both turned off, leaving the two buttons as the user's
        // way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Cancel dismisses first and then calls clickCancel; confirm below does the reverse,
        // calling click before dismiss. Both read mTipDialogClick at tap time, so
        // setmTipDialogClick has to be called before either button is pressed.
        mTvCancel.setOnClickListener((View v) -> {
            MethodAgent.onViewClicked(v);
            dismiss();
            mTipDialogClick.clickCancel();
        });

        mTvConfirm.setOnClickListener((View v) -> {
            MethodAgent.onViewClicked(v);
            mTipDialogClick.click();
            dismiss();
        });

        // TextUtils.isEmpty counts both null and "" as empty, so the tip row is removed from the
        // layout instead of showing blank. The else branch makes it visible again, which matters
        // when reSetView follows an earlier call that had no tip.
        if (TextUtils.isEmpty(tipMessage)) {
            mTvTransferTip.setVisibility(View.GONE);
        }else{
            mTvTransferTip.setVisibility(View.VISIBLE);
            mTvTransferTip.setText(tipMessage);
        }
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> list = new ArrayList<>();
        list.add(findViewById(R.id.top_layout));
        list.add(findViewById(R.id.layout_content));
        return list;
    }

    public void setmTipDialogClick(TipDialogClick mTipDialogClick) {
        this.mTipDialogClick = mTipDialogClick;
    }

    /**
     * Together with the other layout overrides this gives a height value of 0.8, a width value of
     * 1 and Gravity.BOTTOM for the dialog window.
     */
    @Override
    public float getLayoutHeight() {
        return 0.8f;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    public float getLayoutWidth() {
        return 1f;
    }

    public interface TipDialogClick{
        void click();
        void clickCancel();
    }
}
