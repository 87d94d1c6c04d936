/*
 * Wraps the inflated activity_class_venue_appraise_layout view tree, whose root is a
 * MultipleStatusLayout, and exposes eighteen of its views as non-null public fields. Callers get
 * an instance from inflate, which inflates the layout and hands the root to bind, or from bind
 * directly when the view is already inflated. bind looks up each view by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so an instance that is
 * returned holds every field. The root also fills the xesClassandVenueAppraiseMultipleStatusLayout
 * field, so that field and getRoot() refer to the same object.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassInfoLayout;

public final class ActivityClassVenueAppraiseLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and handed out through getRoot; bind stores the same
     * object in xesClassandVenueAppraiseMultipleStatusLayout.
     */
    @NonNull
    private final MultipleStatusLayout rootView;
    
    @NonNull
    public final RecyclerView classVenueAppraiseMarkRecycler;
    
    @NonNull
    public final CheckBox xesClassandVenueAppraiseAnonymousCb;
    
    @NonNull
    public final LinearLayout xesClassandVenueAppraiseAnonymousLayout;
    
    @NonNull
    public final TextView xesClassandVenueAppraiseAnonymousWarnTv;
    
    @NonNull
    public final TextView xesClassandVenueAppraiseBtnSubmitAppraise;
    
    @NonNull
    public final ConstraintLayout xesClassandVenueAppraiseCl;
    
    @NonNull
    public final ClassInfoLayout xesClassandVenueAppraiseClassInfoLayout;
    
    @NonNull
    public final EditText xesClassandVenueAppraiseCommentContentEt;
    
    @NonNull
    public final RelativeLayout xesClassandVenueAppraiseCommentContentRl;
    
    @NonNull
    public final RelativeLayout xesClassandVenueAppraiseHeadLayout;
    
    @NonNull
    public final View xesClassandVenueAppraiseLine;
    
    /**
     * Not a separate child: bind fills this with the root view cast to MultipleStatusLayout, so it
     * and getRoot() return the same instance.
     */
    @NonNull
    public final MultipleStatusLayout xesClassandVenueAppraiseMultipleStatusLayout;
    
    @NonNull
    public final TextView xesClassandVenueAppraiseRotaTargetTitle;
    
    @NonNull
    public final NestedScrollView xesClassandVenueAppraiseScrolView;
    
    @NonNull
    public final TextView xesClassandVenueAppraiseSereverCenterTv;
    
    @NonNull
    public final FlowLayout xesClassandVenueAppraiseTagLayout;
    
    @NonNull
    public final TextView xesClassandVenueAppraiseTvRemainCount;
    
    @NonNull
    public final TextView xesClassandVenueAppraiseVenueTv;
    
    /**
     * Only bind calls this constructor, and only after every lookup has returned a view, so none
     * of the stored references is null; the constructor itself does no checking.
     */
    private ActivityClassVenueAppraiseLayoutBinding(@NonNull final MultipleStatusLayout rootView,
                                                    @NonNull final RecyclerView classVenueAppraiseMarkRecycler,
                                                    @NonNull final CheckBox xesClassandVenueAppraiseAnonymousCb,
                                                    @NonNull final LinearLayout xesClassandVenueAppraiseAnonymousLayout,
                                                    @NonNull final TextView xesClassandVenueAppraiseAnonymousWarnTv,
                                                    @NonNull final TextView xesClassandVenueAppraiseBtnSubmitAppraise,
                                                    @NonNull final ConstraintLayout xesClassandVenueAppraiseCl,
                                                    @NonNull final ClassInfoLayout xesClassandVenueAppraiseClassInfoLayout,
                                                    @NonNull final EditText xesClassandVenueAppraiseCommentContentEt,
                                                    @NonNull final RelativeLayout xesClassandVenueAppraiseCommentContentRl,
                                                    @NonNull final RelativeLayout xesClassandVenueAppraiseHeadLayout,
                                                    @NonNull final View xesClassandVenueAppraiseLine,
                                                    @NonNull final MultipleStatusLayout xesClassandVenueAppraiseMultipleStatusLayout,
                                                    @NonNull final TextView xesClassandVenueAppraiseRotaTargetTitle,
                                                    @NonNull final NestedScrollView xesClassandVenueAppraiseScrolView,
                                                    @NonNull final TextView xesClassandVenueAppraiseSereverCenterTv,
                                                    @NonNull final FlowLayout xesClassandVenueAppraiseTagLayout,
                                                    @NonNull final TextView xesClassandVenueAppraiseTvRemainCount,
                                                    @NonNull final TextView xesClassandVenueAppraiseVenueTv) {
        this.rootView = rootView;
        this.classVenueAppraiseMarkRecycler = classVenueAppraiseMarkRecycler;
        this.xesClassandVenueAppraiseAnonymousCb = xesClassandVenueAppraiseAnonymousCb;
        this.xesClassandVenueAppraiseAnonymousLayout = xesClassandVenueAppraiseAnonymousLayout;
        this.xesClassandVenueAppraiseAnonymousWarnTv = xesClassandVenueAppraiseAnonymousWarnTv;
        this.xesClassandVenueAppraiseBtnSubmitAppraise = xesClassandVenueAppraiseBtnSubmitAppraise;
        this.xesClassandVenueAppraiseCl = xesClassandVenueAppraiseCl;
        this.xesClassandVenueAppraiseClassInfoLayout = xesClassandVenueAppraiseClassInfoLayout;
        this.xesClassandVenueAppraiseCommentContentEt = xesClassandVenueAppraiseCommentContentEt;
        this.xesClassandVenueAppraiseCommentContentRl = xesClassandVenueAppraiseCommentContentRl;
        this.xesClassandVenueAppraiseHeadLayout = xesClassandVenueAppraiseHeadLayout;
        this.xesClassandVenueAppraiseLine = xesClassandVenueAppraiseLine;
        this.xesClassandVenueAppraiseMultipleStatusLayout = xesClassandVenueAppraiseMultipleStatusLayout;
        this.xesClassandVenueAppraiseRotaTargetTitle = xesClassandVenueAppraiseRotaTargetTitle;
        this.xesClassandVenueAppraiseScrolView = xesClassandVenueAppraiseScrolView;
        this.xesClassandVenueAppraiseSereverCenterTv = xesClassandVenueAppraiseSereverCenterTv;
        this.xesClassandVenueAppraiseTagLayout = xesClassandVenueAppraiseTagLayout;
        this.xesClassandVenueAppraiseTvRemainCount = xesClassandVenueAppraiseTvRemainCount;
        this.xesClassandVenueAppraiseVenueTv = xesClassandVenueAppraiseVenueTv;
    }
    
    /**
     * Returns the stored root, with the return type narrowed from View to MultipleStatusLayout so
     * callers need no cast.
     */
    @NonNull
    @Override
    public MultipleStatusLayout getRoot() {
        return rootView;
    }
    
    /**
     * Same as inflate(inflater, null, false): with no parent, no parent layout params are
     * generated for the root, and the root is left unattached.
     */
    @NonNull
    public static ActivityClassVenueAppraiseLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityClassVenueAppraiseLayoutBinding inflate(@NonNull final LayoutInflater inflater,
                                                                  @Nullable final ViewGroup parent,
                                                                  final boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that suit it, but
        // attachToRoot stays false so that inflate returns the layout root itself rather than the
        // parent; attaching is done by hand below.
        final View root = inflater.inflate(R.layout.activity_class_venue_appraise_layout, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly; a null parent here throws a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a required view is missing the exception is thrown
        // even though the root may already sit inside the parent.
        return bind(root);
    }
    
    /**
     * rootView must be a MultipleStatusLayout; if it is not, the cast below throws
     * ClassCastException, but only once the first eleven lookups have passed. If rootView is not a
     * ViewGroup at all, every lookup finds nothing and the first id is reported as missing.
     */
    @NonNull
    public static ActivityClassVenueAppraiseLayoutBinding bind(@NonNull final View rootView) {
        // CHECKSTYLE:OFF
        int id;
        // id always holds the id of the lookup in progress, and each null result breaks out of
        // this labeled block to the code after it, which turns that id into the error message.
        // Because the lookups run in the order written and stop at the first failure, only the
        // first missing view is reported.
        missingId: {
            id = R.id.class_venue_appraise_mark_recycler;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, never rootView itself, and returns null when no view carries the id.
            // Its generic result is cast to the declared type on assignment, so a view with the
            // right id but a different class fails with a ClassCastException instead of a null.
            final RecyclerView classVenueAppraiseMarkRecycler = ViewBindings.findChildViewById(rootView, id);
            if (classVenueAppraiseMarkRecycler == null) {
                break missingId;
            }
            
            id = R.id.xes_classandVenue_appraise_anonymous_cb;
            final CheckBox xesClassandVenueAppraiseAnonymousCb = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseAnonymousCb == null) {
                break missingId;
            }
            
            id = R.id.xes_classandVenue_appraise_anonymous_layout;
            final LinearLayout xesClassandVenueAppraiseAnonymousLayout = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseAnonymousLayout == null) {
                break missingId;
            }
            
            id = R.id.xes_classandVenue_appraise_anonymous_warn_tv;
            final TextView xesClassandVenueAppraiseAnonymousWarnTv = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseAnonymousWarnTv == null) {
                break missingId;
            }
            
            id = R.id.xes_classandVenue_appraise_btn_submit_appraise;
            final TextView xesClassandVenueAppraiseBtnSubmitAppraise = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseBtnSubmitAppraise == null) {
                break missingId;
            }
            
            id = R.id.xes_classandVenue_appraise_cl;
            final ConstraintLayout xesClassandVenueAppraiseCl = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseCl == null) {
                break missingId;
            }
            
            id = R.id.xes_classandVenue_appraise_classInfoLayout;
            final ClassInfoLayout xesClassandVenueAppraiseClassInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseClassInfoLayout == null) {
                break missingId;
            }
            
            id = R.id.xes_classandVenue_appraise_comment_content_et;
            final EditText xesClassandVenueAppraiseCommentContentEt = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseCommentContentEt == null) {
                break missingId;
            }
            
            id = R.id.xes_classandVenue_appraise_comment_content_rl;
            final RelativeLayout xesClassandVenueAppraiseCommentContentRl = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseCommentContentRl == null) {
                break missingId;
            }
            
            id = R.id.xes_classandVenue_appraise_headLayout;
            final RelativeLayout xesClassandVenueAppraiseHeadLayout = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseHeadLayout == null) {
                break missingId;
            }
            
            id = R.id.xes_classandVenue_appraise_line;
            final View xesClassandVenueAppraiseLine = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseLine == null) {
                break missingId;
            }
            
            // The root serves as this field, so no lookup is made and id is left unchanged.
            // findChildViewById only searches below the root, so it could not have matched the
            // root anyway.
            final MultipleStatusLayout xesClassandVenueAppraiseMultipleStatusLayout = (MultipleStatusLayout) rootView;
            
            // The remaining lookups follow the same pattern. Their order only decides which id is
            // reported when several views are absent.
            id = R.id.xes_classandVenue_appraise_rotaTargetTitle;
            final TextView xesClassandVenueAppraiseRotaTargetTitle = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseRotaTargetTitle == null) {
                break missingId;
            }
            
            id = R.id.xes_classandVenue_appraise_scrol_view;
            final NestedScrollView xesClassandVenueAppraiseScrolView = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseScrolView == null) {
                break missingId;
            }
            
            id = R.id.xes_classandVenue_appraise_serever_center_tv;
            final TextView xesClassandVenueAppraiseSereverCenterTv = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseSereverCenterTv == null) {
                break missingId;
            }
            
            id = R.id.xes_classandVenue_appraise_tagLayout;
            final FlowLayout xesClassandVenueAppraiseTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseTagLayout == null) {
                break missingId;
            }
            
            id = R.id.xes_classandVenue_appraise_tv_remain_count;
            final TextView xesClassandVenueAppraiseTvRemainCount = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseTvRemainCount == null) {
                break missingId;
            }
            
            id = R.id.xes_classandVenue_appraise_venue_tv;
            final TextView xesClassandVenueAppraiseVenueTv = ViewBindings.findChildViewById(rootView, id);
            if (xesClassandVenueAppraiseVenueTv == null) {
                break missingId;
            }
            
            // Reached only when all seventeen lookups returned non-null. rootView is cast again
            // for the root parameter, so the first constructor argument and the
            // MultipleStatusLayout field argument are the same object.
            return new ActivityClassVenueAppraiseLayoutBinding((MultipleStatusLayout) rootView,
                    classVenueAppraiseMarkRecycler, xesClassandVenueAppraiseAnonymousCb,
                    xesClassandVenueAppraiseAnonymousLayout, xesClassandVenueAppraiseAnonymousWarnTv,
                    xesClassandVenueAppraiseBtnSubmitAppraise, xesClassandVenueAppraiseCl,
                    xesClassandVenueAppraiseClassInfoLayout, xesClassandVenueAppraiseCommentContentEt,
                    xesClassandVenueAppraiseCommentContentRl, xesClassandVenueAppraiseHeadLayout,
                    xesClassandVenueAppraiseLine, xesClassandVenueAppraiseMultipleStatusLayout,
                    xesClassandVenueAppraiseRotaTargetTitle, xesClassandVenueAppraiseScrolView,
                    xesClassandVenueAppraiseSereverCenterTv, xesClassandVenueAppraiseTagLayout,
                    xesClassandVenueAppraiseTvRemainCount, xesClassandVenueAppraiseVenueTv);
        }
        // For example, if the CheckBox lookup fails, id still holds
        // R.id.xes_classandVenue_appraise_anonymous_cb. getResourceName turns it into its
        // package:id/xes_classandVenue_appraise_anonymous_cb form, and the message reads "Missing
        // required view with ID: " followed by that name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        // CHECKSTYLE:ON
    }
}
