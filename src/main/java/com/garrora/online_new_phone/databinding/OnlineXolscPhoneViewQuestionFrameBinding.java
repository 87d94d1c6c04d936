/*
 * Binds the question frame layout, whose root is a ConstraintLayout, to twenty-one typed child
 * fields. The child views include a clickable RelativeLayout, three ConstraintLayout sections, a
 * RecyclerView and a set of text and image views. The inflate overloads create the view tree and
 * pass its root to bind. bind finds each child by id in a fixed order and either builds the
 * binding through the private constructor or throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.FrameMyItemViewPhoneImpl;

public final class OnlineXolscPhoneViewQuestionFrameBinding implements ViewBinding {
    /**
     * Same object that bind received, cast to ConstraintLayout; a layout with a different root
     * class fails with ClassCastException after the lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A RelativeLayout found under R.id.click, so callers attach listeners or children to a
     * container, not to a text view.
     */
    @NonNull
    public final RelativeLayout click;

    /**
     * Typed by the lookup's assignment, so a view under R.id.head that is not this class makes
     * bind fail with ClassCastException.
     */
    @NonNull
    public final FrameMyItemViewPhoneImpl head;

    @NonNull
    public final ImageView imgBall;

    @NonNull
    public final ImageView imgTimer;

    /**
     * All three state fields are ConstraintLayout containers, found under ll_state, ll_state1 and
     * ll_state2 in that order.
     */
    @NonNull
    public final ConstraintLayout llState;

    @NonNull
    public final ConstraintLayout llState1;

    @NonNull
    public final ConstraintLayout llState2;

    /**
     * Only the view itself is bound here; no adapter or layout manager is set, so the caller has
     * to supply both before it shows items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txt1;

    @NonNull
    public final TextView txt11;

    @NonNull
    public final TextView txt22;

    @NonNull
    public final TextView txtAccuracy;

    @NonNull
    public final TextView txtClick;

    @NonNull
    public final TextView txtNoanswer;

    @NonNull
    public final TextView txtNum;

    /**
     * A LinearLayout despite its txt prefix, found under R.id.txt_num_container; txtNum is a
     * separate TextView.
     */
    @NonNull
    public final LinearLayout txtNumContainer;

    @NonNull
    public final TextView txtRight;

    @NonNull
    public final TextView txtScore;

    @NonNull
    public final TextView txtTimer;

    /**
     * Also a LinearLayout, paired with the txtTimer TextView in the same way as the number
     * container.
     */
    @NonNull
    public final LinearLayout txtTimerContainer;

    @NonNull
    public final TextView txtWrong;

    /**
     * Private, so each instance is built only by bind after every lookup has succeeded; the
     * argument order must match the call in bind.
     */
    private OnlineXolscPhoneViewQuestionFrameBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout click, @NonNull FrameMyItemViewPhoneImpl head, @NonNull ImageView imgBall,
            @NonNull ImageView imgTimer, @NonNull ConstraintLayout llState, @NonNull ConstraintLayout llState1,
            @NonNull ConstraintLayout llState2, @NonNull RecyclerView recyclerView, @NonNull TextView txt1,
            @NonNull TextView txt11, @NonNull TextView txt22, @NonNull TextView txtAccuracy,
            @NonNull TextView txtClick, @NonNull TextView txtNoanswer, @NonNull TextView txtNum,
            @NonNull LinearLayout txtNumContainer, @NonNull TextView txtRight, @NonNull TextView txtScore,
            @NonNull TextView txtTimer, @NonNull LinearLayout txtTimerContainer, @NonNull TextView txtWrong) {
        this.rootView = rootView;
        this.click = click;
        this.head = head;
        this.imgBall = imgBall;
        this.imgTimer = imgTimer;
        this.llState = llState;
        this.llState1 = llState1;
        this.llState2 = llState2;
        this.recyclerView = recyclerView;
        this.txt1 = txt1;
        this.txt11 = txt11;
        this.txt22 = txt22;
        this.txtAccuracy = txtAccuracy;
        this.txtClick = txtClick;
        this.txtNoanswer = txtNoanswer;
        this.txtNum = txtNum;
        this.txtNumContainer = txtNumContainer;
        this.txtRight = txtRight;
        this.txtScore = txtScore;
        this.txtTimer = txtTimer;
        this.txtTimerContainer = txtTimerContainer;
        this.txtWrong = txtWrong;
    }

    /**
     * Gives callers the root to place in their own hierarchy when they inflated without attaching.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attaching off, so the root carries no parent-derived layout
     * params.
     */
    @NonNull
    public static OnlineXolscPhoneViewQuestionFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag stops the inflater from attaching; the parent is still used to build
        // layout params. Attaching happens in the next step only when asked, so attachToParent set
        // to true with a null parent throws NullPointerException from addView.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionFrameBinding bind(@NonNull View rootView) {
        // Kept outside the block below so that, after a break, it still holds the id whose lookup
        // failed.
        int id;
        // Each id is assigned just before its search, and the first null result jumps past the
        // return. Later views are then never looked up, so a layout missing both click and
        // txt_wrong reports only click.
        missingId: {
            id = R.id.click;
            RelativeLayout click = rootView.findViewById(id);
            if (click == null) {
                break missingId;
            }

            id = R.id.head;
            FrameMyItemViewPhoneImpl head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.img_ball;
            ImageView imgBall = rootView.findViewById(id);
            if (imgBall == null) {
                break missingId;
            }

            id = R.id.img_timer;
            ImageView imgTimer = rootView.findViewById(id);
            if (imgTimer == null) {
                break missingId;
            }

            id = R.id.ll_state;
            ConstraintLayout llState = rootView.findViewById(id);
            if (llState == null) {
                break missingId;
            }

            id = R.id.ll_state1;
            ConstraintLayout llState1 = rootView.findViewById(id);
            if (llState1 == null) {
                break missingId;
            }

            id = R.id.ll_state2;
            ConstraintLayout llState2 = rootView.findViewById(id);
            if (llState2 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txt1;
            TextView txt1 = rootView.findViewById(id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt11;
            TextView txt11 = rootView.findViewById(id);
            if (txt11 == null) {
                break missingId;
            }

            id = R.id.txt22;
            TextView txt22 = rootView.findViewById(id);
            if (txt22 == null) {
                break missingId;
            }

            id = R.id.txt_accuracy;
            TextView txtAccuracy = rootView.findViewById(id);
            if (txtAccuracy == null) {
                break missingId;
            }

            id = R.id.txt_click;
            TextView txtClick = rootView.findViewById(id);
            if (txtClick == null) {
                break missingId;
            }

            id = R.id.txt_noanswer;
            TextView txtNoanswer = rootView.findViewById(id);
            if (txtNoanswer == null) {
                break missingId;
            }

            id = R.id.txt_num;
            TextView txtNum = rootView.findViewById(id);
            if (txtNum == null) {
                break missingId;
            }

            id = R.id.txt_num_container;
            LinearLayout txtNumContainer = rootView.findViewById(id);
            if (txtNumContainer == null) {
                break missingId;
            }

            id = R.id.txt_right;
            TextView txtRight = rootView.findViewById(id);
            if (txtRight == null) {
                break missingId;
            }

            id = R.id.txt_score;
            TextView txtScore = rootView.findViewById(id);
            if (txtScore == null) {
                break missingId;
            }

            id = R.id.txt_timer;
            TextView txtTimer = rootView.findViewById(id);
            if (txtTimer == null) {
                break missingId;
            }

            id = R.id.txt_timer_container;
            LinearLayout txtTimerContainer = rootView.findViewById(id);
            if (txtTimerContainer == null) {
                break missingId;
            }

            id = R.id.txt_wrong;
            TextView txtWrong = rootView.findViewById(id);
            if (txtWrong == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed. This is the only path that
            // creates an instance.
            return new OnlineXolscPhoneViewQuestionFrameBinding((ConstraintLayout) rootView, click, head, imgBall,
                    imgTimer, llState, llState1, llState2, recyclerView, txt1, txt11, txt22, txtAccuracy, txtClick,
                    txtNoanswer, txtNum, txtNumContainer, txtRight, txtScore, txtTimer, txtTimerContainer, txtWrong);
        }
        // Converts the numeric id into its resource name, so a missing txt_wrong is reported by a
        // name ending in ":id/txt_wrong" rather than by an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
