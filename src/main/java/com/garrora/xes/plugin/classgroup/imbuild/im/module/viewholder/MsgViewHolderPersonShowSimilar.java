/*
 * Renders a custom chat card with a title, text shortened to 100 characters, a preview picture and
 * optional Save and Like buttons, all read from a CustomClassRoomSketchSimilarAttachment.
 * bindContentView fills the views from the attachment and from the message's local extension, then
 * calls initEvent, whose click listeners keep the paths and flags worked out during that bind.
 * Tapping the picture opens a web page, an image preview or a video player, depending on the
 * withAction flag and the scheme of the target URL. Save downloads the media under an MD5-based
 * file name once storage permission is granted, and Like stores the state on the message and posts
 * it to the server.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ecryption.MD5Utils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.fileCloud.activity.ShowYunXinImageActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.bean.LikeStatusBean;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoPreActivity;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomClassRoomSketchSimilarAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.garrora.xes.plugin.classgroup.net.NetSubscriber;
import com.garrora.xes.plugin.classgroup.utils.DownloadUtil;
import com.garrora.xes.plugin.classgroup.utils.FileUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MsgViewHolderPersonShowSimilar extends MsgViewHolderBase {

    private LinearLayout classSketchBodyLl;
    private FrameLayout picFl;
    private ImageView picIv, playIconIv;
    private TextView titleTv, contentTv;
    private FrameLayout saveFl, likeFl;
    private TextView saveTv, likeTv;
    private LinearLayout llBottomButton;
    private View similarHView;
    /**
     * Replaced on every bind; the picture click listener reads withAction from it again at click
     * time.
     */
    private CustomClassRoomSketchSimilarAttachment attachment;
    /**
     * Passed as the page title when a picture click opens ITSWebActivity.
     */
    private String title;
    /**
     * Key in the message's local extension that records a like; a missing entry counts as not
     * liked.
     */
    private static final String MSG_EXT_KEY_IS_LIKE = "extIsLike";
    /**
     * Created in inflateContentView on the main looper; download callbacks post their label and
     * toast changes through it.
     */
    private Handler mHandler;
    /**
     * Target URL of the card; its scheme decides where a picture click goes when withAction is
     * "0".
     */
    private String toUrl;

    public MsgViewHolderPersonShowSimilar(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_class_sketch_similar_item;
    }

    @Override
    protected void inflateContentView() {
        classSketchBodyLl = findViewById(R.id.classSketchBodyLl);
        picFl = findViewById(R.id.picFl);
        picIv = findViewById(R.id.picIv);
        playIconIv = findViewById(R.id.playIconIv);
        titleTv = findViewById(R.id.titleTv);
        contentTv = findViewById(R.id.contentTv);
        saveFl = findViewById(R.id.saveFl);
        saveTv = findViewById(R.id.saveTv);
        likeFl = findViewById(R.id.likeFl);
        likeTv = findViewById(R.id.likeTv);
        llBottomButton = findViewById(R.id.llBottomButton);
        similarHView = findViewById(R.id.similarHView);
        // Download callbacks are not assumed to run on the main thread, so UI work from them is
        // posted through this handler.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void bindContentView() {
        if (isReceivedMessage()) {
            classSketchBodyLl.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_bg);
        } else {
            classSketchBodyLl.setBackgroundResource(R.drawable.classgroup_im_filemsgitem_right_bg);
        }
        attachment = (CustomClassRoomSketchSimilarAttachment) message.getAttachment();
        String similarIconPicPic = attachment.getSimilarIconPic();
        String similarIconVideo = attachment.getSimilarIconVideo();
        title = attachment.getSimilarTitle();
        titleTv.setText(title);
        String similarContent = attachment.getSimilarContent();
        // Only text longer than 100 characters is cut, e.g. a 150-character text shows its first
        // 100 characters plus "...", 103 in all; null or empty text is set unchanged.
        if (!TextUtils.isEmpty(similarContent) && similarContent.length() > 100) {
            //只取前100个字符
            contentTv.setText(similarContent.substring(0, 100).concat("..."));
        } else {
            contentTv.setText(similarContent);
        }
        toUrl = attachment.getSimilarUrl();

        // Any withAction value other than "0" or "1" leaves the bottom bar and divider with the
        // visibility they already had.
        if ("0".equals(attachment.getWithAction())) {//0表示 点击【保存】【喜欢】mini不显示（false）
            llBottomButton.setVisibility(View.GONE);
            similarHView.setVisibility(View.GONE);

        } else if ("1".equals(attachment.getWithAction())) {//1表示 点击【保存】【喜欢】mini显示(true)
            llBottomButton.setVisibility(View.VISIBLE);
            similarHView.setVisibility(View.VISIBLE);
        }
        // A null extension becomes an empty map here only for reading, so the lookup gives null
        // and the card shows as not liked; the new map is not stored on the message.
        Map<String, Object> msgMap = message.getLocalExtension();
        if (msgMap == null) {
            msgMap = new HashMap<>();
        }
        Object isLike = msgMap.get(MSG_EXT_KEY_IS_LIKE);
        boolean isLikeState = isLike != null ? (boolean) isLike : false;
        setLikeStatus(isLikeState);
        boolean isShowVideo = false;
        // With an empty icon picture the video URL is loaded into the image view and the play icon
        // is hidden; with a picture present the play icon shows and isShowVideo becomes true,
        // which sends later clicks to the video player and gives saved files a .mp4 ending.
        String similarIconPic = attachment.getSimilarIconPic();
        if (TextUtils.isEmpty(similarIconPic)) {
            Glide.with(picIv.getContext()).load(attachment.getSimilarIconVideo())
                    .placeholder(R.drawable.classgroup_im_its_de)
                    .into(picIv);
            playIconIv.setVisibility(View.GONE);
        } else {
            Glide.with(picIv.getContext()).load(similarIconPic)
                    .placeholder(R.drawable.classgroup_im_its_de)
                    .into(picIv);
            playIconIv.setVisibility(View.VISIBLE);
            isShowVideo = true;
        }

        // The icon picture goes in as firstFramePath and the video URL as originPath, the path
        // both saving and liking use.
        initEvent(context, similarIconPicPic, similarIconVideo, isShowVideo, isLikeState);

    }

    /**
     * Switches the label, color and left icon between the liked and unliked looks; the liked look
     * also makes likeFl not clickable, so a liked card cannot be liked again from the UI.
     */
    private void setLikeStatus(boolean isLike) {
        if (isLike) {//已喜欢
            likeTv.setText(R.string.classgroup_im_liked);
            likeTv.setTextColor(context.getResources().getColor(R.color.classgroup_bcm_color_0982ff));
            Drawable like = context.getResources().getDrawable(R.drawable.classgroup_im_liked);
            likeTv.setCompoundDrawablesWithIntrinsicBounds(like, null, null, null);
            likeFl.setClickable(false);
        } else {
            likeTv.setText(R.string.classgroup_im_like);
            likeTv.setTextColor(context.getResources().getColor(R.color.classgroup_bcm_color_999));
            Drawable liked = context.getResources().getDrawable(R.drawable.classgroup_im_like);
            likeTv.setCompoundDrawablesWithIntrinsicBounds(liked, null, null, null);
            likeFl.setClickable(true);
        }
    }


    /**
     * The listeners capture isShowVideo and isLike as they were at this bind, so a like made
     * afterwards is stopped by setLikeStatus turning off clicks rather than by the captured flag.
     */
    private void initEvent(Context context, final String firstFramePath, final String originPath, boolean isShowVideo, boolean isLike) {
        picFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When the tracking agent's switch is on, the click ends after being reported and
                // no action runs; the same check starts all three listeners.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // The scheme of toUrl, as given by getScheme, is only used on the withAction "0"
                // path.
                String scheme = getScheme(toUrl);
                if ("0".equals(attachment.getWithAction())) {//mini不显示 直接跳转webView/问答模块
                    if ("xesteacher".equals(scheme)) {//xesteacher://
                        //undo 跳转到本地的问答模块
                        ToastUtil.show(context, "正在跳往本地");
                    } else if (("https".equals(scheme) || "http".equals(scheme))) {
                        // For http and https the URL opens in ITSWebActivity with the card title
                        // and an isShare extra.
                        Intent intent = new Intent();
                        intent.setClass(context, ITSWebActivity.class);
                        intent.putExtra("titleName", title);
                        intent.putExtra("webUrl", toUrl);
                        intent.putExtra("isShare", "isShare");
                        context.startActivity(intent);
                    } else {
                        // Any other scheme falls back to showing the media, just as the withAction
                        // "1" branch does.
                        if (isShowVideo) {
                            toVideoPlay(context, firstFramePath, originPath);
                        } else {
                            toViewPic(context, originPath);
                        }
                    }

                } else {//mini显示，直接查看图片视频
                    if (isShowVideo) {
                        toVideoPlay(context, firstFramePath, originPath);
                    } else {
                        toViewPic(context, originPath);
                    }
                }

            }
        });

        saveFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                downloadPicOrVideo(originPath, isShowVideo);
            }
        });

        likeFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }

                // When offline the tap does nothing at all, with no toast.
                if (!isLike) {
                    if (!NetworkUtil.isNetAvailable(context)) {
                        return;
                    }
                    toDoLike(originPath);
                }

            }
        });
    }

    /**
     * Applies the like in order: liked look, flag written to the local extension and saved through
     * the NIM MsgService so later binds read it back, toast, then the server request with the
     * student id, user name and message uuid; the empty NetSubscriber adds no handling of its own.
     */
    private void toDoLike(String originPath) {
        setLikeStatus(true);
        Map<String, Object> msgMap = message.getLocalExtension();
        if (msgMap == null) {
            msgMap = new HashMap<>();
        }
        msgMap.put(MSG_EXT_KEY_IS_LIKE, true);
        message.setLocalExtension(msgMap);
        NIMClient.getService(MsgService.class).updateIMMessage(message);
        Toast.makeText(context, R.string.classgroup_im_liked, Toast.LENGTH_LONG).show();


        Map<String, String> maps = new HashMap<>();
        maps.put("fromId", PreferenceUtil.getStr("student_id"));
        maps.put("fromName", PreferenceUtil.getStr("user_name"));
        maps.put("messageId", message.getUuid());
        maps.put("praiseStatus", "1");
        maps.put("type", "2");

        NetHelper.getInstance().request(NetAPI.getApi().liveShowLike(maps), new NetSubscriber<BaseResponse<LikeStatusBean>>() {
        });

    }


    /**
     * Offline shows a network toast and an empty path does nothing; if external storage is not
     * mounted nothing happens either, and otherwise the label switches to saving before permission
     * is asked for.
     */
    private void downloadPicOrVideo(final String originPath, final boolean isShowVideo) {
        if (!NetworkUtil.isNetAvailable(context)) {
            Toast.makeText(context, R.string.classgroup_net_fail_toast, Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(originPath)) {
            return;
        }
        //判断下sd卡是否可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //下载中
            saveTv.setText(R.string.classgroup_im_saving);
            String storageText = context.getString(R.string.nim_permission_write_external_storage);
            final String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
            PermissionBean perBean = new PermissionBean(permission, storageText, String.format(context.getString(R.string.nim_permission_to_apply_for), storageText), context.getString(R.string.nim_permission_write_external_storage_intro));
            // The context is cast to Activity for the permission request; the lambda holds the
            // whole download.
            XesPermission.requestPermission((Activity) context, perBean, () -> {
                // The file name is the MD5 of the source URL, so saving the same URL again reuses
                // the same name.
                final String md5Name = MD5Utils.getStringMD5(originPath);
                //视频为mp4，图片为jpg
                String endStr = isShowVideo ? ".mp4" : ".jpg";
                //下载到缓存目录，成功后通知相册扫描
                final File downloadFile = new File(FileUtil.getVoiceDir(context), md5Name + endStr);
                String outPath = downloadFile.getPath();
                // The file is written under FileUtil.getVoiceDir, at the path built just above.
                DownloadUtil.get().download(originPath, outPath, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        //下载成功UI更改
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                saveTv.setText(R.string.classgroup_im_save);
                                // After success the label goes back to Save and the file is
                                // broadcast to the media scanner so the gallery can list it.
                                scanFileAsync(context, downloadFile);

                            }
                        });

                    }

                    @Override
                    public void onDownloading(final int i) {

                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        mHandler.post(() -> {

                            // On failure the label returns to Save and a failure toast is shown.
                            saveTv.setText(R.string.classgroup_im_save);
                            Toast.makeText(context, R.string.classgroup_im_save_failed, Toast.LENGTH_LONG).show();
                        });
                    }
                });
            }, true);
        }

    }


    //预览图片
    private void toViewPic(Context context, String filePath) {
        // An empty path shows a toast in place of opening the viewer.
        if (!TextUtils.isEmpty(filePath)) {
            final Intent intent = new Intent(context, ShowYunXinImageActivity.class);
            intent.putExtra("image_file_path", filePath);
            intent.putExtra("extra_from_class_sketch", true);

            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context instanceof Activity) {
                context.startActivity(intent);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            Toast.makeText(context, R.string.classgroup_im_file_path_is_empty, Toast.LENGTH_LONG).show();

        }
    }

    private void toVideoPlay(Context context, String firstFramePath, String originPath) {
        // Unlike toViewPic, this path needs the context to be an Activity.
        LongVideoPreActivity.start((Activity) context, originPath, firstFramePath);
    }

    //刷新相册
    private void scanFileAsync(Context context, File file) {
        // ACTION_MEDIA_SCANNER_SCAN_FILE with the file URI asks the media scanner to index that
        // one file.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(scanIntent);
    }

}
