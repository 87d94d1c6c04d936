/*
 * Renders the options of a choice question, picking one of three row layouts per option, and
 * handles selecting them. Each ChoiceModel carries its key, its content and its isSelected and
 * isRight flags. The adapter changes isSelected in place, so the caller's list reflects the
 * selection. A tap on a row, or on the scroll view inside types 1 and 2, goes through
 * processClick, which applies single or multiple selection, rebinds every row and reports the
 * tapped key. While isShowAnalysis is set, taps are ignored and selected keys are colored by
 * correctness.
 */
package com.garrora.xol.newclass.interact.ui.question.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.lib_base.business.global.StemTypeModel;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.CustomScrollView;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.ChoiceQuestionBundle.ChoiceModel;
import com.garrora.xol.newclass.interact.ui.richtextview.AnswerRichTextView;
import com.garrora.xol.newclass.online.img.ImageManager;

import java.util.List;

public class ChoiceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ChoiceModel> mList;
    private Context mContext;
    /**
     * Fixed at construction: true makes the options behave like radio buttons, and false lets each
     * option toggle on its own.
     */
    private boolean isSingle;
    private OnItemClickListener mListener;
    private static final String CHOICE_TEXT_COLOR = "#3d405a";
    /**
     * Changing this through the setter does not rebind any rows; the caller has to refresh the
     * adapter before existing badges switch between orange and green or red.
     */
    private boolean isShowAnalysis;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setIsShowAnalysis(boolean isShowAnalysis) {
        this.isShowAnalysis = isShowAnalysis;
    }

    public ChoiceItemAdapter(Context context, List<ChoiceModel> list, boolean isSingle) {
        this.mContext = context;
        this.mList = list;
        this.isSingle = isSingle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Type 3 rows show the key and an image, and type 2 rows show the key and rich text; every
        // other type uses the type 1 layout, with key, image, text and scroll view.
        // getItemViewType picks the number.
        if (viewType == 3) {
            view = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_item_question_choice3, parent, false);
            return new ViewHolder3(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_item_question_choice2, parent, false);
            return new ViewHolder2(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_item_question_choice1, parent, false);
            return new ViewHolder1(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChoiceModel choiceModel = mList.get(position);
        if (holder instanceof ViewHolder1) {
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            viewHolder1.txt_key.setText(choiceModel.key);

            List<StemTypeModel> example = choiceModel.value.example;
            List<StemTypeModel> desc = choiceModel.value.desc;
            // Only the first example entry is checked, and the image is shown only when its type
            // is "img"; any other example, or none, hides the image, which also resets the
            // visibility a recycled row may carry.
            if (example != null && example.size() != 0) {
                if (TextUtils.equals(example.get(0).type, "img")) {
                    viewHolder1.img_value.setVisibility(View.VISIBLE);
                    ImageManager.getInstance(mContext).showImage(viewHolder1.img_value, example.get(0).content);
                } else {
                    viewHolder1.img_value.setVisibility(View.GONE);
                }
            } else {
                viewHolder1.img_value.setVisibility(View.GONE);
            }

            // The rich text is filled only when desc has entries; otherwise the view is hidden.
            if (desc != null && desc.size() != 0) {
                viewHolder1.txt_value.setVisibility(View.VISIBLE);
                viewHolder1.txt_value.configContentData(desc, "");
            } else {
                viewHolder1.txt_value.setVisibility(View.GONE);
            }

            // Badge coloring: an unselected option is gray with dark text; a selected option is
            // orange while answering, or in analysis mode green if isRight and red if not, always
            // with white text.
            if (choiceModel.isSelected) {
                if (isShowAnalysis) {
                    if (choiceModel.isRight) {
                        viewHolder1.txt_key.setBackgroundResource(R.drawable.online_shape_question_challenge_choices_item_key_green2);
                    } else {
                        viewHolder1.txt_key.setBackgroundResource(R.drawable.online_shape_question_challenge_choices_item_key_red2);
                    }
                } else {
                    viewHolder1.txt_key.setBackgroundResource(R.drawable.online_shape_question_challenge_choices_item_key_orange2);
                }
                viewHolder1.txt_key.setTextColor(Color.parseColor("#ffffff"));
            } else {
                viewHolder1.txt_key.setBackgroundResource(R.drawable.online_shape_question_challenge_choices_item_key_gray2);
                viewHolder1.txt_key.setTextColor(Color.parseColor("#404040"));
            }

            // The scroll view gets its own callback to the same processClick, so taps over the
            // option's scrollable content also select it.
            viewHolder1.scrollView.setCallBack(() -> {
                processClick(choiceModel);
            });
        } else if (holder instanceof ViewHolder2) {
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            viewHolder2.txt_key.setText(choiceModel.key);
            // The description is bound whenever this layout is used, because type 2 is chosen from
            // exampleType alone.
            viewHolder2.txt_value.configContentData(choiceModel.value.desc, "");

            if (choiceModel.isSelected) {
                if (isShowAnalysis) {
                    if (choiceModel.isRight) {
                        viewHolder2.txt_key.setBackgroundResource(R.drawable.online_shape_question_challenge_choices_item_key_green2);
                    } else {
                        viewHolder2.txt_key.setBackgroundResource(R.drawable.online_shape_question_challenge_choices_item_key_red2);
                    }
                } else {
                    viewHolder2.txt_key.setBackgroundResource(R.drawable.online_shape_question_challenge_choices_item_key_orange2);
                }
                viewHolder2.txt_key.setTextColor(Color.parseColor("#ffffff"));
            } else {
                viewHolder2.txt_key.setBackgroundResource(R.drawable.online_shape_question_challenge_choices_item_key_gray2);
                viewHolder2.txt_key.setTextColor(Color.parseColor("#404040"));
            }

            viewHolder2.scrollView.setCallBack(() -> {
                processClick(choiceModel);
            });

        } else if (holder instanceof ViewHolder3) {
            ViewHolder3 viewHolder3 = (ViewHolder3) holder;
            viewHolder3.txt_key.setText(choiceModel.key);

            if (choiceModel.value.example != null && choiceModel.value.example.size() != 0) {
                if (TextUtils.equals(choiceModel.value.example.get(0).type, "img")) {
                    viewHolder3.img_value.setVisibility(View.VISIBLE);
                    ImageManager.getInstance(mContext).showImage(viewHolder3.img_value, choiceModel.value.example.get(0).content);
                } else {
                    viewHolder3.img_value.setVisibility(View.GONE);
                }
            } else {
                viewHolder3.img_value.setVisibility(View.GONE);
            }

            if (choiceModel.isSelected) {
                if (isShowAnalysis) {
                    if (choiceModel.isRight) {
                        viewHolder3.txt_key.setBackgroundResource(R.drawable.online_shape_question_challenge_choices_item_key_green2);
                    } else {
                        viewHolder3.txt_key.setBackgroundResource(R.drawable.online_shape_question_challenge_choices_item_key_red2);
                    }
                } else {
                    viewHolder3.txt_key.setBackgroundResource(R.drawable.online_shape_question_challenge_choices_item_key_orange2);
                }
                viewHolder3.txt_key.setTextColor(Color.parseColor("#ffffff"));
            } else {
                viewHolder3.txt_key.setBackgroundResource(R.drawable.online_shape_question_challenge_choices_item_key_gray2);
                viewHolder3.txt_key.setTextColor(Color.parseColor("#404040"));
            }
        }

        // Every row type also selects when the whole item is tapped; the lambda captures the model
        // bound at this position.
        holder.itemView.setOnClickListener(view -> {
            processClick(choiceModel);
        });
    }

    private void processClick(ChoiceModel choiceModel) {
        // In analysis mode selections are frozen, so the displayed result cannot change.
        if (isShowAnalysis) {
            return;
        }

        // Single mode: tapping the already selected option does nothing; otherwise all options are
        // cleared and the toggle below selects the tapped one. For example, with A selected,
        // tapping B clears A, selects B and the listener gets "B". In multiple mode the tapped
        // option just flips.
        if (isSingle) {
            if (choiceModel.isSelected) return;
            for (ChoiceModel choiceModel1 : mList) {
                choiceModel1.isSelected = false;
            }
        }
        choiceModel.isSelected = !choiceModel.isSelected;
        // All rows are rebound because in single mode a previously selected row elsewhere in the
        // list has changed too.
        notifyDataSetChanged();
        if (mListener != null) {
            // The listener gets the key after the change is applied, both when selecting and, in
            // multiple mode, when deselecting.
            mListener.onClick(choiceModel.key);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.equals treats null and "" as different, so a null exampleType does not take
        // the type 2 branch and is decided by desc instead.
        String exampleType = mList.get(position).value.exampleType;
        if (TextUtils.equals(exampleType, "noMultimedia") || TextUtils.equals(exampleType, "")) {
            return 2;
        } else {
            // With multimedia examples, a missing or empty desc list gives type 3; otherwise the
            // loop returns 1 at the first entry with non-empty content, and 3 if it reaches the
            // last entry without finding one. For example, contents ["", "x"] give 1 and ["", ""]
            // give 3.
            if (mList.get(position).value.desc == null || mList.get(position).value.desc.size() == 0) {
                return 3;
            } else {
                for (int i = 0; i < mList.get(position).value.desc.size(); i++) {
                    if (!TextUtils.isEmpty(mList.get(position).value.desc.get(i).content)) {
                        return 1;
                    }

                    if (i == mList.get(position).value.desc.size() - 1) {
                        return 3;
                    }
                }
            }
        }

        return 1;
    }

    public void release() {

    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        TextView txt_key;
        AnswerRichTextView txt_value;
        ImageView img_value;
        CustomScrollView scrollView;

        public ViewHolder1(View itemView) {
            super(itemView);
            txt_key = itemView.findViewById(R.id.txt_key);
            txt_value = itemView.findViewById(R.id.txt_value);
            // The fixed option text color is applied once, when the holder is created, not on
            // every bind.
            txt_value.setRichTextViewColor(CHOICE_TEXT_COLOR);

            img_value = itemView.findViewById(R.id.img_value);
            scrollView = itemView.findViewById(R.id.scoreView);
        }

        /**
         * 判断触摸点是否在ScrollView内
         */
        public boolean isTouchNsv(float x, float y) {
            // Hit test in screen coordinates against the scroll view's measured size, with
            // inclusive edges; for example, with the view at screen position (100, 200) and a size
            // of 300 by 50, points with x from 100 to 400 and y from 200 to 250 count as inside.
            int[] nsLoc = new int[2];
            scrollView.getLocationOnScreen(nsLoc);
            int width = scrollView.getMeasuredWidth();
            int height = scrollView.getMeasuredHeight();
            return x >= nsLoc[0] && x <= nsLoc[0] + width
                    &&
                    y >= nsLoc[1] && y <= nsLoc[1] + height;
        }
    }

    public static class ViewHolder3 extends RecyclerView.ViewHolder {
        TextView txt_key;
        ImageView img_value;

        public ViewHolder3(View itemView) {
            super(itemView);
            txt_key = itemView.findViewById(R.id.txt_key);
            img_value = itemView.findViewById(R.id.img_value);
        }
    }

    public static class ViewHolder2 extends RecyclerView.ViewHolder {
        TextView txt_key;
        AnswerRichTextView txt_value;
        CustomScrollView scrollView;

        public ViewHolder2(View itemView) {
            super(itemView);
            txt_key = itemView.findViewById(R.id.txt_key);
            txt_value = itemView.findViewById(R.id.txt_value);
            txt_value.setRichTextViewColor(CHOICE_TEXT_COLOR);

            scrollView = itemView.findViewById(R.id.scoreView);
        }

        /**
         * 判断触摸点是否在ScrollView内
         */
        public boolean isTouchNsv(float x, float y) {
            // Same inclusive screen-coordinate hit test as in ViewHolder1, against this row's
            // scroll view.
            int[] nsLoc = new int[2];
            scrollView.getLocationOnScreen(nsLoc);
            int width = scrollView.getMeasuredWidth();
            int height = scrollView.getMeasuredHeight();
            return x >= nsLoc[0] && x <= nsLoc[0] + width
                    &&
                    y >= nsLoc[1] && y <= nsLoc[1] + height;
        }
    }

    /**
     * Receives the key string of the tapped option.
     */
    public interface OnItemClickListener {
        void onClick(String information);
    }


}
