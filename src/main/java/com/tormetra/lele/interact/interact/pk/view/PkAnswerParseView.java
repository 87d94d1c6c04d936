/*
 * Shows the answer-analysis screen: a non-scrolling horizontal row of numbered question cells
 * above an area that shows the selected question's analysis image, or a placeholder layout when
 * that question has no analysis. currentPosition is shared by setData, the item-click listener and
 * the adapter callback. setData and clicks change it, and a full adapter refresh lets the callback
 * mark exactly one cell as selected. The back button reports the click to MethodAgent and then
 * forwards to ViewCallBack unless MethodAgent.trackSwitch is set.
 */
package com.tormetra.lele.interact.interact.pk.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.pk.model.AnswerResultModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class PkAnswerParseView extends ConstraintLayout {
    private RecyclerView mRecyclerViewIndex;
    private PkAnswerParseAdapter answerParseAdapter;
    private Context mContext;
    /**
     * -1 means no cell is selected; setData sets it to 0 and clicks set it to the clicked
     * position.
     */
    private int currentPosition = -1;
    private TextView noParsTv;
    private ImageView mAnswerParseImage;
    private ImageView mBack;
    private ConstraintLayout clParsingIconLayout;

    public PkAnswerParseView(Context context) {
        this(context, null);
    }

    public PkAnswerParseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkAnswerParseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.lele_pk_answer_parsing_layout, this, true);
        mAnswerParseImage = view.findViewById(R.id.iv_answer_parse);
        clParsingIconLayout = view.findViewById(R.id.cl_parsing_icon);
        noParsTv = view.findViewById(R.id.no_pars_tv);
        mRecyclerViewIndex = view.findViewById(R.id.ev_answer_parse_index);
        if(AppGlobal.getInstance().isPhoneDevice()){
            // On phones the index row's height becomes 5.4% of the parent through
            // matchConstraintPercentHeight, and the placeholder text is 10 sp instead of 16 sp.
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) mRecyclerViewIndex.getLayoutParams();
            layoutParams.matchConstraintPercentHeight=0.054f;
            noParsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        }else {
            noParsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        }
        mBack = view.findViewById(R.id.iv_title_back);
        // Horizontal scrolling is turned off, so every question cell must fit in the row's width.
        NonScrollableLayoutManager linearLayoutManager = new NonScrollableLayoutManager(this.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewIndex.setLayoutManager(linearLayoutManager);
        mRecyclerViewIndex.addItemDecoration(new CustomItemDecoration());
        answerParseAdapter = new PkAnswerParseAdapter(new ArrayList<>());
        answerParseAdapter.bindToRecyclerView(mRecyclerViewIndex);
        mRecyclerViewIndex.setAdapter(answerParseAdapter);
        // Each bind marks a cell selected only if its position equals currentPosition, so every
        // other cell is unselected.
        answerParseAdapter.setCallBack((baseViewHolder, i) -> {
            TextView answerItemIndex = (TextView)baseViewHolder.getView(R.id.answer_item_index);
            if(i == currentPosition) {
                answerItemIndex.setSelected(true);
            } else {
                answerItemIndex.setSelected(false);
            }
        });
        answerParseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks beyond the data size are ignored.
                if(position >= adapter.getData().size())
                    return;
                currentPosition = position;
                // A full refresh is used so the previously selected cell is re-bound and
                // unselected as well as the new one.
                answerParseAdapter.notifyDataSetChanged();
                AnswerResultModel.AnswerParse answerParse = (AnswerResultModel.AnswerParse) adapter.getData().get(position);

                // The selection changes for any item click, but the analysis area is updated only
                // when the clicked view's id is answer_item_view.
                if(view.getId() == R.id.answer_item_view) {
                    // An empty or null analysis shows the placeholder layout; otherwise the image
                    // is loaded with corners rounded to 13 dp.
                    if(TextUtils.isEmpty(answerParse.analysis)) {
                        clParsingIconLayout.setVisibility(View.VISIBLE);
                        mAnswerParseImage.setVisibility(View.GONE);
                    }else {
                        clParsingIconLayout.setVisibility(View.GONE);
                        mAnswerParseImage.setVisibility(View.VISIBLE);
                        ImageManager.getInstance(mContext).showCornerImage(mAnswerParseImage, answerParse.analysis, DensityUtil.dip2px(mContext, 13));
                    }
                }
            }
        });
        mBack.setOnClickListener(view1 -> {
            MethodAgent.onViewClicked(view1);
            MethodAgent.visualizedOnViewClicked(view1);
            // While MethodAgent.trackSwitch is true, the click ends after being reported and the
            // host callback is not called.
            if(MethodAgent.trackSwitch) {
                return;
            }
            if(mViewCallBack != null) {
                mViewCallBack.callBack();
            }
        });
    }

    /**
     * Package-private callback for the back button; while it is null, the back button only reports
     * the click.
     */
    ViewCallBack mViewCallBack;
    interface ViewCallBack {
        void callBack();
    }

    public void setViewCallBack(ViewCallBack viewCallBack) {
        this.mViewCallBack = viewCallBack;
    }

    /**
     * models must not be null. The first entry decides the initial analysis area and selects
     * position 0. currentPosition is set before setNewData, so the rebind marks cell 0. An empty
     * list leaves the selection and analysis area unchanged.
     */
    public void setData(List<AnswerResultModel.AnswerParse> models) {
        if(!models.isEmpty() && models.get(0) != null){
            if(TextUtils.isEmpty(models.get(0).analysis)) {
                clParsingIconLayout.setVisibility(View.VISIBLE);
                mAnswerParseImage.setVisibility(View.GONE);
            }else {
                clParsingIconLayout.setVisibility(View.GONE);
                mAnswerParseImage.setVisibility(View.VISIBLE);
                ImageManager.getInstance(mContext).showCornerImage(mAnswerParseImage,models.get(0).analysis,DensityUtil.dip2px(mContext,13));
            }
            this.currentPosition = 0;
        }
        answerParseAdapter.setNewData(models);
    }

    /**
     * A LinearLayoutManager that reports it cannot scroll horizontally, so the index row stays
     * fixed.
     */
    public class NonScrollableLayoutManager extends LinearLayoutManager {
        public NonScrollableLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }
    }

    /**
     * Gives each cell except the last a 16 dp right gap. For example, four cells get three gaps,
     * 48 dp in all.
     */
    public class CustomItemDecoration extends RecyclerView. ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            // 最后一项不留间距
            if(holder.getAdapterPosition()==parent.getAdapter().getItemCount()-1)
                outRect.set(0,0,0,0);
            else
                outRect.set(0, 0,DensityUtil.dip2px(parent.getContext(), 16),0);
        }
    }
}
