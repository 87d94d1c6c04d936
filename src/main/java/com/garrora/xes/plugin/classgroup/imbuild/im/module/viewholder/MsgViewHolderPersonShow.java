/*
 * Renders a card for a CustomPersonShowAttachment message: a picture or video first frame, a
 * title, a description cut to 100 characters, a save button and a like button. bindContentView
 * reads the attachment and a like flag kept in the message's local extension, then passes those
 * values to initEvent, which captures them in the click listeners. Tapping the picture opens an
 * image viewer or a video player. Save asks for storage permission and downloads to a file named
 * by the MD5 of the URL. Like updates the UI, stores the flag locally through NIM's MsgService,
 * then sends a request to the server.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.Manifest;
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
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.fileCloud.activity.ShowYunXinImageActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.bean.LikeStatusBean;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoPreActivity;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.CustomPersonShowAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.garrora.xes.plugin.classgroup.net.NetSubscriber;
import com.garrora.xes.plugin.classgroup.utils.DownloadUtil;
import com.garrora.xes.plugin.classgroup.utils.FileUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MsgViewHolderPersonShow extends MsgViewHolderBase {
    private static final String MSG_EXT_KEY_IS_LIKE = "extIsLike";

    private LinearLayout classSketchBodyLl;
    private FrameLayout picFl;
    private ImageView picIv;
    private ImageView playIconIv;
    private TextView titleTv;
    private TextView contentTv;
    private FrameLayout saveFl;
    private TextView saveTv;
    private FrameLayout likeFl;
    private TextView likeTv;

    /**
     * Reassigned from the message on every bindContentView.
     */
    private CustomPersonShowAttachment attachment;

    /**
     * Created on the main looper in inflateContentView; the download callbacks post through it so
     * that saveTv and the Toast are touched on the main thread.
     */
    private Handler mHandler;

    public MsgViewHolderPersonShow(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_class_sketch_item;
    }

    @Override
    protected void inflateContentView() {
        classSketchBodyLl = (LinearLayout) findViewById(R.id.classSketchBodyLl);
        picFl = (FrameLayout) findViewById(R.id.picFl);
        picIv = (ImageView) findViewById(R.id.picIv);
        playIconIv = (ImageView) findViewById(R.id.playIconIv);
        titleTv = (TextView) findViewById(R.id.titleTv);
        contentTv = (TextView) findViewById(R.id.contentTv);
        saveFl = (FrameLayout) findViewById(R.id.saveFl);
        saveTv = (TextView) findViewById(R.id.saveTv);
        likeFl = (FrameLayout) findViewById(R.id.likeFl);
        likeTv = (TextView) findViewById(R.id.likeTv);

        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void bindContentView() {

        if (isReceivedMessage()) {
            classSketchBodyLl.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_bg);
        } else {
            classSketchBodyLl.setBackgroundResource(R.drawable.classgroup_im_filemsgitem_right_bg);
        }
        // The cast assumes a CustomPersonShowAttachment; a null attachment would fail with a
        // NullPointerException on the next line.
        attachment = (CustomPersonShowAttachment) message.getAttachment();

        final String firstFrameUrl = attachment.getPictureUrl();
        final String fileUrl = attachment.getUrl();


        titleTv.setText(attachment.getTitle());
        String text = attachment.getDesc();
        // A 150-character description becomes its first 100 characters plus "...", 103 in all; 100
        // characters or fewer, or null, pass unchanged.
        if (!TextUtils.isEmpty(text) && text.length() > 100) {
            text = text.substring(0, 100).concat("...");
        }

        contentTv.setText(text);

        boolean isLiked = false;

        Map<String, Object> extensionMap = message.getLocalExtension();

        // A null map is swapped for an empty one only so the lookup below is safe; it is not
        // stored back here.
        if (extensionMap == null) {
            extensionMap = new HashMap<>();
        }

        Object object = extensionMap.get(MSG_EXT_KEY_IS_LIKE);

        if (object != null) {
            // Unboxing cast: a stored value that is not a Boolean would throw.
            isLiked = (boolean) object;
        }


        setLikeStatus(isLiked);
        saveTv.setText(R.string.classgroup_im_save);

        final boolean isShowVideo;

        // With no picture URL, the file URL itself is loaded as the image and the item counts as a
        // picture. Otherwise the picture URL is the first frame, the play icon shows, and the item
        // counts as a video. isShowVideo then decides the tap action and the saved file's suffix.
        if (TextUtils.isEmpty(attachment.getPictureUrl())) {
            Glide.with(picIv.getContext()).load(attachment.getUrl()).placeholder(R.drawable.classgroup_im_its_de).into(picIv);
            playIconIv.setVisibility(View.GONE);
            isShowVideo = false;
        } else {
            Glide.with(picIv.getContext()).load(attachment.getPictureUrl()).placeholder(R.drawable.classgroup_im_its_de).into(picIv);
            playIconIv.setVisibility(View.VISIBLE);
            isShowVideo = true;
        }

        // The listeners are set again on every bind, so they always capture this message's URLs
        // and like state.
        initEvent(context, firstFrameUrl, fileUrl, isShowVideo, isLiked);

    }

    private void setLikeStatus(boolean isLiked) {
        // A liked item makes likeFl unclickable, and an unliked one makes it clickable again, so
        // the like button works only once per message.
        if (isLiked) {
            likeTv.setText(R.string.classgroup_im_liked);
            likeTv.setTextColor(context.getResources().getColor(R.color.classgroup_bcm_color_0982ff));
            Drawable drawable = context.getResources().getDrawable(R.drawable.classgroup_im_liked);
            likeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            likeFl.setClickable(false);
        } else {
            likeTv.setText(R.string.classgroup_im_like);
            likeTv.setTextColor(context.getResources().getColor(R.color.classgroup_bcm_color_999));
            Drawable drawable = context.getResources().getDrawable(R.drawable.classgroup_im_like);
            likeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            likeFl.setClickable(true);
        }
    }

    private void initEvent(Context context, String firstFrameUrl, String fileUrl, boolean isShowVideo, boolean isLiked) {

        // Each listener first reports the click to MethodAgent and does nothing more while
        // MethodAgent.trackSwitch is true.
        picFl.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) {
                return;
            }
            if (isShowVideo) {
                toVideoPlay(context, firstFrameUrl, fileUrl);
            } else {
                toViewPic(context, fileUrl);
            }
        });

        saveFl.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) {
                return;
            }
            downloadPicOrVideo(fileUrl, isShowVideo);
        });

        likeFl.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) {
                return;
            }
            if (!isLiked) {
                if (!NetworkUtil.isNetAvailable(context)) {
                    Toast.makeText(context, R.string.classgroup_net_fail_toast, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    toDoLike(fileUrl);
                }
            }
        });
    }

    private void toDoLike(String fileUrl) {

        // The UI is switched and the flag stored before the server request. The anonymous
        // subscriber overrides nothing, so the outcome of the request is left to NetSubscriber's
        // defaults.
        setLikeStatus(true);

        Map<String, Object> extensionMap = message.getLocalExtension();

        if (extensionMap == null) {
            extensionMap = new HashMap<>();
        }

        extensionMap.put(MSG_EXT_KEY_IS_LIKE, true);
        message.setLocalExtension(extensionMap);
        // Writes the message with its updated local extension through NIM's MsgService, so the
        // liked state is still there when the row is bound again.
        NIMClient.getService(MsgService.class).updateIMMessage(message);
        Toast.makeText(context, R.string.classgroup_im_liked, Toast.LENGTH_LONG).show();

        // The sender's id and name come from preferences and the message uuid identifies the item;
        // praiseStatus and type are always sent as "1".
        Map<String, String> params = new HashMap<>();
        params.put("fromId", PreferenceUtil.getStr("student_id"));
        params.put("fromName", PreferenceUtil.getStr("user_name"));
        params.put("messageId", message.getUuid());
        params.put("praiseStatus", "1");
        params.put("type", "1");

        NetHelper.getInstance().request(NetAPI.getApi().liveShowLike(params), new NetSubscriber<BaseResponse<LikeStatusBean>>() {
        });

    }

    /**
     * Order of checks: no network shows a Toast, an empty URL returns silently, and when external
     * storage is not mounted nothing happens and no message is shown.
     */
    private void downloadPicOrVideo(String url, boolean isShowVideo) {
        if (!NetworkUtil.isNetAvailable(context)) {
            Toast.makeText(context, R.string.classgroup_net_fail_toast, Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String permissionLabel = context.getString(R.string.nim_permission_write_external_storage);
            String applyFormat = context.getString(R.string.nim_permission_to_apply_for);
            PermissionBean bean = new PermissionBean(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    permissionLabel,
                    String.format(applyFormat, permissionLabel),
                    context.getString(R.string.nim_permission_write_external_storage_intro));
            // The cast assumes the context is an Activity. The lambda given to XesPermission does
            // the actual download and first switches the label to "saving".
            XesPermission.requestPermission((Activity) context, bean, () -> {
                saveTv.setText(R.string.classgroup_im_saving);

                // The name is the MD5 of the URL plus ".mp4" for a video or ".jpg" for a picture,
                // so the same URL always maps to the same path in FileUtil.getVoiceDir(context).
                String fileName = MD5Utils.getStringMD5(url);
                String suffix = isShowVideo ? ".mp4" : ".jpg";
                final File downloadFile = new File(FileUtil.getVoiceDir(context), fileName + suffix);
                DownloadUtil.get().download(url, downloadFile.getPath(), new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                saveTv.setText(R.string.classgroup_im_save);
                                // After the label is reset, the media scanner is asked to index
                                // the saved file.
                                scanFileAsync(context, downloadFile);
                            }
                        });
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                saveTv.setText(R.string.classgroup_im_save);
                                Toast.makeText(context, R.string.classgroup_im_save_failed, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
            }, false);

        }

    }


    private void toViewPic(Context context, String fileUrl) {
        // An empty URL only shows a Toast. FLAG_ACTIVITY_NEW_TASK is required by Android when
        // starting an activity from a context that is not an Activity.
        if (!TextUtils.isEmpty(fileUrl)) {
            Intent intent = new Intent(context, ShowYunXinImageActivity.class);
            intent.putExtra("image_file_path", fileUrl);
            intent.putExtra("extra_from_class_sketch", true);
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


    private void toVideoPlay(Context context, String firstFrameUrl, String fileUrl) {
        // Unlike toViewPic, this has no empty-URL check and no fallback for a context that is not
        // an Activity; the cast requires an Activity.
        LongVideoPreActivity.start((Activity) context, fileUrl, firstFrameUrl);
    }

    private void scanFileAsync(Context context, File file) {
        // The ACTION_MEDIA_SCANNER_SCAN_FILE broadcast asks the system media scanner to index the
        // file so that it shows up in media apps.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(scanIntent);
    }


}
