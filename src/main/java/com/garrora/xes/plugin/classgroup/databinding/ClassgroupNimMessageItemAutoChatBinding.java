/*
 * Binds a layout that holds three text views and a RecyclerView under a LinearLayout root. inflate
 * loads the resource and passes the root to bind. bind finds the four children in field order and
 * builds the instance through the private constructor. The fields are final public references to
 * those children. Any missing id makes bind throw instead of returning a partial handle.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupNimMessageItemAutoChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adviseParents;

    @NonNull
    public final TextView otherCase;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    private ClassgroupNimMessageItemAutoChatBinding(@NonNull LinearLayout rootView,
            @NonNull TextView adviseParents, @NonNull TextView otherCase,
            @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.adviseParents = adviseParents;
        this.otherCase = otherCase;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupNimMessageItemAutoChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the result must be added to a container before it is
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupNimMessageItemAutoChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate unattached, then attach by hand, so that bind gets the layout root. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.classgroup_nim_message_item_auto_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupNimMessageItemAutoChatBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block; its id is then reported by resource name.
        int id;
        // Checks run in field order: advise_parents, other_case, recyclerView, title. The first
        // null stops the search, so if other_case and title are both missing, only other_case is
        // named.
        missingId: {
            id = R.id.advise_parents;
            TextView adviseParents = ViewBindings.findChildViewById(rootView, id);
            if (adviseParents == null) {
                break missingId;
            }

            id = R.id.other_case;
            TextView otherCase = ViewBindings.findChildViewById(rootView, id);
            if (otherCase == null) {
                break missingId;
            }

            // recyclerView and title are short ids that other layouts may also use. This is not a
            // conflict here, because the search runs only under this root.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout to match the rootView field, or the cast throws.
            return new ClassgroupNimMessageItemAutoChatBinding((LinearLayout) rootView, adviseParents,
                    otherCase, recyclerView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
