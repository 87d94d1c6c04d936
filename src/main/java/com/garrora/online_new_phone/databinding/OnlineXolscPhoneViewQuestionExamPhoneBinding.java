/*
 * Wraps the exam question layout's inflated RelativeLayout, holding a reference to each of its
 * sixteen named child views so callers need no lookups of their own. Callers either inflate the
 * layout through one of the inflate methods or hand an existing root to bind. Both paths end in
 * bind, which finds every child by id and builds the instance through the private constructor. If
 * any child is absent, bind throws instead of returning a partly filled binding.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.exam.view.subview.notes.NotesPhoneView;
import com.garrora.xol.newclass.interact.ui.challenge.view.phone.AnswerSheetLoadingPhoneView;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;

public final class OnlineXolscPhoneViewQuestionExamPhoneBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts whatever view it receives to
     * RelativeLayout, so a layout whose top element is another class fails with ClassCastException
     * once all child lookups have passed.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and is set once by the constructor. Each is non-null on any
     * instance, because bind throws before building a binding with a missing view.
     */
    @NonNull
    public final AnswerSheetLoadingPhoneView answerSheetView;

    @NonNull
    public final ImageView imgAnswerSheet;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final ImageView imgNotes;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final ImageView imgTimer;

    @NonNull
    public final LinearLayout llAnswerSheet;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final NotesPhoneView notesView1;

    @NonNull
    public final TextView txt1;

    @NonNull
    public final TextView txt2;

    @NonNull
    public final TextView txt3;

    @NonNull
    public final TextView txtAnswerSheet;

    @NonNull
    public final TextView txtTimer;

    @NonNull
    public final CustomViewPager viewPager;

    /**
     * Private, so instances come only from bind, directly or through inflate, which guarantees
     * that every argument was found.
     */
    private OnlineXolscPhoneViewQuestionExamPhoneBinding(@NonNull RelativeLayout rootView,
            @NonNull AnswerSheetLoadingPhoneView answerSheetView, @NonNull ImageView imgAnswerSheet,
            @NonNull ImageView imgLeft, @NonNull ImageView imgMore, @NonNull ImageView imgNotes,
            @NonNull ImageView imgRight, @NonNull ImageView imgTimer, @NonNull LinearLayout llAnswerSheet,
            @NonNull LinearLayout llNum, @NonNull NotesPhoneView notesView1, @NonNull TextView txt1,
            @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txtAnswerSheet,
            @NonNull TextView txtTimer, @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.answerSheetView = answerSheetView;
        this.imgAnswerSheet = imgAnswerSheet;
        this.imgLeft = imgLeft;
        this.imgMore = imgMore;
        this.imgNotes = imgNotes;
        this.imgRight = imgRight;
        this.imgTimer = imgTimer;
        this.llAnswerSheet = llAnswerSheet;
        this.llNum = llNum;
        this.notesView1 = notesView1;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txtAnswerSheet = txtAnswerSheet;
        this.txtTimer = txtTimer;
        this.viewPager = viewPager;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent
     * and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static OnlineXolscPhoneViewQuestionExamPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionExamPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params from it without
        // attaching; attaching is then done by hand. When attachToParent is true, parent must be
        // non-null, or the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_exam_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionExamPhoneBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the id of the failed lookup is still readable
        // after a break.
        int id;
        // Each step stores its id before searching, so a break leaves id naming exactly the view
        // that was not found. Lookups run in this fixed order and stop at the first miss, so only
        // one missing id is reported even if several are absent. findViewById searches rootView
        // and its descendants; a view found under the id but of another class fails with
        // ClassCastException instead.
        missingId: {
            id = R.id.answerSheetView;
            AnswerSheetLoadingPhoneView answerSheetView = rootView.findViewById(id);
            if (answerSheetView == null) {
                break missingId;
            }

            id = R.id.img_answer_sheet;
            ImageView imgAnswerSheet = rootView.findViewById(id);
            if (imgAnswerSheet == null) {
                break missingId;
            }

            id = R.id.img_left;
            ImageView imgLeft = rootView.findViewById(id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.img_more;
            ImageView imgMore = rootView.findViewById(id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.img_notes;
            ImageView imgNotes = rootView.findViewById(id);
            if (imgNotes == null) {
                break missingId;
            }

            id = R.id.img_right;
            ImageView imgRight = rootView.findViewById(id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.img_timer;
            ImageView imgTimer = rootView.findViewById(id);
            if (imgTimer == null) {
                break missingId;
            }

            id = R.id.ll_answer_sheet;
            LinearLayout llAnswerSheet = rootView.findViewById(id);
            if (llAnswerSheet == null) {
                break missingId;
            }

            id = R.id.ll_num;
            LinearLayout llNum = rootView.findViewById(id);
            if (llNum == null) {
                break missingId;
            }

            id = R.id.notesView1;
            NotesPhoneView notesView1 = rootView.findViewById(id);
            if (notesView1 == null) {
                break missingId;
            }

            id = R.id.txt1;
            TextView txt1 = rootView.findViewById(id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt2;
            TextView txt2 = rootView.findViewById(id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.txt3;
            TextView txt3 = rootView.findViewById(id);
            if (txt3 == null) {
                break missingId;
            }

            id = R.id.txt_answer_sheet;
            TextView txtAnswerSheet = rootView.findViewById(id);
            if (txtAnswerSheet == null) {
                break missingId;
            }

            id = R.id.txt_timer;
            TextView txtTimer = rootView.findViewById(id);
            if (txtTimer == null) {
                break missingId;
            }

            id = R.id.viewPager;
            CustomViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view.
            return new OnlineXolscPhoneViewQuestionExamPhoneBinding((RelativeLayout) rootView, answerSheetView,
                    imgAnswerSheet, imgLeft, imgMore, imgNotes, imgRight, imgTimer, llAnswerSheet, llNum, notesView1,
                    txt1, txt2, txt3, txtAnswerSheet, txtTimer, viewPager);
        }
        // getResourceName turns the int id into its full package:type/entry name. For example, a
        // missing img_left gives a message ending in ":id/img_left", which is easier to trace than
        // the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
