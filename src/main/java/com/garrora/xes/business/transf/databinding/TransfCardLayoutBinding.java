/*
 * Holds typed references to the views of the transfer card layout so callers can reach them as
 * fields. Callers get an instance through one of the two inflate methods, which inflate
 * R.layout.transf_card_layout and hand the new root to bind, or they call bind directly on a view
 * tree already inflated from that layout. bind looks up each required child ID in a fixed order
 * and either builds the binding with all twenty child views or throws on the first ID it cannot
 * find. Every field is final and set only by the private constructor, so the binding does not
 * change after it is built.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.app.common.ktx.widget.TeacherListForCardView;
import com.garrora.xes.business.transf.R;
import com.elbevio.business.widget.LabelTextView;

public final class TransfCardLayoutBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts whatever view it receives to ConstraintLayout only
     * after all child lookups succeed, so a root of another type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LabelTextView cclCourseTitle;

    @NonNull
    public final View clickSupportTransClassGroup;

    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references in the
     * layout, so callers can show or hide that set in one call instead of view by view.
     */
    @NonNull
    public final Group groupTransferDetail;

    @NonNull
    public final StarBar rbSchoolLevel;

    @NonNull
    public final TeacherListForCardView rvTeacherList;

    @NonNull
    public final Space space;

    /**
     * Bound from the ID study_room_view; the field name is the camel-case form of that ID.
     */
    @NonNull
    public final StudyRoomItemView studyRoomView;

    @NonNull
    public final TextView tvCapacity;

    @NonNull
    public final TextView tvCourseTime;

    @NonNull
    public final TextView tvCurrentSpeech;

    @NonNull
    public final TextView tvGoTransfer;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvSchoolLevelLabel;

    @NonNull
    public final TextView tvSpeechProgress;

    @NonNull
    public final TextView tvSupportTransClassTitle;

    @NonNull
    public final TextView tvTeacherList;

    @NonNull
    public final TextView tvTransferDetail;

    @NonNull
    public final TextView tvVenue;

    @NonNull
    public final View vLineDetailAndGoTransfer;

    @NonNull
    public final View vTransferLine;

    /**
     * Private so that instances come only from bind, which has already confirmed every argument is
     * non-null; the constructor itself only assigns fields and does no checks.
     */
    private TransfCardLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LabelTextView cclCourseTitle, @NonNull View clickSupportTransClassGroup,
            @NonNull Group groupTransferDetail, @NonNull StarBar rbSchoolLevel,
            @NonNull TeacherListForCardView rvTeacherList, @NonNull Space space,
            @NonNull StudyRoomItemView studyRoomView, @NonNull TextView tvCapacity,
            @NonNull TextView tvCourseTime, @NonNull TextView tvCurrentSpeech,
            @NonNull TextView tvGoTransfer, @NonNull TextView tvNotice,
            @NonNull TextView tvSchoolLevelLabel, @NonNull TextView tvSpeechProgress,
            @NonNull TextView tvSupportTransClassTitle, @NonNull TextView tvTeacherList,
            @NonNull TextView tvTransferDetail, @NonNull TextView tvVenue,
            @NonNull View vLineDetailAndGoTransfer, @NonNull View vTransferLine) {
        this.rootView = rootView;
        this.cclCourseTitle = cclCourseTitle;
        this.clickSupportTransClassGroup = clickSupportTransClassGroup;
        this.groupTransferDetail = groupTransferDetail;
        this.rbSchoolLevel = rbSchoolLevel;
        this.rvTeacherList = rvTeacherList;
        this.space = space;
        this.studyRoomView = studyRoomView;
        this.tvCapacity = tvCapacity;
        this.tvCourseTime = tvCourseTime;
        this.tvCurrentSpeech = tvCurrentSpeech;
        this.tvGoTransfer = tvGoTransfer;
        this.tvNotice = tvNotice;
        this.tvSchoolLevelLabel = tvSchoolLevelLabel;
        this.tvSpeechProgress = tvSpeechProgress;
        this.tvSupportTransClassTitle = tvSupportTransClassTitle;
        this.tvTeacherList = tvTeacherList;
        this.tvTransferDetail = tvTransferDetail;
        this.tvVenue = tvVenue;
        this.vLineDetailAndGoTransfer = vLineDetailAndGoTransfer;
        this.vTransferLine = vTransferLine;
    }

    /**
     * Returns the same ConstraintLayout that bind received, which is the view to place into a
     * window or container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout_width and layout_height attributes are not
     * applied, because LayoutInflater builds LayoutParams only when a parent is given.
     */
    @NonNull
    public static TransfCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransfCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets LayoutInflater build LayoutParams for the root
        // that suit that parent's type. Attaching is then done by hand so that bind always
        // receives the inflated root and not the parent. When attachToParent is true, parent must
        // be non-null for the addView call.
        View root = inflater.inflate(R.layout.transf_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child of rootView by ID and builds the binding once all are found.
     * The lookups run in declaration order and stop at the first null, so a call reports only one
     * missing ID: if both tvCapacity and tvVenue are absent, the exception names tvCapacity
     * because it is checked first.
     */
    @NonNull
    public static TransfCardLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        // id is reassigned before each lookup, so when the block is left early it still holds the
        // ID of the view that was not found.
        missingId: {
            id = R.id.cclCourseTitle;
            LabelTextView cclCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (cclCourseTitle == null) {
                break missingId;
            }

            id = R.id.clickSupportTransClassGroup;
            View clickSupportTransClassGroup = ViewBindings.findChildViewById(rootView, id);
            if (clickSupportTransClassGroup == null) {
                break missingId;
            }

            id = R.id.groupTransferDetail;
            Group groupTransferDetail = ViewBindings.findChildViewById(rootView, id);
            if (groupTransferDetail == null) {
                break missingId;
            }

            id = R.id.rbSchoolLevel;
            StarBar rbSchoolLevel = ViewBindings.findChildViewById(rootView, id);
            if (rbSchoolLevel == null) {
                break missingId;
            }

            id = R.id.rvTeacherList;
            TeacherListForCardView rvTeacherList = ViewBindings.findChildViewById(rootView, id);
            if (rvTeacherList == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.study_room_view;
            StudyRoomItemView studyRoomView = ViewBindings.findChildViewById(rootView, id);
            if (studyRoomView == null) {
                break missingId;
            }

            id = R.id.tvCapacity;
            TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tvCapacity == null) {
                break missingId;
            }

            id = R.id.tvCourseTime;
            TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTime == null) {
                break missingId;
            }

            id = R.id.tvCurrentSpeech;
            TextView tvCurrentSpeech = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentSpeech == null) {
                break missingId;
            }

            id = R.id.tvGoTransfer;
            TextView tvGoTransfer = ViewBindings.findChildViewById(rootView, id);
            if (tvGoTransfer == null) {
                break missingId;
            }

            id = R.id.tvNotice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tvSchoolLevelLabel;
            TextView tvSchoolLevelLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolLevelLabel == null) {
                break missingId;
            }

            id = R.id.tvSpeechProgress;
            TextView tvSpeechProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeechProgress == null) {
                break missingId;
            }

            id = R.id.tvSupportTransClassTitle;
            TextView tvSupportTransClassTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportTransClassTitle == null) {
                break missingId;
            }

            id = R.id.tvTeacherList;
            TextView tvTeacherList = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherList == null) {
                break missingId;
            }

            id = R.id.tvTransferDetail;
            TextView tvTransferDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferDetail == null) {
                break missingId;
            }

            id = R.id.tvVenue;
            TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
            if (tvVenue == null) {
                break missingId;
            }

            id = R.id.vLineDetailAndGoTransfer;
            View vLineDetailAndGoTransfer = ViewBindings.findChildViewById(rootView, id);
            if (vLineDetailAndGoTransfer == null) {
                break missingId;
            }

            id = R.id.vTransferLine;
            View vTransferLine = ViewBindings.findChildViewById(rootView, id);
            if (vTransferLine == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned views; the root cast happens here,
            // after the children are known to exist.
            return new TransfCardLayoutBinding((ConstraintLayout) rootView, cclCourseTitle,
                    clickSupportTransClassGroup, groupTransferDetail, rbSchoolLevel, rvTeacherList,
                    space, studyRoomView, tvCapacity, tvCourseTime, tvCurrentSpeech, tvGoTransfer,
                    tvNotice, tvSchoolLevelLabel, tvSpeechProgress, tvSupportTransClassTitle,
                    tvTeacherList, tvTransferDetail, tvVenue, vLineDetailAndGoTransfer,
                    vTransferLine);
        }
        // Converts the numeric ID into its package:type/entry resource name so the message names
        // the view rather than giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
