/*
 * A centered dialog with a message and two text buttons that a tap outside cannot dismiss. Callers
 * store the message and the two click listeners through the setters, and initView later reads
 * them. initView binds the views, makes each button dismiss and then forward to its stored
 * listener, and colors one character of the message. The message is read only in initView, so
 * setContent must run before the dialog builds its views.
 */
package com.elbevio.jazhanghui.activity.widget.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.List;

public class AiPhotoDialog extends BaseDialog {
    private TextView ai_photo_textview;
    private TextView ai_photo_no_tishi_btn;
    private TextView ai_photo_sure_btn;

    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    private String content;

    public AiPhotoDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aiphoto_dialog_layout;
    }

    /*
     *设置弹框内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 设置正面按钮的 点击事件
     */
    public void setPositiveButton(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    /**
     * 设置反面按钮的 点击事件
     */
    public void setNegativeButton(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    /**
     * Takes effect only after initView has bound the message view. Before that the field is null
     * and the call is silently ignored.
     */
    public void setMessageTextSize(float size) {
        if (ai_photo_textview != null) {
            ai_photo_textview.setTextSize(size);
        }
    }


    @Override
    public int getLayoutPosition() {
        return Gravity.CENTER;
    }


    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    @Override
    public void initView() {
        ai_photo_textview = (TextView) findViewById(R.id.ai_photo_textview);
        ai_photo_no_tishi_btn = (TextView) findViewById(R.id.ai_photo_no_tishi_btn);
        ai_photo_sure_btn = (TextView) findViewById(R.id.ai_photo_sure_btn);
        setCanceledOnTouchOutside(false);
        ai_photo_no_tishi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // 埋点开关打开时不处理点击
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Dismisses before calling back, so the listener runs with the dialog already
                // closed. With no listener set, the button only closes the dialog.
                dismiss();
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
            }
        });
        ai_photo_sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // 埋点开关打开时不处理点击
                if (MethodAgent.trackSwitch) {
                    return;
                }
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            }
        });
        // Colors only the third character, the span from index 2 to 3: for a message "ABCDE", only
        // "C" takes the color. The message must be non-null and at least three characters long, or
        // building or spanning the string throws.
        ForegroundColorSpan g_span = new ForegroundColorSpan(context.getResources().getColor(R.color.COLOR_000020));
        SpannableString g_spannableString = new SpannableString(content);
        g_spannableString.setSpan(g_span, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ai_photo_textview.setText(g_spannableString);

    }

    /**
     * Supplies no view list and returns null rather than an empty list.
     */
    @Override
    public List<View> getEyeProtectionView() {
        return null;
    }
}
