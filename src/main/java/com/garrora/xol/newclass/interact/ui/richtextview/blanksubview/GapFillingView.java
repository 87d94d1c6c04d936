/*
 * A fill-in row with a colored index label on the left and a single GapFillViewTextView answer
 * slot on the right. The label starts grey with white text, and the answer text is set to size 20,
 * the same size GapFillingItemView uses for its text pieces. The state setters apply only the
 * fields that are non-null, and showCursor passes straight to the answer slot's cursor blinking.
 */
package com.garrora.xol.newclass.interact.ui.richtextview.blanksubview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.xol.newclass.interact.R;

/**
 * @see GapFillingItemView
 * 注释：释义选词和选词填空的左侧展示，当选词填空采用翻译编辑区域没有采用翻译格式时，采用GapFillingView展示，否则采用{@link GapFillingItemView}
 */
public class GapFillingView extends GapFilingBaseView {
    private TextView tvLeft;
    private GapFillViewTextView tvRight;


    public GapFillingView(@NonNull Context context) {
        this(context, null);
    }

    public GapFillingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GapFillingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        View rootView = View.inflate(getContext(), R.layout.online_xolsc_view_rich_text_fill_gap, this);
        tvLeft = rootView.findViewById(R.id.tv_rich_text_fill_gap_left);
        tvRight = rootView.findViewById(R.id.tv_rich_text_fill_gap_right);

        // Sets the answer slot's text to 20 sp.
        tvRight.setFontSize(20);
        // default
        updateLeftColor(Color.parseColor("#BCBDC6"), Color.WHITE);
    }


    /**
     * 更新左侧索引区域颜色
     *
     * @param backgroundColor 背景色
     * @param textColor       字体色
     */
    public void updateLeftColor(int backgroundColor, int textColor) {
        // mutate keeps this color change from reaching other views that share the same background.
        // The cast requires the background to be a GradientDrawable.
        GradientDrawable gradientDrawable = (GradientDrawable) tvLeft.getBackground().mutate();
        gradientDrawable.setColor(backgroundColor);
        tvLeft.setTextColor(textColor);
    }

    /**
     * 更新左侧索引区域文字
     *
     * @param text 文字
     */
    public void setLeftText(String text) {
        // Unlike GapFillingItemView.setLeftText, null is passed through here, and TextView shows
        // null as empty text.
        tvLeft.setText(text);
    }

    /**
     * A null text is ignored by the answer slot and keeps its current text.
     */
    public void setRightText(String text) {
        tvRight.changeContentText(text);
    }


    /**
     * Null fields are skipped, so a partial update keeps earlier values. Only the text color
     * changes here, not the underline. The color must be a string Color.parseColor accepts.
     */
    public void setRightState(GapFillingViewStateInfo fillingViewStateInfo) {
        if (fillingViewStateInfo.content != null) {
            tvRight.changeContentText(fillingViewStateInfo.content);
        }
        if (fillingViewStateInfo.color != null) {
            tvRight.configContentTextColor(Color.parseColor(fillingViewStateInfo.color));
        }
    }

    /**
     * Only content is read; a null content leaves the label unchanged.
     */
    public void setLeftState(GapFillingViewStateInfo fillingViewStateInfo) {
        if (fillingViewStateInfo.content != null) {
            tvLeft.setText(fillingViewStateInfo.content);
        }
    }

    @Override
    public void showCursor(boolean state) {
        // Each true call flips the answer slot's blink phase, and false hides its cursor.
        tvRight.changeCursorState(state);
    }
}
