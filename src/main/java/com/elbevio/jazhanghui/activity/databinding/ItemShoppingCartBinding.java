/*
 * Gives typed access to the views of the item_shopping_cart layout. Among them are a
 * SwipeMenuLayout, a check image and its layout, a swipe-delete image, an ExpandedRecyclerView, a
 * PYClassInfoView, separator views and point text. As in the other bindings, inflate delegates to
 * bind. bind looks up thirteen children by id in a fixed order and aborts on the first one
 * missing. The constructor is private and fills final fields, so a bound instance always holds a
 * complete set of views.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.ExpandedRecyclerView;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoView;

public final class ItemShoppingCartBinding implements ViewBinding {
    /**
     * Root returned by getRoot; llShoppingCartBg refers to the same view.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ExpandedRecyclerView ervStages;
    @NonNull
    public final ImageView imgCartClassCheck;
    @NonNull
    public final ImageView imgSwipeDelete;
    @NonNull
    public final LinearLayout layoutCartClassCheck;
    /**
     * Despite the ll prefix, this field holds a ConstraintLayout, and bind casts the ll_point view
     * to that type.
     */
    @NonNull
    public final ConstraintLayout llPoint;
    /**
     * Not looked up: bind assigns the root itself here.
     */
    @NonNull
    public final LinearLayout llShoppingCartBg;
    @NonNull
    public final RelativeLayout mainContentview;
    @NonNull
    public final PYClassInfoView pyClassInfo;
    /**
     * seplineForCart, seplineForStages and viewDecoration are typed as plain View, so any view
     * class with those ids binds without a cast.
     */
    @NonNull
    public final View seplineForCart;
    @NonNull
    public final View seplineForStages;
    @NonNull
    public final TextView tvGotoSelectCourse;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final View viewDecoration;
    @NonNull
    public final SwipeMenuLayout xesSwipeLayout;

    /**
     * Private, so instances come only from bind once every lookup has succeeded.
     */
    private ItemShoppingCartBinding(@NonNull LinearLayout rootView,
                                    @NonNull ExpandedRecyclerView ervStages,
                                    @NonNull ImageView imgCartClassCheck,
                                    @NonNull ImageView imgSwipeDelete,
                                    @NonNull LinearLayout layoutCartClassCheck,
                                    @NonNull ConstraintLayout llPoint,
                                    @NonNull LinearLayout llShoppingCartBg,
                                    @NonNull RelativeLayout mainContentview,
                                    @NonNull PYClassInfoView pyClassInfo,
                                    @NonNull View seplineForCart,
                                    @NonNull View seplineForStages,
                                    @NonNull TextView tvGotoSelectCourse,
                                    @NonNull TextView tvPoint,
                                    @NonNull View viewDecoration,
                                    @NonNull SwipeMenuLayout xesSwipeLayout) {
        this.rootView = rootView;
        this.ervStages = ervStages;
        this.imgCartClassCheck = imgCartClassCheck;
        this.imgSwipeDelete = imgSwipeDelete;
        this.layoutCartClassCheck = layoutCartClassCheck;
        this.llPoint = llPoint;
        this.llShoppingCartBg = llShoppingCartBg;
        this.mainContentview = mainContentview;
        this.pyClassInfo = pyClassInfo;
        this.seplineForCart = seplineForCart;
        this.seplineForStages = seplineForStages;
        this.tvGotoSelectCourse = tvGotoSelectCourse;
        this.tvPoint = tvPoint;
        this.viewDecoration = viewDecoration;
        this.xesSwipeLayout = xesSwipeLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params are derived for the root and it is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false in every case; parent is used only to build the root's
        // layout params.
        View root = inflater.inflate(R.layout.item_shopping_cart, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, so a missing id throws after the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static ItemShoppingCartBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it identifies the view that was not
        // found.
        int id;
        // Each null result breaks out of this labeled block to the throw after it.
        missingId:
        {
            id = R.id.erv_stages;
            // The id must belong to an ExpandedRecyclerView, or this cast throws
            // ClassCastException.
            ExpandedRecyclerView ervStages = (ExpandedRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (ervStages == null) {
                break missingId;
            }

            id = R.id.img_cart_class_check;
            ImageView imgCartClassCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCartClassCheck == null) {
                break missingId;
            }

            id = R.id.img_swipe_delete;
            ImageView imgSwipeDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSwipeDelete == null) {
                break missingId;
            }

            id = R.id.layout_cart_class_check;
            LinearLayout layoutCartClassCheck = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCartClassCheck == null) {
                break missingId;
            }

            id = R.id.ll_point;
            ConstraintLayout llPoint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPoint == null) {
                break missingId;
            }

            // The root is cast to LinearLayout instead of looked up; id keeps its previous value,
            // and the next lookup overwrites it.
            LinearLayout llShoppingCartBg = (LinearLayout) rootView;

            id = R.id.main_contentview;
            RelativeLayout mainContentview = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainContentview == null) {
                break missingId;
            }

            id = R.id.py_class_info;
            PYClassInfoView pyClassInfo = (PYClassInfoView) ViewBindings.findChildViewById(rootView, id);
            if (pyClassInfo == null) {
                break missingId;
            }

            id = R.id.sepline_for_cart;
            // No cast is needed because the field type is View itself.
            View seplineForCart = ViewBindings.findChildViewById(rootView, id);
            if (seplineForCart == null) {
                break missingId;
            }

            id = R.id.sepline_for_stages;
            View seplineForStages = ViewBindings.findChildViewById(rootView, id);
            if (seplineForStages == null) {
                break missingId;
            }

            id = R.id.tv_goto_select_course;
            TextView tvGotoSelectCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGotoSelectCourse == null) {
                break missingId;
            }

            id = R.id.tv_point;
            TextView tvPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.view_decoration;
            View viewDecoration = ViewBindings.findChildViewById(rootView, id);
            if (viewDecoration == null) {
                break missingId;
            }

            id = R.id.xes_swipe_layout;
            // SwipeMenuLayout comes from an external library, so the layout must declare this id
            // with that class.
            SwipeMenuLayout xesSwipeLayout = (SwipeMenuLayout) ViewBindings.findChildViewById(rootView, id);
            if (xesSwipeLayout == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded.
            return new ItemShoppingCartBinding((LinearLayout) rootView, ervStages,
                    imgCartClassCheck, imgSwipeDelete, layoutCartClassCheck, llPoint,
                    llShoppingCartBg, mainContentview, pyClassInfo, seplineForCart, seplineForStages,
                    tvGotoSelectCourse, tvPoint, viewDecoration, xesSwipeLayout);
        }
        // Example: if every lookup up to tv_point succeeds but view_decoration is missing, id
        // equals R.id.view_decoration, and its full resource name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
