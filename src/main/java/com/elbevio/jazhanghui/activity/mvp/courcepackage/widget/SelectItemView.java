/*
 * A compound row widget that inflates a layout holding a name label, an indicator image and a
 * count label into this ConstraintLayout. Callers restyle each part through setters, and the
 * boolean state setters pick one of two fixed drawables or color resources.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.elbevio.jazhanghui.activity.R;

public class SelectItemView extends ConstraintLayout {

    private TextView itemName;
    private ImageView itemInstruction;
    private TextView itemNum;

    public SelectItemView(Context context) {
        this(context, null);
    }

    public SelectItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (getContext() == null) {
            return;
        }
        // The three lookups below depend on this inflate having attached the layout's children, so
        // they must stay after it.
        inflate(getContext(), R.layout.select_item_layout, this);

        itemName = this.findViewById(R.id.item_name);
        itemInstruction = this.findViewById(R.id.item_instruction);
        itemNum = this.findViewById(R.id.item_num);
    }

    public void setItemName(String name) {
        if (itemName != null) {
            itemName.setText(name);
        }
    }

    public void setImage(int resouce) {
        itemInstruction.setImageResource(resouce);
    }

    /**
     * colrId is a color resource id, which ContextCompat resolves to a color value; it is not a
     * raw color.
     */
    public void setItemNameColor(int colrId) {
        itemName.setTextColor(ContextCompat.getColor(getContext(), colrId));
    }

    /**
     * true shows the up-arrow drawable and false the other arrow; nothing changes when the
     * indicator view was not found.
     */
    public void setItemClick(boolean isClick) {
        if (itemInstruction != null) {
            if (isClick) {
                itemInstruction.setImageResource(R.mipmap.xesapp_up_arrow_black);
            } else {
                itemInstruction.setImageResource(R.mipmap.xesapp_arrow_ash_new);
            }
        }
    }

    public void setItemSelect(boolean isSelect) {
        if (itemName != null) {
            if (isSelect) {
                itemName.setTextColor(getResources().getColor(R.color.COLOR_FFAB00));
            } else {
                itemName.setTextColor(getResources().getColor(R.color.COLOR_d9000000));
            }
        }
    }

    /**
     * visidable goes straight to setVisibility, so it takes a View visibility constant; the number
     * is written as text even when the label is hidden.
     */
    public void setItemNum(int visidable, int num){
        if (itemNum != null){
            itemNum.setVisibility(visidable);
            itemNum.setText(String.valueOf(num));
        }
    }


}
