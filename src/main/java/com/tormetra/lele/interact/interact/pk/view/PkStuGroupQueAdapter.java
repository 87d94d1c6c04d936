/*
 * Binds each student's count of right answers into a list row, placing the count inside a
 * localized sentence and coloring only the number. On phone devices it also shrinks the count's
 * container and text size.
 */
package com.tormetra.lele.interact.interact.pk.view;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.pk.model.RankModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.List;

public class PkStuGroupQueAdapter extends BaseQuickAdapter<RankModel.Stu, BaseViewHolder> {
    public PkStuGroupQueAdapter(List<RankModel.Stu> data) {
        super(R.layout.lele_praise_stu_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankModel.Stu item) {
        TextView que_num = helper.getView(R.id.tv_rightQueNum);
        ConstraintLayout mAnswer = helper.getView(R.id.cl_tv_rightQueNum);
        // The count is turned into a string first, so the same text can be formatted into the
        // sentence and then searched for within it.
        String rightQueNum = String.valueOf(item.getRightQueNum());
        if (mContext != null) {
            String rightString = mContext.getString(R.string.lele_interact_pk_person_answer_result, rightQueNum);
            SpannableString ss = new SpannableString(rightString);
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.lele_color_FFE565));
            // The span covers the first occurrence of the count's text in the sentence. For a
            // count of 12, it starts at that index and runs two characters. Its exclusive ends
            // keep text inserted at either edge uncolored.
            int index = rightString.indexOf(rightQueNum);
            ss.setSpan(span, index, index + rightQueNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_rightQueNum, ss);
        } else {
            rightQueNum = mContext.getString(R.string.lele_interact_pk_person_answer_result, rightQueNum);
            helper.setText(R.id.tv_rightQueNum, rightQueNum);
        }
        // On phones the container is set to 3.8% of the parent height and 15.5% of its width, with
        // 10sp text. Other devices keep the layout's own sizes.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            //手机
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mAnswer.getLayoutParams();
            layoutParams.matchConstraintPercentHeight = 0.038f;
            layoutParams.matchConstraintPercentWidth = 0.155f;
            que_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
    }
}
