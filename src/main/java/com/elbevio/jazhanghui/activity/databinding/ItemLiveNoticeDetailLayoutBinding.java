/*
 * Binds the item_live_notice_detail_layout view tree, a RelativeLayout root with an ImageView, a
 * nested RelativeLayout and four TextViews below it. inflate creates the tree and calls bind,
 * which resolves the six children by ID one after another and passes them to the private
 * constructor. bind stops at the first ID not found and throws a NullPointerException carrying
 * that ID's resource name, so a returned instance always has every field set.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemLiveNoticeDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView fsLive;

    /**
     * Found by ID below the root, so it is a separate view from rootView even though both are
     * RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout rlLiving;

    @NonNull
    public final TextView tvLiveTeacher;

    @NonNull
    public final TextView tvLiveTime;

    @NonNull
    public final TextView tvNoticeName;

    @NonNull
    public final TextView tvSubscribe;

    private ItemLiveNoticeDetailLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView fsLive, @NonNull RelativeLayout rlLiving,
            @NonNull TextView tvLiveTeacher, @NonNull TextView tvLiveTime,
            @NonNull TextView tvNoticeName, @NonNull TextView tvSubscribe) {
        this.rootView = rootView;
        this.fsLive = fsLive;
        this.rlLiving = rlLiving;
        this.tvLiveTeacher = tvLiveTeacher;
        this.tvLiveTime = tvLiveTime;
        this.tvNoticeName = tvNoticeName;
        this.tvSubscribe = tvSubscribe;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveNoticeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveNoticeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attaching off so the parent only provides layout parameters; the
        // root is then added with addView, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_live_notice_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveNoticeDetailLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is overwritten before each of the six lookups so that it names the failing view
            // when the block is left early.
            id = R.id.fsLive;
            ImageView fsLive = ViewBindings.findChildViewById(rootView, id);
            if (fsLive == null) {
                break missingId;
            }

            id = R.id.rlLiving;
            RelativeLayout rlLiving = ViewBindings.findChildViewById(rootView, id);
            if (rlLiving == null) {
                break missingId;
            }

            id = R.id.tvLiveTeacher;
            TextView tvLiveTeacher = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTeacher == null) {
                break missingId;
            }

            id = R.id.tvLiveTime;
            TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTime == null) {
                break missingId;
            }

            id = R.id.tvNoticeName;
            TextView tvNoticeName = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeName == null) {
                break missingId;
            }

            id = R.id.tvSubscribe;
            TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribe == null) {
                // tvSubscribe is the last check; reaching the return below means all six views
                // exist.
                break missingId;
            }

            return new ItemLiveNoticeDetailLayoutBinding((RelativeLayout) rootView, fsLive, rlLiving,
                    tvLiveTeacher, tvLiveTime, tvNoticeName, tvSubscribe);
        }
        // Example: with fsLive and rlLiving present but tvLiveTeacher missing, id is
        // R.id.tvLiveTeacher and the message reads the fixed text followed by its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
