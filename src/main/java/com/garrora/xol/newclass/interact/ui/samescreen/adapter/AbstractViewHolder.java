/*
 * Base holder for histogram rows. Its constructor calls initView, where subclasses must assign
 * every protected view AbstractHistogramAdapter binds. Subclass field initializers run after that
 * call, so views belong in these inherited fields.
 */
package com.garrora.xol.newclass.interact.ui.samescreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    protected TextView txt_option,txt_num,txt_percent;//选项，人数，百分比
    protected View histogram_bg,histogram_progress;//底色，进度条
    protected ImageView img_head,img_head_border,img_right1,img_right2;

    public AbstractViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    /**
     * 初始化控件
     * @param view
     */
    protected abstract void initView(View view);

}
