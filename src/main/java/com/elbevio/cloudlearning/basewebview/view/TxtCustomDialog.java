/*
 * A styled text dialog that keeps its title and content in fields until onCreate builds the views,
 * then applies them. The hasCancel flag picks either the two-button row or the single button. Each
 * button goes through answer, which closes the dialog before calling ok or cancel on the listener.
 */
package com.elbevio.cloudlearning.basewebview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elbevio.cloudlearning.basewebview.R;

/**
 * A text dialog with ok and cancel buttons, or with one button when hasCancel is false (that
 * button answers ok). Either button closes it. Button texts are set once it is shown.
 */
public class TxtCustomDialog extends Dialog {

    public interface ItemClick {
        void ok();

        void cancel();
    }

    /**
     * It is read only in onCreate, which a Dialog runs once, on its first show. A change made
     * after that does not switch the buttons.
     */
    public boolean hasCancel = true;
    private ItemClick itemClick;
    /**
     * title and content keep what the setters were given before the views exist, so onCreate can
     * apply it.
     */
    private CharSequence title;
    private CharSequence content;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView btnOk;
    private TextView btnCancel;
    private TextView btnOnly;

    public TxtCustomDialog(Context context) {
        super(context, R.style.bcm_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basewebview_dialog_txt_custom);
        tvTitle = findViewById(R.id.tv_title);
        btnOk = findViewById(R.id.btn_ok);
        btnCancel = findViewById(R.id.btn_cancel);
        btnOnly = findViewById(R.id.btn_only);
        tvTitle.setText(title);
        tvContent = findViewById(R.id.tv_content);
        setContent(content);
        findViewById(R.id.ll_two_buttons).setVisibility(hasCancel ? View.VISIBLE : View.GONE);
        btnOnly.setVisibility(hasCancel ? View.GONE : View.VISIBLE);
        btnOk.setOnClickListener(v -> answer(true));
        btnOnly.setOnClickListener(v -> answer(true));
        btnCancel.setOnClickListener(v -> answer(false));
    }

    /**
     * The dismiss comes before the listener call. A null itemClick means a button only closes the
     * dialog.
     */
    private void answer(boolean ok) {
        dismiss();
        if (itemClick != null) {
            if (ok) {
                itemClick.ok();
            } else {
                itemClick.cancel();
            }
        }
    }

    /**
     * This overrides Dialog's own window title: the text goes to tv_title in the layout and is
     * only stored until onCreate has run.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        tvContent = findViewById(R.id.tv_content);
        setContent(content);
        }
    }

    /** The text under the title (none: hidden). */
    public void setContent(CharSequence content) {
        this.content = content;
        if (tvContent != null) {
            tvContent.setText(content);
            // Both null and "" hide the text view entirely, so the space under the title
            // collapses.
            tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        }
    }

    /** Two buttons (ok and cancel), or only one (ok). */
    public void setHasCancel(boolean hasCancel) {
        this.hasCancel = hasCancel;
    }

    /** The title view, once the dialog is shown (null before). */
    public TextView getmTvTitle() {
        return tvTitle;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * The ok text shows only when hasCancel is true; with one button, setOnlyBtnText is the one
     * that shows.
     */
    public void setOkBtnText(String text) {
        btnOk.setText(text);
    }

    public void setCancelBtnText(String text) {
        btnCancel.setText(text);
    }

    public void setOnlyBtnText(String text) {
        btnOnly.setText(text);
    }
}
