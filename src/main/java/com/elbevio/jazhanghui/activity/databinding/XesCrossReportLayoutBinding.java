/*
 * Exposes eleven child views of R.layout.xes_cross_report_layout, whose root is a
 * MultipleStatusLayout. The children are RelativeLayouts, an XRecyclerView, TextViews, a
 * ConstraintLayout Group, an ImageView and a CheckBox. The two inflate overloads create the tree
 * and pass it to bind, and bind may also be used on a tree inflated elsewhere. bind resolves the
 * eleven IDs in field order and stops at the first one not found, throwing a NullPointerException
 * that names it. Otherwise it hands all eleven plus the cast root to the private constructor.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class XesCrossReportLayoutBinding implements ViewBinding {

    /**
     * The MultipleStatusLayout reference.
     */
    private final MultipleStatusLayout rootView;

    public final RelativeLayout btmCorssLayout;

    public final RelativeLayout chooseAllLayout;

    public final XRecyclerView crossList;

    public final TextView crossSubject;

    public final TextView crossSuccessRecord;

    public final TextView crossTips;

    /**
     * A ConstraintLayout Group is itself a View with an ID, so bind finds and requires it through
     * the same child lookup as the ordinary widgets.
     */
    public final Group emtypLayout;

    public final ImageView ivErrorImg;

    public final CheckBox rbChooseAll;

    public final TextView textGoSelecteCourses;

    public final TextView tvErrorText;

    /**
     * Private, so bind is the only way to obtain an instance; arguments are stored unchecked
     * because bind has already rejected nulls.
     */
    private XesCrossReportLayoutBinding(MultipleStatusLayout rootView,
                                        RelativeLayout btmCorssLayout, RelativeLayout chooseAllLayout,
                                        XRecyclerView crossList, TextView crossSubject,
                                        TextView crossSuccessRecord, TextView crossTips,
                                        Group emtypLayout, ImageView ivErrorImg, CheckBox rbChooseAll,
                                        TextView textGoSelecteCourses, TextView tvErrorText) {
        this.rootView = rootView;
        this.btmCorssLayout = btmCorssLayout;
        this.chooseAllLayout = chooseAllLayout;
        this.crossList = crossList;
        this.crossSubject = crossSubject;
        this.crossSuccessRecord = crossSuccessRecord;
        this.crossTips = crossTips;
        this.emtypLayout = emtypLayout;
        this.ivErrorImg = ivErrorImg;
        this.rbChooseAll = rbChooseAll;
        this.textGoSelecteCourses = textGoSelecteCourses;
        this.tvErrorText = tvErrorText;
    }

    /**
     * Returns the root view cast in bind, never one of the looked-up children.
     */
    @Override
    public MultipleStatusLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of the layout from the given {@link LayoutInflater}.
     */
    public static XesCrossReportLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, no layout params come from a parent and the root is left detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the layout from the given {@link LayoutInflater} into the
     * {@code parent} View.
     */
    public static XesCrossReportLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from parent without
        // attaching; attaching is done below.
        View root = inflater.inflate(R.layout.xes_cross_report_layout, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here, before any
            // binding is attempted.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view to a new instance of the layout.
     *
     * @param rootView The existing view to bind.
     * @return A new binding instance.
     */
    public static XesCrossReportLayoutBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so that after a break the error path reports
        // exactly that view.
        int id;
        missingId:
        {
            id = R.id.btm_corss_layout;
            // findChildViewById is generic, so its result is cast to RelativeLayout at this
            // assignment; a view of another class under this ID throws ClassCastException rather
            // than reaching the null check.
            RelativeLayout btmCorssLayout = ViewBindings.findChildViewById(rootView, id);
            if (btmCorssLayout == null) {
                break missingId;
            }

            id = R.id.choose_all_layout;
            RelativeLayout chooseAllLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseAllLayout == null) {
                break missingId;
            }

            id = R.id.cross_list;
            // The same ID check applies to custom widgets such as XRecyclerView; the type is
            // enforced only by the cast at assignment.
            XRecyclerView crossList = ViewBindings.findChildViewById(rootView, id);
            if (crossList == null) {
                break missingId;
            }

            id = R.id.cross_subject;
            TextView crossSubject = ViewBindings.findChildViewById(rootView, id);
            if (crossSubject == null) {
                break missingId;
            }

            id = R.id.cross_success_record;
            TextView crossSuccessRecord = ViewBindings.findChildViewById(rootView, id);
            if (crossSuccessRecord == null) {
                break missingId;
            }

            id = R.id.cross_tips;
            TextView crossTips = ViewBindings.findChildViewById(rootView, id);
            if (crossTips == null) {
                break missingId;
            }

            id = R.id.emtyp_layout;
            Group emtypLayout = ViewBindings.findChildViewById(rootView, id);
            if (emtypLayout == null) {
                break missingId;
            }

            id = R.id.iv_error_img;
            ImageView ivErrorImg = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorImg == null) {
                break missingId;
            }

            id = R.id.rb_choose_all;
            CheckBox rbChooseAll = ViewBindings.findChildViewById(rootView, id);
            if (rbChooseAll == null) {
                break missingId;
            }

            id = R.id.text_go_selecte_courses;
            TextView textGoSelecteCourses = ViewBindings.findChildViewById(rootView, id);
            if (textGoSelecteCourses == null) {
                break missingId;
            }

            id = R.id.tv_error_text;
            TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorText == null) {
                break missingId;
            }

            // The root is cast only here, after all eleven lookups succeed. A root that is not a
            // MultipleStatusLayout therefore fails with ClassCastException only when every child
            // was found.
            return new XesCrossReportLayoutBinding((MultipleStatusLayout) rootView, btmCorssLayout,
                    chooseAllLayout, crossList, crossSubject, crossSuccessRecord, crossTips, emtypLayout,
                    ivErrorImg, rbChooseAll, textGoSelecteCourses, tvErrorText);
        }
        // Example: if emtyp_layout and tv_error_text are both missing, the emtyp_layout check
        // comes first and breaks, so the message names only emtyp_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
