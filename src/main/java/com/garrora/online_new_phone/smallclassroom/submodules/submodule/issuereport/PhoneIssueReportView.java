/*
 * Phone version of the playback issue-report panel. initView inflates the phone layout into this
 * view and binds the superclass fields for the content area, the tap-to-close area, back button,
 * issue list, free-text box, submit button and character counter. onSubmitClick routes each
 * submission to the playback log.
 */
package com.garrora.online_new_phone.smallclassroom.submodules.submodule.issuereport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.business.smallclassroom.submodules.issuereport.IssueReportBaseView;
import com.garrora.xol.online.playback.common.model.logics.PlaybackLog;

import java.util.List;

/**
 * 回放 问题反馈 视图
 */

public class PhoneIssueReportView extends IssueReportBaseView {


    public PhoneIssueReportView(Context context) {
        super(context);
    }

    public PhoneIssueReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneIssueReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhoneIssueReportView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        // rootView is this view after attaching, so every lookup below reads ids from the phone
        // issue-report layout.
        rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.online_xolsc_phone_issue_report_view,
                this,
                true);

        viewContent = rootView.findViewById(R.id.view_content);
        viewTouchClose = rootView.findViewById(R.id.view_touch_close);
        ivBack = rootView.findViewById(R.id.iv_back);
        rvIssueList = rootView.findViewById(R.id.rv_issue_list);
        etCustomizedContent = rootView.findViewById(R.id.et_issue_content);
        tvSubmit = rootView.findViewById(R.id.tv_issue_submit);
        tvCurTextCount = rootView.findViewById(R.id.tv_cur_count);
    }

    @Override
    protected void onSubmitClick(List<String> items, String msg) {
        // The chosen issue entries and the typed message go to PlaybackLog unchanged; no check for
        // empty or null input happens here.
        PlaybackLog.reportPlaybackIssues(items, msg);
    }
}
