/*
 * Fills a histogram row holder with the views of the phone row layout, one field per id. Shared
 * adapter code can then use the option, count, percent, bar and head image views without knowing
 * the phone layout.
 */
package com.garrora.online_new_phone.newclassroom.interact.ui.samescreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.ui.samescreen.adapter.AbstractViewHolder;

class ViewHolderPhoneImpl extends AbstractViewHolder {
    public ViewHolderPhoneImpl(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View convertView) {
        txt_option = (TextView) convertView.findViewById(R.id.txt_option);
        txt_num = (TextView) convertView.findViewById(R.id.txt_num);
        txt_percent = (TextView) convertView.findViewById(R.id.txt_percent);
        // The bar background and the progress view stay plain View with no cast, so the layout may
        // use any view type for them.
        histogram_bg = convertView.findViewById(R.id.histogram_bg);
        histogram_progress = convertView.findViewById(R.id.histogram_progress);
        img_head = (ImageView) convertView.findViewById(R.id.head);
        img_head_border = (ImageView) convertView.findViewById(R.id.head_border);
        img_right1 = (ImageView) convertView.findViewById(R.id.img_right1);
        img_right2 = (ImageView) convertView.findViewById(R.id.img_right2);
    }
}
