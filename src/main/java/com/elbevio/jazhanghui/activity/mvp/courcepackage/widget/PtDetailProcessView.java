/*
 * Static section of a group-buy detail page that inflates its layout and opens a
 * PurchaseTipsDialog when either the rule text or the statement row is tapped.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.PurchaseTipsDialog;

public class PtDetailProcessView extends LinearLayout implements View.OnClickListener {

    public PtDetailProcessView(Context context) {
        super(context);
        init(context);
    }

    public PtDetailProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PtDetailProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only the two views wired here get this listener, so any other id reaching onClick falls
     * through both branches and is ignored.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_pt_detail_process, this);
        findViewById(R.id.tv_pt_detail_rule).setOnClickListener(this);
        findViewById(R.id.ll_pt_detail_statement).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // After reporting the click to MethodAgent the handler does nothing while
        // MethodAgent.trackSwitch is true; otherwise it builds a new dialog per tap, passing 0 for
        // the statement row and 1 for the rule view.
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_pt_detail_statement) {
            //拼团声明
            PurchaseTipsDialog notePopup = new PurchaseTipsDialog(getContext(), 0);
            notePopup.show();
        } else if (id == R.id.tv_pt_detail_rule) {
            //拼团规则
            PurchaseTipsDialog notePopup = new PurchaseTipsDialog(getContext(), 1);
            notePopup.show();
        }
    }
}
