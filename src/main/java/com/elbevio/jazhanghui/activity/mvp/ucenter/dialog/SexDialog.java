/*
 * Bottom dialog for picking a gender: male, female, unknown, or cancel. After the binding class
 * fills the five TextView fields, initView wires each option to report the click, call the
 * matching ISexy method if a callback is set, and then dismiss. The callback is optional; without
 * it the option buttons only close the dialog.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SexDialog extends BaseDialog {
    private Context mContext;
    @BindView(R.id.select_user_sex)
    TextView mSexLayou;
    @BindView(R.id.select_man)
    TextView mSexMan;
    @BindView(R.id.select_woman)
    TextView mSexWoman;
    @BindView(R.id.select_cancel)
    TextView mSexCancel;
    @BindView(R.id.select_unknown)
    TextView mSexUnKnown;
    private ISexy iSexy;


    public SexDialog(Context context) {
        super(context, R.style.dialogStyle);
        mContext = context;
    }

    @Override
    public void initView() {
        // The title row only records the click; it has no other action and does not dismiss.
        mSexLayou.setOnClickListener(v -> MethodAgent.onViewClicked(v));
        mSexCancel.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            dismiss();
        });
        mSexMan.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // The callback runs before dismiss, so it sees the dialog still showing.
            if (iSexy != null) {
                iSexy.man();
            }
            dismiss();
        });
        mSexWoman.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (iSexy != null) {
                iSexy.woman();
            }
            dismiss();
        });
        mSexUnKnown.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (iSexy != null) {
                iSexy.unKnown();
            }
            dismiss();
        });
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }
    @Override
    public List<View> getEyeProtectionView() {
        List<View> list = new ArrayList<>();
        list.add(findViewById(R.id.contentView));
        return list;
    }
    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sexy;
    }

    @Override
    public int getAnimations() {
        return R.style.bottomMenuAnimation;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }

    /**
     * Can be set before or after the dialog is shown, because the handlers read iSexy when the
     * click happens.
     */
    public void setiSexy(SexDialog.ISexy iSexy) {
        this.iSexy = iSexy;
    }

    /**
     * One method per option; cancel has no callback.
     */
    public interface ISexy {
        void man();

        void woman();

        void unKnown();
    }


}
