/*
 * Builds a fill-in row: a colored index label on the left, and on the right the original sentence
 * split at "#" into text pieces with a CustomTextView blank between each pair. Blanks are kept in
 * textViewList in left-to-right order, so their list index is the blank index for every operation.
 * A click on a blank sends that index to the listener and makes it the selected blank. showCursor
 * blinks the selected blank, and getAnswers reads all blanks back in order.
 */
package com.garrora.xol.newclass.interact.ui.richtextview.blanksubview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 注释：释义选词和选词填空的左侧展示，当选词填空采用翻译编辑区域采用翻译格式时，采用GapFillingItemView展示，否则采用{@link GapFillingView}
 */
public class GapFillingItemView extends GapFilingBaseView {

    /**
     * Gets the index of the clicked blank; null means clicks on blanks are not reported.
     */
    private IOnItemClickListener mOnItemClickListener;
    private TextView tvLeft;
    private LinearLayout layoutRight;
    /**
     * Blanks in display order; a blank's position here is the index used by the setters,
     * getAnswers and clicks.
     */
    private List<CustomTextView> textViewList;
    /**
     * Index of the blank that shows the cursor; -1 means none selected.
     */
    private int selectedIndex = -1;

    public GapFillingItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GapFillingItemView(@NonNull Context context) {
        this(context, null);
    }

    public GapFillingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        textViewList = new ArrayList<>();
        View rootView = View.inflate(getContext(), R.layout.online_xolsc_view_rich_text_fill_item_gap, this);
        tvLeft = rootView.findViewById(R.id.tv_rich_text_fill_gap_left);
        layoutRight = rootView.findViewById(R.id.layout_rich_text_fill_gap_right);
        // default
        updateLeftColor(Color.parseColor("#3275FA"), -1);
    }

    public void setOriginText(String originTextStr) {
        if (TextUtils.isEmpty(originTextStr)) {
            return;
        }
        // String.split drops trailing empty strings, so the extra space keeps a final piece after
        // a trailing "#". "go#to#" becomes "go#to# " and splits into "go", "to" and " ", giving
        // two blanks instead of one.
        originTextStr = originTextStr + " ";
        String[] keys = originTextStr.split("#");
        for (int i = 0; i < keys.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setMaxLines(1);
            textView.setTextSize(20);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            textView.setText(keys[i]);
            textView.setLayoutParams(textViewLayoutParams);
            textView.setInputType(InputType.TYPE_NULL);
            layoutRight.addView(textView);

            // A blank goes after every piece except the last, so the blank count is the piece
            // count minus one.
            if (i != keys.length - 1) {
                CustomTextView customTextView = new CustomTextView(getContext());
                // Each blank is a fixed 25 by 20 dp, converted to pixels for the current screen.
                customTextView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 25), DensityUtil.dip2px(getContext(), 20)));
                layoutRight.addView(customTextView);
                textViewList.add(customTextView);
                // The index is found by looking up the clicked view in textViewList. The listener
                // is told first, and selectedIndex is updated only when a listener is set.
                customTextView.setOnClickListener(v2 -> {
                    MethodAgent.onViewClicked(v2);
                    if (mOnItemClickListener != null) {
                        GapClickBean gapClickBean = new GapClickBean();
                        gapClickBean.index = textViewList.indexOf(v2);
                        mOnItemClickListener.onItemClick(gapClickBean);
                        selectedIndex = gapClickBean.index;
                    }
                });
            }
        }
    }

    /**
     * 更新左侧索引区域颜色
     *
     * @param backgroundColor 背景色
     * @param textColor       字体色
     */
    public void updateLeftColor(int backgroundColor, int textColor) {
        // mutate gives this view its own drawable state, so the color change does not spread to
        // other views sharing the same background. The background must be a GradientDrawable or
        // the cast throws.
        GradientDrawable gradientDrawable = (GradientDrawable) tvLeft.getBackground().mutate();
        gradientDrawable.setColor(backgroundColor);
        tvLeft.setTextColor(textColor);
    }

    public void setLeftText(String leftText) {
        if (leftText != null) {
            tvLeft.setText(leftText);
        }
    }

    public void clearContent() {
        for (CustomTextView customTextView : textViewList) {
            customTextView.changeContentText("");
        }
        // After clearing, the first blank becomes selected, not none.
        selectedIndex = 0;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setRightTextState(GapFillingViewStateInfo fillingViewStateInfo) {
        // An index outside the blanks is ignored. The color string must be one Color.parseColor
        // accepts, such as "#3275FA", and it is applied to both the text and the underline.
        if (fillingViewStateInfo.index < 0 || fillingViewStateInfo.index >= textViewList.size()) {
            return;
        }
        textViewList.get(fillingViewStateInfo.index).changeContentText(fillingViewStateInfo.content);
        textViewList.get(fillingViewStateInfo.index).configContentTextColor(Color.parseColor(fillingViewStateInfo.color));
        textViewList.get(fillingViewStateInfo.index).configUnderLineColor(Color.parseColor(fillingViewStateInfo.color));
    }

    public void changeSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Null text or an out-of-range index does nothing.
     */
    public void setRightText(int index, String rightText) {
        if (rightText == null) {
            return;
        }
        if (index < 0 || index >= textViewList.size()) {
            return;
        }
        textViewList.get(index).changeContentText(rightText);
    }

    /**
     * 获取所有填空内容
     *
     * @return 填空内容
     */
    public List<GapFillingViewStateInfo> getAnswers() {
        // One entry per blank in display order, with the index set to its position and the content
        // set to the blank's current text.
        List<GapFillingViewStateInfo> answers = new ArrayList<>();
        for (int i = 0; i < textViewList.size(); i++) {
            GapFillingViewStateInfo info = new GapFillingViewStateInfo();
            info.index = i;
            info.content = textViewList.get(i).getContentText();
            answers.add(info);
        }
        return answers;
    }

    @Override
    public void showCursor(boolean state) {
        // true with no selection picks the first blank. false sets -1, which matches no index, so
        // the loop hides every cursor.
        if (state && selectedIndex == -1) {
            selectedIndex = 0;
        }
        if (!state) {
            selectedIndex = -1;
        }
        // An index past the last blank returns early and leaves all cursors as they were. This
        // also covers a row with no blanks when state is true.
        if (selectedIndex >= textViewList.size()) {
            return;
        }
        // Only the selected blank gets true, which toggles its blink; the others are hidden. With
        // 3 blanks and selectedIndex 1, blank 1 flips visibility while blanks 0 and 2 stay hidden.
        for (int i = 0; i < textViewList.size(); i++) {
            CustomTextView controlTextView = textViewList.get(i);
            if (i == selectedIndex) {
                controlTextView.changeCursorState(true);
            } else {
                controlTextView.changeCursorState(false);
            }
        }
    }

    /**
     * Carries the position in textViewList of the blank that was clicked.
     */
    public static class GapClickBean {
        public int index;
    }

    public interface IOnItemClickListener {
        void onItemClick(GapClickBean gapClickBean);
    }
}
