/*
 * A search header bar with a back button, an optional title, a search box, clear and voice buttons
 * and a cancel button, all inflated from one layout. init must run before initOnclick because the
 * listeners attach to the views it finds. Tap handling goes through stored listener fields that
 * are read at click time, so the setters can be called at any point after construction. A text
 * watcher on the search box keeps the clear and voice buttons mutually exclusive and forwards each
 * change to an optional outside watcher. Focus calls on this view are redirected to the search
 * box.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;

public class HeadSearchView extends RelativeLayout {
    private Context mContext;
    ImageView btnFinish;

    TextView tvSearchTitle;

    EditText edtSearch;

    ImageView btnClearHotwords;

    TextView btnToCancel;
   View edtSearchPaddingView;
    ImageView btnVoice;
    /**
     * Remembers whether voice search is enabled, so the text watcher shows the voice button again
     * only when the box empties and this flag is true.
     */
    boolean isBtnVoiceShow=false;
    public HeadSearchView(Context context) {
        super(context);
        mContext=context;
        init();
        initOnclick();
    }

    public HeadSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
        initOnclick();
    }

    /**
     * Each wrapper first passes the view to MethodAgent.onViewClicked, then calls the host
     * listener only if one has been set, so a tap with no listener is still reported.
     */
    private void initOnclick() {
        btnFinish.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (btnFinishOnclick != null) {
                btnFinishOnclick.onClick(v);
            }
        });

        btnToCancel.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (btnToCancelOnclick != null) {
                btnToCancelOnclick.onClick(v);
            }
        });

        btnClearHotwords.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Clearing the text fires the watcher below, which hides the clear button and restores
            // the voice button if enabled, before the host callback runs.
            edtSearch.setText("");
            if (btnClearHotwordsOnclick != null) {
                btnClearHotwordsOnclick.onClick(v);
            }
        });

        edtSearch.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (edtSearchOnclick != null) {
                edtSearchOnclick.onClick(v);
            }
        });
    }

    private void init() {
        final View rootView = LayoutInflater.from(mContext).inflate(R.layout.head_search_view_layout, this, true);

        btnFinish = rootView.findViewById(R.id.btn_finish);
        tvSearchTitle = rootView.findViewById(R.id.tv_search_title);
        edtSearch = rootView.findViewById(R.id.edt_search);
        btnClearHotwords = rootView.findViewById(R.id.btn_clear_hotwords);
        btnToCancel = rootView.findViewById(R.id.btn_to_cancel);
        edtSearchPaddingView= rootView.findViewById(R.id.edt_search_padding_view);
        btnVoice=rootView.findViewById(R.id.btn_voice);

        // The box starts unfocusable, so a tap reaches the click listener instead of opening it
        // for typing; setFocusableInTouchMode(true) turns typing on.
        edtSearch.setFocusableInTouchMode(false);
        edtSearch.setFocusable(false);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the clear button and shows voice only when enabled; any text
                // hides voice and shows clear. Example: typing "a" shows clear and hides voice,
                // and deleting it shows voice again if setBtnVoiceShow(true) was called.
                if (TextUtils.isEmpty(s.toString())) {
                    btnClearHotwords.setVisibility(GONE);
                    if(isBtnVoiceShow) {
                        btnVoice.setVisibility(VISIBLE);
                    }
                } else {
                    btnVoice.setVisibility(GONE);
                    btnClearHotwords.setVisibility(VISIBLE);
                }
                // Only onTextChanged reaches the outside watcher; its beforeTextChanged and
                // afterTextChanged are never called from here.
                if (textChanged != null) {
                    textChanged.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    public void setBtnClearHotwordsShow(boolean isShow) {
        if (isShow) {
            btnClearHotwords.setVisibility(VISIBLE);
        } else {
            btnClearHotwords.setVisibility(GONE);
        }
    }
    //语音搜索
    public void setBtnVoiceShow(boolean isShow){
        isBtnVoiceShow=isShow;
        if (isShow) {
            btnVoice.setVisibility(VISIBLE);
        } else {
            btnVoice.setVisibility(GONE);
        }
    }
    /**
     * Set directly on the button, so unlike the other buttons these taps skip
     * MethodAgent.onViewClicked.
     */
    public void setBtnVoiceOnclick(OnClickListener listener){
        btnVoice.setOnClickListener(listener);
    }

    private OnClickListener btnFinishOnclick;
    private OnClickListener btnToCancelOnclick;
    private OnClickListener btnClearHotwordsOnclick;
    private OnClickListener edtSearchOnclick;

    public void setBtnFinishOnclick(OnClickListener btnFinishOnclick) {
        this.btnFinishOnclick = btnFinishOnclick;
    }

    public void setBtnTocancelOnclick(OnClickListener btnToCancelOnclick) {
        this.btnToCancelOnclick = btnToCancelOnclick;
    }

    public void setbtnClearHotwordsOnclick(OnClickListener btnClearHotwordsOnclick) {
        this.btnClearHotwordsOnclick = btnClearHotwordsOnclick;
    }

    public void setEdtSearchOnclick(OnClickListener edtSearchOnclick) {
        this.edtSearchOnclick = edtSearchOnclick;
    }

    /**
     * Visibility always follows isShow, but empty or null text leaves the previous title in place.
     */
    public void setTvSearchTitle(boolean isShow, String text) {
        tvSearchTitle.setVisibility(isShow ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(text)) {
            tvSearchTitle.setText(text);
        }
    }

    private TextWatcher textChanged;

    public void setEdtSearchTextChanged(TextWatcher textWatcher){
        this.textChanged=textWatcher;
    }

    // methods to show-hide views
    public void setBtnFinish(boolean isShow) {
        btnFinish.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setTvSearchTitle(boolean isShow) {
        tvSearchTitle.setVisibility(isShow ? VISIBLE : GONE);
    }

    // to get data from view
    public String getEditText() {
        // Leading and trailing spaces are trimmed, so "  math " comes back as "math" and
        // whitespace-only input as an empty string.
        return edtSearch.getText().toString().trim();
    }

    // to set data to view
    public void setEditText(String hotword) {
        // Empty or null input is ignored, so this cannot clear the box; otherwise the cursor is
        // placed after the last character.
        if (!TextUtils.isEmpty(hotword)) {
            edtSearch.setText(hotword);
            edtSearch.setSelection(hotword.length());
        }
    }

    public void setHintText(String hotword) {
        if (!TextUtils.isEmpty(hotword)) {
            edtSearch.setHint(hotword);
        }
    }

    public EditText getEditable(){
        return edtSearch;
    }
    /**
     * Clears focus only on the search box, not on this layout or any other child.
     */
    @Override
    public void clearFocus(){
        edtSearch.clearFocus();
    }
    @Override
    public void setFocusableInTouchMode(boolean touch){
        edtSearch.setFocusableInTouchMode(touch);
        edtSearch.setFocusable(touch);
    }

//设置 padding View 的可见性
    public void setEdtSearchPaddingViewVisable(int visable) {
        edtSearchPaddingView.setVisibility(visable);
    }
}
