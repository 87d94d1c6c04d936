/*
 * Binds the hot list child, a ConstraintLayout with a rounded image, a price text and a title
 * text. Both inflate overloads feed the inflated root to bind. bind resolves img_icon, tv_price
 * and tv_title in that order. It returns a binding holding all three, or throws a
 * NullPointerException naming the first id that is missing.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.RoundImageView;
import com.garrora.xes.business.course.R;

public final class CourseItemNationwideClassHotListChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView imgIcon;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvTitle;

    private CourseItemNationwideClassHotListChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView imgIcon, @NonNull AppCompatTextView tvPrice,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseItemNationwideClassHotListChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemNationwideClassHotListChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root matching layout params while leaving it unattached.
        // Attachment is decided only by the flag below.
        View root = inflater.inflate(R.layout.course_item_nationwide_class_hot_list_child, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemNationwideClassHotListChildBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id still in "id".
        int id;
        missingId: {
            // The lookup expects a RoundImageView under this id. The ViewBindings call returns
            // whatever view carries the id, so a view of another class with that id would not
            // satisfy the RoundImageView variable.
            id = R.id.img_icon;
            RoundImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // Checked last, so when tv_price and tv_title are both missing, only tv_price appears
            // in the exception.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; otherwise this cast throws
            // ClassCastException.
            return new CourseItemNationwideClassHotListChildBinding((ConstraintLayout) rootView, imgIcon,
                    tvPrice, tvTitle);
        }
        // id still holds the lookup that failed, and getResourceName converts it to a readable
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
