/*
 * Phone variant of the settlement row: it inflates the phone layout, auto-sizes its texts between
 * 8 and 12 sp, and nudges highlighted content text upward once layout is done.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.garrora.xol.newclass.R;

/**
 * 结算详情项目View（Phone）
 * 包含多个对应的详情项，图片资源与文本内容根据传入得Type区分
 */

public class PhoneSettlementDetailItemView extends AbstractSettlementDetailItemView {

    public PhoneSettlementDetailItemView(@NonNull Context context) {
        super(context);
    }

    public PhoneSettlementDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneSettlementDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.online_xolsc_business_finish_settlement_detail_item_phone;
    }

    @Override
    protected void adjustContentTextSize(boolean isAdjustItem) {
        try {

            // Same scheme as the pad view but with a 12 sp ceiling; a rejected configuration is
            // swallowed by the catch below, and the text keeps its size.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextNum, 8, 12, 2, 2);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextPlus, 8, 12, 2, 2);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextReceived, 8, 12, 2, 2);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextContext, 8, 12, 2, 2);

        } catch (Exception e) {

        }
        if (isAdjustItem && mTextContext != null) {
            // Posted so that it runs after layout, when getHeight returns the measured height
            // rather than 0.
            mTextContext.post(new Runnable() {
                @Override
                public void run() {
                    if (mTextContext != null) {
                        //含高亮样式的文本，手动向上调整自身高度的4%
                        float v = (float) (mTextContext.getHeight() * 0.04);
                        mTextContext.setTranslationY(-v);
                    }
                }
            });

        }
    }
}
