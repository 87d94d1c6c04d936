/*
 * Binds the views of the class rank phone layout to typed fields, so callers can reach each view
 * without repeated lookups. inflate adds the layout's views straight into a parent supplied by the
 * caller and then hands that parent to bind, so the parent itself becomes the binding's root. bind
 * searches the root's subtree for a fixed list of ids in a set order. It stops and throws at the
 * first id it cannot find, and otherwise passes every found view to the private constructor. A
 * returned binding therefore never holds a null field, and its views stay owned by the view tree
 * they were found in.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

import java.util.Objects;

/**
 * Instances only come from bind, the one caller of the private constructor; the fields are final,
 * so a binding keeps pointing at the same views even if they are later removed from the tree.
 */
public final class OnlineXolscBusinessViewClassRankPhoneBinding implements ViewBinding {
    /**
     * Holds the view bind was given; after inflate this is the caller's parent, not a separate
     * view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout ccClassRank;

    @NonNull
    public final ConstraintLayout ccMyInfo;

    @NonNull
    public final ImageView ivError;

    /**
     * Typed as CircleImageView, so the lookup in bind fails with a ClassCastException if the view
     * under iv_my_icon is of another type.
     */
    @NonNull
    public final CircleImageView ivMyIcon;

    @NonNull
    public final ImageView ivMyWin;

    @NonNull
    public final ConstraintLayout llHeader;

    @NonNull
    public final LinearLayout llLoadError;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final TextView name;

    @NonNull
    public final ProgressBar onlineClassRankLoading;

    @NonNull
    public final TextView point;

    @NonNull
    public final RecyclerView recyclerOtherStu;

    @NonNull
    public final TextView titleRank;

    @NonNull
    public final TextView tvCorrectRate;

    @NonNull
    public final TextView tvErrorBtn;

    @NonNull
    public final TextView tvErrorText;

    @NonNull
    public final TextView tvMyCorrectData;

    @NonNull
    public final TextView tvMyName;

    @NonNull
    public final TextView tvMyPointNumber;

    @NonNull
    public final TextView tvMyRank;

    @NonNull
    public final TextView win;

    /**
     * Receives views that bind has already checked for null; it does no checks of its own.
     */
    private OnlineXolscBusinessViewClassRankPhoneBinding(@NonNull View rootView,
            @NonNull ConstraintLayout ccClassRank, @NonNull ConstraintLayout ccMyInfo,
            @NonNull ImageView ivError, @NonNull CircleImageView ivMyIcon,
            @NonNull ImageView ivMyWin, @NonNull ConstraintLayout llHeader,
            @NonNull LinearLayout llLoadError, @NonNull LinearLayout llName, @NonNull TextView name,
            @NonNull ProgressBar onlineClassRankLoading, @NonNull TextView point,
            @NonNull RecyclerView recyclerOtherStu, @NonNull TextView titleRank,
            @NonNull TextView tvCorrectRate, @NonNull TextView tvErrorBtn,
            @NonNull TextView tvErrorText, @NonNull TextView tvMyCorrectData,
            @NonNull TextView tvMyName, @NonNull TextView tvMyPointNumber,
            @NonNull TextView tvMyRank, @NonNull TextView win) {
        this.rootView = rootView;
        this.ccClassRank = ccClassRank;
        this.ccMyInfo = ccMyInfo;
        this.ivError = ivError;
        this.ivMyIcon = ivMyIcon;
        this.ivMyWin = ivMyWin;
        this.llHeader = llHeader;
        this.llLoadError = llLoadError;
        this.llName = llName;
        this.name = name;
        this.onlineClassRankLoading = onlineClassRankLoading;
        this.point = point;
        this.recyclerOtherStu = recyclerOtherStu;
        this.titleRank = titleRank;
        this.tvCorrectRate = tvCorrectRate;
        this.tvErrorBtn = tvErrorBtn;
        this.tvErrorText = tvErrorText;
        this.tvMyCorrectData = tvMyCorrectData;
        this.tvMyName = tvMyName;
        this.tvMyPointNumber = tvMyPointNumber;
        this.tvMyRank = tvMyRank;
        this.win = win;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscBusinessViewClassRankPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException carrying the message parent, before any view is
        // inflated, because here the layout can only be attached to a real parent.
        Objects.requireNonNull(parent, "parent");
        // This two-argument inflate attaches the layout's views to parent; its return value is not
        // kept because bind is run on parent directly.
        inflater.inflate(R.layout.online_xolsc_business_view_class_rank_phone, parent);
        // Lookups start from parent, so if parent already held another view with one of the same
        // ids, findViewById may return that view rather than the newly inflated one.
        return bind(parent);
    }

