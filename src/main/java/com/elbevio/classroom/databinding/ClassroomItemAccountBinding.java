/*
 * Binds an account row layout with a ConstraintLayout root holding an image view, two text views,
 * a LinearLayout and a Switch. Either inflate overload inflates the layout and passes its root to
 * bind, which finds the five children by their snake_case ids in a fixed order. If any is absent,
 * bind throws a NullPointerException naming the first missing resource, so a returned binding has
 * every field set.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

public final class ClassroomItemAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accountUserGrade;

    @NonNull
    public final ImageView accountUserImg;

    @NonNull
    public final TextView accountUserName;

    /**
     * A framework android.widget.Switch rather than an AppCompat or Material switch, so its
     * styling and listener API are those of the platform class.
     */
    @NonNull
    public final Switch switchUser;

    @NonNull
    public final LinearLayout userInfo;

    private ClassroomItemAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView accountUserGrade, @NonNull ImageView accountUserImg,
            @NonNull TextView accountUserName, @NonNull Switch switchUser,
            @NonNull LinearLayout userInfo) {
        this.rootView = rootView;
        this.accountUserGrade = accountUserGrade;
        this.accountUserImg = accountUserImg;
        this.accountUserName = accountUserName;
        this.switchUser = switchUser;
        this.userInfo = userInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassroomItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassroomItemAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so LayoutParams come from the root's layout attributes; attaching is
        // done by addView, which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.classroom_item_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up account_user_grade, account_user_img, account_user_name, switch_user and user_info
     * in that order; for example, if only switch_user is missing, the first three succeed and the
     * exception names switch_user.
     */
    @NonNull
    public static ClassroomItemAccountBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.account_user_grade;
            TextView accountUserGrade = ViewBindings.findChildViewById(rootView, id);
            if (accountUserGrade == null) {
                break missingId;
            }

            id = R.id.account_user_img;
            ImageView accountUserImg = ViewBindings.findChildViewById(rootView, id);
            if (accountUserImg == null) {
                break missingId;
            }

            id = R.id.account_user_name;
            TextView accountUserName = ViewBindings.findChildViewById(rootView, id);
            if (accountUserName == null) {
                break missingId;
            }

            id = R.id.switch_user;
            Switch switchUser = ViewBindings.findChildViewById(rootView, id);
            if (switchUser == null) {
                break missingId;
            }

            id = R.id.user_info;
            LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast, which runs only after all five
            // lookups succeeded.
            return new ClassroomItemAccountBinding((ConstraintLayout) rootView, accountUserGrade,
                    accountUserImg, accountUserName, switchUser, userInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
