/*
 * Reuses the settingview layout but binds only its title and description, which are set through
 * chained setters that return this. The layout's image and detail views are never looked up here,
 * so they keep whatever state the layout declares.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;

public class TransferRefundSettingView extends LinearLayout {

    View rootView;
    TextView setting_title, setting_desc;


    public TransferRefundSettingView(Context context) {
        super(context);
        init();
    }

    public TransferRefundSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.settingview, this);
        setting_title = rootView.findViewById(R.id.setting_title);
        setting_desc = rootView.findViewById(R.id.setting_desc);
    }

    /**
     * Only recolors the title with COLOR_A1A5BB. Text size and the description are not changed.
     */
    public TransferRefundSettingView withTextsizeSmall(){
        setting_title.setTextColor(getResources().getColor(R.color.COLOR_A1A5BB));
        return this;
    }

    public TransferRefundSettingView withTitle(String title) {
        setting_title.setText(title);
        return this;
    }

    public TransferRefundSettingView withDesc(String desc) {
        setting_desc.setText(desc);
        return this;
    }
}