    @NonNull
    public static OnlineXolscBusinessViewClassRankPhoneBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A break from this labeled block jumps to the lines after it with id still set to the id
        // that failed; the success path returns from inside the block, so those lines run only on
        // failure.
        missingId: {
            // Lookups run in this order and stop at the first miss, so only one id is ever
            // reported: with both cc_my_info and win missing, the message names cc_my_info.
            id = R.id.cc_class_rank;
            ConstraintLayout ccClassRank = rootView.findViewById(id);
            if (ccClassRank == null) {
                break missingId;
            }

            id = R.id.cc_my_info;
            ConstraintLayout ccMyInfo = rootView.findViewById(id);
            if (ccMyInfo == null) {
                break missingId;
            }

            id = R.id.iv_error;
            ImageView ivError = rootView.findViewById(id);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.iv_my_icon;
            CircleImageView ivMyIcon = rootView.findViewById(id);
            if (ivMyIcon == null) {
                break missingId;
            }

            id = R.id.iv_my_win;
            ImageView ivMyWin = rootView.findViewById(id);
            if (ivMyWin == null) {
                break missingId;
            }

            id = R.id.ll_header;
            ConstraintLayout llHeader = rootView.findViewById(id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.ll_load_error;
            LinearLayout llLoadError = rootView.findViewById(id);
            if (llLoadError == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = rootView.findViewById(id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.online_class_rank_loading;
            ProgressBar onlineClassRankLoading = rootView.findViewById(id);
            if (onlineClassRankLoading == null) {
                break missingId;
            }

            id = R.id.point;
            TextView point = rootView.findViewById(id);
            if (point == null) {
                break missingId;
            }

            id = R.id.recycler_other_stu;
            // findViewById only locates the RecyclerView; the binding attaches no adapter or
            // layout manager to it.
            RecyclerView recyclerOtherStu = rootView.findViewById(id);
            if (recyclerOtherStu == null) {
                break missingId;
            }

            id = R.id.title_rank;
            TextView titleRank = rootView.findViewById(id);
            if (titleRank == null) {
                break missingId;
            }

            id = R.id.tv_correct_rate;
            TextView tvCorrectRate = rootView.findViewById(id);
            if (tvCorrectRate == null) {
                break missingId;
            }

            id = R.id.tv_error_btn;
            TextView tvErrorBtn = rootView.findViewById(id);
            if (tvErrorBtn == null) {
                break missingId;
            }

            id = R.id.tv_error_text;
            TextView tvErrorText = rootView.findViewById(id);
            if (tvErrorText == null) {
                break missingId;
            }

            id = R.id.tv_my_correct_data;
            TextView tvMyCorrectData = rootView.findViewById(id);
            if (tvMyCorrectData == null) {
                break missingId;
            }

            id = R.id.tv_my_name;
            TextView tvMyName = rootView.findViewById(id);
            if (tvMyName == null) {
                break missingId;
            }

            id = R.id.tv_my_point_number;
            TextView tvMyPointNumber = rootView.findViewById(id);
            if (tvMyPointNumber == null) {
                break missingId;
            }

            id = R.id.tv_my_rank;
            TextView tvMyRank = rootView.findViewById(id);
            if (tvMyRank == null) {
                break missingId;
            }

            id = R.id.win;
            TextView win = rootView.findViewById(id);
            if (win == null) {
                break missingId;
            }

            // Reached only when all lookups succeed; the root passed in is kept as is, with no
            // cast, since its field is a plain View.
            return new OnlineXolscBusinessViewClassRankPhoneBinding(rootView, ccClassRank,
                    ccMyInfo, ivError, ivMyIcon, ivMyWin, llHeader, llLoadError, llName, name,
                    onlineClassRankLoading, point, recyclerOtherStu, titleRank, tvCorrectRate,
                    tvErrorBtn, tvErrorText, tvMyCorrectData, tvMyName, tvMyPointNumber, tvMyRank,
                    win);
        }
        // getResourceName turns the numeric id into a readable package:type/entry string, so a
        // missing tv_my_rank shows up as a name ending in id/tv_my_rank.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException, so no partly filled binding ever
        // reaches the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
