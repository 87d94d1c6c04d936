/*
 * Turns each question entry into a cell that shows its index and an icon and color for its answer
 * state. The adapter keeps its own list copy, which updateData replaces wholesale with a full
 * refresh. onBindViewHolder maps the entry's state code through StudentAnswerStateEnum to an icon,
 * a color and two flags that it writes back onto the entry, and then the holder draws them. The
 * holder forwards icon taps, with the tapped entry, to the single listener.
 */
package com.tormetra.lele.enlighten.settlement.components.answer.history.stage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.base.enums.StudentAnswerStateEnum;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.enlighten.GradedQueEntity;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class StageAnswerPagerAdapter extends RecyclerView.Adapter<StageAnswerPagerAdapter.ActionViewHolder>
{
    private List<GradedQueEntity.ExtQueIdListDTO> data;

    public StageAnswerPagerAdapter(List<GradedQueEntity.ExtQueIdListDTO> data)
    {
        // The list is copied, so later changes to the caller's list show only after updateData.
        this.data = new ArrayList<>(data);
    }

    public void updateData(List<GradedQueEntity.ExtQueIdListDTO> newData)
    {
        this.data = new ArrayList<>(newData);
        // Rebinds every visible cell without per-item change events.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Phones and other devices get different item layouts, chosen when each holder is created.
        View view = inflater.inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_settlement_stage_answer_history_item_phone : R.layout.lele_settlement_stage_answer_history_item, parent, false);
        return new ActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActionViewHolder holder, int position)
    {
        int statusIcon;
        int textColor;
        // answerStatus stays true only for RIGHT and CORRECTED_RIGHT; isCorrect becomes true only
        // for CORRECTED_RIGHT.
        boolean answerStatus = true;
        boolean isCorrect = false;
        GradedQueEntity.ExtQueIdListDTO extQueIdListDTO = data.get(position);
        StudentAnswerStateEnum stateEnum = StudentAnswerStateEnum.fromCode(extQueIdListDTO.getStudentAnswerState());
        // fromCode must return a non-null value, because switching on a null enum throws
        // NullPointerException.
        switch (stateEnum){
            case BLANK:
                statusIcon = R.drawable.lele_et_ans_no;
                textColor = R.color.lele_AAAAAA;
                answerStatus = false;
                break;
            case RIGHT:
                statusIcon = R.drawable.lele_et_ans_right;
                textColor = R.color.lele_14CC70;
                break;
            // Uses the same icon and color as RIGHT and also shows the corrected label.
            case CORRECTED_RIGHT:
                statusIcon = R.drawable.lele_et_ans_right;
                textColor = R.color.lele_14CC70;
                isCorrect = true;
                break;
            case WRONG:
                statusIcon = R.drawable.lele_et_ans_err;
               textColor = R.color.lele_F56A58;
                answerStatus = false;
                break;
            case HALFRIGHT:
                statusIcon = R.drawable.lele_et_ans_haf_right;
                textColor = R.color.lele_FA9E00;
                answerStatus = false;
                break;
            default:
                // No icon resource exists for an unknown state; -1 is passed on to bind as the
                // image.
                statusIcon = -1;
                textColor = R.color.lele_AAAAAA;
                answerStatus = false;
                break;
        }
        // The list copies are shallow, so these flags land on the same entry objects that the list
        // view and the listener receive.
        extQueIdListDTO.answerStatus = answerStatus;
        extQueIdListDTO.isCorrected = isCorrect;
        holder.bind(extQueIdListDTO, statusIcon, textColor);
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    /**
     * A non-static inner class, so a click can read the adapter's current data and listener.
     */
    class ActionViewHolder extends RecyclerView.ViewHolder
    {
        ImageView answerStatusIcon;
        ImageView answerVideoAnalysisIcon;
        TextView answerActionBtn;
        TextView answerIndex;
        TextView answerCorrected;
        ConstraintLayout answerActionBG;

        public ActionViewHolder(@NonNull View itemView)
        {
            super(itemView);
            answerStatusIcon = itemView.findViewById(R.id.answer_status_icon);
            answerActionBtn = itemView.findViewById(R.id.answer_action_tv);
            answerVideoAnalysisIcon = itemView.findViewById(R.id.answer_video_analysis);
            answerIndex = itemView.findViewById(R.id.answer_index);
            answerActionBG = itemView.findViewById(R.id.answer_action_bg);
            answerCorrected = itemView.findViewById(R.id.corrected_tv);
        }

        void bind(GradedQueEntity.ExtQueIdListDTO data, int statusIcon, int textColor)
        {
            ImageManager.getInstance(answerStatusIcon.getContext()).showImage(answerStatusIcon, statusIcon);
            answerIndex.setText(String.valueOf(data.index));
            answerIndex.setTextColor(ContextCompat.getColor(answerIndex.getContext(),textColor));
            // Both branches set visibility because recycled holders may carry the label from a
            // previous entry.
            if (data.isCorrected){
                answerCorrected.setVisibility(View.VISIBLE);
            } else {
                answerCorrected.setVisibility(View.GONE);
            }

            // A new listener is set on each bind and replaces the one left from the holder's
            // previous entry.
            answerStatusIcon.setOnClickListener(new DebouncedClickListener(v -> {
                MethodAgent.onViewClicked(v);
                // The position is read at click time instead of being captured during bind, so it
                // stays correct after data changes; it is NO_POSITION while an update is pending.
                int position = getAdapterPosition();
                List<GradedQueEntity.ExtQueIdListDTO> items = StageAnswerPagerAdapter.this.data;
                if (position == RecyclerView.NO_POSITION || listener == null || items==null || items.isEmpty()){
                    return;
                }
                listener.onButtonClick(items.get(position));
            }));
        }
    }

    private OnItemActionListener listener;

    public void setListener(OnItemActionListener listener)
    {
        this.listener = listener;
    }

    public interface OnItemActionListener
    {
        void onButtonClick(GradedQueEntity.ExtQueIdListDTO extQueIdListDTO);

    }

}
