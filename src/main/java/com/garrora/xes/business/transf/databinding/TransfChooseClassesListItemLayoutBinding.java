/*
 * Binds the list item used when choosing a class to transfer to, holding its class card view and a
 * text view. Instances come from inflate, which creates the item from
 * R.layout.transf_choose_classes_list_item_layout, or from bind on an existing item view. Both
 * paths end in bind, which requires both child IDs and a ConstraintLayout root.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.transf.R;
import com.garrora.xes.business.transf.widget.TransfClassCardView;

/**
 * 选择转班的列表数据布局，有课程卡片，无匹配班级文字
 */
public final class TransfChooseClassesListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TransfClassCardView transfClassCard;

    @NonNull
    public final TextView tvNotFindClass;

    private TransfChooseClassesListItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TransfClassCardView transfClassCard, @NonNull TextView tvNotFindClass) {
        this.rootView = rootView;
        this.transfClassCard = transfClassCard;
        this.tvNotFindClass = tvNotFindClass;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent; the root's layout attributes are not applied, because
     * LayoutInflater builds LayoutParams only when a parent is given.
     */
    @NonNull
    public static TransfChooseClassesListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransfChooseClassesListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can create matching LayoutParams. Attaching
        // is left to the explicit addView so that bind receives the item root, and parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.transf_choose_classes_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up transfClassCard and then tvNotFindClass. If the first is missing, the second is
     * never checked and the exception names the first. The root is cast to ConstraintLayout only
     * after both are found.
     */
    @NonNull
    public static TransfChooseClassesListItemLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        missingId: {
            id = R.id.transfClassCard;
            TransfClassCardView transfClassCard = ViewBindings.findChildViewById(rootView, id);
            if (transfClassCard == null) {
                break missingId;
            }

            id = R.id.tvNotFindClass;
            TextView tvNotFindClass = ViewBindings.findChildViewById(rootView, id);
            if (tvNotFindClass == null) {
                break missingId;
            }

            return new TransfChooseClassesListItemLayoutBinding((ConstraintLayout) rootView,
                    transfClassCard, tvNotFindClass);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
