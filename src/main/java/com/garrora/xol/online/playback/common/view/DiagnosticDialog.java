/*
 * Builds a dialog whose layout depends on the device type, fills in a greeting with the current
 * user's name, and wires two action buttons and a close icon. The caller registers an
 * OnButtonClickListener through setListener. The left and right buttons forward to that listener
 * and then dismiss, while the close icon only dismisses. Views are looked up in onCreate, so they
 * exist only once the dialog has been created, normally on its first show.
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
 *描述: 学习结束后诊断材料跳转
 */
public class DiagnosticDialog extends Dialog {

    private Button btnLeft;
    private Button btnRight;
    private ImageView ivClose;
    private ImageView ivMainBg;
    private ImageView ivTopBg;
    private TextView tvContent;
    /**
     * Optional: when null, the buttons just dismiss. It is read at click time, so it may be set
     * before or after show.
     */
    private OnButtonClickListener listener;

    /**
     * Callbacks for the two action buttons only; the close icon has no callback here.
     */
    public interface OnButtonClickListener{
        void onLeftButtonClick();
        void onRightButtonClick();
    }

    /**
     * Only the style resource is applied here; the content view is inflated later in onCreate.
     */
    public DiagnosticDialog(Context context) {
        super(context, R.style.online_studydone_custome_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void setListener(OnButtonClickListener listener){
        this.listener = listener;
    }

    private void initView(){
        // Phone gets its own layout and every other device type falls back to the pad layout. Both
        // layouts must define the ids used below with setText and setOnClickListener, or those
        // calls throw a NullPointerException.
        if(AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE){
            this.setContentView(R.layout.online_xolsc_study_done_dialog_phone);
        }else {
            this.setContentView(R.layout.online_xolsc_study_done_dialog_pad);
        }
        tvContent = (TextView) findViewById(R.id.tv_content);
        btnLeft = (Button) findViewById(R.id.btn_left);
        btnRight = (Button) findViewById(R.id.btn_right);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivMainBg = (ImageView) findViewById(R.id.dialog_main_bg);
        ivTopBg = (ImageView)findViewById(R.id.dialog_up_part_bg);
        // getUserInfo() is dereferenced directly, so it must be non-null here. A null userName
        // drops both the name and its suffix, so the text starts straight at the greeting.
        String userName = AppGlobal.getInstance().getUserInfo().userName;
        tvContent.setText((userName == null ? "" : userName + "同学")+
                "太棒了~\n又完成了一次学习\n"+
                "要不要再次温习一下或者看看\n"+
                "其他的学习内容？");

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the click ends after the two MethodAgent
                // calls, with no listener call and no dismiss, so the dialog stays open.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                if(listener != null){
                    listener.onLeftButtonClick();
                }
                DiagnosticDialog.this.dismiss();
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
                if(listener != null){
                    listener.onRightButtonClick();
                }
                DiagnosticDialog.this.dismiss();
            }
        });

        // Close only dismisses; neither listener method is called.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                DiagnosticDialog.this.dismiss();
            }
        });
    }

}
