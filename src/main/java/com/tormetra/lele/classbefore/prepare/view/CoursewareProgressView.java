/*
 * Shows courseware download state in one row of the pre-class check list: a progress bar with a
 * percent label while downloading or unpacking, a success label when the check passes, and an
 * error row with an optional restart button when it fails. Callers push each new CheckResult
 * through setData, which switches which of these areas is visible and reports a view-tracking
 * event for each state. setAllResourcesDownloaded has to be called before the first setData,
 * because the download or unpack label is chosen once and then cached. A pair of waiting-tip
 * methods reuse the error row to show a waiting message without the restart button.
 */
package com.tormetra.lele.classbefore.prepare.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormetra.lele.basic_business.online.listener.FastClickListener;
import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.prepare.logics.PrepareReportLogic;
import com.tormetra.lele.classbefore.prepare.model.CheckResult;
import com.tormetra.lele.classbefore.track.TrackConstant;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.HashMap;

public class CoursewareProgressView extends RelativeLayout {

    private Context mContext;
    private LinearLayout progressRoot;  // 进度及进度文字
    private ProgressBar taskProgress;
    private TextView taskTitle;
    private TextView progressDesc;  // 下载进度文字：下载中或解压中 xx%
    private TextView successRoot;    // 成功： 下载完成
    private LinearLayout restartRoot;       // 失败： 重新开始
    private TextView taskRestart;
    private TextView taskErr;

    /**
     * Filled on the first setData and kept afterwards, since it is only recomputed while empty.
     */
    private String downloadResTips; // 下载中 或 解压中
    /**
     * Decides whether setData builds the unpack label or the download label the first time it
     * runs.
     */
    private boolean isAllResourcesDownloaded;   // 资源是否全部下载完成

    private OnClickListener onClickListener;

    public CoursewareProgressView(Context context) {
        super(context);
        initView(context);
    }

    public CoursewareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CoursewareProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Phone and pad inflate different layouts, and the lookups below expect both to contain
        // the same ids.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            LayoutInflater.from(getContext()).inflate(R.layout.lele_phone_layout_csready_task_item_courseware, this, true);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_layout_csready_task_item_courseware, this, true);
        }
        progressRoot = findViewById(R.id.ll_csready_task_progress);
        taskProgress = findViewById(R.id.pb_task_courseware_progress);
        taskTitle = findViewById(R.id.tv_csready_task_title);
        progressDesc = findViewById(R.id.tv_task_courseware_progress_desc);
        successRoot = findViewById(R.id.tv_csready_task_desc_success);
        restartRoot = findViewById(R.id.ll_loading_restart);
        taskRestart = findViewById(R.id.tv_csready_task_restart);
        // The restart row is hidden before the callback runs, so the failure message disappears as
        // soon as a retry starts.
        taskRestart.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                restartRoot.setVisibility(View.GONE);

                if(onClickListener != null){
                    onClickListener.onClick();
                }
            }
        });
        taskErr = findViewById(R.id.tv_loading_err);
    }

    /**
     *  资源是否全部下载完成
     */
    public void setAllResourcesDownloaded(boolean allResourcesDownloaded) {
        this.isAllResourcesDownloaded = allResourcesDownloaded;
    }

    /**
     * Reuses the failure row as a waiting notice: the row is shown with the restart button hidden,
     * and the message uses the loading colour instead of the failure colour;
     * downloadWaitingTipFinish hides the row again.
     */
    public void downloadWaitingTip(){
        if(restartRoot != null) {
            restartRoot.setVisibility(View.VISIBLE);
        }
        if(taskRestart != null) {
            taskRestart.setVisibility(View.GONE);
        }
        String contentDesc = mContext.getString(R.string.lele_set_courseware_download_waiting_desc);
        if(taskErr != null) {
            taskErr.setText(contentDesc);
            taskErr.setTextColor(mContext.getColor(R.color.lele_progress_loading_36F3FF));
            taskErr.setVisibility(View.VISIBLE);
        }
    }

    public void downloadWaitingTipFinish(){
        if(restartRoot != null) {
            restartRoot.setVisibility(View.GONE);
        }
    }


    public void setData(CheckResult item) {
        if (item == null) return;

        // Only computed while empty, so the label reflects isAllResourcesDownloaded at the first
        // call; for example, false at that point gives the download string for the life of the
        // view.
        if(TextUtils.isEmpty(downloadResTips)){
            downloadResTips = mContext.getString(isAllResourcesDownloaded ? R.string.lele_set_courseware_uncompress : R.string.lele_set_courseware_download);
        }

        if (!item.courseWareResult.downloadFail) {
            if (!item.courseWareResult.isPass()) {
                // 下载中
                if(item.courseWareResult.percent != 0) {
                    taskProgress.setProgress(item.courseWareResult.percent);
                    progressDesc.setText(downloadResTips + " " + item.courseWareResult.percent + "%");
                    progressRoot.setVisibility(View.VISIBLE);
                    downLoadProgressViewTrack();
                }

                hideTaskSuccessFinishView();
            } else {
                // 下载完成
                showTaskSuccessFinishView();
                progressRoot.setVisibility(View.GONE);
                // Reported on every passing update, unlike the progress event, which is sent once
                // per view.
                viewTrack("25");
            }
            restartRoot.setVisibility(View.GONE);
        } else {
            restartRoot.setVisibility(View.VISIBLE);
            // Restart is offered only for live or study-hall lessons; other course types see the
            // error text without a retry button.
            if(AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
                taskRestart.setVisibility(View.VISIBLE);
            }else{
                taskRestart.setVisibility(View.GONE);
            }
            // The failure text comes from the CheckResult's desc rather than from a fixed string.
            taskErr.setText(item.desc);
            taskErr.setTextColor(mContext.getColor(R.color.lele_progress_load_fail_FF9898));

            progressRoot.setVisibility(View.GONE);
            successRoot.setVisibility(View.GONE);
            viewTrack("26");
        }
    }

    public void showTaskSuccessFinishView(){
        if(successRoot != null) {
            successRoot.setVisibility(View.VISIBLE);
        }
    }

    public void hideTaskSuccessFinishView(){
        if(successRoot != null && successRoot.getVisibility() != View.GONE) {
            successRoot.setVisibility(View.GONE);
        }
    }

    public void hideProgressRootView(){
        if(progressRoot != null) {
            progressRoot.setVisibility(View.GONE);
        }
    }

    public void setClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick();
    }


    /**
     * Sends one view event under the prepare-check key, with the given number as PageName.
     */
    private void viewTrack(String number) {
        HashMap<String, String> map = new HashMap<>();
        map.put("PageName", number);
        PrepareReportLogic.viewTrack(TrackConstant.PREPARE_CHECK_VIEW_KRDP9PQL.name, map);
    }

    /**
     * Once set, this flag is never cleared, so event "24" is reported at most once per view
     * instance, however many progress updates arrive.
     */
    boolean isDownLoad = false;
    protected void downLoadProgressViewTrack() {
        if(!(isDownLoad)) viewTrack("24");
        isDownLoad = true;
    }
}
