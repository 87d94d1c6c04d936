/*
 * Binds each answer-analysis entry to a numbered cell whose background shows unanswered, right or
 * wrong. An optional callback runs first for every bound cell with its layout position, so a host
 * view can set extra state such as selection.
 */
package com.tormetra.lele.interact.interact.pk.view;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.pk.model.AnswerResultModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.List;

public class PkAnswerParseAdapter extends BaseQuickAdapter<AnswerResultModel.AnswerParse, BaseViewHolder> {

    private ItemSelectedCallBack mCallBack;

    public PkAnswerParseAdapter(List<AnswerResultModel.AnswerParse> data) {
        super(R.layout.lele_pk_answer_index_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerResultModel.AnswerParse item) {
        // The callback runs before the text and background are set here, so anything it sets on
        // those two would be replaced.
        if(mCallBack!= null){
            mCallBack.convert(helper,helper.getLayoutPosition());
        }
        // On phones the number shrinks to 10 dp; other devices keep the layout's size.
        if(AppGlobal.getInstance().isPhoneDevice()){
            ((TextView)helper.getView(R.id.answer_item_index)).setTextSize(TypedValue.COMPLEX_UNIT_DIP,10.0f);
        }
        helper.setText(R.id.answer_item_index,String.valueOf(item.index));
        // An unanswered entry always gets the unanswered background; isRight is consulted only
        // once the entry is answered.
        if(!item.isAnswered()){
            helper.getView(R.id.answer_item_index).setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.lele_shape_pk_answer_index_selector_un_answer));
        }else {
            if(item.isRight()){
                helper.getView(R.id.answer_item_index).setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.lele_shape_pk_answer_index_selector_right));
            }else {
                helper.getView(R.id.answer_item_index).setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.lele_shape_pk_answer_index_selector_err));
            }
        }
    }

    /**
     * Package-private hook that lets PkAnswerParseView mark the selected cell during each bind.
     */
    interface ItemSelectedCallBack {
        void convert(BaseViewHolder helper, int position);
    }

    public void setCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }
}
