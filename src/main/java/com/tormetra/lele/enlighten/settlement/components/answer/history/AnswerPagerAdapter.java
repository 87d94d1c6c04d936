/*
 * Turns each graded page into one answer card in a RecyclerView. onBindViewHolder reads the
 * student's answer state and writes the chosen icon, pass flag, corrected flag and index colour
 * onto the item itself. ActionViewHolder.bind then draws the card from those fields. Failed pages
 * make the whole card tappable. Passed pages make only the status icon and the analysis area
 * tappable. Each tap looks up the item at the holder's current adapter position and reports it to
 * OnItemActionListener, with a flag for the analysis area. The adapter keeps its own copy of the
 * list, but the items in it are shared with the caller.
 */
package com.tormetra.lele.enlighten.settlement.components.answer.history;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.base.enums.StudentAnswerStateEnum;
import com.tormetra.lele.enlighten.init.logics.model.GradedSettlementEntity;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class AnswerPagerAdapter extends RecyclerView.Adapter<AnswerPagerAdapter.ActionViewHolder> {
    private List<GradedSettlementEntity.PageListDTO> data;
    private OnItemActionListener listener;

    public AnswerPagerAdapter(List<GradedSettlementEntity.PageListDTO> data) {
        // The list is copied, so later edits to the caller's list have no effect until updateData
        // is called.
        this.data = new ArrayList<>(data);
    }

    public void updateData(List<GradedSettlementEntity.PageListDTO> newData) {
        this.data = new ArrayList<>(newData);
        // A full refresh rebinds every visible card, so each card's state and number are worked
        // out again.
        notifyDataSetChanged();
    }

    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_settlement_answer_history_item_phone : R.layout.lele_settlement_answer_history_item, parent, false);
        return new ActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActionViewHolder holder, int position) {
        GradedSettlementEntity.PageListDTO item = data.get(position);

        // By default there is no icon (-1), the card counts as passed, it is not marked corrected,
        // and the index uses the neutral colour. Each case below overrides only the fields it
        // needs.
        int resId = -1;
        boolean status = true;
        boolean isCorrect = false;
        int colorResId = R.color.lele_AAAAAA;
        StudentAnswerStateEnum studentAnswerState = StudentAnswerStateEnum.fromCode(item.getStudentAnswerState());
        // Only RIGHT and CORRECTED_RIGHT keep status true. WRONG, BLANK, HALFRIGHT and any other
        // state give the failed-card layout. BLANK keeps the neutral index colour. An unmatched
        // state also keeps resId at -1, so bind clears the icon.
        switch (studentAnswerState) {
            case WRONG:
                resId = R.drawable.lele_et_ans_err;
                colorResId = R.color.lele_F56A58;
                status = false;
                break;
            case BLANK:
                resId = R.drawable.lele_et_ans_no;
                status = false;
                break;
            case RIGHT:
                resId = R.drawable.lele_et_ans_right;
                colorResId = R.color.lele_14CC70;
                break;
            case HALFRIGHT:
                resId = R.drawable.lele_et_ans_haf_right;
                colorResId = R.color.lele_FA9E00;
                status = false;
                break;
            case CORRECTED_RIGHT:
                resId = R.drawable.lele_et_ans_right;
                colorResId = R.color.lele_14CC70;
                isCorrect = true;
                break;
            default:
                status = false;
                break;
        }

        // These results are stored on the shared item rather than the holder, because bind reads
        // them back from the item.
        item.answerStatusIcon = resId;
        item.answerStatus = status;
        item.isCorrected = isCorrect;
        item.indexColor = colorResId;
        holder.bind(item);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onButtonClick(GradedSettlementEntity.PageListDTO item, boolean videoAnalysis);
    }

    class ActionViewHolder extends RecyclerView.ViewHolder {
        ImageView answerStatusIcon;
        TextView answerActionBtn;
        ImageView answerVideoAnalysisIcon;
        TextView answerIndex;
        ConstraintLayout answerActionBG;
        TextView answerCorrected;

        public ActionViewHolder(View itemView) {
            super(itemView);
            answerStatusIcon = itemView.findViewById(R.id.answer_status_icon);
            answerActionBtn = itemView.findViewById(R.id.answer_action_tv);
            answerVideoAnalysisIcon = itemView.findViewById(R.id.answer_video_analysis);
            answerIndex = itemView.findViewById(R.id.answer_index);
            answerActionBG = itemView.findViewById(R.id.answer_action_bg);
            answerCorrected = itemView.findViewById(R.id.corrected_tv);
        }

        void bind(GradedSettlementEntity.PageListDTO item) {
            // Views are recycled, so the -1 case must clear the icon explicitly. Otherwise an old
            // card's icon would stay visible.
            if (item.answerStatusIcon != -1) {
                ImageManager.getInstance(answerStatusIcon.getContext()).showImage(answerStatusIcon, item.answerStatusIcon);
            } else {
                answerStatusIcon.setImageDrawable(null);
            }
            int drawableId = -1;
            int stringId = -1;
            // Both branches set every visibility and every click listener they use. This resets
            // any leftovers from whatever card the recycled holder showed before.
            if (!item.answerStatus) {
                drawableId = R.drawable.lele_enlighten_settlement_anwert_no_right_act;
                stringId = R.string.lele_et_revised;
                answerVideoAnalysisIcon.setVisibility(View.GONE);
                answerActionBtn.setTextColor(ContextCompat.getColor(answerActionBtn.getContext(), com.tormetra.lele.lib_base.R.color.lele_white));
                answerActionBG.setVisibility(View.VISIBLE);
                answerStatusIcon.setOnClickListener(null);
                answerStatusIcon.setClickable(false);
                answerActionBG.setOnClickListener(null);
                answerActionBG.setClickable(false);
                // On a failed card the whole card is the tap target, and it always reports
                // videoAnalysis as false.
                itemView.setOnClickListener(new DebouncedClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    // The position is read when the tap happens, not when the card is bound. This
                    // way a card that has moved after an update still reports the right item, and
                    // a card being removed (NO_POSITION) reports nothing.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && listener != null && data != null && !data.isEmpty()) {
                        listener.onButtonClick(data.get(adapterPosition), false);
                    }
                }));

                answerCorrected.setVisibility(View.GONE);
            } else {
                drawableId = R.drawable.lele_enlighten_settlement_anwert_right_act;
                stringId = R.string.lele_et_analysis;
                answerVideoAnalysisIcon.setVisibility(View.VISIBLE);
                answerActionBtn.setTextColor(ContextCompat.getColor(answerActionBtn.getContext(), R.color.lele_969CA3));
                itemView.setOnClickListener(null);
                itemView.setClickable(false);
                // The analysis area on a passed card is shown only when the page has a video page
                // id.
                if (TextUtils.isEmpty(item.getVideoPageId())) {
                    answerActionBG.setVisibility(View.GONE);
                } else {
                    answerActionBG.setVisibility(View.VISIBLE);
                }
                if (item.isCorrected) {
                    answerCorrected.setVisibility(View.VISIBLE);
                } else {
                    answerCorrected.setVisibility(View.GONE);
                }

                answerStatusIcon.setOnClickListener(new DebouncedClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && listener != null && data != null && !data.isEmpty()) {
                        listener.onButtonClick(data.get(adapterPosition), false);
                    }
                }));
                // The analysis area is the only tap target that reports videoAnalysis as true. A
                // tap on the status icon reports false.
                answerActionBG.setOnClickListener(new DebouncedClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && listener != null && data != null && !data.isEmpty()) {
                        listener.onButtonClick(data.get(adapterPosition), true);
                    }
                }));
            }
            if (drawableId != -1) {
                answerActionBG.setBackgroundDrawable(ContextCompat.getDrawable(answerActionBG.getContext(), drawableId));
            }
            if (stringId != -1) {
                answerActionBtn.setText(answerActionBtn.getContext().getString(stringId));
            }
            if(item.indexColor != -1){
                answerIndex.setTextColor(ContextCompat.getColor(answerIndex.getContext(), item.indexColor));
            }
            // item.index is the 1-based number set by AnswerHistoryDetailListView.updateData.
            answerIndex.setText(String.valueOf(item.index));
        }
    }
}
