/*
 * Shows the details of one shared file, lets the user download it into the app's external files
 * directory, and opens it once it is there. onCreate reads the intent extras, binds the views and
 * sends one of two detail requests, chosen by the "from" extra. Either response is copied into a
 * CommonFileBean and goes through setViewData into checkFile, which builds the local path and
 * picks the "not downloaded" or "downloaded" state. The download button, the cancel dialog and the
 * open button then drive DownloadUtil and openFile. They share mFile, mFileType, isSuccess and
 * isCancleDown, and download callbacks are posted to a main-thread Handler before they touch
 * views.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseImActivity;
import com.garrora.xes.plugin.classgroup.business.fileCloud.bean.CommonFileBean;
import com.garrora.xes.plugin.classgroup.business.fileCloud.bean.FileInfo;
import com.garrora.xes.plugin.classgroup.business.fileCloud.bean.GroupFileInfo;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.WebActivity;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.garrora.xes.plugin.classgroup.net.NetSubscriber;
import com.garrora.xes.plugin.classgroup.utils.DownloadUtil;
import com.garrora.xes.plugin.classgroup.utils.FileIcons;
import com.garrora.xes.plugin.classgroup.utils.FileUtil;
import com.garrora.xes.plugin.classgroup.utils.StringUtil;
import com.garrora.xes.plugin.classgroup.utils.WebViewParseFileUtil;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;
import com.garrora.xes.plugin.classgroup.views.MagicProgressBar;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 文件详情页
 *
 */
public class FileDetailActivity extends BaseImActivity implements View.OnClickListener {

    /**
     * Local target file, set by checkFile. It stays null when the built path resolves outside the
     * base directory; download, open and delete all work on it.
     */
    private File mFile;
    private ImageView mIvSendToPc;
    private TextView mTvSendToPc;
    /**
     * Value of the "filecode" extra. It is sent as groupFileId in the group detail request and as
     * msgId to SendToPcActivity.
     */
    private String mFileCode;
    /**
     * Lower-cased extension from the detail response. Set in checkFile, it picks both the open
     * label and the open branch.
     */
    private String mFileType;
    /**
     * 下载内容大小
     */
    public static long webViewFileSizeLimit = 5 * 1024 * 1024;
    private ImageView ivFileIcon;
    private TextView tvFileName;
    private TextView tvFileTeacherName;
    private TextView tvFileTimeSize;

    /**
     * 2 after a cloud-disk or P2P request and 3 after a group or msg request. It stays 0 when the
     * network check fails or the "from" value matches neither pair.
     */
    private int fromPage;
    private MagicProgressBar mpbDownload;
    private LinearLayout llFileOpen;
    private TextView tvFileOpen;
    private ImageView ivFileOpen;
    private LinearLayout llDownloadFile;
    private TextView tvFileDownload;
    private ImageView ivFileDownload;
    private String mFileId;
    private TextView tvFileCancel;
    private Handler mHandler;
    /**
     * Built once in checkFile and kept while it is non-empty, so a later response cannot rename
     * the local file.
     */
    private String localFileName;
    private String mFileName;
    private String mFileUrl;
    private String mFrom;
    private String mTeacherId;
    /**
     * Value of the "fileid" extra, sent only in the P2P detail request.
     */
    private String fileID;
    private View rlEmpty;
    private View llFileEditContent;
    private View llFileContent;
    private LinearLayout llSendToPc;
    private String groupId;

    /**
     * 文件下载成功
     */
    private boolean isSuccess;

