/*
 * Base holder for student rows. Its constructor calls initView, where subclasses must assign the
 * avatar, border and name views the adapter fills.
 */
package com.garrora.xol.newclass.interact.ui.samescreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractStuListViewHolder extends RecyclerView.ViewHolder {

    protected ImageView img_head,img_head_border;
    protected TextView txt_name;

    public AbstractStuListViewHolder(View itemView) {
        super(itemView);
        // This runs before subclass field initializers, so views must go in these inherited
        // fields.
        initView(itemView);
    }

    /**
     * 初始化控件
     * @param view
     */
    protected abstract void initView(View view);

}
