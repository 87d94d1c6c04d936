/*
 * Builds the screen where a student answers a daily practice task with text, up to nine photos and
 * up to five voice recordings, then submits them. The task details arrive as Intent extras and are
 * shown read-only at the top. Photos chosen in the picker come back through onNewIntent and are
 * placed in mImageList. Recordings come back through EverydayTaskRecorderListener and are placed
 * in voiceBeans. Each file is uploaded on its own to Aliyun OSS, using settings fetched once on
 * demand and cached in the endpoint/credential fields. sendTask submits only when every photo and
 * voice item has reached its success state, sending the generated file ids rather than the files.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseActionBarActivity;
import com.garrora.xes.plugin.classgroup.business.dailypractice.adapter.AudioAdapter;
import com.garrora.xes.plugin.classgroup.business.dailypractice.adapter.DailyPracticeImageAdapter;
import com.garrora.xes.plugin.classgroup.business.dailypractice.adapter.DailyTaskRecordingAdapter;
import com.garrora.xes.plugin.classgroup.business.dailypractice.adapter.PhotoCompileAdapter;
import com.garrora.xes.plugin.classgroup.business.dailypractice.adapter.PhotoDragCallBack;
import com.garrora.xes.plugin.classgroup.business.dailypractice.adapter.decoration.GridDividerItemDecoration;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeImageOSSParam;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeInfo;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeSubmitParam;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.UpLoadFileBean;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.UploadImageBean;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.UploadVoiceBean;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity;
import com.garrora.xes.plugin.classgroup.imbuild.adapter.ViewHolder;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.garrora.xes.plugin.classgroup.net.NetSubscriber;
import com.garrora.xes.plugin.classgroup.utils.AliyunFileHelper;
import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.garrora.xes.plugin.classgroup.utils.FileUtil;
import com.garrora.xes.plugin.classgroup.views.MyListView;
import com.garrora.xes.plugin.classgroup.views.audiorecorder.DialogManager;
import com.garrora.xes.plugin.classgroup.views.audiorecorder.RecordListener;
import com.garrora.xes.plugin.classgroup.views.audiorecorder.VoiceBean;
import com.garrora.xes.plugin.classgroup.views.audiorecorder.VoiceView;
import com.garrora.xes.plugin.classgroup.views.imagepicker.api.MediaPicker;
import com.garrora.xes.plugin.classgroup.views.imagepicker.bean.Photo;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 功能描述:每日任务提交界面
 */
