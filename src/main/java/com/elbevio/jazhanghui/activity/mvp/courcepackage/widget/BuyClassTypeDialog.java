/*
 * A bottom dialog for choosing between buying the whole class or only its remaining chapters,
 * filled from a PurChaseBean. initView looks up the views and stretches the window to full width
 * at the bottom. It wires the two option rows as a mutually exclusive pair and then fills the
 * texts through setPurchase, which preselects the whole-class option. The buy button passes the
 * current choice to OnCourseClick and leaves dismissing to the caller.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.StringUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class BuyClassTypeDialog extends BaseDialog {

    TextView tvDIalogTitle;
    ImageView btnDialogClose;
    TextView tvBuyTips;
    TextView tvCheckTotal;
    TextView tvBuyTotal;
    TextView tvTotalTips;
    TextView tvRefundTips;
    TextView tvBuyTotalClass;
    RelativeLayout rlTotalCourse;
    TextView tvCheckRemain;
    TextView tvBuyRemain;
    TextView tvRemainTips;
    TextView tvBuyRemainClass;
    RelativeLayout rlRemainCourse;
    TextView btnClickBuy;

    private OnCourseClick mOnCourseClick;

    /**
     * 1 when the whole-class row is selected, 0 for the remaining-chapters row. This is the value
     * handed to onCourseClicked. setPurchase sets it to 1 before the user can choose.
     */
    private int mType = 0;
    private String mTitle;
    private ClassDetailInfoBean.PurChaseBean mPurChaseBean;

    /**
     * The bean is only read when initView calls setPurchase, which dereferences it without a null
     * check.
     */
    public BuyClassTypeDialog(Context context, ClassDetailInfoBean.PurChaseBean purChaseBean) {
        super(context, R.style.dialogStyle);
        this.mPurChaseBean = purChaseBean;
    }

    @Override
    public void initView() {
        tvDIalogTitle = (TextView) view.findViewById(R.id.tvDIalogTitle);
        btnDialogClose = (ImageView) view.findViewById(R.id.btnDialogClose);
        tvBuyTips = (TextView) view.findViewById(R.id.tvBuyTips);
        tvCheckTotal = (TextView) view.findViewById(R.id.tvCheckTotal);
        tvBuyTotal = (TextView) view.findViewById(R.id.tvBuyTotal);
        tvTotalTips = (TextView) view.findViewById(R.id.tvTotalTips);
        tvRefundTips = (TextView) view.findViewById(R.id.tvRefundTips);
        tvBuyTotalClass = (TextView) view.findViewById(R.id.tvBuyTotalClass);
        rlTotalCourse = (RelativeLayout) view.findViewById(R.id.rlTotalCourse);
        tvCheckRemain = (TextView) view.findViewById(R.id.tvCheckRemain);
        tvBuyRemain = (TextView) view.findViewById(R.id.tvBuyRemain);
        tvRemainTips = (TextView) view.findViewById(R.id.tvRemainTips);
        tvBuyRemainClass = (TextView) view.findViewById(R.id.tvBuyRemainClass);
        rlRemainCourse = (RelativeLayout) view.findViewById(R.id.rlRemainCourse);
        btnClickBuy = (TextView) view.findViewById(R.id.btnClickBuy);
        Window window = getWindow();
        if (null != window) {
            // The dialog's context must be an Activity here, otherwise the cast throws.
            Activity mActivity = (Activity) context;
            WindowManager windowManager = mActivity.getWindowManager();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(getLayoutPosition());
            // The display width is multiplied by getLayoutWidth(), which returns 1, so the dialog
            // spans the full screen width.
            lp.width = (windowManager.getDefaultDisplay().getWidth()) * getLayoutWidth();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        btnDialogClose.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            dismiss();
        });
        // An empty or null mTitle falls back to the choose_class_type string.
        if (!TextUtils.isEmpty(mTitle)) {
            tvDIalogTitle.setText(mTitle);
        } else {
            tvDIalogTitle.setText(context.getString(R.string.choose_class_type));
        }
        // The two rows act like radio buttons: each sets mType and flips the selected state of
        // both check views.
        rlTotalCourse.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            mType = 1;
            tvCheckTotal.setSelected(true);
            tvCheckRemain.setSelected(false);
        });
        rlRemainCourse.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            mType = 0;
            tvCheckTotal.setSelected(false);
            tvCheckRemain.setSelected(true);
        });
        btnClickBuy.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mOnCourseClick != null) {
                mOnCourseClick.onCourseClicked(mType);
            }
        });
        // Runs last, after the listeners are attached, so its default selection is what the user
        // first sees.
        bindData(mPurChaseBean);
    }

    private void bindData(ClassDetailInfoBean.PurChaseBean purChaseBean) {
        setPurchase(purChaseBean);
    }

    private void bindData(ClassDetailInfoBean.PurChaseBean purChaseBean, String title) {
        setPurchase(purChaseBean);
        this.mTitle = title;
    }

    private void setPurchase(ClassDetailInfoBean.PurChaseBean bean) {

        // An empty description falls back to the buy_class_tips string.
        tvBuyTips.setText(StringUtil.isEmpty(bean.description)
                ? context.getString(R.string.buy_class_tips)
                : bean.description);

        //购买全部课
        String totalMoney = bean.all_chapter_price;
        String label = InternationalizeUtils.priceLabel();
        tvBuyTotalClass.setText(label + totalMoney);
        tvRefundTips.setText(bean.no_finish_description);

        //购买剩余课
        try {
            // The remaining-chapter count arrives as a string and is parsed before formatting into
            // class_remain. A null or non-numeric value throws NumberFormatException, which is
            // swallowed, so tvRemainTips keeps the text it already had.
            tvRemainTips.setText(Html.fromHtml(getContext().getString(R.string.class_remain,
                    Integer.parseInt(bean.no_finish_chapters))));
        } catch (NumberFormatException e) {
        }
        tvBuyRemainClass.setText(InternationalizeUtils.priceLabel() + bean.surplus_chapter_price);

        // Preselects the whole-class option every time the data is bound.
        mType = 1;
        tvCheckTotal.setSelected(true);
        tvCheckRemain.setSelected(false);
    }

    /**
     * The type argument is 1 for the whole class and 0 for the remaining chapters.
     */
    public interface OnCourseClick {
        void onCourseClicked(int type);
    }

    public void setOnCourseClick(OnCourseClick mOnCourseClick) {
        this.mOnCourseClick = mOnCourseClick;
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> views = new ArrayList<>();
        views.add(findViewById(R.id.contentView));
        return views;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottom_dialog_buy_class_type_layout;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    /**
     * initView sets the height to WRAP_CONTENT itself and never reads this value.
     */
    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getAnimations() {
        return R.style.bottomMenuAnimation;
    }

    @Override
    public void show() {
        super.show();
    }
}
