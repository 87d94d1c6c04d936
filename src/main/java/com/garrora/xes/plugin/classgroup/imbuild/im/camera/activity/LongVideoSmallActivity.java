/*
 * Shows one long video from the class group by its id: it plays the clip, shows who liked it and
 * how often it was played, and lets the user copy its link, download it or like it. onCreate reads
 * the id and thumbnail from the intent, sets up the player and asks the server for details;
 * setData then fills the views and sets the mode. Status "0" is the normal intro page, where the
 * buttons work and a view count is sent. Any other status gives the unlock page, which has no
 * player and no buttons. The status, URL, name and like fields are shared by the click handler and
 * the download callbacks.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.player.costomize_controller.VideoController;
import com.garrora.xes.app.player.player.PlayerConfig;
import com.garrora.xes.app.player.view.XesVideoView;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseActionBarActivity;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.VideoBrowse;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.garrora.xes.plugin.classgroup.net.NetSubscriber;
import com.garrora.xes.plugin.classgroup.utils.DownloadUtil;
import com.garrora.xes.plugin.classgroup.utils.FileUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own click listener for the copy, download and like views. Most fields are
 * filled in twice: once from the intent and then again by setData.
 */
public class LongVideoSmallActivity extends BaseActionBarActivity implements View.OnClickListener {
    public static final String VIDEOID = "videoId";
    public static final String VIDEOTHUMB = "videoThumb";
    /**
     * Default "0" is the intro-page status.
     */
    private String type = "0";
    private TextView videoDownLoadTv,copyTv,praiseNameTv,praiseNumTv,
            failTv,mVideoBrowseNum;
    private XesVideoView xesVideoView;
    private String videoUrl;
    /**
     * The status string from the server. "0" means the intro page; any other value means the
     * unlock page. onClick and getNetData both check it.
     */
    private String videoStute;
    private String videoId;
    private String videoName;
    private String videoThumb;
    private String videoPraiseName;
    private String videoPraiseNum;
    private RelativeLayout praiseEmptyTv;
    /**
     * The target file for the current download. It is kept so the success callback can pass it to
     * the media scanner.
     */
    private File downloadMp4File;
    /**
     * This handler runs on the main looper. The download listener posts every UI change and every
     * change to isDownloading through it.
     */
    private Handler mHandler;
    /**
     * Set true when a download starts and set false on success or failure. While it is true,
     * further download taps do nothing.
     */
    private boolean isDownloading = false;
    private ImageView xesVideoViewThumb;
    //判断是否已经下载
    private boolean alreadyDownload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoSmallActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classgroup_bcm_activity_long_video_small);
        setBackText("");
        // getIntentData must run before initPlayer and getNetData, because both of them read
        // videoId or videoThumb.
        getIntentData();
        findViewById();
        initPlayer();
        // The detail request runs before mHandler exists. This is fine because only the download
        // callbacks use mHandler, and they cannot run until the user taps download.
        getNetData();
        copyTv.setOnClickListener(this);
        videoDownLoadTv.setOnClickListener(this);
        praiseNumTv.setOnClickListener(this);
        mHandler = new Handler(Looper.getMainLooper());
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoSmallActivity",
                "onCreate", false);
    }

    private void findViewById() {
        // Binds every view field the rest of the class uses. It must run before initPlayer and any
        // click, or those calls will find null views.
        xesVideoView = findViewById(R.id.xvp);
        copyTv = findViewById(R.id.copyTv);//复制链接
        praiseNumTv = findViewById(R.id.praiseNumTv);
        praiseNameTv = findViewById(R.id.praiseNameTv);
        praiseEmptyTv = findViewById(R.id.praiseEmptyTv);
        videoDownLoadTv = findViewById(R.id.videoDownLoadTv);
        failTv = findViewById(R.id.failTv);
        mVideoBrowseNum = findViewById(R.id.videoBrowseNum);

    }

    /**
     * Nothing has set videoUrl at this point, so the player gets no real URL yet. setData later
     * calls setUrl with the server's URL and starts playback. The intent's thumbnail is loaded
     * into the controller's thumb view now, so a preview shows while the request is still loading.
     */
    private void initPlayer() {
        xesVideoView.setPlayerConfig(new PlayerConfig.Builder()
                .build());
        xesVideoView.setUrl(videoUrl);
        VideoController controller = new VideoController(this);
        xesVideoViewThumb = controller.getThumb();
        // xesVideoViewThumb is kept in a field so setData can reload the thumbnail the server
        // returns.
        ImageLoaderManager.getInstance().loadImage(videoThumb, xesVideoViewThumb);
        xesVideoView.setVideoOrAudioController(controller);
    }

    /**
     * Turns off copy and download until the server answers, because both need a URL that only
     * setData provides. The request sends the video id and the current student id; the server
     * reply also tells whether that student already liked the video.
     */
    private void getNetData() {
        bottomState(false);
        Map<String, String> params = new HashMap<>();
        params.put("vedioId", videoId);
        params.put("praiseId", PreferenceUtil.getStr("student_id"));
        NetHelper.getInstance().request(NetAPI.getApi().longVideoDetail(params), new NetSubscriber<BaseResponse<VideoBrowse>>() {

            @Override
            public void onDataWithoutView(BaseResponse<VideoBrowse> response) {
                // A response with no data is treated like a failed request and shows the
                // load-failure text.
                if (null != response.getData()) {
                    VideoBrowse data = response.getData();
                    setData(data);
                    //针对视频简介做访问量记录
                    if ("0".equals(videoStute)) {
                        upLoadVideoBrose(data.vedio_info_entities);
                    }
                } else {
                    setFailData(getString(R.string.classgroup_im_long_video_small_load_fail));
                }
            }

            @Override
            public void onDataFailWithoutView(BaseResponse response) {
                setFailData(getString(R.string.classgroup_im_long_video_small_load_fail));
            }
        });
    }

    /**
     * Reports one view of an intro-page video. The upload is skipped if there is no info or no
     * URL. The response is ignored, so a failed upload changes nothing on screen.
     */
    private void upLoadVideoBrose(VideoBrowse.VideoInfo info) {
        if (null != info) {
            if (TextUtils.isEmpty(info.vedio_url)) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("vedioId", info.vedio_id);
            params.put("type", "1");
            params.put("vedioUrl", info.vedio_url);
            NetHelper.getInstance().request(NetAPI.getApi().longVideoUploadCount(params), new NetSubscriber<BaseResponse>() {

                @Override
                public void onDataWithoutView(BaseResponse response) {

                }
            });
        }
    }

    /**
     * Switches to an error layout. It shows the message, hides the player and the like count, and
     * turns off copy and download.
     */
    private void setFailData(String toatal) {
        failTv.setText(toatal);
        failTv.setVisibility(View.VISIBLE);
        xesVideoView.setVisibility(View.GONE);
        praiseNumTv.setVisibility(View.GONE);
        bottomState(false);
    }

    /**
     * Fills the page from the detail response. If vedio_info_entities is missing, only the
     * load-failure text is shown.
     */
    private void setData(VideoBrowse data) {
        if (null != data.vedio_info_entities) {
            setTitle(data.vedio_info_entities.vedio_name);
            videoStute = data.vedio_info_entities.status;
            videoPraiseName = data.vedio_praise_name;
            videoPraiseNum = data.vedio_praise_num;
            //视频简介
            if ("0".equals(data.vedio_info_entities.status)) {
                // Turns the buttons on before the URL is checked. The check further down turns
                // them off again if the URL is empty.
                bottomState(true);

                // When no one has liked the video, a placeholder view takes the place of the
                // names.
                if (TextUtils.isEmpty(videoPraiseName)) {
                    praiseNameTv.setVisibility(View.INVISIBLE);
                    praiseEmptyTv.setVisibility(View.VISIBLE);
                } else {
                    praiseNameTv.setVisibility(View.VISIBLE);
                    praiseEmptyTv.setVisibility(View.INVISIBLE);
                    praiseNameTv.setText(videoPraiseName);
                }
                praiseNumTv.setText(TextUtils.isEmpty(videoPraiseNum) ? "0" : videoPraiseNum);
                // vedio_praise_self "0" lets the user like the video. "1" turns liking off. Any
                // other value leaves the like view as it was.
                if ("0".equals(data.vedio_praise_self)) {
                    praiseNumTv.setEnabled(true);
                } else if ("1".equals(data.vedio_praise_self)) {

                    praiseNumTv.setEnabled(false);
                }
                mVideoBrowseNum.setVisibility(View.VISIBLE);
                // An empty play count shows blank text. Otherwise a suffix string is added, so a
                // count of "15" shows "15" followed by that suffix.
                mVideoBrowseNum.setText(TextUtils.isEmpty(data.vedio_play_count)?"":data.vedio_play_count +getResources().getString(R.string.classgroup_long_video_name_text));

                // From here on, the server's URL, id and thumbnail replace the values from the
                // intent.
                videoUrl = data.vedio_info_entities.vedio_url;
                videoId = data.vedio_info_entities.vedio_id;
                videoThumb = data.vedio_info_entities.vedio_image;
                // The file name joins the video name, the id and ".mp4". For example, name
                // "Lesson" with id "12" gives "Lesson12.mp4".
                videoName = data.vedio_info_entities.vedio_name + videoId+".mp4";

                // The thumbnail reload is skipped when context is null or finishing, so no image
                // is loaded into a view that is going away.
                if (context != null && !context.isFinishing()) {
                    ImageLoaderManager.getInstance().loadImage(videoThumb, xesVideoViewThumb);
                }
                xesVideoView.setUrl(videoUrl);
                // An empty URL keeps the failure text visible and the buttons off, even on an
                // intro page.
                if (TextUtils.isEmpty(videoUrl)) {
                    failTv.setVisibility(View.VISIBLE);
                    xesVideoView.setVisibility(View.GONE);
                    bottomState(false);
                } else {
                    failTv.setVisibility(View.GONE);
                    xesVideoView.setVisibility(View.VISIBLE);
                    bottomState(true);
                    xesVideoView.start();
                }
                //判断是否已经下载，下载成功会存到首选项中
                alreadyDownload = PreferenceUtil.getBoolFalse("long_video_already_download"+ videoUrl);
                if (alreadyDownload){
                    videoDownLoadTv.setText(getString(R.string.classgroup_im_long_video_small_download_success));
                }

            } else {//视频解封页
                //访问视频解封页
                setFailData(getString(R.string.classgroup_im_long_video_small_video_exist));

                if (TextUtils.isEmpty(videoPraiseName)) {
                    praiseNameTv.setVisibility(View.INVISIBLE);
                    praiseEmptyTv.setVisibility(View.VISIBLE);
                } else {
                    praiseNameTv.setVisibility(View.VISIBLE);
                    praiseEmptyTv.setVisibility(View.INVISIBLE);
                    praiseNameTv.setText(videoPraiseName);
                }
                praiseNumTv.setText(TextUtils.isEmpty(videoPraiseNum) ? "0" : videoPraiseNum);
                mVideoBrowseNum.setText(TextUtils.isEmpty(data.vedio_play_count)?"":data.vedio_play_count +getResources().getString(R.string.classgroup_long_video_name_text));

                if ("0".equals(data.vedio_praise_self)) {
                    praiseNumTv.setEnabled(true);
                } else if ("1".equals(data.vedio_praise_self)) {
                    praiseNumTv.setEnabled(false);
                }
                praiseNumTv.setVisibility(View.VISIBLE);
            }
        } else {
            setFailData(getString(R.string.classgroup_im_long_video_small_load_fail));
        }
    }

    /**
     * Turns the copy and download actions on or off together.
     */
    private void bottomState(boolean state) {
        videoDownLoadTv.setEnabled(state);
        copyTv.setEnabled(state);
    }

    private void getIntentData() {
        // Both extras can be null. videoId is sent to the server as it is, and setData replaces
        // both values on success.
        videoId = getIntent().getStringExtra(VIDEOID);
        videoThumb = getIntent().getStringExtra(VIDEOTHUMB);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoSmallActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoSmallActivity",
                "onStart", false);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoSmallActivity",
                "onResume", true);
        super.onResume();
        // The null check covers a resume that happens before findViewById has run.
        if (xesVideoView != null) {
            // 4: paused play state
            if (xesVideoView.getCurrentPlayState() == 4) {
                // A paused player picks up where it stopped. In any other state, start() is
                // called, which also begins playback on the first resume.
                xesVideoView.resume();
            }else {
                xesVideoView.start();
            }
        }
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoSmallActivity",
                "onResume", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (xesVideoView != null) {
            // Pausing here is what makes onResume see the paused state and call resume instead of
            // start.
            xesVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (xesVideoView != null) {
            // Releases the player and cancels any download in progress, so the download callbacks
            // do not keep running for a closed page.
            xesVideoView.release();
        }
        DownloadUtil.get().cancle();
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When trackSwitch is true the click is only reported to MethodAgent, and none of the
        // actions below run.
        if (MethodAgent.trackSwitch) return;
        int i = v.getId();
        if (R.id.copyTv == i) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the URL from the last setData. The copy view stays off until a URL has been
            // set.
            cmb.setText(videoUrl);
            ToastUtil.show(this, getString(R.string.classgroup_im_long_video_small_copied));

        } else if (R.id.videoDownLoadTv == i) {//下载视频
            // Reads the flag fresh from preferences, so a download finished elsewhere for the same
            // URL is also caught here.
            alreadyDownload = PreferenceUtil.getBoolFalse("long_video_already_download"+ videoUrl);
            if (alreadyDownload){
                ToastUtil.show(context,getString(R.string.classgroup_im_download_video_service_saved_photo_album));
                return;
            }
            // isDownloading turns true when a download is started and false on success or
            // failure.
            if (isDownloading) return;

            String consentPermissionDesc = context.getString(R.string.nim_permission_write_external_storage);
            XesPermission.requestPermission(context,
                    new PermissionBean(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            consentPermissionDesc,
                            String.format(context.getString(R.string.nim_permission_to_apply_for), consentPermissionDesc),
                            context.getString(R.string.nim_permission_write_external_storage_intro)),

                    () -> {
                        // The check is repeated inside the grant callback. Two taps made before
                        // the first permission result could otherwise both start a download.
                        if (isDownloading) return;
                        isDownloading = true;
                        // The file goes into the directory FileUtil.getVoiceDir returns, named
                        // with the videoName that setData built.
                        downloadMp4File = new File(FileUtil.getVoiceDir(context), videoName);
                        DownloadUtil.get().download(videoUrl, downloadMp4File.getPath(), new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess() {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Clearing the flag before anything else lets a new tap be
                                        // handled straight away. The saved preference then blocks
                                        // that tap with the already-saved toast.
                                        isDownloading = false;
                                        //将是否已经下载保存到首选项
                                        PreferenceUtil.put("long_video_already_download"+ videoUrl, true);
                                        videoDownLoadTv.setText(LongVideoSmallActivity.this.getString(R.string.classgroup_im_long_video_small_download_success));
                                        // Broadcasting the file path asks the media scanner to
                                        // index the new mp4, so the gallery can find it.
                                        LongVideoSmallActivity.this.scanFileAsync(context,downloadMp4File);
                                        Log.e("download", "onFinish");
                                    }
                                });
                            }

                            @Override
                            public void onDownloading(int progress) {
                                //更新进度
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        isDownloading = true;
                                        // The label shows the downloading text followed by the
                                        // percent in brackets, for example "(42%)".
                                        videoDownLoadTv.setText(LongVideoSmallActivity.this.getString(R.string.classgroup_im_download_video_service_downloading) + "(" + progress + "%)");
                                        Log.e("download", "onProgress");

                                    }
                                });
                            }

                            @Override
                            public void onDownloadFailed(Exception e) {
                                //下载失败
                                mHandler.post(()->{
                                    // The flag is cleared even when the error has no message. In
                                    // that case the label keeps its last progress text instead of
                                    // showing the continue prompt.
                                    isDownloading = false;
                                    if (e == null || TextUtils.isEmpty(e.getMessage())) {
                                        return;
                                    }
                                    videoDownLoadTv.setText(LongVideoSmallActivity.this.getString(R.string.classgroup_im_long_video_small_continue_download));
                                    Log.e("download", "onCancel");
                                });
                            }
                        });
                    }, true);
        } else if (R.id.praiseNumTv == i) {
            // Likes only count on the intro page. On the unlock page the like count is shown, but
            // tapping it does nothing.
            if (!"0".equals(videoStute)) {
                return;
            }
            // Without a network the like is refused before any screen change, so no fake count is
            // shown.
            if (!NetworkUtil.isNetAvailable(this)) {
                ToastUtil.show(this, getResources().getString(R.string.classgroup_net_fail_toast));
                return;
            }
            // The screen is updated before the request, and the response is ignored. If the
            // request fails, the new count stays on screen.
            praiseNumTv.setEnabled(false);
            praiseEmptyTv.setVisibility(View.INVISIBLE);
            praiseNameTv.setVisibility(View.VISIBLE);
            int num = 1;
            if (!TextUtils.isEmpty(videoPraiseNum)) {
                // This assumes videoPraiseNum holds a decimal integer. A count of "7" shows "8",
                // and an empty count shows "1".
                num = Integer.parseInt(videoPraiseNum) + 1;
            }
            String names;
            if (TextUtils.isEmpty(videoPraiseName)) {
                names = PreferenceUtil.getStr("user_name");
            } else {
                // The user's name goes in front of the list, joined with a full-width comma. For
                // user U and list L the text is "U，L".
                names = PreferenceUtil.getStr("user_name") + "，" + videoPraiseName;
            }
            praiseNumTv.setText(num + "");
            praiseNameTv.setText(names);

            Map<String, String> params = new HashMap<>();
            params.put("vedioId", videoId);
            params.put("praiseId", PreferenceUtil.getStr("student_id"));
            params.put("praiseName", PreferenceUtil.getStr("user_name"));
            //点赞
            NetHelper.getInstance().request(NetAPI.getApi().longVideoLike(params), new NetSubscriber<BaseResponse>() {
                @Override
                public void onDataWithoutView(BaseResponse response) {

                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. The activity closes only when the player returns
        // false.
        if (!xesVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    //扫描文件
    private void scanFileAsync(Context ctx,File file) {
        // Sends ACTION_MEDIA_SCANNER_SCAN_FILE with the file's Uri, asking the system scanner to
        // index that one file.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(file));
        ctx.sendBroadcast(scanIntent);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoSmallActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoSmallActivity",
                "onRestart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoSmallActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
