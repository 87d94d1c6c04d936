/*
 * Wraps one inflated layout: it either inflates R.layout.online_xolsc_phone_view_keyboard_en or
 * takes a root that is already inflated, then looks up each required child by ID and keeps it in a
 * final public field, so callers reach the views without their own findViewById calls. Both
 * inflate overloads end in bind, which is the only caller of the private constructor. An instance
 * therefore exists only when every lookup succeeded. A missing child makes bind throw
 * NullPointerException naming that resource, and no partial binding is ever returned. The object
 * holds view references only and installs no listeners.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.keyboard.subview.KeyBoardSubmitTextView;
import com.garrora.xol.newclass.online.keyboard.view.FillInEditText;

/**
 * Each call to inflate or bind produces a new instance. Two bindings made from the same root refer
 * to the same view objects, while two inflate calls give separate view trees.
 */
public final class OnlineXolscPhoneViewKeyboardEnBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout because bind casts the root to this type, so
     * getRoot can return it without a further cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found with findViewById, which also checks the root itself, so if the root carries cl_parent
     * this is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clParent;

    /**
     * Typed as FillInEditText, and bind assigns the generic findViewById result to it. A view of
     * another class under this ID fails with ClassCastException rather than with the missing-view
     * message.
     */
    @NonNull
    public final FillInEditText etInputText;

    @NonNull
    public final TextView imgChangeT;

    /**
     * Same rule as etInputText: the view under img_commit must be a KeyBoardSubmitTextView or bind
     * throws ClassCastException.
     */
    @NonNull
    public final KeyBoardSubmitTextView imgCommit;

    @NonNull
    public final TextView imgDeleteT;

    @NonNull
    public final RelativeLayout llInputKeyArea;

    @NonNull
    public final LinearLayout llNoInput;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final LinearLayout llTwo;

    @NonNull
    public final TextView tvRightAnswerDisplay;

    /**
     * txtA to txtZ, together with txtComma and txtLine, are plain TextViews. Their order follows
     * the alphabetical order of their ID names, which is why txtComma sits between txtC and txtD
     * and txtLine between txtL and txtM.
     */
    @NonNull
    public final TextView txtA;

    @NonNull
    public final TextView txtB;

    @NonNull
    public final TextView txtC;

    @NonNull
    public final TextView txtComma;

    @NonNull
    public final TextView txtD;

    @NonNull
    public final TextView txtE;

    @NonNull
    public final TextView txtF;

    @NonNull
    public final TextView txtG;

    @NonNull
    public final TextView txtH;

    @NonNull
    public final TextView txtI;

    @NonNull
    public final TextView txtJ;

    @NonNull
    public final TextView txtK;

    @NonNull
    public final TextView txtL;

    @NonNull
    public final TextView txtLine;

    @NonNull
    public final TextView txtM;

    @NonNull
    public final TextView txtN;

    @NonNull
    public final TextView txtO;

    @NonNull
    public final TextView txtP;

    @NonNull
    public final TextView txtQ;

    @NonNull
    public final TextView txtR;

    @NonNull
    public final TextView txtS;

    @NonNull
    public final TextView txtT;

    @NonNull
    public final TextView txtU;

    @NonNull
    public final TextView txtV;

    @NonNull
    public final TextView txtW;

    @NonNull
    public final TextView txtX;

    @NonNull
    public final TextView txtY;

    @NonNull
    public final TextView txtZ;

    /**
     * Private, so bind is the only caller. Parameters are positional and most share the TextView
     * type, so swapping two here or in bind's call still compiles but points fields at the wrong
     * views.
     */
    private OnlineXolscPhoneViewKeyboardEnBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent, @NonNull FillInEditText etInputText,
            @NonNull TextView imgChangeT, @NonNull KeyBoardSubmitTextView imgCommit,
            @NonNull TextView imgDeleteT, @NonNull RelativeLayout llInputKeyArea,
            @NonNull LinearLayout llNoInput, @NonNull LinearLayout llOne,
            @NonNull LinearLayout llTwo, @NonNull TextView tvRightAnswerDisplay,
            @NonNull TextView txtA, @NonNull TextView txtB, @NonNull TextView txtC,
            @NonNull TextView txtComma, @NonNull TextView txtD, @NonNull TextView txtE,
            @NonNull TextView txtF, @NonNull TextView txtG, @NonNull TextView txtH,
            @NonNull TextView txtI, @NonNull TextView txtJ, @NonNull TextView txtK,
            @NonNull TextView txtL, @NonNull TextView txtLine, @NonNull TextView txtM,
            @NonNull TextView txtN, @NonNull TextView txtO, @NonNull TextView txtP,
            @NonNull TextView txtQ, @NonNull TextView txtR, @NonNull TextView txtS,
            @NonNull TextView txtT, @NonNull TextView txtU, @NonNull TextView txtV,
            @NonNull TextView txtW, @NonNull TextView txtX, @NonNull TextView txtY,
            @NonNull TextView txtZ) {
        // Plain assignments with no checks. The fields are non-null only because bind leaves
        // before reaching the constructor whenever any lookup returns null.
        this.rootView = rootView;
        this.clParent = clParent;
        this.etInputText = etInputText;
        this.imgChangeT = imgChangeT;
        this.imgCommit = imgCommit;
        this.imgDeleteT = imgDeleteT;
        this.llInputKeyArea = llInputKeyArea;
        this.llNoInput = llNoInput;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.tvRightAnswerDisplay = tvRightAnswerDisplay;
        this.txtA = txtA;
        this.txtB = txtB;
        this.txtC = txtC;
        this.txtComma = txtComma;
        this.txtD = txtD;
        this.txtE = txtE;
        this.txtF = txtF;
        this.txtG = txtG;
        this.txtH = txtH;
        this.txtI = txtI;
        this.txtJ = txtJ;
        this.txtK = txtK;
        this.txtL = txtL;
        this.txtLine = txtLine;
        this.txtM = txtM;
        this.txtN = txtN;
        this.txtO = txtO;
        this.txtP = txtP;
        this.txtQ = txtQ;
        this.txtR = txtR;
        this.txtS = txtS;
        this.txtT = txtT;
        this.txtU = txtU;
        this.txtV = txtV;
        this.txtW = txtW;
        this.txtX = txtX;
        this.txtY = txtY;
        this.txtZ = txtZ;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was handed to bind. For inflate this is the freshly inflated root,
        // whether or not it was added to a parent.
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewKeyboardEnBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters on the root element are not resolved
        // against a container, and the caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
     * throws NullPointerException.
     */
    @NonNull
    public static OnlineXolscPhoneViewKeyboardEnBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and passes parent only so the root gets layout
        // parameters generated by it. LayoutInflater returns the parent instead of the new view
        // when it attaches, so adding is done explicitly below to keep root as the inflated view.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_keyboard_en, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so if bind then throws, the root stays added to
            // parent.
            parent.addView(root);
        }
        // bind searches only root and its descendants, so attaching first does not let it pick up
        // views elsewhere in parent.
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewKeyboardEnBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing ID is reported.
        int id;
        // Each break jumps past the return to the throw below, and id still holds the value set
        // just before the failed lookup. For example, if txt_comma is absent, cl_parent through
        // txt_c are found, id becomes R.id.txt_comma, findViewById returns null, and the break
        // leaves id at that value.
        missingId: {
            // The ID is stored before each lookup, not after, so a break reports this view. Moving
            // the assignment after findViewById would report the previous ID instead.
            id = R.id.cl_parent;
            // findViewById checks rootView and then its descendants and returns the first match,
            // so if an ID appears twice in the layout, the first one found is bound.
            ConstraintLayout clParent = rootView.findViewById(id);
            if (clParent == null) {
                break missingId;
            }

            id = R.id.et_input_text;
            FillInEditText etInputText = rootView.findViewById(id);
            if (etInputText == null) {
                break missingId;
            }

            id = R.id.img_change_t;
            TextView imgChangeT = rootView.findViewById(id);
            if (imgChangeT == null) {
                break missingId;
            }

            id = R.id.img_commit;
            KeyBoardSubmitTextView imgCommit = rootView.findViewById(id);
            if (imgCommit == null) {
                break missingId;
            }

            id = R.id.img_delete_t;
            TextView imgDeleteT = rootView.findViewById(id);
            if (imgDeleteT == null) {
                break missingId;
            }

            id = R.id.ll_input_key_area;
            RelativeLayout llInputKeyArea = rootView.findViewById(id);
            if (llInputKeyArea == null) {
                break missingId;
            }

            id = R.id.ll_no_input;
            LinearLayout llNoInput = rootView.findViewById(id);
            if (llNoInput == null) {
                break missingId;
            }

            id = R.id.ll_one;
            LinearLayout llOne = rootView.findViewById(id);
            if (llOne == null) {
                break missingId;
            }

            id = R.id.ll_two;
            LinearLayout llTwo = rootView.findViewById(id);
            if (llTwo == null) {
                break missingId;
            }

            id = R.id.tv_right_answer_display;
            TextView tvRightAnswerDisplay = rootView.findViewById(id);
            if (tvRightAnswerDisplay == null) {
                break missingId;
            }

            // The letter lookups run in ID name order, so when several are absent, the one
            // reported is the earliest in that order, for example txt_b before txt_k.
            id = R.id.txt_a;
            TextView txtA = rootView.findViewById(id);
            if (txtA == null) {
                break missingId;
            }

            id = R.id.txt_b;
            TextView txtB = rootView.findViewById(id);
            if (txtB == null) {
                break missingId;
            }

            id = R.id.txt_c;
            TextView txtC = rootView.findViewById(id);
            if (txtC == null) {
                break missingId;
            }

            id = R.id.txt_comma;
            TextView txtComma = rootView.findViewById(id);
            if (txtComma == null) {
                break missingId;
            }

            id = R.id.txt_d;
            TextView txtD = rootView.findViewById(id);
            if (txtD == null) {
                break missingId;
            }

            id = R.id.txt_e;
            TextView txtE = rootView.findViewById(id);
            if (txtE == null) {
                break missingId;
            }

            id = R.id.txt_f;
            TextView txtF = rootView.findViewById(id);
            if (txtF == null) {
                break missingId;
            }

            id = R.id.txt_g;
            TextView txtG = rootView.findViewById(id);
            if (txtG == null) {
                break missingId;
            }

            id = R.id.txt_h;
            TextView txtH = rootView.findViewById(id);
            if (txtH == null) {
                break missingId;
            }

            id = R.id.txt_i;
            TextView txtI = rootView.findViewById(id);
            if (txtI == null) {
                break missingId;
            }

            id = R.id.txt_j;
            TextView txtJ = rootView.findViewById(id);
            if (txtJ == null) {
                break missingId;
            }

            id = R.id.txt_k;
            TextView txtK = rootView.findViewById(id);
            if (txtK == null) {
                break missingId;
            }

            id = R.id.txt_l;
            TextView txtL = rootView.findViewById(id);
            if (txtL == null) {
                break missingId;
            }

            id = R.id.txt_line;
            TextView txtLine = rootView.findViewById(id);
            if (txtLine == null) {
                break missingId;
            }

            id = R.id.txt_m;
            TextView txtM = rootView.findViewById(id);
            if (txtM == null) {
                break missingId;
            }

            id = R.id.txt_n;
            TextView txtN = rootView.findViewById(id);
            if (txtN == null) {
                break missingId;
            }

            id = R.id.txt_o;
            TextView txtO = rootView.findViewById(id);
            if (txtO == null) {
                break missingId;
            }

            id = R.id.txt_p;
            TextView txtP = rootView.findViewById(id);
            if (txtP == null) {
                break missingId;
            }

            id = R.id.txt_q;
            TextView txtQ = rootView.findViewById(id);
            if (txtQ == null) {
                break missingId;
            }

            id = R.id.txt_r;
            TextView txtR = rootView.findViewById(id);
            if (txtR == null) {
                break missingId;
            }

            id = R.id.txt_s;
            TextView txtS = rootView.findViewById(id);
            if (txtS == null) {
                break missingId;
            }

            id = R.id.txt_t;
            TextView txtT = rootView.findViewById(id);
            if (txtT == null) {
                break missingId;
            }

            id = R.id.txt_u;
            TextView txtU = rootView.findViewById(id);
            if (txtU == null) {
                break missingId;
            }

            id = R.id.txt_v;
            TextView txtV = rootView.findViewById(id);
            if (txtV == null) {
                break missingId;
            }

            id = R.id.txt_w;
            TextView txtW = rootView.findViewById(id);
            if (txtW == null) {
                break missingId;
            }

            id = R.id.txt_x;
            TextView txtX = rootView.findViewById(id);
            if (txtX == null) {
                break missingId;
            }

            id = R.id.txt_y;
            TextView txtY = rootView.findViewById(id);
            if (txtY == null) {
                break missingId;
            }

            id = R.id.txt_z;
            TextView txtZ = rootView.findViewById(id);
            if (txtZ == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the root element to be a
            // ConstraintLayout; any other root throws ClassCastException here, even though all
            // children were found.
            return new OnlineXolscPhoneViewKeyboardEnBinding((ConstraintLayout) rootView, clParent,
                    etInputText, imgChangeT, imgCommit, imgDeleteT, llInputKeyArea, llNoInput, llOne,
                    llTwo, tvRightAnswerDisplay, txtA, txtB, txtC, txtComma, txtD, txtE, txtF, txtG,
                    txtH, txtI, txtJ, txtK, txtL, txtLine, txtM, txtN, txtO, txtP, txtQ, txtR, txtS,
                    txtT, txtU, txtV, txtW, txtX, txtY, txtZ);
        }
        // getResourceName returns the full name in package:type/entry form. It throws
        // Resources.NotFoundException if the ID cannot be resolved through this root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that full name, so for the example above it
        // ends in id/txt_comma.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
