/*
 * Shows a centered loading dialog with a progress bar, an optional title, a seconds text and a
 * logo that can replace the seconds area. The user cannot cancel it by touching outside or
 * pressing back, so the code that shows it must also dismiss it. Each setter checks its views for
 * null and does nothing before initView has run.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.BaseXDialog;

import java.util.ArrayList;
import java.util.List;

public class LoadingDialog extends BaseXDialog {

    ProgressBar mBars;

    TextView mTvTitle;

    TextView textView;

    ImageView logoImg;

    LinearLayout secondLayout;

    private Context mContext;

    public LoadingDialog(Context context) {
        // Uses NoticeMessagedialogStyle rather than the dialogStyle used by the other dialogs
        // here.
        super(context, R.style.NoticeMessagedialogStyle);
        this.mContext = context;

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void initView() {
        mBars = (ProgressBar) findViewById(R.id.probar);
        mTvTitle = (TextView) findViewById(R.id.dialog_common_title);
        textView = (TextView) findViewById(R.id.timer_text);
        logoImg = (ImageView) findViewById(R.id.xes_log);
        secondLayout = (LinearLayout) findViewById(R.id.second_layout);
        // Both flags are turned off, so only a dismiss call from code can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public float getLayoutWidth() {
        return 1;
    }

    @Override
    public float getLayoutHeight() {
        return 0;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.CENTER;
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    /**
     * The title is made visible only when one is set, so a dialog without a title keeps the
     * layout's own visibility for it.
     */
    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * show and dismiss only delegate to the base class and add no work of their own.
     */
    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> viewList = new ArrayList<>();
        viewList.add( findViewById(R.id.contentView));
        return viewList;
    }

    public void setSeconds(String str) {
        if (textView != null) {
            textView.setText(str);
        }
    }

    /**
     * Swaps the seconds area for the logo, and changes nothing unless both views were found.
     */
    public void showLogo() {
        if (logoImg != null && secondLayout != null) {
            logoImg.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.GONE);
        }
    }

}
