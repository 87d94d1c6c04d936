/*
 * Fills one group's card in a ranking list: group icon and name, a rank badge, a horizontal strip
 * of the group's students, and either an answer time with a highlighted correct-answer count or a
 * coin total. initView inflates a phone or non-phone layout and creates only the matching student
 * adapter. setData later picks its adapter by the same AppGlobal device check, so the two calls
 * must agree on that flag. setData can be called again on the same view, and each call overwrites
 * the fields it touches.
 */
package com.tormetra.lele.interact.interact.pk.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.pk.model.RankModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PKGroupView extends ConstraintLayout {

    private RecyclerView mRecyclerView;
    private PkGroupStuAdapter pkGroupStuAdapter;
    private PkGroupPhoneStuAdapter pkGroupPhoneStuAdapter;
    private Context mContext;
    private ImageView mGroupLeveicon;//排名图标
    private TextView mGroupName;
    private ImageView mGroupIcon;
    private TextView mGroupUsedTime;
    private TextView mGroupCount;
    private ConstraintLayout mGroupInfoLayout;
    private List<Drawable> mListLeave;
    private View rootView;

    public PKGroupView(Context context) {
        this(context, null);
    }

    public PKGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Any `from` other than "pk", null included, selects the coin branch, because the comparison
     * is made on the literal.
     */
    public void setData(RankModel bean, String from) {
        if(bean == null) {
            return;
        }
        ImageManager.getInstance(getContext()).showImage(mGroupIcon,bean.getGroupIcon());
        mGroupName.setText(bean.getGroupName());
        if("pk".equals(from)){
            // The answer time is multiplied by 1000 before formatting, so an answer time of 75
            // reaches timeFormat4 as 75000.
            mGroupUsedTime.setText(DateUtil.timeFormat4(bean.getAnswerTime()*1000));
            String number = String.valueOf(bean.getTotalRightQueNum());
            String resultStr = mContext.getString(R.string.lele_interact_pk_answer_result,number);
            SpannableString spannableString = new SpannableString(resultStr);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.lele_color_FFE565));
            // The colour span is placed by searching the formatted text for the count's digits.
            // With number "12" found at index k, characters k to k+2 get the colour; the first
            // match is used.
            int start = resultStr.indexOf(number);
            spannableString.setSpan(colorSpan,start,start + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mGroupCount.setText(spannableString);
            mGroupCount.setVisibility(View.VISIBLE);
        }else{//答题积分
            // Coin mode hides the count line and shows the coin total in the time field, with a
            // point icon on its left.
            mGroupCount.setVisibility(View.GONE);//答题积分组不显示答题数量
            Drawable smallIconDrawable = ContextCompat.getDrawable(mContext, com.tormetra.lele.basic_business.R.drawable.lele_phone_seat_point_icon);
            mGroupUsedTime.setCompoundDrawablesWithIntrinsicBounds(smallIconDrawable, null, null, null);
            // setCompoundDrawablePadding takes pixels, so this gap is 10 px on every screen
            // density.
            mGroupUsedTime.setCompoundDrawablePadding(10);
            mGroupUsedTime.setText(""+bean.getGroupCoin());
        }

        // Rank is 1-based: rank 3 shows mListLeave.get(2), and only ranks 1 to 8 get a badge. Any
        // other value keeps whatever badge the view already showed.
        int leve = bean.getRank();
        if(leve > 0 && leve <= mListLeave.size()) {
            mGroupLeveicon.setImageDrawable(mListLeave.get(leve - 1));
        }

        List<RankModel.Stu> stuList = bean.getStudentList();
        // Only the first student's index is reset to 0, and this happens before the list reaches
        // the adapter. An empty list skips the reset and goes straight to the adapter.
        if(!stuList.isEmpty())
            stuList.get(0).index = 0;
        // Only the adapter that initView created for this device type is non-null, so this branch
        // must match the one in initView.
        if(AppGlobal.getInstance().isPhoneDevice()){
            pkGroupPhoneStuAdapter.setNewData(stuList);
        }else {
            pkGroupStuAdapter.setNewData(stuList);
        }
        // The card gets the "my group" background when the group id equals the global group's
        // mGroupId parsed as an Integer, and the background is cleared otherwise. With no global
        // group info, the background is left as it was.
        if(AppGlobal.getInstance().getmGroupInfo() != null){
            if(bean.getGroupId()==(Integer.valueOf(AppGlobal.getInstance().getmGroupInfo().mGroupId))){
                Drawable mDrawable = ContextCompat.getDrawable(mContext, R.drawable.lele_shape_pk_answer_my_group_tag_bg);
                if(rootView != null)
                    rootView.setBackground(mDrawable);
            }else{
                if(rootView != null)
                    rootView.setBackground(null);
            }
        }
    }

    private void initView(Context context) {
        mContext = context;
        // The layout is chosen once, at construction, so a view built for one device type keeps
        // that layout.
        int layoutId = AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_pk_rank_phone_group_item_detail_layou : R.layout.lele_pk_rank_group_item_detail_layou;
        // Because attachToRoot is true, inflate returns this view itself, so rootView (and the
        // background set in setData) is the PKGroupView.
        View view = LayoutInflater.from(context).inflate(layoutId, this, true);

        mRecyclerView = view.findViewById(R.id.rv_stu);
        rootView = view;

        // Students are laid out in one horizontal row, with spacing from CustomStuItemDecoration.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new CustomStuItemDecoration());
        if(AppGlobal.getInstance().isPhoneDevice()){
            pkGroupPhoneStuAdapter = new PkGroupPhoneStuAdapter(new ArrayList<>());
            // The adapter is bound to the RecyclerView and then set as its adapter, so both the
            // adapter and the list refer to each other.
            pkGroupPhoneStuAdapter.bindToRecyclerView(mRecyclerView);
            mRecyclerView.setAdapter(pkGroupPhoneStuAdapter);
        }else {
            pkGroupStuAdapter = new PkGroupStuAdapter(new ArrayList<>());
            pkGroupStuAdapter.bindToRecyclerView(mRecyclerView);
            mRecyclerView.setAdapter(pkGroupStuAdapter);
        }

        mGroupInfoLayout = view.findViewById(R.id.iv_group_flag);
        mGroupLeveicon = view.findViewById(R.id.iv_group_leve_icon);
        mGroupName = view.findViewById(R.id.tv_group_name);
        mGroupIcon = view.findViewById(R.id.iv_group_icon);
        mGroupUsedTime = view.findViewById(R.id.tv_group_pk_used_time);
        mGroupCount = view.findViewById(R.id.tv_group_pk_result);

        // Eight badge drawables are preloaded in rank order; setData maps rank n to position n -
        // 1.
        mListLeave = new ArrayList<>();
        mListLeave.add(ContextCompat.getDrawable(mContext,R.drawable.lele_pk_group_number_1));
        mListLeave.add(ContextCompat.getDrawable(mContext,R.drawable.lele_pk_group_number_2));
        mListLeave.add(ContextCompat.getDrawable(mContext,R.drawable.lele_pk_group_number_3));
        mListLeave.add(ContextCompat.getDrawable(mContext,R.drawable.lele_pk_group_number_4));
        mListLeave.add(ContextCompat.getDrawable(mContext,R.drawable.lele_pk_group_number_5));
        mListLeave.add(ContextCompat.getDrawable(mContext,R.drawable.lele_pk_group_number_6));
        mListLeave.add(ContextCompat.getDrawable(mContext,R.drawable.lele_pk_group_number_7));
        mListLeave.add(ContextCompat.getDrawable(mContext,R.drawable.lele_pk_group_number_8));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Adds a right-hand gap after each student cell, 7 dp on phones and 15 dp otherwise. For
     * example, with three students the first two get the gap and the last gets none.
     */
    public class CustomStuItemDecoration extends RecyclerView. ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            // 最后一项不留间距
            if(holder.getAdapterPosition()==parent.getAdapter().getItemCount()-1)
                outRect.set(0,0,0,0);
            else {
                if(AppGlobal.getInstance().isPhoneDevice()){
                    outRect.set(0, 0, DensityUtil.dip2px(parent.getContext(), 7), 0);
                }else {
                    outRect.set(0, 0, DensityUtil.dip2px(parent.getContext(), 15), 0);
                }
            }
        }
    }
}
