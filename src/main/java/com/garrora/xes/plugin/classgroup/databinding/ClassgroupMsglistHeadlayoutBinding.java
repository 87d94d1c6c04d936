/*
 * Gives typed access to a header layout made of a relogin row (icon, container, tip text), a
 * ViewPager, and a white indicator strip, line and spacer, all held inside a ConstraintLayout
 * root. inflate loads the resource and passes the root to bind. bind finds the seven child views
 * in field order and builds the instance through the private constructor. The root is exposed
 * twice: once as getRoot and once as msgListTopListRootlayoutCl. A missing child aborts binding
 * with a NullPointerException that names the first id not found.
 */
package com.garrora.xes.plugin.classgroup.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupMsglistHeadlayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView classgroupMsglistHeadReloginIv;

    @NonNull
    public final RelativeLayout classgroupMsglistHeadReloginRl;

    @NonNull
    public final TextView classgroupMsglistHeadReloginTip;

    @NonNull
    public final ViewPager classgroupMsglistHeadVp;

    @NonNull
    public final LinearLayout classgroupMsglistHeadWhiteIndicatorLl;

    @NonNull
    public final View classgroupMsglistHeadWhiteLineView;

    @NonNull
    public final RelativeLayout classgroupMsglistHeadWhiteSpaceRl;

    /**
     * This field holds the same object as rootView, because bind fills both from the one cast
     * root. Changing its type means changing the root element's type as well.
     */
    @NonNull
    public final ConstraintLayout msgListTopListRootlayoutCl;

    private ClassgroupMsglistHeadlayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView classgroupMsglistHeadReloginIv,
            @NonNull RelativeLayout classgroupMsglistHeadReloginRl,
            @NonNull TextView classgroupMsglistHeadReloginTip,
            @NonNull ViewPager classgroupMsglistHeadVp,
            @NonNull LinearLayout classgroupMsglistHeadWhiteIndicatorLl,
            @NonNull View classgroupMsglistHeadWhiteLineView,
            @NonNull RelativeLayout classgroupMsglistHeadWhiteSpaceRl,
            @NonNull ConstraintLayout msgListTopListRootlayoutCl) {
        this.rootView = rootView;
        this.classgroupMsglistHeadReloginIv = classgroupMsglistHeadReloginIv;
        this.classgroupMsglistHeadReloginRl = classgroupMsglistHeadReloginRl;
        this.classgroupMsglistHeadReloginTip = classgroupMsglistHeadReloginTip;
        this.classgroupMsglistHeadVp = classgroupMsglistHeadVp;
        this.classgroupMsglistHeadWhiteIndicatorLl = classgroupMsglistHeadWhiteIndicatorLl;
        this.classgroupMsglistHeadWhiteLineView = classgroupMsglistHeadWhiteLineView;
        this.classgroupMsglistHeadWhiteSpaceRl = classgroupMsglistHeadWhiteSpaceRl;
        this.msgListTopListRootlayoutCl = msgListTopListRootlayoutCl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupMsglistHeadlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form; the result is detached and its root has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupMsglistHeadlayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the root gets the parent's layout
        // params but inflate still returns the header root. Adding it by hand afterwards means
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.classgroup_msglist_headlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupMsglistHeadlayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block; its id is then reported by resource name.
        int id;
        // The seven lookups stop at the first null. If only the ViewPager is missing, the three
        // relogin views are found first, id is left at classgroup_msglist_head_vp, and that is the
        // name the exception reports.
        missingId: {
            id = R.id.classgroup_msglist_head_relogin_iv;
            ImageView classgroupMsglistHeadReloginIv = ViewBindings.findChildViewById(rootView, id);
            if (classgroupMsglistHeadReloginIv == null) {
                break missingId;
            }

            id = R.id.classgroup_msglist_head_relogin_rl;
            RelativeLayout classgroupMsglistHeadReloginRl = ViewBindings.findChildViewById(rootView, id);
            if (classgroupMsglistHeadReloginRl == null) {
                break missingId;
            }

            id = R.id.classgroup_msglist_head_relogin_tip;
            TextView classgroupMsglistHeadReloginTip = ViewBindings.findChildViewById(rootView, id);
            if (classgroupMsglistHeadReloginTip == null) {
                break missingId;
            }

            id = R.id.classgroup_msglist_head_vp;
            ViewPager classgroupMsglistHeadVp = ViewBindings.findChildViewById(rootView, id);
            if (classgroupMsglistHeadVp == null) {
                break missingId;
            }

            id = R.id.classgroup_msglist_head_white_indicator_ll;
            LinearLayout classgroupMsglistHeadWhiteIndicatorLl = ViewBindings.findChildViewById(rootView, id);
            if (classgroupMsglistHeadWhiteIndicatorLl == null) {
                break missingId;
            }

            // The declared type is plain View, so this check accepts any widget carrying that id;
            // only presence is checked, not type.
            id = R.id.classgroup_msglist_head_white_line_view;
            View classgroupMsglistHeadWhiteLineView = ViewBindings.findChildViewById(rootView, id);
            if (classgroupMsglistHeadWhiteLineView == null) {
                break missingId;
            }

            id = R.id.classgroup_msglist_head_white_space_rl;
            RelativeLayout classgroupMsglistHeadWhiteSpaceRl = ViewBindings.findChildViewById(rootView, id);
            if (classgroupMsglistHeadWhiteSpaceRl == null) {
                break missingId;
            }

            // The root's own id is not looked up, because findChildViewById searches only under
            // the root. The root is reused by cast instead, so this step cannot fail the
            // missing-id check.
            ConstraintLayout msgListTopListRootlayoutCl = (ConstraintLayout) rootView;

            // Both the first argument and msgListTopListRootlayoutCl are the same root, so a
            // non-ConstraintLayout root throws ClassCastException before either is stored.
            return new ClassgroupMsglistHeadlayoutBinding((ConstraintLayout) rootView,
                    classgroupMsglistHeadReloginIv, classgroupMsglistHeadReloginRl,
                    classgroupMsglistHeadReloginTip, classgroupMsglistHeadVp,
                    classgroupMsglistHeadWhiteIndicatorLl, classgroupMsglistHeadWhiteLineView,
                    classgroupMsglistHeadWhiteSpaceRl, msgListTopListRootlayoutCl);
        }
        // Reached only through a break. id holds the last id assigned before the failed lookup,
        // which is the first missing view in field order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
