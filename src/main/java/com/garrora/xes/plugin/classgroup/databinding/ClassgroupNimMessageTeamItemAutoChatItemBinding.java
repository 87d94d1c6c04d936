/*
 * Wraps a single-row item layout, a LinearLayout root with one required title TextView, in a typed
 * handle. inflate loads the layout and passes the root to bind. bind reuses the root as
 * rootViewTeamAutoChatRecyclerItem, finds the title by id, and calls the private constructor.
 * getRoot and the public root field return the same view. A missing title throws and stops
 * binding.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupNimMessageTeamItemAutoChatItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Equal to rootView; bind assigns both from one cast of the root, not from an id lookup.
     */
    @NonNull
    public final LinearLayout rootViewTeamAutoChatRecyclerItem;

    @NonNull
    public final TextView teamAutoChatRecyclerItemTitle;

    private ClassgroupNimMessageTeamItemAutoChatItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootViewTeamAutoChatRecyclerItem,
            @NonNull TextView teamAutoChatRecyclerItemTitle) {
        this.rootView = rootView;
        this.rootViewTeamAutoChatRecyclerItem = rootViewTeamAutoChatRecyclerItem;
        this.teamAutoChatRecyclerItemTitle = teamAutoChatRecyclerItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupNimMessageTeamItemAutoChatItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The no-parent form returns a detached row whose root lacks parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupNimMessageTeamItemAutoChatItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the row root, then added by hand; this
        // means a null parent is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.classgroup_nim_message_team_item_auto_chat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupNimMessageTeamItemAutoChatItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block; its id is then reported by resource name.
        int id;
        missingId: {
            // The root is cast before any lookup, so a wrong root type fails with
            // ClassCastException rather than the missing-id exception below.
            LinearLayout rootViewTeamAutoChatRecyclerItem = (LinearLayout) rootView;

            // The only lookup here, so a failure always reports
            // team_auto_chat_recycler_item_title.
            id = R.id.team_auto_chat_recycler_item_title;
            TextView teamAutoChatRecyclerItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (teamAutoChatRecyclerItemTitle == null) {
                break missingId;
            }

            // The root cast is repeated for the constructor's first argument, so rootView and the
            // public root field refer to one view.
            return new ClassgroupNimMessageTeamItemAutoChatItemBinding((LinearLayout) rootView,
                    rootViewTeamAutoChatRecyclerItem, teamAutoChatRecyclerItemTitle);
        }
        // Converts the single checked id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
