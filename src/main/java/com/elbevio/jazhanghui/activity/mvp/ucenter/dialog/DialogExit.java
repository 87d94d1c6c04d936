/*
 * Bottom dialog offering three choices: switch student, log out, or cancel. DialogExit_ViewBinding
 * fills the three TextView fields, and then initView attaches a click handler to each. Every
 * handler reports the click to MethodAgent and, when it runs to the end, sends a tracking event
 * with the same event id and a value that differs per button. Logging out is left to the IExit
 * callback the caller sets, so the dialog does no logout work itself.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.StudentCardActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DialogExit extends BaseDialog {
    @BindView(R.id.change_student)
    TextView mTvChange;
    @BindView(R.id.exit_sure)
    TextView mTvExit;
    @BindView(R.id.cancel)
    TextView mTvCancel;

    public DialogExit(Context context) {
        super(context, R.style.dialogStyle);

    }

    @Override
    public void initView() {
        // Opens StudentCardActivity from the dialog's context and then dismisses; the tracking
        // call comes after the dismissal.
        mTvChange.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            Intent intent = new Intent(getContext(), StudentCardActivity.class);
            getContext().startActivity(intent);
            dismiss();
            // Each handler builds a new one-entry map; only the "value" entry differs between the
            // three buttons.
            HashMap<String, String> map=new HashMap<>();
            map.put("value","切换学员");
            TrackUtil.track("14-015-007$0.0.2",map);
        });

        mTvExit.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // With no callback set, the exit button only reports the click: it neither tracks nor
            // dismisses, so the dialog stays open unless the callback closes it.
            if (IExit != null) {
                IExit.exit();
                HashMap<String, String> map=new HashMap<>();
                map.put("value","退出登录");
                TrackUtil.track("14-015-007$0.0.2",map);
            }
        });

        mTvCancel.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            dismiss();
            HashMap<String, String> map=new HashMap<>();
            map.put("value","取消");
            TrackUtil.track("14-015-007$0.0.2",map);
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
        return R.layout.dialog_exit;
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
     * The field has the same name as its interface type; in an expression such as IExit != null,
     * Java resolves the name to this field.
     */
    private IExit IExit;

    public void setIExit(DialogExit.IExit IExit) {
        this.IExit = IExit;
    }

    public interface IExit {
        void exit();
    }
}