    private final String mURLFAILE = "The target server failed to respond";
    /**
     * Marker message that downloadFile passes to downLoadFail when there is no network;
     * downLoadFail compares against it with equals to pick the network toast.
     */
    private final String mHTTPERROR = "unknownHostException：can't resolve host";
    private final String mSTOP = "user mSTOP download thread";
    /**
     * true:点击了取消下载按钮
     * false:默认值
     */
    private boolean isCancleDown = false;
    /**
     * Extra keys read by WebActivity for its title and the URL to load.
     */
    public final String TITLENAME = "titleName";
    public final String WEBURL = "webUrl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The begin and end trace calls bracket the whole onCreate body.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.FileDetailActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.classgroup_im_parent_filedatails_activity);
        // Bound to the main looper so that download callbacks can post their view updates onto the
        // UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        // Order matters: getNetData needs the extras read here, and its response handlers touch
        // the views that initView binds.
        getIntentData();
        initView();
        getNetData();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.FileDetailActivity",
                "onCreate", false);
    }

    /**
     * Does nothing but show a toast when offline. Any "from" value outside the two pairs sends no
     * request, so the detail block stays hidden.
     */
    private void getNetData() {
        if (!NetworkUtil.isNetAvailable(mActivity)) {
            ToastUtil.show(mActivity, getString(R.string.classgroup_net_fail_toast));
            return;
        }
        // fromPage is set right after the request is queued. The response arrives asynchronously,
        // so the value is in place before any callback runs.
        if ("from_clould_disk".equals(mFrom) || "from_P2P_msg".equals(mFrom)) {
            getFileInfoByNet();
            fromPage = 2;
        } else if ("from_group_file".equals(mFrom) || "from_msg".equals(mFrom)) {
            getFileInfoByGroup();
            fromPage = 3;
        }
    }

    /**
     * 获取请求网络
     */
    private void getFileInfoByGroup() {
        Map<String, String> map = new HashMap<>();
        // The group request keys on the "filecode" extra, not on "fileid".
        map.put("groupFileId", mFileCode);
        addSubscribe(NetHelper.getInstance()
                .request(NetAPI.getApi().getGroupFileDetile(map),
                        new NetSubscriber<BaseResponse<GroupFileInfo>>() {
                            @Override
                            public void onDataWithoutView(BaseResponse<GroupFileInfo> groupFileInfoBaseResponse) {
                                super.onDataWithoutView(groupFileInfoBaseResponse);
                                GroupFileInfo educationData = groupFileInfoBaseResponse.getData();
                                if (educationData != null) {
                                    // An empty groupFileId shows the empty view. A null data
                                    // object leaves the page as it is.
                                    if (!TextUtils.isEmpty(educationData.groupFileId)) {
                                        CommonFileBean commonFileBean = new CommonFileBean();
                                        // Each field is turned into text by concatenation, so a
                                        // null field becomes the literal text "null" and never
                                        // stays null.
                                        commonFileBean.fileName = "" + educationData.fileName;
                                        commonFileBean.fileSize = "" + educationData.fileSize;
                                        commonFileBean.fileType = "" + educationData.fileType;
                                        commonFileBean.fileUrl = "" + educationData.fileUrl;
                                        commonFileBean.groupFileCode = "" + educationData.groupFileCode;
                                        commonFileBean.groupFileId = "" + educationData.groupFileId;
                                        commonFileBean.upTime = "" + educationData.upTime;
                                        commonFileBean.area = "" + educationData.area;
                                        commonFileBean.fileUnit = "" + educationData.fileUnit;
                                        commonFileBean.teacherId = "" + educationData.teacherId;
                                        commonFileBean.teacherName = "" + educationData.teacherName;
                                        commonFileBean.groupId = "" + educationData.groupId;
                                        commonFileBean.thumbnailsUrl = "" + educationData.thumbnailsUrl;
                                        showSuccessData(commonFileBean);
                                    } else {
                                        setEmptyView();
                                    }
                                }
                            }
                        }));
    }

    private void getFileInfoByNet() {
        Map<String, String> map = new HashMap<>();
        map.put("fileId", fileID);
        map.put("teacherId", mTeacherId);
        addSubscribe(NetHelper.getInstance().request(NetAPI.getApi().getp2pFileDetile(map), new NetSubscriber<BaseResponse<FileInfo>>() {
            @Override
            public void onDataFailWithoutView(BaseResponse fileInfoBaseResponse) {
                // A status that is not a number leaves cCode at 0. That value matches none of the
                // known codes, so it leads to the generic error toast.
                int cCode = 0;
                try {
                    cCode = Integer.parseInt(fileInfoBaseResponse.getStatus());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //不存在、已删除、无权限查看
                showFailData(cCode);
            }

            @Override
            public void onDataWithoutView(BaseResponse<FileInfo> fileInfoBaseResponse) {
                super.onDataWithoutView(fileInfoBaseResponse);
                // This path copies no teacherName, so setViewData shows an empty teacher line.
                FileInfo educationData = fileInfoBaseResponse.getData();
                if (educationData != null) {
                    if (!TextUtils.isEmpty(educationData.groupFileId)) {
                        CommonFileBean commonFileBean = new CommonFileBean();
                        commonFileBean.fileName = educationData.fileName;
                        commonFileBean.fileSize = educationData.fileSize;
                        commonFileBean.fileType = educationData.fileType;
                        commonFileBean.fileUrl = educationData.fileUrl;
                        commonFileBean.groupFileId = educationData.groupFileId;
                        // The P2P response's createTime fills the bean's upTime, which
                        // getFileSizeTime formats for display.
                        commonFileBean.upTime = educationData.createTime;
                        commonFileBean.fileUnit = educationData.fileUnit;
                        commonFileBean.thumbnailsUrl = educationData.thumbnailsUrl;
                        showSuccessData(commonFileBean);
                    } else {
                        setEmptyView();
                    }
                }
            }
        }));
    }

    private void initView() {
        ImCommonTitleView headView = searchViewById(R.id.parent_group_filedetail_titleview);
        headView.setRightButtonGone();
        headView.setMiddleTitle(getString(R.string.classgroup_im_file_detail_tile));
        headView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click is reported first. While MethodAgent.trackSwitch is true, the
                // handler returns without finishing the page.
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                finish();
            }
        });
        //发送到电脑模块
        mIvSendToPc = searchViewById(R.id.iv_send_to_pc);
        mTvSendToPc = searchViewById(R.id.tv_send_to_pc);
        //文件打开模块
        llFileOpen = searchViewById(R.id.ll_file_open);
        tvFileOpen = searchViewById(R.id.tv_file_open);
        ivFileOpen = searchViewById(R.id.iv_file_open);
        //下载模块
        llDownloadFile = searchViewById(R.id.ll_downfile);
        ivFileDownload = searchViewById(R.id.iv_download);
        tvFileDownload = searchViewById(R.id.tv_file_download);
        tvFileCancel = searchViewById(R.id.tv_file_cancel);

        ivFileIcon = searchViewById(R.id.iv_file_icon);
        tvFileName = searchViewById(R.id.tv_file_name);
        tvFileTeacherName = searchViewById(R.id.tv_file_teacher_name);
        tvFileTimeSize = searchViewById(R.id.tv_file_time_size);

        mpbDownload = searchViewById(R.id.mpb_download);
        // Initial state: progress bar and empty view hidden, edit block visible, and the detail
        // block hidden until a response arrives.
        mpbDownload.setVisibility(View.GONE);

        rlEmpty = searchViewById(R.id.rl_empty);
        rlEmpty.setVisibility(View.GONE);

        llFileEditContent = searchViewById(R.id.ll_file_edit_content);
        llFileEditContent.setVisibility(View.VISIBLE);

        llFileContent = searchViewById(R.id.ll_file_content);

        llSendToPc = searchViewById(R.id.ll_send_to_pc);

        llFileContent.setVisibility(View.GONE);
        ivFileDownload.setOnClickListener(this);
        tvFileDownload.setOnClickListener(this);
        tvFileOpen.setOnClickListener(this);
        llSendToPc.setOnClickListener(this);
        tvFileCancel.setOnClickListener(this);
        llFileOpen.setOnClickListener(this);
        llDownloadFile.setOnClickListener(this);
        // Cancel and open start hidden. The download block keeps its layout visibility until
        // checkFile picks a state.
        tvFileCancel.setVisibility(View.GONE);
        llFileOpen.setVisibility(View.GONE);
        mTvSendToPc.setVisibility(View.VISIBLE);
        mIvSendToPc.setVisibility(View.VISIBLE);
    }

    private void getIntentData() {
        // Any missing extra reads as null and is passed on as is to the request maps.
        fileID = getIntent().getStringExtra("fileid");
        mFrom = getIntent().getStringExtra("from");
        mFileCode = getIntent().getStringExtra("filecode");
        mTeacherId = getIntent().getStringExtra("teacherid");
        groupId = getIntent().getStringExtra("groupId");
    }

    /**
     * Both callers pass a freshly built bean, so only the setViewData branch runs from them.
     */
    private void showSuccessData(CommonFileBean data) {
        if (data != null) {
            setViewData(data);
        } else {
            setEmptyView();
        }
    }

    private void showFailData(int code) {
        // The code is compared as text. For example, 100102 shows the empty view, while 0 or any
        // other code hides all three blocks and shows the system-error toast.
        if ("100116".equals(String.valueOf(code)) || "100102".equals(String.valueOf(code)) || "100103".equals(String.valueOf(code))) {
            //文件不存在
            //文件已删除
            //无权限查看该文件
            setEmptyView();
        } else {
            llFileContent.setVisibility(View.GONE);
            llFileEditContent.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.GONE);
            Toast.makeText(this, getString(R.string.classgroup_im_file_detail_system_execption), Toast.LENGTH_SHORT).show();
        }
    }

    private void setViewData(CommonFileBean data) {
        rlEmpty.setVisibility(View.GONE);
        // checkFile runs first because it sets mFileType and the download state. It calls
        // toLowerCase on fileType, so fileType must not be null.
        checkFile(data);
        llFileEditContent.setVisibility(View.VISIBLE);
        llFileContent.setVisibility(View.VISIBLE);
        ivFileIcon.setImageResource(FileIcons.smallIcon(data.fileType));
        // The name is shown only when name and type are both non-empty. For example, "Notes" and
        // "PDF" are shown as "Notes.pdf".
        if(!TextUtils.isEmpty(data.fileName)&&!TextUtils.isEmpty(data.fileType)){
            tvFileName.setText(data.fileName + "." + data.fileType.toLowerCase());
        }
        tvFileTeacherName.setText(StringUtil.isNullOrEmpty(data.teacherName) ? "" : data.teacherName);
        tvFileTimeSize.setText(data.getFileSizeTime());
    }

    private void setEmptyView() {
        llFileContent.setVisibility(View.GONE);
        llFileEditContent.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
    }

    private void checkFile(CommonFileBean data) {
        // Lower-cased once here, so later type checks compare against this value.
        mFileType = data.fileType.toLowerCase();
        if (StringUtil.isNullOrEmpty(localFileName)) {
            // For example, fileName "Notes", groupFileId "42" and type "pdf" give "Notes42.pdf".
            localFileName = data.fileName + data.groupFileId
                    + "." + mFileType;
        }
        mFileUrl = data.fileUrl;
        mFileName = data.fileName;
        mFileId = data.groupFileId;
        File baseDir = new File(String.valueOf(getExternalFilesDir(null)));
        File file = new File(baseDir + File.separator + localFileName);
        // A name that resolves outside baseDir, such as one holding "../", leaves mFile null and
        // shows the download state. downloadFile then fails at once.
        if (!isInsideDir(file, baseDir)) {
            mFile = null;
            downloadNo();
            return;
        }
        mFile = file;
        // Whether the file exists is the only test for the downloaded state.
        if (mFile.exists()) {
            downloadSuccess();
        } else {
            downloadNo();
        }
    }

    /**
     * Compares canonical paths, which resolve "." and "..". The trailing separator keeps
     * "/data/files2/x" from matching the directory "/data/files". An IOException counts as
     * outside.
     */
    private boolean isInsideDir(File file, File dir) {
        try {
            String dirPath = dir.getCanonicalPath();
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 没下载的状态
     */
    private void downloadNo() {
        // Not-downloaded state: only the download block is visible.
        mpbDownload.setVisibility(View.GONE);
        llFileOpen.setVisibility(View.GONE);
        tvFileCancel.setVisibility(View.GONE);
        llDownloadFile.setVisibility(View.VISIBLE);
    }

    /**
     * 下载完成
     */
    private void downloadSuccess() {
        // Downloaded state: only the open block is visible, and its icon and label depend on the
        // type.
        mpbDownload.setVisibility(View.GONE);
        llFileOpen.setVisibility(View.VISIBLE);
        tvFileCancel.setVisibility(View.GONE);
        llDownloadFile.setVisibility(View.GONE);
        // Images and pdf always get the in-app open label, whatever their size.
        if ("jpg".equals(mFileType.toLowerCase()) || "png".equals(mFileType.toLowerCase()) || "jpeg".equals(mFileType.toLowerCase()) || "gif".equals(mFileType.toLowerCase()) || "pdf".equals(mFileType.toLowerCase())) {
            ivFileOpen.setImageResource(R.drawable.classgroup_im_open_file_with_local);
            tvFileOpen.setText(getString(R.string.classgroup_im_file_detail_open));
        } else {
            // Web-view types get the in-app "open" label only when a URL exists and the local file
            // is under webViewFileSizeLimit bytes. Larger files fall through to the mp3/mp4 check and then to the
            // third-party label.
            if (!StringUtil.isNullOrEmpty(mFileUrl) && WebViewParseFileUtil.needWebView(mFileType) && FileUtil.getFileSize(mFile.getPath()) < webViewFileSizeLimit) {
                ivFileOpen.setImageResource(R.drawable.classgroup_im_open_file_with_local);
                tvFileOpen.setText(getString(R.string.classgroup_im_file_detail_open));
            } else if ("mp3".equalsIgnoreCase(mFileType) || "mp4".equalsIgnoreCase(mFileType)) {
                ivFileOpen.setImageResource(R.drawable.classgroup_im_open_file_with_local);
                tvFileOpen.setText(getString(R.string.classgroup_im_file_detail_open));
            } else {
                // Every other type gets the label for opening with another app, which matches
                // openFile's ACTION_VIEW branch.
                ivFileOpen.setImageResource(R.drawable.classgroup_im_open_file_with_other);
                tvFileOpen.setText(getString(R.string.classgroup_im_file_detail_third_open));
            }

        }
    }


    /**
     * 下载中的状态
     */
    private void downLoading() {
        // checkNet shows its own toast on failure, and nothing else changes. On success, progress
        // is reset to 0 before the controls switch to the in-progress layout.
        if (checkNet()) {
            mpbDownload.setPercent(0f);
            mpbDownload.setVisibility(View.VISIBLE);
            llFileOpen.setVisibility(View.GONE);
            llDownloadFile.setVisibility(View.GONE);
            tvFileCancel.setVisibility(View.VISIBLE);
            downloadFile();
        }
    }

    private void downloadFile() {
        // Passes the marker message so that downLoadFail shows the network-failure toast.
        if (!NetworkUtil.isNetAvailable(this)) {
            downLoadFail(mHTTPERROR);
            return;
        }
        if (mFile != null && !TextUtils.isEmpty(mFile.getParent()) && !TextUtils.isEmpty(mFile.getName())) {
            // The path is rebuilt from parent and name, so it points at the same file checkFile
            // validated.
            String filePath = mFile.getParent() + "/" + mFile.getName();
            // Callbacks may arrive off the main thread, so each one posts its work to mHandler.
            DownloadUtil.get().download(mFileUrl, filePath,
                    new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess() {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // isSuccess is set before the state switches. cancelLoading
                                    // and onDestroy read it to decide whether to delete the file.
                                    isSuccess = true;
                                    downloadSuccess();
                                }
                            });
                        }

                        @Override
                        public void onDownloading(final int progress) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The progress value is divided by 100 for the bar; for
                                    // example, 37 becomes 0.37f.
                                    mpbDownload.setPercent(progress / 100f);
                                }
                            });
                        }

                        @Override
                        public void onDownloadFailed(final Exception e) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A failure without a message uses the generic failure text.
                                    if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                                        downLoadFail(e.getMessage());
                                    } else {
                                        downLoadFail("下载失败");
                                    }
                                }
                            });
                        }
                    });
        } else {
            // Reached when mFile is null because checkFile rejected the path. The user gets the
            // generic failure toast.
            downLoadFail("下载失败");
        }
    }

    /**
     * Does nothing once a download has succeeded. Otherwise it restores the download button, stops
     * DownloadUtil and removes the partly written file.
     */
    private void cancelLoading() {
        if (!isSuccess) {
            mpbDownload.setVisibility(View.GONE);
            llFileOpen.setVisibility(View.GONE);
            llDownloadFile.setVisibility(View.VISIBLE);
            tvFileCancel.setVisibility(View.GONE);
            // Set before the cancel call, so that a later downLoadFail with a non-empty message
            // other than the network marker shows the cancel toast and clears the flag.
            isCancleDown = true;
            DownloadUtil.get().cancle();
            if (mFile != null && mFile.exists()) {
                mFile.delete();
            }
        }
    }

    /**
     * 下载失败
     */
    private void downLoadFail(String e) {
        mpbDownload.setVisibility(View.GONE);
        llFileOpen.setVisibility(View.GONE);
        tvFileCancel.setVisibility(View.GONE);
        llDownloadFile.setVisibility(View.VISIBLE);
        // Re-enables the download label and resets its text, so the user can retry right away.
        tvFileDownload.setEnabled(true);
        tvFileDownload.setText(getResources().getString(R.string.classgroup_im_file_detail_download));
        // An empty message always gives the generic failure toast and leaves isCancleDown as it
        // is.
        if (!StringUtil.isNullOrEmpty(e)) {
            // The network marker is checked first. With the cancel flag set, a network failure
            // still shows the network toast, and the flag stays set.
            if (e.equals(mHTTPERROR)) {
                Toast.makeText(this, getString(R.string.classgroup_im_file_detail_network_failure), Toast.LENGTH_LONG).show();
            } else if (isCancleDown) {
                isCancleDown = false;
                Toast.makeText(this, getString(R.string.classgroup_im_file_detail_cancel), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, getString(R.string.classgroup_im_file_detail_donwload_failure), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.classgroup_im_file_detail_donwload_failure), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only if the file's parent path, as given, equals the directory's canonical path
     * and some entry in the directory has the same name. Null inputs, a missing or non-directory
     * folder, an IOException or an unreadable listing all give false.
     */
    private boolean fileNameFromDir(File file, File fileDir) {
        if (file == null || fileDir == null || !fileDir.exists() || !fileDir.isDirectory()) {
            return false;
        }
        try {
            if (!file.getParent().equals(fileDir.getCanonicalPath())) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        String fileName = file.getName();
        File[] files = fileDir.listFiles();
        if (files == null) {
            return false;
        }
        for (File localfile : files) {
            if (localfile.getName().equals(fileName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        int id = v.getId();
        // The text, the container and the icon of the open block all open the same file.
        if (id == R.id.tv_file_open || id == R.id.ll_file_open || id == R.id.iv_file_open) {
            openFile(mFile, this);
        } else if (id == R.id.ll_downfile) {
            downLoading();
        } else if (id == R.id.tv_file_cancel) {
            showCancelDialog();
        } else if (id == R.id.ll_send_to_pc) {
            // Needs the network, and passes the display name plus mFileCode as msgId on both
            // branches.
            if (checkNet()) {
                Intent intent = new Intent(mActivity, SendToPcActivity.class);
                intent.putExtra("fileName", mFileName);
                if (fromPage == 2) {
                    intent.putExtra("msgId", mFileCode);
                } else {
                    intent.putExtra("msgId", mFileCode);
                }

                startActivity(intent);
            }
        }

    }

    private void showCancelDialog() {
        final CommonDialog dialog = new CommonDialog(this);
        // The dialog text comes from the NimHelper context's resources, not from this activity.
        dialog.setContent(NimHelper.getmContext().getResources().getText(R.string.classgroup_im_file_detail_dialog_content_cancel_donwload).toString());
        // The positive button only closes the dialog, so the download keeps running.
        dialog.setPositiveButton(NimHelper.getmContext().getResources().getText(R.string.classgroup_im_file_detail_dialog_continue_donwload).toString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // The negative button closes the dialog and then cancels the download, which deletes any
        // partial file.
        dialog.setNegativeButton(NimHelper.getmContext().getResources().getText(R.string.classgroup_im_file_detail_dialog_cancel_donwload).toString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                cancelLoading();
            }
        });
        dialog.show();
    }

    /**
     * 打开已下载的文件：
     * 图片用图片预览页打开，pdf用PdfViewerActivity打开，
     * mp3、mp4用WebActivity打开，其他类型交给第三方应用打开
     */
    public void openFile(File file, Activity activity) {
        // With no type loaded, no branch can be chosen, so the user gets the exception toast.
        if (!TextUtils.isEmpty(mFileType)) {
            // Images open in the preview page as a one-item path list, with "isindex" set to
            // "noIndex".
            if ("jpg".equals(mFileType.toLowerCase()) || "png".equals(mFileType.toLowerCase()) || "jpeg".equals(mFileType.toLowerCase()) || "gif".equals(mFileType.toLowerCase())) {
                List<String> arrayList = new ArrayList<String>();
                arrayList.add(mFile.getPath());
                Intent intent = new Intent(this, FeedbackImageShowActivity.class);
                intent.putExtra("images", (Serializable) arrayList);
                intent.putExtra("isindex", "noIndex");
                startActivity(intent);
            } else if (mFileType.toLowerCase().equals("pdf")) {
                // Returns silently if no local name was ever built. Otherwise it sends the
                // absolute path as the intent data, with the title "name.type".
                if(StringUtil.isNullOrEmpty(localFileName)){
                    return;
                }
                Uri uri = Uri.parse(mFile.getAbsolutePath());
                Intent intent = new Intent(mActivity, PdfViewerActivity.class);
                intent.putExtra("title_name",mFileName+"."+mFileType);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            } else if ("mp3".equalsIgnoreCase(mFileType) || "mp4".equalsIgnoreCase(mFileType)) {
                String playUrl = "file://" + mFile.getPath();
                Intent intent = new Intent(mActivity, WebActivity.class);
                intent.putExtra(TITLENAME, "");
                intent.putExtra(WEBURL, playUrl);
                intent.putExtra("is_hide_title_bar", false);
                startActivity(intent);
            } else {
                // Other types go to another app through ACTION_VIEW with a MIME type taken from
                // the file name. Any exception, such as no app able to handle the intent, ends in
                // the "sorry" toast.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    String type = getMIMEType(file);
                    Uri data;
                    if (Build.VERSION.SDK_INT >= 24) {// 判断版本是否在7.0以上
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        LogUtil.d("provider authority : " + AppUtils.getPackageName(NimHelper.getmContext()) + ".classgroup.fileprovider");
                        // On API 24 and up, a content URI is built from the package name plus
                        // ".classgroup.fileprovider", and the read-permission flag lets the
                        // receiving app open it.
                        data = FileProvider.getUriForFile(this, AppUtils.getPackageName(NimHelper.getmContext()) + ".classgroup.fileprovider", file);
                    } else {
                        data = Uri.fromFile(file);
                        // On older versions a plain file URI is used, with NEW_TASK set in place
                        // of the read grant.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.setDataAndType(data, type);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(
                            activity,
                            getString(R.string.classgroup_im_file_detail_sorry), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            ToastUtil.show(mActivity,
                    getString(R.string.classgroup_im_file_detail_exception));
        }
    }

    /**
     * Takes the text after the last dot and lower-cases it with the English locale; for example,
     * "Notes42.DOCX" gives "docx". A name without a dot uses the whole name, and an unknown
     * extension makes MimeTypeMap return null.
     */
    public String getMIMEType(File f) {
        String type = "";
        String fName = f.getName();
        /* 取得扩展名 */
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length())
                .toLowerCase(Locale.ENGLISH);
        /* 依扩展名的类型决定MimeType */
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
        return type;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that a pending failure callback cannot report a cancel for this page.
        isCancleDown = false;
        // Stops any running download when the page is destroyed and removes the partly written
        // file.
        DownloadUtil.get().cancle();
        // A visible cancel button marks a download in progress, so a finished file or a file that
        // was never started is kept.
        if (!isSuccess && tvFileCancel.getVisibility() == View.VISIBLE && mFile != null && mFile.exists()) {
            mFile.delete();
        }
    }

    /**
     * Shows a long toast and returns false when offline. Callers stop at that point.
     */
    private boolean checkNet() {
        if (!NetworkUtil.isNetAvailable(this)) {
            ToastUtil.showLong(mActivity,
                    getString(R.string.classgroup_net_fail_toast));
            return false;
        }
        return true;
    }

    @Override
    protected Activity getCurrentActivity() {
        // Hands the base class this activity as the current one.
        return this;
    }

    @Override
    public void onRestart() {
        // Lifecycle overrides only wrap the super call between begin and end trace calls.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.FileDetailActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.FileDetailActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.FileDetailActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.FileDetailActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.FileDetailActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.FileDetailActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Records the trace start and then lets the base class handle the focus change.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.FileDetailActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
