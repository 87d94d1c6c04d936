/*
 * Shows a file message in the bubble: after the base holder inflates the file layout into the
 * content area, inflateContentView finds the icon, name and status views, and bindContentView
 * fills them on every bind. The status line shows a percentage while the attachment is
 * transferring and the file's size otherwise.
 */
package com.garrora.xes.app.message.session.viewholder;

import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.app.message.utils.FileIcons;
import com.garrora.xes.plugin.classgroup.R;

/** A file message: the file type's icon, its name, and its size (its progress while it transfers). */
public class MsgViewHolderFile extends MsgViewHolderBase {

    private ImageView fileIcon;
    private TextView fileNameLabel;
    private TextView fileStatusLabel;

    public MsgViewHolderFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_message_item_file;
    }

    @Override
    protected void inflateContentView() {
        fileIcon = findViewById(R.id.message_item_file_icon_image);
        fileNameLabel = findViewById(R.id.message_item_file_name_label);
        fileStatusLabel = findViewById(R.id.message_item_file_status_label);
    }

    @Override
    protected void bindContentView() {
        // The cast needs the message's attachment to be a FileAttachment; any other attachment
        // type throws ClassCastException here.
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        fileIcon.setImageResource(FileIcons.smallIcon(attachment.getExtension()));
        fileNameLabel.setText(attachment.getDisplayName());
        if (message.getAttachStatus() == AttachStatusEnum.transferring) {
            // Progress is taken as a fraction: 0.426 times 100 is 42.6, which the int cast
            // truncates to 42, giving "42%".
            fileStatusLabel.setText((int) (getMsgAdapter().getProgress(message) * 100) + "%");
        } else {
            // Any status other than transferring, including a finished or failed transfer, shows
            // the byte size in readable units.
            fileStatusLabel.setText(Formatter.formatFileSize(context, attachment.getSize()));
        }
    }
}
