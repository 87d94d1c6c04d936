/*
 * Binds course_dialog_buy_class_type_layout, a ConstraintLayout root with twenty-six required
 * descendants, plus the root itself exposed again as contentView. bind resolves the descendants
 * one at a time in a fixed order, each typed as the class its field declares. It stops at the
 * first missing id and throws an exception that names it. Both inflate overloads create the tree
 * and go through bind, so a binding exists only once every lookup has succeeded. Callers reach the
 * views through the public final fields, and getRoot returns the same ConstraintLayout as
 * contentView.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseDialogBuyClassTypeLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnClickBuy;

    /**
     * Typed as AppCompatImageView, so the layout must declare that class or a subclass at
     * btnClose; otherwise assigning the lookup result in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView btnClose;

    /**
     * Held only as View, so callers get no widget-specific methods, and any view class at
     * buyTypeBg satisfies bind.
     */
    @NonNull
    public final View buyTypeBg;

    /**
     * Not a separate child: bind assigns the root itself here, so this field and getRoot return
     * the same object.
     */
    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final View divider0;

    @NonNull
    public final View divider1;

    /**
     * A RelativeLayout, while rlTotalCourse is a ConstraintLayout; the prefixes match but the
     * types do not, so changing either one in XML means changing its field type here.
     */
    @NonNull
    public final RelativeLayout rlRemainCourse;

    @NonNull
    public final ConstraintLayout rlTotalCourse;

    @NonNull
    public final ConstraintLayout stageInfo;

    @NonNull
    public final TextView stageInfoTitle;

    /**
     * Only the container is bound; this class does not look up any views placed inside it.
     */
    @NonNull
    public final LinearLayout stageList;

    @NonNull
    public final TextView titleBuyType;

    /**
     * A Space, which draws nothing, yet it is still required, so removing it from the XML makes
     * bind throw.
     */
    @NonNull
    public final Space topTipSpace;

    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final TextView totalPriceTag1;

    @NonNull
    public final TextView totalPriceTag2;

    @NonNull
    public final AppCompatTextView tvBuyRemain;

    @NonNull
    public final AppCompatTextView tvBuyRemainClass;

    @NonNull
    public final AppCompatTextView tvBuyTotal;

    @NonNull
    public final AppCompatTextView tvBuyTotalClass;

    @NonNull
    public final AppCompatTextView tvCheckRemain;

    @NonNull
    public final AppCompatTextView tvCheckTotal;

    @NonNull
    public final AppCompatTextView tvLabel;

    @NonNull
    public final AppCompatTextView tvPromoTips;

    @NonNull
    public final AppCompatTextView tvTips;

    @NonNull
    public final AppCompatTextView tvTotalTips;

    @NonNull
    public final TextView tvTypeNotice;

    /**
     * Private and called only from bind, with arguments in declaration order. Adding a view means
     * adding it to the field list, this parameter list, the assignments and the bind call, all in
     * matching positions.
     */
    private CourseDialogBuyClassTypeLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnClickBuy, @NonNull AppCompatImageView btnClose,
            @NonNull View buyTypeBg, @NonNull ConstraintLayout contentView,
            @NonNull View divider0, @NonNull View divider1, @NonNull RelativeLayout rlRemainCourse,
            @NonNull ConstraintLayout rlTotalCourse, @NonNull ConstraintLayout stageInfo,
            @NonNull TextView stageInfoTitle, @NonNull LinearLayout stageList,
            @NonNull TextView titleBuyType, @NonNull Space topTipSpace,
            @NonNull TextView totalPrice, @NonNull TextView totalPriceTag1,
            @NonNull TextView totalPriceTag2, @NonNull AppCompatTextView tvBuyRemain,
            @NonNull AppCompatTextView tvBuyRemainClass, @NonNull AppCompatTextView tvBuyTotal,
            @NonNull AppCompatTextView tvBuyTotalClass, @NonNull AppCompatTextView tvCheckRemain,
            @NonNull AppCompatTextView tvCheckTotal, @NonNull AppCompatTextView tvLabel,
            @NonNull AppCompatTextView tvPromoTips, @NonNull AppCompatTextView tvTips,
            @NonNull AppCompatTextView tvTotalTips, @NonNull TextView tvTypeNotice) {
        this.rootView = rootView;
        this.btnClickBuy = btnClickBuy;
        this.btnClose = btnClose;
        this.buyTypeBg = buyTypeBg;
        this.contentView = contentView;
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.rlRemainCourse = rlRemainCourse;
        this.rlTotalCourse = rlTotalCourse;
        this.stageInfo = stageInfo;
        this.stageInfoTitle = stageInfoTitle;
        this.stageList = stageList;
        this.titleBuyType = titleBuyType;
        this.topTipSpace = topTipSpace;
        this.totalPrice = totalPrice;
        this.totalPriceTag1 = totalPriceTag1;
        this.totalPriceTag2 = totalPriceTag2;
        this.tvBuyRemain = tvBuyRemain;
        this.tvBuyRemainClass = tvBuyRemainClass;
        this.tvBuyTotal = tvBuyTotal;
        this.tvBuyTotalClass = tvBuyTotalClass;
        this.tvCheckRemain = tvCheckRemain;
        this.tvCheckTotal = tvCheckTotal;
        this.tvLabel = tvLabel;
        this.tvPromoTips = tvPromoTips;
        this.tvTips = tvTips;
        this.tvTotalTips = tvTotalTips;
        this.tvTypeNotice = tvTypeNotice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseDialogBuyClassTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so no container supplies layout params and the root is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseDialogBuyClassTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the inflated root, which bind needs. When
        // attachToParent is true the root is added to parent afterwards, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.course_dialog_buy_class_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseDialogBuyClassTypeLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error path after the labeled block knows
        // which view was missing.
        int id;
        missingId: {
            // Lookups run in field order and the first absent id stops bind, so a later missing
            // view is reported only once all earlier ones exist.
            id = R.id.btnClickBuy;
            TextView btnClickBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnClickBuy == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.buyTypeBg;
            View buyTypeBg = ViewBindings.findChildViewById(rootView, id);
            if (buyTypeBg == null) {
                break missingId;
            }

            // The root doubles as contentView and needs no lookup, so this step leaves id
            // unchanged and cannot reach the error path.
            ConstraintLayout contentView = (ConstraintLayout) rootView;

            id = R.id.divider0;
            View divider0 = ViewBindings.findChildViewById(rootView, id);
            if (divider0 == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.rlRemainCourse;
            RelativeLayout rlRemainCourse = ViewBindings.findChildViewById(rootView, id);
            if (rlRemainCourse == null) {
                break missingId;
            }

            id = R.id.rlTotalCourse;
            ConstraintLayout rlTotalCourse = ViewBindings.findChildViewById(rootView, id);
            if (rlTotalCourse == null) {
                break missingId;
            }

            id = R.id.stageInfo;
            ConstraintLayout stageInfo = ViewBindings.findChildViewById(rootView, id);
            if (stageInfo == null) {
                break missingId;
            }

            id = R.id.stageInfoTitle;
            TextView stageInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (stageInfoTitle == null) {
                break missingId;
            }

            id = R.id.stageList;
            LinearLayout stageList = ViewBindings.findChildViewById(rootView, id);
            if (stageList == null) {
                break missingId;
            }

            id = R.id.titleBuyType;
            TextView titleBuyType = ViewBindings.findChildViewById(rootView, id);
            if (titleBuyType == null) {
                break missingId;
            }

            id = R.id.topTipSpace;
            Space topTipSpace = ViewBindings.findChildViewById(rootView, id);
            if (topTipSpace == null) {
                break missingId;
            }

            id = R.id.totalPrice;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }

            id = R.id.totalPriceTag1;
            TextView totalPriceTag1 = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceTag1 == null) {
                break missingId;
            }

            id = R.id.totalPriceTag2;
            TextView totalPriceTag2 = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceTag2 == null) {
                break missingId;
            }

            id = R.id.tvBuyRemain;
            AppCompatTextView tvBuyRemain = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyRemain == null) {
                break missingId;
            }

            id = R.id.tvBuyRemainClass;
            AppCompatTextView tvBuyRemainClass = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyRemainClass == null) {
                break missingId;
            }

            id = R.id.tvBuyTotal;
            AppCompatTextView tvBuyTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyTotal == null) {
                break missingId;
            }

            id = R.id.tvBuyTotalClass;
            AppCompatTextView tvBuyTotalClass = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyTotalClass == null) {
                break missingId;
            }

            id = R.id.tvCheckRemain;
            AppCompatTextView tvCheckRemain = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckRemain == null) {
                break missingId;
            }

            id = R.id.tvCheckTotal;
            AppCompatTextView tvCheckTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckTotal == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // This is the only id in this layout written in snake case, so the field name
            // tvPromoTips does not match it literally; search for tv_promo_tips when tracing it in
            // XML.
            id = R.id.tv_promo_tips;
            AppCompatTextView tvPromoTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoTips == null) {
                break missingId;
            }

            id = R.id.tvTips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvTotalTips;
            AppCompatTextView tvTotalTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTips == null) {
                break missingId;
            }

            id = R.id.tvTypeNotice;
            TextView tvTypeNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeNotice == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups returned non-null. The root cast assumes a
            // ConstraintLayout root, and contentView is that same object.
            return new CourseDialogBuyClassTypeLayoutBinding((ConstraintLayout) rootView,
                    btnClickBuy, btnClose, buyTypeBg, contentView, divider0, divider1,
                    rlRemainCourse, rlTotalCourse, stageInfo, stageInfoTitle, stageList,
                    titleBuyType, topTipSpace, totalPrice, totalPriceTag1, totalPriceTag2,
                    tvBuyRemain, tvBuyRemainClass, tvBuyTotal, tvBuyTotalClass, tvCheckRemain,
                    tvCheckTotal, tvLabel, tvPromoTips, tvTips, tvTotalTips, tvTypeNotice);
        }
        // Example: a layout missing both totalPrice and tvTips breaks at totalPrice, the earlier
        // lookup, so the message names totalPrice's resource name and tvTips is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
