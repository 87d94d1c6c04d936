/*
 * Maps a student-list row's name text, head image and head border from the phone layout onto the
 * fields of the shared student-list holder.
 */
package com.garrora.online_new_phone.newclassroom.interact.ui.samescreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.ui.samescreen.adapter.AbstractStuListViewHolder;

class StuListViewHolderPhoneImpl extends AbstractStuListViewHolder {
    public StuListViewHolderPhoneImpl(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View convertView) {
        // Each cast assumes the row layout holds these ids with these view types. An id that is
        // not found leaves its field null.
        txt_name = (TextView) convertView.findViewById(R.id.txt_name);
        img_head = (ImageView) convertView.findViewById(R.id.head);
        img_head_border = (ImageView) convertView.findViewById(R.id.head_border);
    }
}
