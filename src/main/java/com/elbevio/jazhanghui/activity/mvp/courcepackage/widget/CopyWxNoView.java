/*
 * Shows a small orange "add teacher" label that stays hidden until setWxNo gives it a non-empty
 * WeChat number. A click copies that number to the clipboard and opens a confirm dialog.
 * Confirming opens WeChat through the activity stored by setWxNo, or shows a toast when WeChat is
 * not installed. The optional OnAddWXClickListener is told about each click that reaches the
 * dialog.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.common.util.sys.ClipboardUtil;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;

public class CopyWxNoView extends AppCompatTextView {

    /**
     * Holds the number that is copied and shown. It is written only by setWxNo and only with a
     * non-empty value.
     */
    private String mWxNo;
    private Context mContext;
    /**
     * The dialog's confirm button uses this for the install check, the launch and the toast. It is
     * set together with mWxNo.
     */
    private Activity mActivity;
    private OnAddWXClickListener onAddWXClickListener;

    public CopyWxNoView(Context context) {
        super(context);
        init();
    }

    public CopyWxNoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mContext = getContext();
        setWidth(ScreenUtil.dip2px(getContext(), 69));
        setHeight(ScreenUtil.dip2px(getContext(), 20));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        setTextColor(getResources().getColor(R.color.COLOR_FFFFFF));
        setCompoundDrawablesWithIntrinsicBounds(R.mipmap.xesapp_ic_copywx_teacher_detial_white, 0, 0, 0);
        setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 1));
        int padding = ScreenUtil.dip2px(getContext(), 8);
        setPadding(padding, 0, padding, 0);
        setText(mContext.getString(R.string.add_teacher_wx_add));
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.bg_radius_10_ffaa0a);

        // Starts hidden so the label only appears once setWxNo has a number to copy.
        setVisibility(View.GONE);
        setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            shareWx();
        });
    }

    private void shareWx() {
        // Guards against a click that arrives before any number has been set.
        if (TextUtils.isEmpty(mWxNo)) {
            return;
        }

        // The copy happens at click time, before the user answers the dialog, so pressing cancel
        // still leaves the number on the clipboard.
        ClipboardUtil.clipboardCopyText(mContext, mWxNo);
        CommonDialog mDialog = new CommonDialog(this.getContext());
        String mMsg = mContext.getString(R.string.add_teacher_wx_no, mWxNo);
        mDialog.setContent(mMsg);
        String sure = mContext.getString(R.string.add_teacher_wx_no_sure);
        mDialog.setPositiveButton(sure, v -> {
            mDialog.dismiss();
            if (XesShareTool.isShareAppInstalled(mActivity, SHARE_MEDIA.WEIXIN)) {
                ClipboardUtil.toWX(mActivity);
            } else {
                ToastUtil.show(mActivity, mActivity.getString(R.string.add_teacher_wx_add_noweixin));
            }
        });
        String cancel = mContext.getString(R.string.add_teacher_wx_no_cancel);
        mDialog.setNegativeButton(cancel, v -> mDialog.dismiss());
        mDialog.show();
        // Fires as soon as the dialog is shown, whichever button the user later picks.
        if (onAddWXClickListener != null) {
            onAddWXClickListener.onAddWXClick();
        }
    }


    /**
     * 有微信号才有跳转
     */
    public void setWxNo(Activity activity, String wxNo) {
        // An empty value only hides the view. The previous mWxNo and mActivity stay in place but
        // cannot be used while the view is gone.
        if (TextUtils.isEmpty(wxNo)) {
            setVisibility(GONE);
        } else {
            mWxNo = wxNo;
            mActivity = activity;
            setVisibility(VISIBLE);
        }
    }

    public void setOnAddWXClickListener(OnAddWXClickListener onAddWXClickListener) {
        this.onAddWXClickListener = onAddWXClickListener;
    }

    public interface OnAddWXClickListener {
        void onAddWXClick();
    }

}
