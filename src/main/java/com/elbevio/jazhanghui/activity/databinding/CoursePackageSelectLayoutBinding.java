/*
 * Binds a ConstraintLayout holding a SelectItemView button and a SelectItemListView. It uses the
 * same btn_screen ID and SelectItemView type as the new-screen layout binding, but pairs the
 * button with a list instead of a text view. inflate creates the tree and hands it to bind, which
 * checks both children in order before building the binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.SelectItemListView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.SelectItemView;

public final class CoursePackageSelectLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SelectItemView btnScreen;

    /**
     * Typed as the custom SelectItemListView, so the view at item_list in the layout must be that
     * class for the lookup's assignment to succeed.
     */
    @NonNull
    public final SelectItemListView itemList;

    private CoursePackageSelectLayoutBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull SelectItemView btnScreen, @NonNull SelectItemListView itemList) {
        this.rootView = rootView;
        this.btnScreen = btnScreen;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoursePackageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoursePackageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. When attachToParent is true the root is
        // added below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.course_package_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoursePackageSelectLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks to the code after this block with id unchanged, so the exception
        // names btn_screen or item_list, whichever failed first.
        missingId:
        {
            id = R.id.btn_screen;
            SelectItemView btnScreen = ViewBindings.findChildViewById(rootView, id);
            if (btnScreen == null) {
                break missingId;
            }

            id = R.id.item_list;
            SelectItemListView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            return new CoursePackageSelectLayoutBinding((ConstraintLayout) rootView, btnScreen,
                    itemList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
