/*
 * Gives typed access to a ConstraintLayout-rooted layout with nine required children: an
 * ImageView, a Guideline, a LinearLayout, a LottieParentView, two RecyclerViews, a TextView and
 * two plain Views. The inflate overloads create the tree from the layout resource and delegate to
 * bind. bind resolves each child by ID in declaration order and constructs the binding only when
 * all are present; otherwise it throws, naming the first ID it could not find.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public final class OnlineXolscPhoneViewSameScreenAnswerResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgDizuo;

    @NonNull
    public final Guideline line;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LottieParentView lottie;

    @NonNull
    public final RecyclerView recyclerViewHistogram;

    /**
     * Typed only as View, as is txt2, so callers must cast before using any subclass methods.
     */
    @NonNull
    public final View txt1;

    @NonNull
    public final View txt2;

    @NonNull
    public final TextView txtCount;

    /**
     * A second RecyclerView, separate from recyclerViewHistogram; each is resolved by its own ID
     * and must be set up on its own.
     */
    @NonNull
    public final RecyclerView vpStu;

    private OnlineXolscPhoneViewSameScreenAnswerResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgDizuo, @NonNull Guideline line, @NonNull LinearLayout ll,
            @NonNull LottieParentView lottie, @NonNull RecyclerView recyclerViewHistogram, @NonNull View txt1,
            @NonNull View txt2, @NonNull TextView txtCount, @NonNull RecyclerView vpStu) {
        this.rootView = rootView;
        this.imgDizuo = imgDizuo;
        this.line = line;
        this.ll = ll;
        this.lottie = lottie;
        this.recyclerViewHistogram = recyclerViewHistogram;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txtCount = txtCount;
        this.vpStu = vpStu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewSameScreenAnswerResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * inflated root.
     */
    @NonNull
    public static OnlineXolscPhoneViewSameScreenAnswerResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params, while attachToRoot false
        // leaves attaching to the flag check below.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_same_screen_answer_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewSameScreenAnswerResultBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup, so the throw after the block can report exactly
        // which view was missing.
        int id;
        // Each null lookup breaks out here and skips construction. Since the order is fixed, a
        // layout missing both ll and vp_stu reports ll.
        missingId: {
            id = R.id.img_dizuo;
            // For a typed lookup like this one, a view with the right ID but another class throws
            // ClassCastException at assignment, not the missing-ID error.
            ImageView imgDizuo = rootView.findViewById(id);
            if (imgDizuo == null) {
                break missingId;
            }

            id = R.id.line;
            Guideline line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.lottie;
            LottieParentView lottie = rootView.findViewById(id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.recyclerView_histogram;
            RecyclerView recyclerViewHistogram = rootView.findViewById(id);
            if (recyclerViewHistogram == null) {
                break missingId;
            }

            id = R.id.txt1;
            // The target type is plain View, so any view class with this ID is accepted; only
            // absence breaks out.
            View txt1 = rootView.findViewById(id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt2;
            View txt2 = rootView.findViewById(id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.txt_count;
            TextView txtCount = rootView.findViewById(id);
            if (txtCount == null) {
                break missingId;
            }

            id = R.id.vp_stu;
            RecyclerView vpStu = rootView.findViewById(id);
            if (vpStu == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new OnlineXolscPhoneViewSameScreenAnswerResultBinding((ConstraintLayout) rootView, imgDizuo, line,
                    ll, lottie, recyclerViewHistogram, txt1, txt2, txtCount, vpStu);
        }
        // getResourceName converts the numeric ID into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
