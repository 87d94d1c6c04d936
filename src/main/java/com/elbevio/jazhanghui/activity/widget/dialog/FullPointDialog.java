/*
 * A centered dialog that shows up to three optional lines of text. Each setter only stores a
 * string. initView later binds the three text views and, for each one, shows the stored string or
 * hides the view when nothing was set, so all setters must be called before the views are built.
 */
package com.elbevio.jazhanghui.activity.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.List;

public class FullPointDialog extends BaseDialog {
    private String title;
    private String text_jinji;
    private String text_zaijiezaili;
    private TextView textview_tiancai;
    private TextView textview_jinji;
    private TextView textview_zaijiezaili;

    public FullPointDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.full_point_dialog_layout;
    }

    /**
     * Stores the text for the first line only. It does not call the superclass, so nothing is set
     * on the window itself.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Follows the same store-then-apply pattern as the title: the value is read only when initView
     * runs.
     */
    public void setTextview_jinji(String content) {
        this.text_jinji = content;

    }
    public void setTextview_zaijiezaili(String content) {
        this.text_zaijiezaili = content;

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
        textview_tiancai = (TextView) findViewById(R.id.textview_tiancai);
        textview_jinji = (TextView) findViewById(R.id.textview_jinji);
        textview_zaijiezaili = (TextView) findViewById(R.id.textview_zaijiezaili);

        setCanceledOnTouchOutside(false);

        // Empty or null text makes the view INVISIBLE rather than GONE, so it keeps its space and
        // the other lines stay in their positions.
        if (TextUtils.isEmpty(title)) {
            textview_tiancai.setVisibility(View.INVISIBLE);
        } else {
            textview_tiancai.setVisibility(View.VISIBLE);
            textview_tiancai.setText(title);
        }

        if (TextUtils.isEmpty(text_jinji)) {
            textview_jinji.setVisibility(View.INVISIBLE);
        } else {
            textview_jinji.setVisibility(View.VISIBLE);
            textview_jinji.setText(text_jinji);
        }

        if (TextUtils.isEmpty(text_zaijiezaili)) {
            textview_zaijiezaili.setVisibility(View.INVISIBLE);
        } else {
            textview_zaijiezaili.setVisibility(View.VISIBLE);
            textview_zaijiezaili.setText(text_zaijiezaili);
        }
    }

    @Override
    public List<View> getEyeProtectionView() {
        return null;
    }
}
