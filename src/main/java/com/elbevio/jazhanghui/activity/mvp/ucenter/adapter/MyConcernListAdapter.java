/*
 * Binds a list of followed classes (ConcernClassBean) into swipeable rows and drives a shared
 * multi-select bar outside the list. The host hands in the list, the cancel-follow TextView and
 * the check-all ImageView, then uses mChecked to switch modes. In browse mode a row tap opens the
 * class detail link; in selection mode a tap toggles the bean's checked flag. Each bind rescans
 * the whole list to restyle the shared button and check-all icon, so both views must be set before
 * the first bind. User actions leave through IConcernOpeCallback, and the host applies results
 * with removeConcernItem or changeItemNoticeState, which refresh every row.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.app.common.utils.StringUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassStateResponse;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.ConcernClassBean;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyConcernListAdapter extends RecyclerView.Adapter<MyConcernListAdapter.MyConcernViewHolder> {
    /**
     * Shared by reference with the host: the adapter reads entries, removes them and flips their
     * flags directly in this list. A null list reports zero items.
     */
    private List<ConcernClassBean> classInfoEntities;
    private Context mContext;
    /**
     * Selection mode flag. setmChecked changes it without refreshing, so the host must notify
     * afterwards.
     */
    private boolean mChecked = false;
    /**
     * Recomputed from isAllItemsHaveChecked on every bind, so a value stored through
     * setmCheckedAll lasts only until the next bind.
     */
    private boolean mCheckedAll = false;
    /**
     * Host-owned view outside the list. Every bind replaces its click listener and restyles it
     * from the current selection.
     */
    private TextView mTvCancelConcern;
    private boolean canSwipeCancel = true;

    public static final String PY_ONLINE = "1";
    public static final String PY_DOUBLE = "2";
    public static final String PY_FACE = "4";

    /**
     * Host-owned check-all icon, restyled on every bind.
     */
    private ImageView mIvCheckAll;

    private ICourseInfo iCourseInfo;
    private IConcernOpeCallback concernOpeCallback;

    /**
     * Swaps the list reference without notifying; the host must refresh afterwards.
     */
    public void setClassInfoEntities(List<ConcernClassBean> classInfoEntities) {
        this.classInfoEntities = classInfoEntities;
    }

    /**
     * The context inflates rows and resolves every string, color and drawable used below.
     */
    public MyConcernListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Refreshes all rows because each bind copies this flag into its row's SwipeMenuLayout.
     */
    public void setCanSwipeCancel(boolean canSwipeCancel) {
        this.canSwipeCancel = canSwipeCancel;
        notifyDataSetChanged();
    }

    @Override
    public MyConcernViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        return new MyConcernViewHolder(LayoutInflater.from(mContext).inflate(R.layout.xes_item_select_course_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyConcernViewHolder holder, final int position) {
        // The listeners below capture this bean and the bind-time position. If items shift, that
        // position stays stale until the next refresh.
        final ConcernClassBean classInfoEntity = classInfoEntities.get(position);
        holder.mTvMoney.setText(InternationalizeUtils.priceLabel());
        holder.mTvClassName.setText(BracketsStringUtils.convert(holder.itemView.getContext(), classInfoEntity.getCla_name()));
        holder.mTvClassName.setLabels(classInfoEntity.getClassCapacityLabelName());

        // Server-provided time text wins. Only when it is empty is a line assembled from start
        // date, end date and class-time names, each appended only when StringUtil.isSpace rejects
        // it.
        if (TextUtils.isEmpty(classInfoEntity.getCst_class_time())) {
            StringBuilder dateBuffer = new StringBuilder();
            if (!StringUtil.isSpace(classInfoEntity.getCla_start_date())) {
                dateBuffer.append(classInfoEntity.getCla_start_date());
            }
            if (!StringUtil.isSpace(classInfoEntity.getCla_end_date())) {
                // Example: start "A", end "B" and names "C" give "A - B <quota> C". With no start
                // date the line opens with " - B".
                dateBuffer.append(" - ").append(classInfoEntity.getCla_end_date()).append(" ")
                        .append(mContext.getString(R.string.quota)).append(" ");
            }

            if (!StringUtil.isSpace(classInfoEntity.getCla_classtime_names())) {
                dateBuffer.append(classInfoEntity.getCla_classtime_names());
            }
            holder.mTvClassTime.setText(dateBuffer.toString());
        } else {
            holder.mTvClassTime.setText(classInfoEntity.getCst_class_time());
        }

        // Hides the time row when neither source produced text, so an empty line takes no space.
        if (TextUtils.isEmpty(holder.mTvClassTime.getText())) {
            holder.mTvClassTime.setVisibility(View.GONE);
        } else {
            holder.mTvClassTime.setVisibility(View.VISIBLE);
        }

        // With more than one stage, the row shows the current stage's remaining price and its
        // stage label. Otherwise it shows the full class price and clears the stage label, which
        // matters because holders are recycled.
        if (classInfoEntity.getStagesCount() > 1) {
            holder.mTvClassPrice.setText(" " + classInfoEntity.getCurStageRemainActuaPrice());
            holder.tvStage.setText(classInfoEntity.getClassStageText());
        } else {
            holder.mTvClassPrice.setText(" " + classInfoEntity.getCla_price());
            holder.tvStage.setText("");
        }

        // State 3 hides the status tag; the switch below also styles such rows as invalid.
        if (classInfoEntity.getClass_state() == 3) {
            holder.mTvStatus.setVisibility(View.GONE);
        } else {
            holder.mTvStatus.setVisibility(View.VISIBLE);
            // Matches the server's state text against the localized hk_tag_yiman string, shown in
            // grey.
            if (mContext.getString(R.string.hk_tag_yiman).equals(classInfoEntity.getState())) {
                holder.mTvStatus.setText(classInfoEntity.getState());
                holder.mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_A1A6B3));
            } else {
                // All other non-3 states show hk_tag_shengyu, the surplus count and ming_e, joined
                // with no separators and shown in orange.
                holder.mTvStatus.setText(mContext.getString(R.string.hk_tag_shengyu) + classInfoEntity.getCla_surplus_persons() + mContext.getString(R.string.ming_e));
                holder.mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_FF6F0C));
            }
        }
        if (mChecked) {
            holder.mIvCheck.setVisibility(View.VISIBLE);
            // Selection mode: a tap flips the bean's checked flag and reports the position. It
            // then refreshes every row so the counter and check-all icon are recomputed.
            holder.mLlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    classInfoEntity.setChecked(!classInfoEntity.isChecked());
                    if (iCourseInfo != null) {
                        iCourseInfo.click(position);
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.mIvCheck.setVisibility(View.GONE);
            // Browse mode: a tap opens the class detail URL and sends a tracking event carrying
            // the class id.
            holder.mLlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeManagerActivity.startScheme(mContext, classInfoEntity.getClassDetailJumpUrl());
                    HashMap params = new HashMap<>();
                    params.put("cla_id", classInfoEntity.getCla_id());
                    TrackUtil.track("14-026-002$0.0.4", params);
                }
            });
        }

        // Each bind replaces the shared button's listener. Every version scans the whole list at
        // click time, so it does not matter which row installed it.
        getTvCancelConcern().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                List<ConcernClassBean> list = new ArrayList<>();
                for (ConcernClassBean classInfoEntity : classInfoEntities) {
                    if (classInfoEntity != null && classInfoEntity.isChecked()) {
                        list.add(classInfoEntity);
                    }
                }
                // Nothing is checked, so no callback fires.
                if (list.size() < 1) {
                    return;
                }
                if (concernOpeCallback != null) {
                    concernOpeCallback.onMultipleCancel(list);
                }
            }
        });

        //设置按钮
        switch (classInfoEntity.getClass_state()) {
            case 3:
                // setViewInvalid runs in every branch because a recycled holder still carries the
                // previous row's colors and invalid badge.
                setViewInvalid(holder, true);
                holder.tvBtnOpe.setVisibility(View.GONE);
                break;
            case 1:
                setViewInvalid(holder, false);
                // In selection mode the action button is hidden, leaving only the checkbox active.
                holder.tvBtnOpe.setVisibility(mChecked ? View.GONE : View.VISIBLE);
                holder.tvBtnOpe.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_FF4B4B));
                holder.tvBtnOpe.setBackgroundResource(R.drawable.bg_radius_15_stroke_ff4b4b);
                holder.tvBtnOpe.setText(R.string.immediate_pay);
                break;
            case 2:
                setViewInvalid(holder, false);
                holder.tvBtnOpe.setVisibility(mChecked ? View.GONE : View.VISIBLE);
                // The remind button switches between two looks based on class_notice_state, which
                // changeItemNoticeState updates after the host's request succeeds.
                if (classInfoEntity.isClass_notice_state()) {
                    holder.tvBtnOpe.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_666666));
                    holder.tvBtnOpe.setBackgroundResource(R.drawable.bg_radius_15_stroke_33000000);
                    holder.tvBtnOpe.setText(R.string.pkg_notice_cancel);
                } else {
                    holder.tvBtnOpe.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_FF4B4B));
                    holder.tvBtnOpe.setBackgroundResource(R.drawable.bg_radius_15_stroke_ff4b4b);
                    holder.tvBtnOpe.setText(R.string.pkg_detail_remind_no);
                }
                break;
            default:
                setViewInvalid(holder, false);
                holder.tvBtnOpe.setVisibility(View.GONE);
                break;
        }
        // Rereads class_state at click time and passes the button's current text, so the callback
        // receives what the user saw. States other than 1 and 2 do nothing.
        holder.tvBtnOpe.setOnClickListener(v -> {
            if (concernOpeCallback == null) {
                return;
            }
            String btnText = holder.tvBtnOpe.getText().toString();
            switch (classInfoEntity.getClass_state()) {
                case 1:
                    concernOpeCallback.onImmediatePayClick(btnText, classInfoEntity, position);
                    break;
                case 2:
                    if (classInfoEntity.isClass_notice_state()) {
                        concernOpeCallback.onRemindCancelClick(btnText, classInfoEntity, position);
                    } else {
                        concernOpeCallback.onRemindNoClick(btnText, classInfoEntity, position);
                    }
                    break;
                default:
                    break;
            }
        });

        //全选/多选公共按钮
        int selectedCount = 0;
        boolean hasSelected = false;
        // Counts checked beans across the whole list, not just visible rows. Example: three beans
        // with two checked give a count of 2, so the button is enabled and labelled cancel_concern
        // followed by （2）.
        for (int i = 0; i < classInfoEntities.size(); i++) {
            boolean isChecked = classInfoEntities.get(i).isChecked();
            hasSelected = hasSelected || isChecked;
            if (isChecked) {
                selectedCount++;
            }
        }

        if (hasSelected) {
            getTvCancelConcern().setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_FF4B4B));
            getTvCancelConcern().setBackgroundResource(R.drawable.bg_radius_20_stroke_ff4b4b);
            getTvCancelConcern().setText(mContext.getString(R.string.cancel_concern) + "（" + selectedCount + "）");
            getTvCancelConcern().setEnabled(true);
        } else {
            getTvCancelConcern().setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_CCCCCC));
            getTvCancelConcern().setBackgroundResource(R.drawable.bg_radius_20_stroke_cccccc);
            getTvCancelConcern().setText(R.string.cancel_concern);
            getTvCancelConcern().setEnabled(false);
        }
        if (classInfoEntity.isChecked()) {
            holder.mIvCheck.setBackgroundResource(R.mipmap.crossreport_list_choose_checked);
        } else {
            holder.mIvCheck.setBackgroundResource(R.mipmap.crossreport_list_choose_unchecked);
        }
        // Recomputed on every bind, so the check-all icon follows individual toggles.
        mCheckedAll = isAllItemsHaveChecked();
        if (mCheckedAll) {
            mIvCheckAll.setBackgroundResource(R.mipmap.crossreport_list_choose_checked);
        } else {
            mIvCheckAll.setBackgroundResource(R.mipmap.crossreport_list_choose_unchecked);
        }

        // Single-row cancel from the row's own cancel view. It passes the bind-time position,
        // which removeConcernItem later checks against the class id.
        holder.tvCancelAttention.setOnClickListener(v -> {
            if (concernOpeCallback != null) {
                concernOpeCallback.onConcernCancel(classInfoEntity, position);
            }
        });

        if (classInfoEntity.getStudyRoomInfo() != null) {
            holder.studyRoomView.setVisibility(View.VISIBLE);
            holder.studyRoomView.setData(holder.itemView.getContext(), classInfoEntity.getStudyRoomInfo(), StudyRoomItemView.StudyRoomTypeEnum.OTHER);
        } else {
            holder.studyRoomView.setVisibility(View.GONE);
        }

        // Swiping is enabled or disabled per row from canSwipeCancel on every bind.
        holder.smlItemMain.setSwipeEnable(canSwipeCancel);
    }

    /**
     * 检查是否已经选择了所有的item
     *
     * @return 是否有全选的item
     */
    private boolean isAllItemsHaveChecked() {
        // Null entries are skipped, so they never block the all-checked result. An empty list
        // returns true.
        for (ConcernClassBean classInfoEntity : classInfoEntities) {
            if (classInfoEntity != null && !classInfoEntity.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置UI状态
     * @param holder   父容器
     * @param isInvalid true: 失效  false： 未失效/开始上课
     */
    private void setViewInvalid(MyConcernViewHolder holder, boolean isInvalid) {
        // Invalid rows grey out money label, price, name and status and show the invalid badge.
        // The valid branch restores money, price and name colors and hides the badge; it leaves
        // the status color to the status logic in onBindViewHolder.
        if (isInvalid) {
            holder.mTvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_40000000));
            holder.mTvClassPrice.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_40000000));
            holder.mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_A1A6B3));
            holder.mTvClassName.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_40000000));
            holder.ivSymbolClassInvalid.setVisibility(View.VISIBLE);
        } else {
            holder.mTvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_TEXT_NEW_BRAND));
            holder.mTvClassPrice.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_TEXT_NEW_BRAND));
            holder.mTvClassName.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_333333));
            holder.ivSymbolClassInvalid.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the entry only if it still has the class id the request was made for; an empty id or
     * a mismatch returns false. An out-of-range position throws from get before the bounds check,
     * is caught, and also returns false. On success every row is refreshed, so bind-time positions
     * are renewed.
     */
    public boolean removeConcernItem(String classIdResult, int position) {
        try {
            if (TextUtils.isEmpty(classIdResult)) {
                return false;
            }
            ConcernClassBean bean = classInfoEntities.get(position);
            if (bean == null || TextUtils.isEmpty(bean.getCla_id()) || position < 0 || position >= getItemCount()) {
                return false;
            }
            if (!bean.getCla_id().equals(classIdResult)) {
                return false;
            }
            classInfoEntities.remove(position);

            notifyDataSetChanged();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Uses the same guards as removeConcernItem, then copies classNoticeState from the response
     * onto the bean. A null response throws inside the try and returns false, leaving the bean
     * unchanged.
     */
    public boolean changeItemNoticeState(String classIdResult, int position, ClassStateResponse data) {
        try {
            if (TextUtils.isEmpty(classIdResult)) {
                return false;
            }
            ConcernClassBean bean = classInfoEntities.get(position);
            if (bean == null || TextUtils.isEmpty(bean.getCla_id()) || position < 0 || position >= getItemCount()) {
                return false;
            }
            if (!bean.getCla_id().equals(classIdResult)) {
                return false;
            }
            classInfoEntities.get(position).setClass_notice_state(data.classNoticeState);

            notifyDataSetChanged();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public int getItemCount() {
        return classInfoEntities != null ? classInfoEntities.size() : 0;
    }

    /**
     * Does not refresh; the host must notify so rows switch between checkbox and action button.
     */
    public void setmChecked(boolean mChecked) {
        this.mChecked = mChecked;
    }

    public boolean ismCheckedAll() {
        return mCheckedAll;
    }

    /**
     * Sets every bean's checked flag without refreshing. The next bind recomputes mCheckedAll from
     * the beans.
     */
    public void setmCheckedAll(boolean mCheckedAll) {
        this.mCheckedAll = mCheckedAll;
        for (int i = 0; i < classInfoEntities.size(); i++) {
            classInfoEntities.get(i).setChecked(mCheckedAll);
        }
    }

    public TextView getTvCancelConcern() {
        return mTvCancelConcern;
    }

    public void setCancelConcern(TextView tvCancelConcern) {
        this.mTvCancelConcern = tvCancelConcern;
    }

    public void setConcernOpeCallback(IConcernOpeCallback concernOpeCallback) {
        this.concernOpeCallback = concernOpeCallback;
    }

    public void setmIvCheckAll(ImageView mIvCheckAll) {
        this.mIvCheckAll = mIvCheckAll;
    }

    public void setiCourseInfo(ICourseInfo iCourseInfo) {
        this.iCourseInfo = iCourseInfo;
    }

    /**
     * Caches each row's views, looked up once when the holder is created.
     */
    static class MyConcernViewHolder extends RecyclerView.ViewHolder {
        SwipeMenuLayout smlItemMain;
        LabelTextView mTvClassName;
        TextView mTvClassTime;
        TextView mTvClassPrice;
        TextView mTvStatus;
        TextView mTvMoney;
        ViewGroup mLlItem;
        ImageView mIvCheck;
        ImageView ivSymbolClassInvalid;
        StudyRoomItemView studyRoomView;
        TextView tvBtnOpe;
        TextView tvCancelAttention;
        TextView tvStage;

        MyConcernViewHolder(View itemView) {
            super(itemView);
            smlItemMain = itemView.findViewById(R.id.sml_item_main);
            tvCancelAttention = itemView.findViewById(R.id.tv_cancel_attention);
            mTvClassName = itemView.findViewById(R.id.tv_select_course_list_class_name);
            mTvClassTime = itemView.findViewById(R.id.tv_select_course_list_class_time);
            mTvClassPrice = itemView.findViewById(R.id.tv_select_course_list_class_price);
            mLlItem = itemView.findViewById(R.id.ll_select_class_roo_view);
            mIvCheck = itemView.findViewById(R.id.xes_checked_img_bg);
            mTvStatus = itemView.findViewById(R.id.xes_status_text);
            mTvMoney = itemView.findViewById(R.id.money_label);
            tvBtnOpe = itemView.findViewById(R.id.tv_btn_ope);
            ivSymbolClassInvalid = itemView.findViewById(R.id.iv_symbol_class_invalid);
            tvStage = itemView.findViewById(R.id.tv_select_course_list_class_stage);
            studyRoomView = itemView.findViewById(R.id.studyRoomView);
        }
    }

    /**
     * Called with the bind-time position after a row's checked flag flips in selection mode.
     */
    public interface ICourseInfo {
        void click(int position);
    }

    /**
     * Receives calls from three places: the row action button (pay or one of the two remind
     * variants, chosen by class_state and class_notice_state), the shared cancel button with all
     * checked beans, and each row's cancel view.
     */
    public interface IConcernOpeCallback {
        /**
         * 取消备听弹窗
         */
        void onRemindCancelClick(String btnText, ConcernClassBean bean, int position);
        /**
         * 提醒未听弹窗
         */
        void onRemindNoClick(String btnText, ConcernClassBean bean, int position);
        /**
         * 立即支付弹窗
         */
        void onImmediatePayClick(String btnText, ConcernClassBean bean, int position);

        /**
         * 多选取消关注
         */
        void onMultipleCancel(List<ConcernClassBean> beans);

        /**
         * 取消关注单个
         */
        void onConcernCancel(ConcernClassBean bean, int position);
    }
}
