/*
 * Shows a centered notice that cannot be closed by touching outside, with its text filled from the
 * pre_cross_num string resource, and reports how long it stayed open. show records the start time,
 * and dismiss sends the elapsed whole seconds through TrackUtil under the stay_time key.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.BaseXDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrossPreReportDialog extends BaseXDialog {

    TextView textView;

    public CrossPreReportDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cross_pre;
    }

    @Override
    public void initView() {
        textView = (TextView) findViewById(R.id.text_sure);
        setCanceledOnTouchOutside(false);
    }


    @Override
    public float getLayoutWidth() {
        return 1;
    }

    @Override
    public float getLayoutHeight() {
        return 0;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.CENTER;
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    /**
     * The time string is substituted into the format resource; nothing happens before initView has
     * found the view.
     */
    public void setText(String time){
        if(textView!=null){
            textView.setText(getContext().getString(R.string.pre_cross_num,time));
        }
    }

    /**
     * start is 0 whenever no showing is being timed.
     */
    private long start = 0;
    private long end = 0;
    @Override
    public void show() {
        super.show();
        start = System.currentTimeMillis();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Skips tracking when dismiss runs without a preceding show, or runs a second time after
        // start was reset.
        if (start == 0) {
            return;
        }
        end = System.currentTimeMillis();
       Map<String,String> map = new HashMap<>();
        // Integer division truncates to whole seconds, so 2500 ms is reported as "2".
        map.put("stay_time",""+(end - start)/1000);
        TrackUtil.track("129-1126",map);
        // Reset so that a later dismiss does not report the same showing again.
        start = 0;
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> viewList = new ArrayList<>();
        viewList.add( findViewById(R.id.contentView));
        return viewList;
    }
}