public class DailyPracticeSubmitActivity extends BaseActionBarActivity implements View.OnClickListener {
    /**
     * Values written to Message.what before the handler is signalled from the image upload paths;
     * handleMessage ignores the value and rebuilds the photo grid the same way for each of them.
     */
    public static final int RUNNING = 1;
    public static final int SUCCESS = 0;
    public static final int FAILED = 2;
    /**
     * Sent as the FROM extra when opening PhotoReviewActivity, so the preview screen receives this
     * tag rather than this class's own name.
     */
    public static final String NAME = "PhotoCompileActivity";
    public static final int REQUEST_CODE_TO_GROUP_CLASS = 1;
    public static final int REQUEST_CODE_PREVIEW = 2;
    public static final String PHOTO_FLAG = "imgs";
    public static final String FROM = "from";
    public static final String CURRENT_POSITION = "position";
    /**
     * Number of lines the task description shows while collapsed; text that needs more lines gets
     * the expand/collapse toggle.
     */
    private final int MAX_LINE_COUNT = 3;
    /**
     * States of the description toggle. UNKNOW means the text has not yet been measured; the other
     * three are set by handleTxtDisplay and by the toggle's click handler.
     */
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;
    public String IMAGE_PATH = "parents";
    /**
     * Compressed copies of picked photos are written under filesDir/parents/image and named by
     * their generated fileId; the copy is deleted after a successful upload.
     */
    public final File FILE_SDCARD = NimHelper.getmContext().getFilesDir();
    public final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
    public final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL, "image");
    /**
     * Total photo limit for the picker. The add entry is not a photo, so it is excluded from this
     * count when computing how many more can be picked.
     */
    public static final int IMAGE_SIZE = 9;
    //已上传的图片列表
    private List<UpLoadFileBean> mImageList = new ArrayList<>();
    //添加图片
    private UpLoadFileBean mAddPhotoBtn;
    //选择（编辑图片后返回的）照片的地址
    private List<UpLoadFileBean> mEditPhotos = new ArrayList<>();
    /**
     * True when the picker returned original images, read from "origin_image" at creation and
     * "is_original_image" on each new intent; when true, aliyunImageUpLoading uploads the picked
     * file without compressing it.
     */
    private boolean mIsPath = false;
    public static final String EXTRA_VOICE = "DAILY_PRACTICE_VOICE";
    public static final String EXTRA_PHOTOS = "DAILY_PRACTICE_PHOTOS";
    public static final String EXTRA_CONTENT = "DAILY_PRACTICE_CONTENT";
    public static final String EXTRA_TITLE = "DAILY_PRACTICE_TITLE";
    public static final String EXTRA_END_TIME = "DAILY_PRACTICE_END_TIME";
    public static final String EXTRA_TASK_ID = "DAILY_PRACTICE_TASK_ID";
    private String dailyPracticeTitle;
    private String dailyPracticeContent;
    private String taskId;
    private String dailyPracticeEndTime;
    private List<DailyPracticeInfo.SubmitAccessory> dailyPracticeImages;
    private List<DailyPracticeInfo.Voice> dailyPracticeVoice;
    private EditText contentEt;
    private TextView tvSubmit;
    private TextView tvEndTime;
    private TextView contentNumTv;
    private TextView tvPracticeTitle;
    private TextView tvPracticeContent;
    private TextView tvExpandOrCollapse;
    private RecyclerView rvImages;
    private MyListView lvRecording;
    private String addBtnPath;
    /**
     * Cached thread pool that runs compression and upload starts off the main thread; both first
     * uploads and retries of failed photos go through it.
     */
    private ExecutorService executorService;
    private RecyclerView rlAudio;
    private RecyclerView photoCompileRl;
    private StopPlayVoiceReceiver stopPlayVoiceReceiver;
    /**
     * OSS upload settings filled by saveOSSInfo. An empty endpoint is the test used everywhere for
     * "settings not fetched yet", and it triggers a getOssConfig request before uploading.
     */
    private String endpoint;
    private String accessKeyId;
    private String secretKeyId;
    private String bucketName;
    private String folderName;
    /**
     * Starts unknown so the first handleTxtDisplay call measures the description before choosing
     * collapsed or not-overflowing.
     */
    private int textState = STATE_UNKNOW;
    /**
     * Upper bound on recordings; showOrHideAddAudioBtn hides the record button once voiceBeans
     * reaches this size.
     */
    private static final int MAX_AUDIO_ITEMS = 5;
    private ImageView ivAudioAddBtn;

    private PhotoCompileAdapter mPhotoCompileAdapter;
    private PhotoDragCallBack mCallBack;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Shared with AudioAdapter, which receives this same list in configAudioRv. Items are added by
     * addVoice, removed by the delete dialog, and have their uploadStatus changed by uploadVoice,
     * possibly from upload callback threads.
     */
    List<VoiceBean> voiceBeans = new ArrayList<>();
    private AudioAdapter audioAdapter;//音频列表adapter

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ActivityAgent.onTrace calls bracket the lifecycle method, with true before and false
        // after its body.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeSubmitActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classgroup_cards_function_submit_practice_activity);
        // The rest of onCreate depends on call order: the intent extras must be read before
        // initView shows them, and the views must be looked up before initView configures them.
        mIsPath = getIntent().getBooleanExtra("origin_image", false);
        executorService = Executors.newCachedThreadPool();
        getIntentData();
        findViewById();
        initView();
        stopPlayVoiceReceiver = new StopPlayVoiceReceiver();
        IntentFilter mIntentFilter = new IntentFilter();
        // Registered here and unregistered in onDestroy, so playback can be stopped by this
        // broadcast for as long as the activity exists.
        mIntentFilter.addAction("com.elbevio.teacher.stopplayvoice");
        registerReceiver(stopPlayVoiceReceiver, mIntentFilter);
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeSubmitActivity",
                "onCreate", false);
    }

    private void getIntentData() {
        taskId = getIntent().getStringExtra(EXTRA_TASK_ID);
        dailyPracticeTitle = getIntent().getStringExtra(EXTRA_TITLE);
        dailyPracticeContent = getIntent().getStringExtra(EXTRA_CONTENT);
        dailyPracticeEndTime = getIntent().getStringExtra(EXTRA_END_TIME);
        // Both lists may be absent from the Intent; handleImages and handleVoice treat null the
        // same as empty and hide their sections.
        dailyPracticeImages = (List<DailyPracticeInfo.SubmitAccessory>) getIntent().getSerializableExtra(EXTRA_PHOTOS);
        dailyPracticeVoice = (List<DailyPracticeInfo.Voice>) getIntent().getSerializableExtra(EXTRA_VOICE);
    }

    private void findViewById() {
        contentNumTv = findViewById(R.id.contentNumTv);
        contentEt = findViewById(R.id.contentEt);
        tvSubmit = findViewById(R.id.tv_submit);
        ivAudioAddBtn = findViewById(R.id.iv_audio_add_btn);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvPracticeTitle = findViewById(R.id.tv_practice_title);
        tvPracticeContent = findViewById(R.id.tv_practice_content);
        tvExpandOrCollapse = findViewById(R.id.tv_expand_or_collapse);
        rvImages = findViewById(R.id.rv_images);
        lvRecording = findViewById(R.id.lv_recording);

        rlAudio = findViewById(R.id.rlAudio); //音频
        photoCompileRl = findViewById(R.id.photoCompileRl);
    }

    private void initView() {
        setTitle(getString(R.string.classgroup_cards_function_daily_practice_submit_title));
        setBackText("");
        // The counter starts from 500 remaining and is recomputed from the full text length on
        // every change.
        contentNumTv.setText(String.format(getResources().getString(R.string.classgroup_cards_function_daily_practice_enter_some_words_remain), 500));
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                // For example, 480 typed characters show 20 remaining. Only exactly zero turns the
                // counter red; any other value, including a negative one, keeps it grey.
                int remainCount = 500 - text.length();
                if (remainCount == 0) {
                    contentNumTv.setTextColor(Color.parseColor("#fa4e3e"));
                } else {
                    contentNumTv.setTextColor(Color.parseColor("#cccccc"));
                }
                contentNumTv.setText(String.format(getResources().getString(R.string.classgroup_cards_function_daily_practice_enter_some_words_remain), remainCount));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        tvSubmit.setOnClickListener(this);
        ivAudioAddBtn.setOnClickListener(this);
        configAudioRv();

        //添加、编辑图片 Path 构建
        addBtnPath = getString(R.string.classgroup_cards_function_daily_practice_plus_icon_string) + getPackageName() + "/mipmap/" + R.drawable.classgroup_cards_function_daily_practice_add_pic;

        // The add entry is created only once, so sendTask, setAddBtn and upDateUI all compare
        // against the same object when they look for it in mImageList.
        if (mAddPhotoBtn == null) {
            mAddPhotoBtn = new UpLoadFileBean();
            mAddPhotoBtn.imageUrl = addBtnPath;
            mAddPhotoBtn.isUploadSuccess = 0;
        }
        //初始页面 添加 Icon ++
        setAddBtn();
        initTaskDetail();
        initViewData();
    }

    private void initTaskDetail() {
        //截止时间
        tvEndTime.setText(String.format(getString(R.string.classgroup_cards_function_daily_practice_end_time), dailyPracticeEndTime));
        //标题
        if (TextUtils.isEmpty(dailyPracticeTitle)) {
            tvPracticeTitle.setVisibility(View.GONE);
        } else {
            tvPracticeTitle.setVisibility(View.VISIBLE);
            tvPracticeTitle.setText(dailyPracticeTitle);
        }

        //作业内容
        if (TextUtils.isEmpty(dailyPracticeContent)) {
            tvPracticeContent.setVisibility(View.GONE);
            tvExpandOrCollapse.setVisibility(View.GONE);
        } else {
            tvPracticeContent.setVisibility(View.VISIBLE);
            tvExpandOrCollapse.setVisibility(View.VISIBLE);
            // Runs only when there is content, so the expand/collapse toggle is never set up for a
            // task without a description.
            handleTxtDisplay();
        }

        //查看作业图片
        handleImages();

        //查看作业音频
        handleVoice();
    }

    private void handleTxtDisplay() {
        // On the first call, the text is set with no line limit and a one-shot pre-draw listener
        // counts the laid-out lines. Example: a description that lays out in 5 lines is cut to 3
        // and labelled "expand", while one that fits in 2 lines hides the toggle.
        if (textState == STATE_UNKNOW) {
            tvPracticeContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // 为了避免重复调用，要调用这个方法
                    tvPracticeContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (tvPracticeContent.getLineCount() > MAX_LINE_COUNT) {
                        tvPracticeContent.setMaxLines(MAX_LINE_COUNT);
                        tvExpandOrCollapse.setVisibility(View.VISIBLE);
                        tvExpandOrCollapse.setText(getString(R.string.classgroup_cards_function_daily_practice_expand));
                        textState = STATE_COLLAPSED;
                    } else {
                        tvExpandOrCollapse.setVisibility(View.GONE);
                        textState = STATE_NOT_OVERFLOW;
                    }
                    return true;
                }
            });
            // The limit must be lifted before measuring; with a limit still in place, getLineCount
            // could never go above it and overflow would not be detected.
            tvPracticeContent.setMaxLines(Integer.MAX_VALUE);
            tvPracticeContent.setText(dailyPracticeContent);
        } else {
            // Once the state is known, the stored state is applied directly instead of measuring
            // again.
            switch (textState) {
                case STATE_NOT_OVERFLOW:
                    tvExpandOrCollapse.setVisibility(View.GONE);
                    break;
                case STATE_COLLAPSED:
                    tvPracticeContent.setMaxLines(MAX_LINE_COUNT);
                    tvExpandOrCollapse.setVisibility(View.VISIBLE);
                    tvExpandOrCollapse.setText(getString(R.string.classgroup_cards_function_daily_practice_expand));
                    break;
                case STATE_EXPANDED:
                    tvPracticeContent.setMaxLines(Integer.MAX_VALUE);
                    tvExpandOrCollapse.setVisibility(View.VISIBLE);
                    tvExpandOrCollapse.setText(getString(R.string.classgroup_cards_function_daily_practice_collapse));
                    break;
                default:
                    break;
            }
            tvPracticeContent.setText(dailyPracticeContent);
        }

        tvExpandOrCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the click returns right after the
                // MethodAgent calls and the toggle does not change.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Only the two overflowing states switch between each other; a not-overflowing
                // description has its toggle hidden, so clicks do not reach this branch.
                if (textState == STATE_COLLAPSED) {
                    tvPracticeContent.setMaxLines(Integer.MAX_VALUE);
                    tvExpandOrCollapse.setText(getString(R.string.classgroup_cards_function_daily_practice_collapse));
                    textState = STATE_EXPANDED;
                } else if (textState == STATE_EXPANDED) {
                    tvPracticeContent.setMaxLines(MAX_LINE_COUNT);
                    tvExpandOrCollapse.setText(getString(R.string.classgroup_cards_function_daily_practice_expand));
                    textState = STATE_COLLAPSED;
                }
            }
        });
    }

    private void handleImages() {
        if (dailyPracticeImages != null && dailyPracticeImages.size() > 0) {
            rvImages.setVisibility(View.VISIBLE);
            // Exactly four images are laid out as a 2x2 grid; any other count uses three columns,
            // for example five images fill one row of three and a second row of two.
            if (dailyPracticeImages.size() == 4) {
                GridLayoutManager manager = new GridLayoutManager(this, 2);
                rvImages.setLayoutManager(manager);
            } else {
                GridLayoutManager manager = new GridLayoutManager(this, 3);
                rvImages.setLayoutManager(manager);
            }

            // The spacing dimension is divided by the screen density and passed through
            // DensityUtil.dip2px before being used as the divider width.
            float scale = getResources().getDisplayMetrics().density;
            float paddingInPx = getResources().getDimension(R.dimen.classgroup_bcm_px_10);
            float paddingInDp = paddingInPx / scale;
            int spacing = DensityUtil.dip2px(this, paddingInDp);
            GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(spacing, getResources().getColor(R.color.classgroup_white));
            rvImages.addItemDecoration(itemDecoration, 0);

            DailyPracticeImageAdapter adapter = new DailyPracticeImageAdapter(this);
            adapter.setData(dailyPracticeImages);

            // The URLs are collected once here; the click listener captures this list, so the
            // full-screen viewer receives every task image and the tapped position.
            List<String> imageList = new ArrayList<>();
            for (DailyPracticeInfo.SubmitAccessory item : dailyPracticeImages) {
                imageList.add(item.url);
            }

            adapter.setOnImageClickListener(new DailyPracticeImageAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(int position) {
                    Intent intentToShowBigImage = new Intent(context, FeedbackImageShowActivity.class);
                    intentToShowBigImage.putExtra("PAGERPOSITION", position);
                    intentToShowBigImage.putExtra("images", (Serializable) imageList);
                    startActivity(intentToShowBigImage);
                }
            });
            rvImages.setAdapter(adapter);
        } else {
            rvImages.setVisibility(View.GONE);
        }
    }

    private void handleVoice() {
        if (dailyPracticeVoice != null && dailyPracticeVoice.size() > 0) {
            lvRecording.setVisibility(View.VISIBLE);
            DailyTaskRecordingAdapter adapter = new DailyTaskRecordingAdapter(this);
            adapter.refreshAdapter(dailyPracticeVoice);
            lvRecording.setAdapter(adapter);
        } else {
            lvRecording.setVisibility(View.GONE);
        }

    }

    //配置语音录制的adapter
    private void configAudioRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlAudio.setLayoutManager(layoutManager);
        rlAudio.setNestedScrollingEnabled(false);//禁止滑动
        audioAdapter = new AudioAdapter(this, voiceBeans);
        configAudioAdapterListener();
        rlAudio.setAdapter(audioAdapter);
    }

    private void configAudioAdapterListener() {
        // A retry fetches the OSS settings first when they have never been loaded; otherwise it
        // re-uploads the same file under the same voiceId.
        audioAdapter.setRetryClickListener(new AudioAdapter.OnRetryListener() {
            @Override
            public void onRetryClick(VoiceBean data) {
                if (TextUtils.isEmpty(endpoint)) {
                    getVoiceOSSInfo(data);
                } else {
                    uploadVoice(data.voiceAddress, data.voiceId);
                }
            }
        });
        audioAdapter.setOnDeleteListener(new AudioAdapter.OnDeleteListener() {
            @Override
            public void onDelete(VoiceView view, VoiceBean data) {
                CommonDialog dialog = new CommonDialog(DailyPracticeSubmitActivity.this);
                dialog.setContent(NimHelper.getmContext().getResources().getText(R.string.classgroup_intimacy_audio_confirm_delete_this_audio).toString());
                // The confirmation stops playback on the row's view, then removes the item and
                // notifies the adapter at the index it had before removal, and then re-checks
                // whether the record button should reappear.
                dialog.setPositiveButton(NimHelper.getmContext().getResources().getText(R.string.classgroup_intimacy_delete).toString(), v -> {
                    //仍然在显示状态，则停止
                    if (view != null) {
                        view.stopPlay();
                    }
                    if (voiceBeans != null && data != null) {
                        int index = voiceBeans.indexOf(data);
                        voiceBeans.remove(data);
                        audioAdapter.notifyItemRemoved(index);
                    }
                    showOrHideAddAudioBtn();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton(NimHelper.getmContext().getResources().getText(R.string.classgroup_im_cancel).toString(), v -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    //根据音频数量来显示录制按钮
    private void showOrHideAddAudioBtn() {
        //达到5条语音条目隐藏“添加语音按钮”
        if (voiceBeans != null) {
            // Example: with five recordings the record button hides; deleting one leaves four and
            // shows it again.
            if (voiceBeans.size() >= MAX_AUDIO_ITEMS) {
                ivAudioAddBtn.setVisibility(View.GONE);
            } else {
                ivAudioAddBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取音频的oss信息
     */
    private void getVoiceOSSInfo(VoiceBean data) {
        //首先获取阿里云OSS上传配置信息
        if (!TextUtils.isEmpty(endpoint)) {
            uploadVoice(data.voiceAddress, data.voiceId);
        } else {
            // Settings are fetched only when none are cached. If the request succeeds with data,
            // they are saved and the upload starts. If it succeeds without data, nothing more
            // happens. If it fails, the upload is still started with the current field values.
            NetHelper.getInstance().request(NetAPI.getApi().getOssConfig(), new NetSubscriber<BaseResponse<DailyPracticeImageOSSParam>>() {
                @Override
                public void onDataWithoutView(BaseResponse<DailyPracticeImageOSSParam> response) {
                    super.onDataWithoutView(response);
                    if (response.getData() != null) {
                        saveOSSInfo(response.getData());
                        uploadVoice(data.voiceAddress, data.voiceId);
                    }
                }

                @Override
                public void onDataFailWithoutView(BaseResponse response) {
                    uploadVoice(data.voiceAddress, data.voiceId);
                }
            });
        }
    }

    private void uploadVoice(String voiceAddress, final String voiceId) {
        // Without a network the matching item is marked failed at once, without contacting OSS, so
        // its row offers a retry.
        if (!NetworkUtil.isNetAvailable(this)) {
            //网络异常 直接上传失败状态
            for (VoiceBean item : voiceBeans) {
                if (voiceId.equals(item.voiceId)) {
                    item.uploadStatus = VoiceBean.UPLOAD_FAILED;
                    updateAdapterUi(item);
                    break;
                }
            }
            return;
        }

        // The item is marked uploading before the asynchronous put starts, so its row shows
        // progress while the request is in flight.
        for (VoiceBean item : voiceBeans) {
            if (voiceId.equals(item.voiceId)) {
                item.uploadStatus = VoiceBean.UPLOADING;
                updateAdapterUi(item);
                break;
            }
        }

        // The object key is the folder name, a path separator and the voiceId, so every recording
        // is stored under a unique key in the configured bucket.
        AliyunFileHelper.getInstance(endpoint, accessKeyId, secretKeyId, "")
                .asyncPutFile(folderName + File.separator + voiceId, voiceAddress, bucketName,
                        new AliyunFileHelper.AliyunListern() {
                            @Override
                            public void success(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                                //找到这条语音，赋值成功状态
                                for (VoiceBean item : voiceBeans) {
                                    if (voiceId.equals(item.voiceId)) {
                                        item.uploadStatus = VoiceBean.UPLOAD_SUCESS;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                updateAdapterUi(item);
                                            }
                                        });
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void failure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                                for (VoiceBean item : voiceBeans) {
                                    if (voiceId.equals(item.voiceId)) {
                                        item.uploadStatus = VoiceBean.UPLOAD_FAILED;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                updateAdapterUi(item);
                                            }
                                        });
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void progress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {

                            }
                        });
    }

    //刷新某个item的ui
    private void updateAdapterUi(VoiceBean data) {
        // Only the row currently bound on screen is redrawn through the adapter; if the item is
        // scrolled off screen, findViewHolderForAdapterPosition returns null and nothing is
        // redrawn here.
        if (data == null) {
            return;
        }

        if (voiceBeans != null && voiceBeans.size() > 0) {
            int index = voiceBeans.indexOf(data);
            if (index > -1) {
                // set puts the same object back at its index, so the list contents do not change;
                // the call then refreshes only that one row instead of the whole list.
                voiceBeans.set(index, data);
                RecyclerView.ViewHolder viewHolder = rlAudio.findViewHolderForAdapterPosition(index);
                if (viewHolder != null && viewHolder instanceof ViewHolder) {
                    final ViewHolder mViewHolder = (ViewHolder) viewHolder;
                    audioAdapter.handleVieweWithUploadStatus(mViewHolder, data, index);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        // Submit starts validation and upload of the answer. The record button asks for microphone
        // and phone-state permissions, and recording starts only in the granted callback. The
        // denied callback does nothing.
        if (v.getId() == R.id.tv_submit) {
            sendTask();
        } else if (v.getId() == R.id.iv_audio_add_btn) {
            if (voiceBeans == null || voiceBeans.size() >= MAX_AUDIO_ITEMS) {
                ToastUtil.show(this, getString(R.string.classgroup_intimacy_audio_more_than_max_items));
            }
            XesPermission.requestPermission(this, getPermissions(), new XesPermissionListGrantedCallback() {
                @Override
                public void call() {
                    requestPermissionsSuccess();//将授权细节交给acivity
                }
            }, new XesPermissionListDeniedCallback() {
                @Override
                public void call(List<PermissionBean> permissionList, boolean needGoSetting) {

                }
            }, true, true, getPermissionsRequestCode());
        }
    }

    //提交任务
    private void sendTask() {
        // The network check happens before any list changes, so without a connection only a toast
        // is shown.
        if (!NetworkUtil.isNetAvailable(this)) {
            ToastUtil.show(this, getResources().getString(R.string.classgroup_net_fail_toast));
            return;
        }

        //文字
        String content = contentEt.getText().toString().trim();

        //图片
        mImageList = mPhotoCompileAdapter.getPhotoData();
        //若有未上传成功的，则不允许提交
        for (UpLoadFileBean item : mImageList) {
            // Any photo still uploading (1) or failed (2) stops submission. The add entry has
            // status 0, so it passes this check.
            if (item.isUploadSuccess != 0) {
                setAddBtn();
                ToastUtil.show(this, getString(R.string.classgroup_cards_submit_after_uploading_photos));
                return;
            }
        }

        // The add entry is removed so that only real photos become UploadImageBean items with
        // their fileId.
        if (mImageList.contains(mAddPhotoBtn)) {
            mImageList.remove(mAddPhotoBtn);
        }

        ArrayList<UploadImageBean> images = new ArrayList<>();
        for (UpLoadFileBean item : mImageList) {
            if (item.isUploadSuccess == 0 || item.isUploadSuccess == 1) {
                UploadImageBean bean = new UploadImageBean(item.fileId, "", "");
                images.add(bean);
            }
        }

        //音频
        ArrayList<UploadVoiceBean> voices = new ArrayList<>();
        if (voiceBeans != null) {
            for (VoiceBean item : voiceBeans) {
                // Voices get the same all-or-nothing rule as photos: a single recording that is
                // not uploaded stops the whole submission.
                if (item.uploadStatus != VoiceBean.UPLOAD_SUCESS) {
                    setAddBtn();
                    ToastUtil.show(this, getString(R.string.classgroup_cards_submit_after_uploading_voices));
                    return;
                }
                // The duration is in milliseconds and integer division truncates before Math.round
                // sees it. For example, 4999 ms gives "4" and 61500 ms gives "61". Only voices
                // whose upload has finished reach this point.
                UploadVoiceBean bean = new UploadVoiceBean(item.voiceId, "" + Math.round(item.voiceDuration / 1000L));
                voices.add(bean);
            }
        }

        //刷新ui
        setAddBtn();

        //文字和图片都为空，则不允许提交
        if (TextUtils.isEmpty(content) && images.size() <= 0) {
            ToastUtil.show(this, getString(R.string.classgroup_cards_function_daily_practice_empty_content_tips));
            return;
        }
        String avatar = "";
        // The avatar comes from the messaging SDK's cached profile for the stored student id; if
        // no profile is cached, an empty string is sent.
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(PreferenceUtil.getStr("student_id"));
        if (userInfo != null) {
            avatar = userInfo.getAvatar();
        }

        DailyPracticeSubmitParam dailyPracticeSubmitParam = new DailyPracticeSubmitParam(taskId, PreferenceUtil.getStr("student_id"),
                PreferenceUtil.getStr("user_name"), avatar, content, images, voices);
        NetHelper.getInstance().request(NetAPI.getApi().submitDailyTask(dailyPracticeSubmitParam), new NetSubscriber<BaseResponse>() {
            @Override
            public void onDataWithoutView(BaseResponse data) {
                super.onDataWithoutView(data);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onDataFailWithoutView(BaseResponse data) {
                if (TextUtils.isEmpty(data.getMsg())) {
                    //自定义提示信息
                    ToastUtil.show(DailyPracticeSubmitActivity.this, getResources().getString(R.string.classgroup_im_file_detail_system_execption));
                } else {
                    //服务器端自定义提示信息显示
                    Toast.makeText(DailyPracticeSubmitActivity.this, data.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A preview result with REQUEST_CODE_PREVIEW replaces all photos with the returned list,
        // and upDateUI then appends the add entry again.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PREVIEW) {
                Serializable intent_result_Images = data.getSerializableExtra(PHOTO_FLAG);
                if (intent_result_Images == null) return;
                ArrayList<UpLoadFileBean> images = (ArrayList<UpLoadFileBean>) intent_result_Images;
                mImageList.clear();
                mImageList.addAll(images);
                upDateUI();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the exit confirmation dialog. The method returns false without
        // calling super for any key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return false;
    }


    private void goBack() {
        //关闭软键盘
        closeSoftInputMethod(contentEt);
        showOutDialog();
    }


    /**
     * Leaving discards the entered answer: confirming only dismisses the dialog and calls finish,
     * and the entered text, photos and recordings are not saved.
     */
    private void showOutDialog() {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setContent(NimHelper.getmContext().getResources().getText(R.string.classgroup_cards_function_daily_practice_cancle_content).toString());
        dialog.setPositiveButton(NimHelper.getmContext().getResources().getText(R.string.classgroup_cards_function_daily_practice_cancle_sure).toString(), v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            finish();
        });
        dialog.setNegativeButton(NimHelper.getmContext().getResources().getText(R.string.classgroup_im_cancel).toString(), v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The action-bar back arrow goes through goBack as well, so it shows the same confirmation as
     * the hardware back key.
     */
    @Override
    protected void onBack() {
        goBack();
    }

    /**
     * 获取录音权限申请工具
     */
    public List<PermissionBean> getPermissions() {
        // Each PermissionBean combines a permission name with its display label, a formatted
        // request title and an explanation string, for recording audio and for reading phone
        // state.
        List<PermissionBean> permissions = new ArrayList<>();
        permissions.add(new PermissionBean(Manifest.permission.RECORD_AUDIO, context.getString(R.string.nim_permission_record_audio), String.format(context.getString(R.string.nim_permission_to_apply_for), context.getString(R.string.nim_permission_record_audio)), context.getString(R.string.nim_permission_record_audio_intro)));
        permissions.add(new PermissionBean(Manifest.permission.READ_PHONE_STATE, context.getString(R.string.nim_permission_read_phone_state), String.format(context.getString(R.string.nim_permission_to_apply_for), context.getString(R.string.nim_permission_read_phone_state)), context.getString(R.string.nim_permission_phone_status_intro)));
        return permissions;
    }


    /**
     * Returned as the request code that onClick passes to XesPermission.requestPermission.
     */
    public int getPermissionsRequestCode() {
        return 100;
    }

    /**
     * 录音权限申请成功
     */
    public void requestPermissionsSuccess() {
        try {
            // Any voice playing in a list row is stopped before the recorder opens, so playback
            // and recording do not run at the same time.
            VoiceView preVoiceView = VoiceView.getCurVoiceView();
            if (preVoiceView != null) {
                preVoiceView.stopPlay();
            }
            // The recorder dialog is skipped when the activity is finishing. Otherwise the shared
            // DialogManager is given the listener and a new timestamped path before it is shown.
            if (!isFinishing()) {
                DialogManager dialogManager = DialogManager.getInstance(this);
                String audioPath = generateAudioPathWithTimestamp();
                dialogManager.setRecorderListener(new EverydayTaskRecorderListener());
                dialogManager.initRecorderDialog(audioPath);
                dialogManager.showRecordDialog();
            }
        } catch (Exception e) {
            Log.e("RC", String.valueOf(e.getMessage()), e);
            ToastUtil.show(this, getResources().getString(R.string.classgroup_im_file_detail_system_execption));
        }
    }

    private void initViewData() {
        // The adapter and the drag callback are both built from mImageList. upDateUI later passes
        // the current list to both again, so their data stays in step after the list changes.
        mPhotoCompileAdapter = new PhotoCompileAdapter(this, mImageList);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        photoCompileRl.setLayoutManager(manager);
        photoCompileRl.setNestedScrollingEnabled(false);
        photoCompileRl.setAdapter(mPhotoCompileAdapter);
        mCallBack = new PhotoDragCallBack(mPhotoCompileAdapter, mImageList);
        mItemTouchHelper = new ItemTouchHelper(mCallBack);
        mItemTouchHelper.attachToRecyclerView(photoCompileRl);
        mPhotoCompileAdapter.setOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                // Dragging is refused for the last position, where upDateUI keeps the add entry,
                // so the "+" tile cannot be moved away from the end.
                if (viewHolder.getLayoutPosition() != mImageList.size() - 1) mItemTouchHelper.startDrag(viewHolder);
            }

            @Override
            public void onItemClick(int position, ArrayList<UpLoadFileBean> images) {
                if (images != null || images.size() != 0) {
                    if (position < images.size()) {
                        UpLoadFileBean image = images.get(position);
                        // Tapping the add tile opens the picker. Tapping a real photo opens the
                        // preview on the tapped position.
                        if (image.imageUrl.contains(getString(R.string.classgroup_cards_function_daily_practice_plus_icon_string))) {
                            //打开图片选择
                            int reanSize = IMAGE_SIZE - mPhotoCompileAdapter.getPhotoData().size() + 1;
                            MediaPicker.build(DailyPracticeSubmitActivity.this, "/imlib/daily_practice_submit")
                                    .mediaType(1).limitCount(reanSize).total(IMAGE_SIZE).start();
                        } else {
                            //跳转图片预览界面
                            if (mImageList.contains(mAddPhotoBtn)) {
                                mImageList.remove(mAddPhotoBtn);
                            }
                            Intent intent = new Intent(context, PhotoReviewActivity.class);
                            intent.putExtra(PHOTO_FLAG, images);
                            intent.putExtra(CURRENT_POSITION, position);
                            intent.putExtra(FROM, NAME);
                            context.startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void uploadFailClick(final UpLoadFileBean data) {
                if (data == null) {
                    return;
                }
                //上传失败，重新上传
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(endpoint)) {
                            getOSSInfo(data);
                        } else {
                            uploadImag(data.imageUrl, data.fileId);
                        }
                    }
                });
            }

            @Override
            public void onRemoveClick() {
            }
        });
    }

    /**
     * 获取阿里云的oss信息
     */
    private void getOSSInfo(UpLoadFileBean data) {
        if (!TextUtils.isEmpty(endpoint)) {
            uploadImag(data.imageUrl, data.fileId);
        } else {
            //首先获取阿里云OSS上传配置信息
            NetHelper.getInstance().request(NetAPI.getApi().getOssConfig(), new NetSubscriber<BaseResponse<DailyPracticeImageOSSParam>>() {
                @Override
                public void onDataWithoutView(BaseResponse<DailyPracticeImageOSSParam> response) {
                    super.onDataWithoutView(response);
                    if (response.getData() != null) {
                        saveOSSInfo(response.getData());
                        uploadImag(data.imageUrl, data.fileId);
                    }
                }

                @Override
                public void onDataFailWithoutView(BaseResponse response) {
                    uploadImag(data.imageUrl, data.fileId);
                }
            });
        }
    }

    private void uploadImag(final String imagePath, final String fileId) {
        // Without a network, the photo's status is set to failed on the UI thread, and the handler
        // message then rebuilds the grid so the failed state is shown.
        if (!NetworkUtil.isNetAvailable(this)) {
            //网络异常 直接上传失败状态
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (UpLoadFileBean item : mImageList) {
                        if (fileId.equals(item.fileId)) {
                            item.isUploadSuccess = 2;
                            break;
                        }
                    }
                }
            });
            Message message = handler.obtainMessage();
            message.what = FAILED;
            handler.sendMessage(message);
            return;
        }

        // The upload and its callbacks run off the main thread. Every change to mImageList is
        // posted to the UI thread, and each outcome also sends a handler message so the grid is
        // redrawn.
        AliyunFileHelper.getInstance(endpoint, accessKeyId, secretKeyId, "")
                .asyncPutFile(folderName + File.separator + fileId, imagePath, bucketName,
                        new AliyunFileHelper.AliyunListern() {
                            @Override
                            public void success(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                                //找到这张图片，赋值成功状态
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (UpLoadFileBean item : mImageList) {
                                            if (fileId.equals(item.fileId)) {
                                                // On success the compressed copy at uploadUrl is
                                                // deleted. If the original was uploaded instead, no
                                                // compressed copy was created in the first place.
                                                item.isUploadSuccess = 0;
                                                FileUtil.deleteFile(item.uploadUrl);//删除压缩过的图片
                                                break;
                                            }
                                        }
                                    }
                                });
                                Message message = handler.obtainMessage();
                                message.what = RUNNING;
                                handler.sendMessage(message);
                            }

                            @Override
                            public void failure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (UpLoadFileBean item : mImageList) {
                                            if (fileId.equals(item.fileId)) {
                                                item.isUploadSuccess = 2;
                                                break;
                                            }
                                        }
                                    }
                                });
                                Message message = handler.obtainMessage();
                                message.what = RUNNING;
                                handler.sendMessage(message);
                            }

                            @Override
                            public void progress(PutObjectRequest request, long currentSize, long totalSize) {

                            }
                        });
    }

    private void saveOSSInfo(DailyPracticeImageOSSParam data) {
        // The settings are kept in fields for the lifetime of this activity, so later uploads skip
        // the config request. The bucket, folder and OSS base URL are also stored in preferences
        // under fixed keys; the access key is not.
        endpoint = data.endpoint;
        accessKeyId = data.access_key_id;
        secretKeyId = data.access_key_secret;
        bucketName = data.bucket_name;
        folderName = data.folder_name;
        PreferenceUtil.put(this, "everydayTaskBucketName", data.bucket_name);
        PreferenceUtil.put(this, "everydayTaskFolderName", data.folder_name);
        PreferenceUtil.put(this, "everydayTasknOssUrl", data.oss_url);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The picker returns results by re-delivering this activity's Intent, which is why
        // onNewIntent reads the original-image flag before handling the photos.
        mIsPath = intent.getBooleanExtra("is_original_image", false);
        Serializable serializableExtra = intent.getSerializableExtra("own_data");
        // Photos newly chosen in the picker arrive as "own_data" and are added and uploaded.
        // Edited photos arrive as "mCheckPhotos" and replace the whole list.
        if (serializableExtra != null) {
            //从相册选择的
            List<Photo> images = (List<Photo>) serializableExtra;
            // 没有oss信息时先获取
            if (TextUtils.isEmpty(endpoint)) {
                getOSSInfo(images);
            } else {
                aliyunImageUpLoading(images);
            }
        }
        Serializable checkPhotos = intent.getSerializableExtra("mCheckPhotos");
        if (checkPhotos != null) {
            mEditPhotos.clear();//清空已经编辑的图片
            // mImageList is cleared and refilled rather than replaced, so it stays the same list
            // object, and upDateUI then hands it to the adapter and the drag callback.
            mImageList.clear();
            mEditPhotos = (List<UpLoadFileBean>) checkPhotos;
            mImageList.addAll(mEditPhotos);
            upDateUI();
        }

    }

    private void getOSSInfo(final List<Photo> images) {
        //首先获取阿里云OSS上传配置信息
        if (!TextUtils.isEmpty(endpoint)) {
            aliyunImageUpLoading(images);
        } else {
            NetHelper.getInstance().request(NetAPI.getApi().getOssConfig(), new NetSubscriber<BaseResponse<DailyPracticeImageOSSParam>>() {
                @Override
                public void onDataWithoutView(BaseResponse<DailyPracticeImageOSSParam> data) {
                    super.onDataWithoutView(data);
                    if (data.getData() != null) {
                        saveOSSInfo(data.getData());
                        aliyunImageUpLoading(images);
                    }
                }

                @Override
                public void onDataFailWithoutView(BaseResponse data) {
                    aliyunImageUpLoading(images);
                }
            });
        }
    }

    private void aliyunImageUpLoading(List<Photo> photos) {
        // The flag is copied before the loop, so tasks already queued on the executor keep the
        // choice made for this batch even if a later intent changes mIsPath.
        final boolean isOriginal = mIsPath;
        for (final Photo photo : photos) {
            UpLoadFileBean data = new UpLoadFileBean();
            // The extension is the text after the last dot. Example: "/dcim/a.jpg" gives "jpg",
            // and the fileId becomes a 32-character UUID plus ".jpg", which is used as both the
            // OSS key suffix and the compressed copy's file name.
            String nickName = photo.mediaPath.substring(photo.mediaPath.lastIndexOf(".") + 1);
            data.fileId = StringUtil.get32UUID() + "." + nickName; //32位

            final File tagFile = new File(FILE_PIC_SCREENSHOT, data.fileId);//本地压缩后的图片地址
            data.imageUrl = photo.mediaPath;//原图地址
            data.uploadUrl = tagFile.getPath();//压缩后的图片地址
            data.isUploadSuccess = 1;//默认是上传中
            data.photoID = photo.imageId + "";
            data.fileTypeValue = nickName;
            final String upFileId = data.fileId;//供异步调取..

            // Each photo appears in the grid in the uploading state before its compression or
            // upload starts, so the user sees one tile per picked photo straight away.
            mImageList.add(data);//更新列表数据源
            upDateUI();
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Originals are uploaded as they are. Otherwise the photo is compressed into
                    // tagFile with a target of 500, and the original is uploaded if compressBitmap
                    // returns false.
                    if (isOriginal) {
                        uploadImag(photo.mediaPath, upFileId);
                    } else if (MediaPicker.compressBitmap(photo.mediaPath, tagFile, 500)) {
                        uploadImag(tagFile.getPath(), upFileId);
                    } else {
                        uploadImag(photo.mediaPath, upFileId);
                    }

                }
            });
        }
    }

    private void upDateUI() {
        // Removing and then re-adding the add entry moves it to the end. Example: [A, +, B]
        // becomes [A, B, +]. If it was missing, it is simply appended.
        if (mAddPhotoBtn != null && mImageList.contains(mAddPhotoBtn)) {
            mImageList.remove(mAddPhotoBtn);
        }
        if (mAddPhotoBtn != null && !mImageList.contains(mAddPhotoBtn)) {
            mImageList.add(mAddPhotoBtn);
        }
        if (mCallBack != null) {
            mCallBack.setPhotoData((ArrayList<UpLoadFileBean>) mImageList);
        }
        if (mPhotoCompileAdapter != null) {
            mPhotoCompileAdapter.setDataList(mImageList);
            mPhotoCompileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加加号按钮
     */
    private void setAddBtn() {
        // Unlike upDateUI, this only appends when the add entry is missing, and it neither moves
        // an existing entry nor refreshes the adapter.
        if (!mImageList.contains(mAddPhotoBtn)) mImageList.add(mAddPhotoBtn);
    }


    @Override
    protected void handleMessage(Message msg) {
        // Every handler message, whatever its what value, leads to a full rebuild of the photo
        // grid on the handler's thread.
        upDateUI();
    }

    /**
     * 添加音频到列表
     *
     * @param voiceDuration 音频时长
     * @param voicePath     音频路径
     */
    private void addVoice(long voiceDuration, String voicePath) {
        VoiceBean audioBean = new VoiceBean(voiceDuration, voicePath);
        // The voiceId is a 36-character UUID plus the recording's extension, so with the ".aac"
        // paths from generateAudioPathWithTimestamp it ends in ".aac".
        String nickName = audioBean.voiceAddress.substring(audioBean.voiceAddress.lastIndexOf(".") + 1);
        audioBean.voiceId = StringUtil.get36UUID() + "." + nickName;
        // A new recording starts as failed until uploadVoice marks it uploading, so if the upload
        // never starts, the row still offers a retry.
        audioBean.uploadStatus = VoiceBean.UPLOAD_FAILED;
        audioBean.playStatus = VoiceBean.PLAY_IDLE;
        voiceBeans.add(audioBean);
        showOrHideAddAudioBtn();

        if (audioAdapter != null) {
            audioAdapter.notifyItemInserted(voiceBeans.size() - 1);
        }
        //首先获取阿里云OSS上传配置信息
        if (TextUtils.isEmpty(endpoint)) {
            getVoiceOSSInfo(audioBean);
        } else {
            uploadVoice(audioBean.voiceAddress, audioBean.voiceId);
        }
    }

    /**
     * 创建音频名称，以系统时间命名
     */
    private String generateAudioPathWithTimestamp() {
        // Each recording gets its own file, named "audio$$" plus the current time in milliseconds
        // plus ".aac", inside the cache directory.
        return generateAudioRootPath() + File.separator + "audio" + "$$" + System.currentTimeMillis() + ".aac";
    }

    /**
     * 获取音频根路径
     */
    private String generateAudioRootPath() {
        String cachePath = FileUtil.cachePath(this, "$$teacherApp$$everyday_task");
        File cacheDir = new File(cachePath);
        // The directory is created on first use, so the recorder always gets a path whose parent
        // folder exists.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cachePath;
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeSubmitActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeSubmitActivity",
                "onRestart", false);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeSubmitActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeSubmitActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeSubmitActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeSubmitActivity",
                "onStart", false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback in a list row is stopped and reset whenever the screen stops, so audio does not
        // continue in the background.
        if (VoiceView.getCurVoiceView() != null) {
            VoiceView.getCurVoiceView().remvoveHandler();
            VoiceView.getCurVoiceView().stopPlay();
            VoiceView.getCurVoiceView().abandonAudioFocus();
            VoiceView.getCurVoiceView().resetVoiceView();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeSubmitActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared recorder dialogs are closed and reset when the activity is destroyed, so they
        // do not outlive it.
        DialogManager.getInstance(this).dismissRecordDialog();
        DialogManager.getInstance(this).dimissCancelDialog();
        DialogManager.getInstance(this).reset();

        //释放音频
        VoiceView.releaseMediaPlayer();

        // Clearing the field after unregistering ensures the receiver is unregistered at most
        // once.
        if (stopPlayVoiceReceiver != null) {
            unregisterReceiver(stopPlayVoiceReceiver);
            stopPlayVoiceReceiver = null;
        }
    }

    /**
     * Implemented as an anonymous class in initViewData and installed on the photo adapter, which
     * reports long-presses, taps, retries of failed uploads and removals through it; onRemoveClick
     * does nothing here.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder);

        void onItemClick(int position, ArrayList<UpLoadFileBean> images);

        void uploadFailClick(UpLoadFileBean data);

        void onRemoveClick();
    }

    private class StopPlayVoiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with the action "com.elbevio.teacher.stopplayvoice" stops playback, releases
            // the player and cancels any recording in progress.
            if (VoiceView.getCurVoiceView() != null) {
                VoiceView.getCurVoiceView().remvoveHandler();
                VoiceView.getCurVoiceView().stopPlay();
                VoiceView.getCurVoiceView().abandonAudioFocus();
                VoiceView.getCurVoiceView().resetVoiceView();
            }
            //释放
            VoiceView.releaseMediaPlayer();
            // Cancelling the record button through the shared DialogManager also stops any
            // recording in progress when the broadcast arrives.
            DialogManager.getInstance(DailyPracticeSubmitActivity.this).cancelRecordBtn();
        }
    }

    /**
     * 录音结束后回调
     */
    class EverydayTaskRecorderListener implements RecordListener {

        @Override
        public void recordStart() {

        }

        @Override
        public void recording(long seconds, long volume) {

        }

        @Override
        public void recordEnd(long voiceDuration, String voicePath) {
            addVoice(voiceDuration, voicePath);
        }

        @Override
        public void recordCancel(long voiceDuration) {

        }

        @Override
        public void recordError(int errorCode, String message) {

        }

        @Override
        public void recordShort(long voiceDuration) {

        }
    }
}
