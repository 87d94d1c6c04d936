/*
 * Abstract base for the row views used in word-choice fill-in questions. It adds only the
 * showCursor contract, so callers can turn the cursor on or off without knowing which row view
 * they hold.
 */
package com.garrora.xol.newclass.interact.ui.richtextview.blanksubview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * @see GapFillingItemView
 * 注释：释义选词和选词填空的左侧展示，当选词填空不采用翻译但是编辑区域采用翻译格式时，采用GapFillingItemView展示，
 */
public abstract class GapFilingBaseView extends ConstraintLayout {

    public GapFilingBaseView(@NonNull Context context) {
        super(context);
    }

    public GapFilingBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GapFilingBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * true should show or advance the cursor and false should hide it.
     */
    public abstract void showCursor(boolean state);
}
