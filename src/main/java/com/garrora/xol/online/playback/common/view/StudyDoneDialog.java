/*
 * Congratulation dialog shown after a study session, with two choice buttons and a close icon.
 * onCreate calls initView, which picks the phone or pad layout from the global device type, binds
 * the views, writes a message greeting the current user and wires the clicks. The left and right
 * buttons notify the OnButtonClickListener set by setListener and then dismiss; the close icon
 * only dismisses. setListener can be called before or after show, because the handlers read the
 * field at click time.
 */
package com.garrora.xol.online.playback.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.online.playback.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 自定义弹框
 */
public class StudyDoneDialog extends Dialog {

    private TextView tvContent;
    private Button   btnLeft;
    private Button   btnRight;
    private ImageView ivClose;
    private ImageView ivMainBg;
    private ImageView ivTopBg;

    private OnButtonClickListener listener;

    public StudyDoneDialog(Context context) {
        // The custom style resource sets the dialog's appearance.
        super(context, R.style.online_studydone_custome_dialog); //自定义Dialog的样式
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 设置监听器
     */
    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化
     */
    private void initView() {
        //加载布局文件
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            setContentView(R.layout.online_xolsc_study_done_dialog_phone);
        } else {
            setContentView(R.layout.online_xolsc_study_done_dialog_pad);
        }
        tvContent = (TextView) findViewById(R.id.tv_content);
        btnLeft = (Button) findViewById(R.id.btn_left);
        btnRight = (Button) findViewById(R.id.btn_right);
        ivClose = (ImageView) findViewById(R.id.iv_close);

        ivMainBg = (ImageView) findViewById(R.id.dialog_main_bg);
        ivTopBg = (ImageView) findViewById(R.id.dialog_up_part_bg);

        final String userName = AppGlobal.getInstance().getUserInfo().userName;
        // A null user name leaves the greeting without a name; otherwise the name is followed by
        // "同学".
        final String UserName = userName == null ? "" : userName + "同学";

        // The message is split across four lines by newline characters.
        tvContent.setText(UserName + "太棒了~\n又完成了一次学习\n要不要再次温习一下或者看看\n其他的学习内容？");

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click is first reported to MethodAgent; when its trackSwitch flag is set,
                // the handler stops there, so neither the listener call nor the dismiss happens.
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (listener != null) {
                    listener.onLeftButtonClick();
                }
                // Dismisses after the callback, whether or not a listener was set.
                dismiss();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (listener != null) {
                    listener.onRightButtonClick();
                }
                dismiss();
            }
        });

        // The close icon dismisses without notifying the listener.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                dismiss();
            }
        });
    }

    /**
     * 点击按钮事件回调接口
     */
    public interface OnButtonClickListener {
        //左按钮点击
        void onLeftButtonClick();

        //右按钮点击
        void onRightButtonClick();
    }
}
