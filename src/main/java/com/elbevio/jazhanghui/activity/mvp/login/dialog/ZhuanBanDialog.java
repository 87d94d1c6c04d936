/*
 * Shows a bottom dialog that cannot be cancelled and lists items through ZhuanbanListAdapter. It
 * reports the user's decision through a ChooseTeacherDialog.onChooseListener. Both buttons dismiss
 * the dialog first and then call the listener. The cancel button passes a new, empty
 * PYChooseTeacherBean and the confirm button passes null, so the listener tells the two apart by
 * checking for null. bindData relies on initView having set mRecyclerView.
 */
package com.elbevio.jazhanghui.activity.mvp.login.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYChooseTeacherBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter.ZhuanbanListAdapter;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 转班弹窗
 */
public class ZhuanBanDialog extends BaseDialog {

    TextView zhuanban_cancel;

    TextView zhuanban_sure;

    ChooseTeacherDialog.onChooseListener mOnChooseListener;
    RecyclerView mRecyclerView;

    public ZhuanBanDialog(Context context) {
        super(context, R.style.dialogStyle);
    }


    @Override
    public int getLayoutId() {
        return R.layout.zhuanban_dialog;
    }

    @Override
    public int getAnimations() {
        return 0;
    }


    @Override
    public void initView() {
        mRecyclerView = view.findViewById(R.id.recylerView);
        zhuanban_cancel = view.findViewById(R.id.zhuanban_cancel);
        zhuanban_sure = view.findViewById(R.id.zhuanban_sure);

        // The back key and taps outside are both blocked, so the dialog closes only through the
        // two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        zhuanban_cancel.setOnClickListener(view->{
            MethodAgent.onViewClicked(view);
            dismiss();
            if (mOnChooseListener != null) {
                // A non-null, empty bean marks the cancel choice.
                mOnChooseListener.onItemSelected(new PYChooseTeacherBean());
            }
        });
        zhuanban_sure.setOnClickListener(view->{
            MethodAgent.onViewClicked(view);
            dismiss();
            if (mOnChooseListener != null) {
                // null marks the confirm choice.
                mOnChooseListener.onItemSelected(null);
            }
        });


    }


    /**
     * Gives the list to the adapter as it is; each call creates a new adapter that replaces any
     * earlier one.
     */
    public void bindData(List<Object> list, ChooseTeacherDialog.onChooseListener chooseListener) {
        mOnChooseListener = chooseListener;
        ZhuanbanListAdapter adapter = new ZhuanbanListAdapter(getContext(), list);

        mRecyclerView.setAdapter(adapter);


    }


    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }


    @Override
    public List<View> getEyeProtectionView() {
        List<View> popUpList = new ArrayList<>();
        popUpList.add(findViewById(R.id.contentView));
        return popUpList;
    }

}
