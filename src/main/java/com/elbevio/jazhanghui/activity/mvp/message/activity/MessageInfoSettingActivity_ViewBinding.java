/*
 * Connects the views of a message-settings screen to fields on MessageInfoSettingActivity and
 * later clears them. Either constructor looks up eight views by id and assigns them to the
 * activity's fields. unbind() sets the same fields to null so they stop pointing at those views.
 * The activity is held in target only until unbind runs, and a second unbind call throws.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class MessageInfoSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null means the bindings are cleared.
     */
    private MessageInfoSettingActivity target;

    public MessageInfoSettingActivity_ViewBinding(MessageInfoSettingActivity messageInfoSettingActivity) {
        // The window's decor view is the root of the window, so the lookups search the whole
        // displayed layout.
        this(messageInfoSettingActivity, messageInfoSettingActivity.getWindow().getDecorView());
    }

    public MessageInfoSettingActivity_ViewBinding(MessageInfoSettingActivity messageInfoSettingActivity, View view) {
        this.target = messageInfoSettingActivity;
        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // quoted field name goes into the error message.
        messageInfoSettingActivity.tvMessageInfoName = Utils.findRequiredViewAsType(view, R.id.tv_message_info_name, "field 'tvMessageInfoName'", TextView.class);
        messageInfoSettingActivity.rvTeacherType = Utils.findRequiredViewAsType(view, R.id.rv_teacher_type, "field 'rvTeacherType'", RecyclerView.class);
        messageInfoSettingActivity.rvClassParents = Utils.findRequiredViewAsType(view, R.id.rv_class_parents, "field 'rvClassParents'", RecyclerView.class);
        messageInfoSettingActivity.tvCheckAllParents = Utils.findRequiredViewAsType(view, R.id.tv_check_all_parents, "field 'tvCheckAllParents'", TextView.class);
        messageInfoSettingActivity.switchReceiveTop = Utils.findRequiredViewAsType(view, R.id.switch_receive_top, "field 'switchReceiveTop'", Switch.class);
        messageInfoSettingActivity.switchNoReceiveMessage = Utils.findRequiredViewAsType(view, R.id.switch_no_receive_message, "field 'switchNoReceiveMessage'", Switch.class);
        messageInfoSettingActivity.tvClearMessage = Utils.findRequiredViewAsType(view, R.id.tv_clear_message, "field 'tvClearMessage'", TextView.class);
        messageInfoSettingActivity.llAllPeople = Utils.findRequiredViewAsType(view, R.id.ll_all_people, "field 'llAllPeople'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MessageInfoSettingActivity messageInfoSettingActivity = this.target;
        // A null target means unbind already ran, so a repeated call fails here instead of
        // silently passing.
        if (messageInfoSettingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped first, so any later unbind call hits the check above.
        this.target = null;
        messageInfoSettingActivity.tvMessageInfoName = null;
        messageInfoSettingActivity.rvTeacherType = null;
        messageInfoSettingActivity.rvClassParents = null;
        messageInfoSettingActivity.tvCheckAllParents = null;
        messageInfoSettingActivity.switchReceiveTop = null;
        messageInfoSettingActivity.switchNoReceiveMessage = null;
        messageInfoSettingActivity.tvClearMessage = null;
        messageInfoSettingActivity.llAllPeople = null;
    }
}
