/*
 * Abstract base for the definition picker: it lists two fixed options, 720P and 360P, and
 * highlights the selected one. setDefinitionData rebuilds the shared definitionData list and
 * creates or refreshes one adapter on mDefinationView, which the subclass must supply. Tapping an
 * unselected row moves the single selection to it, redraws the list, and reports the row index
 * through IOnItemClick.
 */
package com.garrora.xol.online.playback.common.video.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.listener.FilterRepeatClickListener;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.AbPlaybackMoreViewControl;
import com.garrora.xol.online.playback.common.model.DefinationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @packageName: com.garrora.xol.online.playback.common.video.view
 * 描述：清晰度选择
 */
public abstract class BaseSelectDefinitionView extends AbPlaybackMoreViewControl {
    /**
     * These values match the row order: index 0 is 720P and index 1 is 360P, so a reported click
     * position can be compared with these constants.
     */
    public static final int HIGH_CLEAR = 0;
    public static final int STANDARD_CLEAR = 1;
    private List<DefinationModel> definitionData = new ArrayList<>();
    private DefinationAdapter mDefinationAdapter;
    protected RecyclerView mDefinationView;

    public BaseSelectDefinitionView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Only HIGH_CLEAR selects 720P; any other index selects 360P. For example, 1 produces [720P
     * unselected, 360P selected].
     */
    public void setDefinitionData(int index) {
        definitionData.clear();

        if (index == HIGH_CLEAR) {
            definitionData.add(new DefinationModel("高清 720P", true));
            definitionData.add(new DefinationModel("标清 360P", false));
        } else {
            definitionData.add(new DefinationModel("高清 720P", false));
            definitionData.add(new DefinationModel("标清 360P", true));
        }


        // The adapter holds the same list object, so after the clear and the adds above a notify
        // is enough. mDefinationView must already be set before the first call.
        if (mDefinationAdapter == null) {
            mDefinationAdapter = new DefinationAdapter(mContext, definitionData);
            mDefinationView.setAdapter(mDefinationAdapter);
        } else {
            mDefinationAdapter.notifyDataSetChanged();
        }
    }

    public class DefinationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<DefinationModel> mDefinationList;

        public DefinationAdapter(Context context, List<DefinationModel> dataList) {
            mContext = context;
            mDefinationList = dataList;
        }

        /**
         * Rows are built in code as bold, centred 20 dip text spanning the full width, with a 24
         * dp gap below each row.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(mContext.getResources().getColor(R.color.online_white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, DensityUtil.dip2px(mContext, 24));
            textView.setLayoutParams(lp);

            return new ViewHolder(textView);
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DefinationModel define = mDefinationList.get(position);
            ((TextView) holder.itemView).setText(define.getDefination());

            // The colour is set in both branches because a recycled holder may still carry the
            // highlight from another row.
            if (define.isSelect()) {
                ((TextView) holder.itemView).setTextColor(Color.parseColor("#FA9E00"));
            } else {
                ((TextView) holder.itemView).setTextColor(mContext.getResources().getColor(R.color.online_white));
            }
            // position is captured at bind time; notifyDataSetChanged rebinds every row, so the
            // captured value stays current.
            holder.itemView.setOnClickListener(new FilterRepeatClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Exactly one model ends up selected. With 720P selected, tapping row 1 clears
                    // row 0, sets row 1, refreshes the list and reports 1.
                    for (int i = 0; i < mDefinationList.size(); i++) {
                        if (i == position) {
                            if (mDefinationList.get(i).isSelect()) {
                                // Tapping the row that is already selected returns at once, with
                                // no refresh and no callback.
                                return;
                            }
                            mDefinationList.get(i).setSelect(true);
                        } else {
                            mDefinationList.get(i).setSelect(false);
                        }
                    }
                    mDefinationAdapter.notifyDataSetChanged();
                    if(onItemClick != null){
                        onItemClick.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDefinationList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Shared by every row; a null listener means taps only move the highlight.
     */
    private IOnItemClick onItemClick;

    public void setOnItemClick(IOnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    public interface IOnItemClick{
        void onItemClick(int position);
    }
}
