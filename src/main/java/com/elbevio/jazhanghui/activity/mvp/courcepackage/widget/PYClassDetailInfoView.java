/*
 * Shows one class's details: tag, name, a joined detail line, the current price, a struck-through
 * original price, the class count, a promotion list and a staging label. setClassDetailBean is the
 * main entry and calls the individual setters in a fixed order. Taps on the limit-price container
 * and on the staging text are throttled and forwarded to OnPySelectClassListener. Touches on the
 * promotion list are replayed on the container, so tapping a promotion tag acts like tapping the
 * container.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.StringUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter.PriceTagAddressAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PYClassDetailInfoView extends ConstraintLayout {

    /**
     * This is kept for building the promotion list's layout manager and adapter.
     */
    private Context mContext;

    /**
     * These are assigned once in init from the inflated layout.
     */
    DisciplineLabelView tvClassTag;
    TextView tvClassName;
    TextView tvClassDetail;
    TextView tvClassPrice;
    TextView tvClassOralPrice;
    TextView tvClassRemain;
    TextView tvStaging;
    RecyclerView rvSalePriceTag;
    ConstraintLayout clLimitPrice;
    TextView tvLimitTimeTips;
    ImageView ivSaleCount;

    /**
     * The layout manager and adapter are created on the first setLimitTimePriceInfo call and
     * reused afterwards.
     */
    private LinearLayoutManager mPriceManager;
    private PriceTagAddressAdapter mTagAddressAdapter;

    public PYClassDetailInfoView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public PYClassDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children to this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.py_select_class_info_view, this);
        tvClassTag = view.findViewById(R.id.tvClassTag);
        tvClassName = view.findViewById(R.id.tvClassName);
        tvClassDetail = view.findViewById(R.id.tvClassDetail);
        tvClassPrice = view.findViewById(R.id.tvClassPrice);
        tvClassOralPrice = view.findViewById(R.id.tvClassOralPrice);
        tvClassRemain = view.findViewById(R.id.tvClassRemain);
        tvStaging = view.findViewById(R.id.tvStaging);
        rvSalePriceTag = view.findViewById(R.id.rvSalePriceTag);
        tvLimitTimeTips = view.findViewById(R.id.tvLimitTimeTips);
        ivSaleCount = view.findViewById(R.id.ivSaleCount);
        clLimitPrice = view.findViewById(R.id.clLimitPrice);
        // Clicks are throttled to one per second and ignored while no listener is set.
        RxView.clicks(clLimitPrice).throttleFirst(1, TimeUnit.SECONDS).subscribe(x -> {
            if (mOnPySelectClassListener != null) {
                mOnPySelectClassListener.onLimitPriceClick();
            }
        });
        RxView.clicks(tvStaging).throttleFirst(1, TimeUnit.SECONDS).subscribe(x -> {
            if (mOnPySelectClassListener != null) {
                mOnPySelectClassListener.onStagingClick();
            }
        });
        // The touch listener returns the container's onTouchEvent result. When the container
        // handles the event, the list's own touch handling is skipped.
        rvSalePriceTag.setOnTouchListener((view1, motionEvent) -> clLimitPrice.onTouchEvent(motionEvent));
    }

    /**
     * beanData must be non-null, because its fields are read directly.
     */
    public void setClassDetailBean(ClassDetailInfoBean beanData) {
        setClassTag(beanData);
        setClassName(beanData.cla_name);
        setClassDetailInfo(beanData);
        // The current price is priceLabel followed by real_price.
        StringBuilder curr = new StringBuilder().append(InternationalizeUtils.priceLabel()).append(beanData.real_price);
        // A blank cla_price hides the original-price text. Otherwise it is shown with the same
        // label and struck through.
        if (StringUtil.isSpace(beanData.cla_price)) {
            hintOralPrice();
        } else {
            setClassOralPrice(InternationalizeUtils.priceLabel() + beanData.cla_price);
        }
        setClassPrice(curr.toString());
        // Equal counts show the total, otherwise the remainder. For example, 12 of 12 shows
        // class_count with 12, while 8 of 12 shows class_remain with 8.
        if (beanData.remain_count == beanData.class_count) {
            setClassCount(beanData.class_count);
        } else {
            setClassRemain(beanData.remain_count);
        }
        List<ClassDetailInfoBean.PromotionsBean> promotionsList = beanData.promotions;
        // A non-empty promotion list shows the container and fills it. A null or empty list hides
        // it.
        if (!ListUtils.isEmpty(promotionsList)) {
            hintLimitTimePrice(false);
            setLimitTimePriceInfo(promotionsList);
        } else {
            hintLimitTimePrice(true);
        }
        List<ClassDetailInfoBean.StagesBean> stagesList = beanData.stages;
        // Staging is shown only for more than one stage. Three stages call setStagingInfo(3); one
        // stage or a null list hides it.
        if (stagesList != null && stagesList.size() > 1) {
            hintStagingInfo(false);
            setStagingInfo(stagesList.size());
        } else {
            hintStagingInfo(true);
        }
    }

    /**
     * Builds "start - end | times | venue | teachers | tutors", skipping blank parts. The start
     * date gets " - " when an end date follows and " | " otherwise. Example: start "09-01", end "12-30",
     * times "Sat 10:00", nothing else gives "09-01 - 12-30 | Sat 10:00 | ", trimmed below.
     */
    private void setClassDetailInfo(ClassDetailInfoBean beanData) {
        StringBuilder curr = new StringBuilder();
        if (!StringUtil.isSpace(beanData.cla_start_date)) {
            curr.append(beanData.cla_start_date);
            if (StringUtil.isSpace(beanData.cla_end_date)) {
                curr.append(" | ");
            }
        }
        if (!StringUtil.isSpace(beanData.cla_end_date)) {
            curr.append(" - ");
            curr.append(beanData.cla_end_date);
            curr.append(" | ");
        }
        if (!StringUtil.isSpace(beanData.cla_times)) {
            curr.append(beanData.cla_times);
            curr.append(" | ");
        }
        if (!StringUtil.isSpace(beanData.cla_venue_name)) {
            curr.append(beanData.cla_venue_name);
            curr.append(" | ");
        }
        List<ClassDetailInfoBean.TeacherBean> teacher = beanData.teacher;
        if (!ListUtils.isEmpty(teacher)) {
            StringBuilder teacherStr = new StringBuilder();
            // Names are joined with "、" and no separator follows the last one. For example, A and
            // B give "A、B", which then goes into the class_major_teacher string.
            for (int i = 0; i < teacher.size(); i++) {
                if (i == teacher.size() - 1) {
                    teacherStr.append(teacher.get(i).name);
                } else {
                    teacherStr.append(teacher.get(i).name);
                    teacherStr.append("、");
                }
            }
            curr.append(getContext().getString(R.string.class_major_teacher, teacherStr.toString()));
            curr.append(" | ");
        }
        List<ClassDetailInfoBean.TeacherBean> tutorTeacher = beanData.tutor_teacher;
        if (!ListUtils.isEmpty(tutorTeacher)) {
            StringBuilder teacherStr = new StringBuilder();
            for (int i = 0; i < tutorTeacher.size(); i++) {
                if (i == tutorTeacher.size() - 1) {
                    teacherStr.append(tutorTeacher.get(i).name);
                } else {
                    teacherStr.append(tutorTeacher.get(i).name);
                    teacherStr.append("、");
                }
            }
            // The tutor part is appended without a trailing " | ", so it never needs trimming.
            curr.append(getContext().getString(R.string.class_tour_teacher, teacherStr.toString()));
        }
        // Only one trailing " | " (3 characters) is removed. For example, "09-01 | " becomes
        // "09-01".
        if (curr.toString().endsWith(" | ")) {
            String endStr = curr.toString().substring(0, curr.toString().length() - 3);
            tvClassDetail.setText(endStr);
        } else {
            tvClassDetail.setText(curr.toString());
        }
    }

    public void setClassTag(ClassDetailInfoBean beanData) {
        // class_type must be non-null, because a switch on a null String throws
        // NullPointerException. Values other than "1", "2" and "4" leave the tag unchanged.
        switch (beanData.class_type) {
            case "1":
                tvClassTag.setLabelType(5);
                tvClassTag.setText(getResources().getString(R.string.py_cource_online));
                break;
            case "2":
                tvClassTag.setLabelType(6);
                // 双师
                tvClassTag.setText(getResources().getString(R.string.py_cource_shuangshi));
                break;
            case "4":
                tvClassTag.setLabelType(4);
                // 面授
                tvClassTag.setText(getResources().getString(R.string.class_type_mianshou));
                break;
        }
    }

    public void setClassName(String name) {
        tvClassName.setText(name);
    }

    public void setClassPrice(String priceStr) {
        tvClassPrice.setText(priceStr);
    }

    public void setClassOralPrice(String oralPriceStr) {
        // Adds strike-through to the paint's existing flags.
        tvClassOralPrice.setPaintFlags(tvClassOralPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvClassOralPrice.setText(oralPriceStr);
        // This undoes an earlier hintOralPrice.
        tvClassOralPrice.setVisibility(VISIBLE);
    }

    private void setClassCount(int count) {
        // Html.fromHtml renders any markup in the formatted string.
        tvClassRemain.setText(Html.fromHtml(getContext().getString(R.string.class_count, count)));
    }

    public void setClassRemain(int remainCount) {
        tvClassRemain.setText(Html.fromHtml(getContext().getString(R.string.class_remain, remainCount)));
    }

    public void hintClassRemain() {
        // Nothing in this view makes tvClassRemain visible again once it is hidden.
        tvClassRemain.setVisibility(GONE);
    }

    /**
     * This may be null; the throttled click handlers then do nothing.
     */
    private OnPySelectClassListener mOnPySelectClassListener;

    public void setLimitTimePriceInfo(List<ClassDetailInfoBean.PromotionsBean> promotions) {
        if (mPriceManager == null) {
            mPriceManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rvSalePriceTag.setLayoutManager(mPriceManager);
        }
        if (mTagAddressAdapter == null) {
            mTagAddressAdapter = new PriceTagAddressAdapter(mContext, promotions);
            rvSalePriceTag.setAdapter(mTagAddressAdapter);
        } else {
            // On later calls the existing adapter gets the new list and a full refresh.
            mTagAddressAdapter.setmList(promotions);
            mTagAddressAdapter.notifyDataSetChanged();
        }
        // promotions must be non-empty, because the single-item branch reads index 0. More than
        // one promotion hides the tip text; exactly one shows its promotion_title.
        if (promotions.size() > 1) {
            tvLimitTimeTips.setVisibility(GONE);
        } else {
            tvLimitTimeTips.setVisibility(VISIBLE);
            tvLimitTimeTips.setText(promotions.get(0).promotion_title);
        }
    }

    public void setStagingInfo(int nper) {
        // nper is the number of stages, formatted into class_staging.
        tvStaging.setText(getContext().getString(R.string.class_staging, nper));
    }

    public void hintOralPrice() {
        tvClassOralPrice.setVisibility(GONE);
    }

    public void hintLimitTimePrice(boolean isHint) {
        // A value of true hides the container with GONE; false shows it.
        clLimitPrice.setVisibility(isHint ? GONE : VISIBLE);
    }

    public void hintStagingInfo(boolean isHint) {
        tvStaging.setVisibility(isHint ? GONE : VISIBLE);
    }

    public void setOnPySelectClassListener(OnPySelectClassListener mOnPySelectClassListener) {
        this.mOnPySelectClassListener = mOnPySelectClassListener;
    }

    public interface OnPySelectClassListener {
        void onLimitPriceClick();

        void onStagingClick();
    }
}
