/*
 * Displays a list of evaluations, each row showing an avatar, a star rating, tag chips, name,
 * class name, time and the review text. Rows are bound through CommentHolder.bindData, which uses
 * showTagView to rebuild the tag chips and getSpannableStringBuilder to style the text when an
 * audit marker is appended. The list is empty until setData replaces it. isFromDetails is fixed at
 * construction and caps the review text at two lines instead of a hundred.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.EvaluateBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateServiceCommentListAdapter extends RecyclerView.Adapter<EvaluateServiceCommentListAdapter.CommentHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called.
     */
    private List<EvaluateBean.EvaluateListBean> mDatas;
    private Context mContext;
    private boolean isFromDetails;


    private LayoutInflater mLayoutInflater;


    public EvaluateServiceCommentListAdapter(Context cxt, boolean isFromDetails) {
        this.mLayoutInflater = LayoutInflater.from(cxt);
        this.isFromDetails = isFromDetails;
        this.mContext = cxt;
        mDatas = new ArrayList<>();
    }


    /**
     * Only the reference is replaced and no notify call is made here, so rows change only after
     * the caller refreshes the adapter. The list must be non-null because getItemCount calls
     * size() on it.
     */
    public void setData(List<EvaluateBean.EvaluateListBean> mDatas) {
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = mLayoutInflater.inflate(R.layout.item_evaluate_view, viewGroup, false);
        return new CommentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder commentHolder, int i) {
        commentHolder.bindData(mDatas.get(i));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 显示标签
     *
     * @param flowLayout 标签父速控件
     * @param list       标签列表
     */
    private void showTagView(FlowLayout flowLayout, List<String> list) {
        // Clearing first matters because a recycled row's FlowLayout still holds the previous
        // bean's chips.
        flowLayout.removeAllViews();
        for (String tag : list) {
            // Each tag gets its own TextView, inflated with no parent and then attached to the
            // flow layout in list order.
            TextView itemTagTV = (TextView) View.inflate(flowLayout.getContext(), R.layout.item_tags_view, null);
            itemTagTV.setText(tag);
            flowLayout.addView(itemTagTV);
        }
    }

    /**
     * Builds "<content>  <showType>". Content is set at 16dip in one color, and everything from
     * the end of content, including the two spaces, is set at 13dip in a second color. For content
     * "Good" and showType "#X#" the text is "Good  #X#", with spans 0–4 and 4–9.
     */
    private SpannableStringBuilder getSpannableStringBuilder(String content,String showType) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        AbsoluteSizeSpan spanContent = new AbsoluteSizeSpan(16, true);
        AbsoluteSizeSpan spanType = new AbsoluteSizeSpan(13, true);
        ForegroundColorSpan foregroundColorSpanContent = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.COLOR_33333));
        ForegroundColorSpan foregroundColorSpanType = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.COLOR_A1A6B3));
        // Null or empty content becomes "" so the length calls below work and the whole text takes
        // the second, smaller style.
        if (TextUtils.isEmpty(content)){
            spannableStringBuilder.append(showType);
            content = "";
        } else {
            spannableStringBuilder.append(content).append("  ").append(showType);
        }
        spannableStringBuilder.setSpan(spanContent, 0, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(spanType, content.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpanContent, 0, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpanType, content.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Looks up the row's child views once per inflated item, so bindData only sets values.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        private ImageView imageViewIcno;
        private StarBar imageViewStar;
        private FlowLayout recyclerViewLabel;
        private TextView evauateInfoTv;
        private TextView evauateTime;
        private TextView personName;
        private TextView desHint;

        private CommentHolder(@NonNull View itemView) {
            super(itemView);
            imageViewIcno = itemView.findViewById(R.id.iv_icon_person);
            imageViewStar = itemView.findViewById(R.id.iv_star_level);
            recyclerViewLabel = itemView.findViewById(R.id.recycler_view_label);
            evauateInfoTv = itemView.findViewById(R.id.tv_evaluate_info);
            personName = itemView.findViewById(R.id.tv_person_name);
            desHint = itemView.findViewById(R.id.tv_des_hint);
            evauateTime = itemView.findViewById(R.id.tv_evaluate_time);
        }

        public void bindData(EvaluateBean.EvaluateListBean bean) {
            ImageLoaderManager.getInstance().loadCircleImage(bean.getStuLogo(), R.mipmap.xesapp_unknow_sex_default_avatar, imageViewIcno);
            // This is reset on every bind, so the rating is for display only.
            imageViewStar.setClickable(false);
            try {
                // starNum is halved, so "8" shows 4 stars. Text that is not a number shows 0.
                imageViewStar.setStar(Float.parseFloat(bean.getStarNum()) / 2);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                imageViewStar.setStar(0);
            }
            // Rows without tags hide the flow layout so no gap or stale chips remain.
            if (bean.tags != null && bean.tags.size() > 0) {
                recyclerViewLabel.setVisibility(View.VISIBLE);
                showTagView(recyclerViewLabel, bean.tags);
            } else {
                recyclerViewLabel.setVisibility(View.GONE);
            }
            String key = bean.getStuName();
            // This is set on every bind because views are recycled: 2 lines in the details view,
            // otherwise up to 100.
            evauateInfoTv.setMaxLines(isFromDetails ? 2 : 100);
            personName.setText(key);
            desHint.setText(bean.getClaName());
            evauateTime.setText(bean.getEvaluateTime());
            String showType = null;
            // Only an audit flag of exactly "Y" adds the #…# marker. Otherwise showType stays null
            // and no styled text is built.
            if ("Y".equals(bean.getIsAudit())) {
                showType = "#" + evauateInfoTv.getResources().getString(R.string.service_center_evaluate_into) + "#";
            }
            String content = bean.getEvaluateContent();
            // There are four cases. With no content and no marker, the text view is hidden. With
            // no content and a marker, only the marker shows. Content with a marker uses the
            // styled text. Content alone is set as plain text.
            if (TextUtils.isEmpty(content)) {
                if (!TextUtils.isEmpty(showType)) {
                    evauateInfoTv.setText(getSpannableStringBuilder(content, showType));
                    evauateInfoTv.setVisibility(View.VISIBLE);
                } else {
                    evauateInfoTv.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(showType)) {
                    evauateInfoTv.setText(getSpannableStringBuilder(content, showType));
                } else {
                    evauateInfoTv.setText(content);
                }
                evauateInfoTv.setVisibility(View.VISIBLE);
            }
        }

    }
}
