/*
 * Pad variant of the settlement row: it inflates the pad layout and gives the content, count,
 * plus-sign and received texts uniform auto-sizing.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.garrora.xol.newclass.R;

/**
 * 结算详情项目View（Pad）
 * 包含多个对应的详情项，图片资源与文本内容根据传入得Type区分
 */

public class PadSettlementDetailItemView extends AbstractSettlementDetailItemView {

    public PadSettlementDetailItemView(@NonNull Context context) {
        super(context);
    }

    public PadSettlementDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PadSettlementDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.online_xolsc_business_finish_settlement_detail_item_pad;
    }

    @Override
    protected void adjustContentTextSize(boolean isAdjustItem) {

        // An invalid auto-size configuration throws IllegalArgumentException; the empty catch
        // swallows it, and the texts keep their layout sizes.
        try {

            // Uniform auto-size from 8 to 14 in steps of 2, with unit 2 being
            // TypedValue.COMPLEX_UNIT_SP; isAdjustItem is not read, so highlighted text gets no
            // extra shift here.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextContext, 8, 14, 2, 2);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextNum, 8, 14, 2, 2);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextPlus, 8, 14, 2, 2);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextReceived, 8, 14, 2, 2);

        }catch (Exception e){

        }

    }


}
