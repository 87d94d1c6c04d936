/*
 * Binds the views of a task item layout with progress, a RelativeLayout root holding a progress
 * container, a progress bar, a task icon and four text views, to typed public fields. Both inflate
 * methods create the root view and hand it to bind, which can also be called on a view inflated
 * elsewhere. Bind checks the seven children one by one in a fixed order. It stops at the first
 * absent one with a NullPointerException naming that id, so a returned binding never holds a null
 * field.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.courseready.view.TaskIconView;

public final class OnlineXolscPhoneLayoutCsreadyTaskItemVideoBinding implements ViewBinding {
    /**
     * Root of the layout and the value of getRoot; it is typed RelativeLayout because bind casts
     * to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every child field, it is found with findViewById, which searches the whole subtree, so
     * the view may sit at any depth under the root.
     */
    @NonNull
    public final LinearLayout llCsreadyTaskProgress;

    @NonNull
    public final ProgressBar pbCsreadyTaskCoursewareProgress;

    @NonNull
    public final TaskIconView tivCsreadyTaskIcon;

    @NonNull
    public final TextView tvCsreadyTaskCoursewareProgressDesc;

    @NonNull
    public final TextView tvCsreadyTaskDesc;

    @NonNull
    public final TextView tvCsreadyTaskRestart;

    @NonNull
    public final TextView tvCsreadyTaskTitle;

    /**
     * Only reachable from bind, which passes views it has already found, so the constructor does
     * no checking of its own.
     */
    private OnlineXolscPhoneLayoutCsreadyTaskItemVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llCsreadyTaskProgress,
            @NonNull ProgressBar pbCsreadyTaskCoursewareProgress, @NonNull TaskIconView tivCsreadyTaskIcon,
            @NonNull TextView tvCsreadyTaskCoursewareProgressDesc, @NonNull TextView tvCsreadyTaskDesc,
            @NonNull TextView tvCsreadyTaskRestart, @NonNull TextView tvCsreadyTaskTitle) {
        this.rootView = rootView;
        this.llCsreadyTaskProgress = llCsreadyTaskProgress;
        this.pbCsreadyTaskCoursewareProgress = pbCsreadyTaskCoursewareProgress;
        this.tivCsreadyTaskIcon = tivCsreadyTaskIcon;
        this.tvCsreadyTaskCoursewareProgressDesc = tvCsreadyTaskCoursewareProgressDesc;
        this.tvCsreadyTaskDesc = tvCsreadyTaskDesc;
        this.tvCsreadyTaskRestart = tvCsreadyTaskRestart;
        this.tvCsreadyTaskTitle = tvCsreadyTaskTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneLayoutCsreadyTaskItemVideoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneLayoutCsreadyTaskItemVideoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, whatever the flag says, so the attach below is the only
        // place the root joins the parent.
        View root = inflater.inflate(R.layout.online_xolsc_phone_layout_csready_task_item_video, parent, false);
        // A true flag with a null parent fails on this call, so callers that pass true must also
        // pass a container.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes bind throw here, before the caller gets a binding.
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneLayoutCsreadyTaskItemVideoBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id.
        int id;
        // The label lets any failed check jump past the return at the end of the block straight to
        // the throw below it, carrying the failing id in id.
        missingId: {
            id = R.id.ll_csready_task_progress;
            LinearLayout llCsreadyTaskProgress = rootView.findViewById(id);
            if (llCsreadyTaskProgress == null) {
                break missingId;
            }

            id = R.id.pb_csready_task_courseware_progress;
            ProgressBar pbCsreadyTaskCoursewareProgress = rootView.findViewById(id);
            if (pbCsreadyTaskCoursewareProgress == null) {
                break missingId;
            }

            id = R.id.tiv_csready_task_icon;
            TaskIconView tivCsreadyTaskIcon = rootView.findViewById(id);
            if (tivCsreadyTaskIcon == null) {
                break missingId;
            }

            id = R.id.tv_csready_task_courseware_progress_desc;
            TextView tvCsreadyTaskCoursewareProgressDesc = rootView.findViewById(id);
            if (tvCsreadyTaskCoursewareProgressDesc == null) {
                break missingId;
            }

            id = R.id.tv_csready_task_desc;
            TextView tvCsreadyTaskDesc = rootView.findViewById(id);
            if (tvCsreadyTaskDesc == null) {
                break missingId;
            }

            id = R.id.tv_csready_task_restart;
            TextView tvCsreadyTaskRestart = rootView.findViewById(id);
            if (tvCsreadyTaskRestart == null) {
                break missingId;
            }

            id = R.id.tv_csready_task_title;
            TextView tvCsreadyTaskTitle = rootView.findViewById(id);
            if (tvCsreadyTaskTitle == null) {
                break missingId;
            }

            // All seven lookups passed; the cast then requires the root to be a RelativeLayout or
            // it throws ClassCastException.
            return new OnlineXolscPhoneLayoutCsreadyTaskItemVideoBinding((RelativeLayout) rootView,
                    llCsreadyTaskProgress, pbCsreadyTaskCoursewareProgress, tivCsreadyTaskIcon,
                    tvCsreadyTaskCoursewareProgressDesc, tvCsreadyTaskDesc, tvCsreadyTaskRestart,
                    tvCsreadyTaskTitle);
        }
        // If only the progress bar is absent, the checks stop at the second lookup and the message
        // ends with the resource name built from pb_csready_task_courseware_progress, while the
        // later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
