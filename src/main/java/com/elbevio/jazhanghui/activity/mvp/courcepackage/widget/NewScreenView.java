/*
 * Shows a filter bar made of a SelectItemView button with the filter label and icon, plus a text
 * line that joins up to three chosen filter values with " · ". Clicks on the whole view are
 * throttled to one per second and handed to the listener from setSelectPopShowListener. Long
 * clicks on the button go to the listener from setOnFliterLongClickListener. setScreenStr picks
 * the text color to set chosen values apart from default ones.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Deprecated
public class NewScreenView extends ConstraintLayout
        implements View.OnClickListener {
    private TextView selectResult;
    private View.OnClickListener listener;
    private SelectItemView btnScreen;
    private View.OnLongClickListener mOnLongClickListener;

    public NewScreenView(Context context) {
        this(context, (AttributeSet) null);
    }

    public NewScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (getContext() == null) {
            return;
        }
        View.inflate(getContext(), R.layout.course_new_screen_layout, this);
        selectResult = findViewById(R.id.select_result);
        btnScreen = findViewById(R.id.btn_screen);
        btnScreen.setItemName(getResources().getString(R.string.hk_filter));
        btnScreen.setImage(R.mipmap.xesapp_ic_home_filter_icon);
        btnScreen.setItemNameColor(R.color.COLOR_333333);
        // Starts with the three default labels in the default color.
        setScreenStr(
                getResources().getString(R.string.hk_all_term),
                getResources().getString(R.string.select_course_best_star),
                getResources().getString(R.string.course_type),
                true);

        // throttleFirst keeps the first click in each one-second window and drops the rest, so a
        // fast double tap is forwarded once.
        RxView.clicks(this)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((l) -> {
                    onClick(this);
                });

        btnScreen.setOnLongClickListener(v -> {
            if (null != mOnLongClickListener) {
                mOnLongClickListener.onLongClick(v);
            }
            // Returns false, so the long click is reported as not consumed.
            return false;
        });
    }

    public void setScreenStr(String result) {
        if (selectResult != null) {
            selectResult.setText(result);
        }
    }

    /**
     * Null or empty parts are dropped before joining, so ("Spring", "", "Lecture") gives "Spring ·
     * Lecture". isDefault false uses the highlight color and true the muted one. If all three
     * parts are empty, the default labels are shown in the muted color whatever isDefault was.
     */
    public void setScreenStr(String result1, String result2, String result3, boolean isDefault) {
        if (selectResult != null) {
            List<String> arrayList = new ArrayList<>();
            StringBuilder str = new StringBuilder();
            if (!TextUtils.isEmpty(result1)) {
                arrayList.add(result1);
            }
            if (!TextUtils.isEmpty(result2)) {
                arrayList.add(result2);
            }
            if (!TextUtils.isEmpty(result3)) {
                arrayList.add(result3);
            }

            if (!arrayList.isEmpty()) {
                for (int i = 0; i < arrayList.size(); i++) {
                    str.append(arrayList.get(i));
                    if (i < arrayList.size() - 1) {
                        str.append(" · ");
                    }
                }
            }

            if (!isDefault) {
                selectResult.setTextColor(getResources().getColor(R.color.COLOR_FF6F0C));
            } else {
                selectResult.setTextColor(getResources().getColor(R.color.COLOR_626B80));
            }

            if (str.toString().isEmpty()) {
                setScreenStr(getResources().getString(R.string.hk_all_term) + " · " + getResources().getString(R.string.select_course_best_star) + " · " + getResources().getString(R.string.course_type));
                selectResult.setTextColor(getResources().getColor(R.color.COLOR_626B80));
            } else {
                selectResult.setText(str.toString());
            }
        }
    }

    public void setItemClick(boolean isClick) {
    }

    /**
     * Only forwards the state to the button; the summary text is not changed.
     */
    public void setItemSelect(boolean isSelect) {
        if (btnScreen != null) {
            btnScreen.setItemSelect(isSelect);
        }
    }

    public void setSelectPopShowListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setOnFliterLongClickListener(View.OnLongClickListener listener) {
        mOnLongClickListener = listener;
    }

    /**
     * Both MethodAgent calls always run; when MethodAgent.trackSwitch is true, the click is not
     * forwarded to the listener.
     */
    @Override
    public void onClick(@NonNull View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (this.listener != null) {
            this.listener.onClick(view);
        }
    }
}
