/*
 * Shows a photo, marks question boxes on it and submits a cropped image of each box for
 * correction. For a fresh photo, onCreate reads the intent, decodes and possibly rotates the file,
 * then uploads the whole image while a scan animation runs. It then asks the server for a rotation
 * and a box list, and draws the boxes on a CropImageView. When the intent already carries an image
 * URL, the upload and detection are skipped and the passed box positions are drawn directly.
 * Pressing complete uploads each box's crop one at a time, then sends the full image URL, the crop
 * URLs and the box positions in one request. The result is posted on EventBus before the activity
 * closes.
 */
package com.garrora.camera.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.camera.bean.CameraBean;
import com.garrora.camera.bean.PreHandlerBean;
import com.garrora.camera.widget.CropImageView;
import com.garrora.xes.app.common.utils.BitmapUtils;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.basewebview.R;
import com.elbevio.cloudlearning.basewebview.bean.FullSearchRequestBean;
import com.elbevio.cloudlearning.basewebview.bean.FullSearchReturnBean;
import com.elbevio.cloudlearning.basewebview.request.BaseWebRequest;
import com.elbevio.cloudlearning.basewebview.util.BaseWebviewTrackUtil;
import com.elbevio.cloudlearning.basewebview.util.DialogNewUtils;
import com.elbevio.cloudlearning.basewebview.view.TxtCustomDialog;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.FileUploadSuccessModule;
import com.elbevio.cloudlearning.bcmpt.manager.AliYunFileHelper;
import com.elbevio.cloudlearning.bcmpt.manager.CLLogReportManager;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper;
import com.elbevio.cloudlearning.bcmpt.utils.Logger;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MultiCropperActivity extends AppCompatActivity {

    /**
     * Null on a fresh photo, which selects the upload-and-detect path in initData; otherwise it
     * holds the URL passed in for editing. The upload result replaces it, and a server rotation
     * appends a processing suffix to it.
     */
    private String remoteUrl;
    /**
     * Remote URLs of the cropped boxes, in the same order as cropImageView's box list, so index i
     * matches the positions sent for box i.
     */
    private final List<String> remoteUrls = new ArrayList<>();
    private TextView btnTakePhotoAgain;
    private TextView btnTakePhotoAgain2;
    private ImageView btnComplete;
    private String subjectId,taskId,classId,curriculumId,taskType,courseNum;
    private TextView tip;

    private ImageView originalImageView;
    private CropImageView cropImageView;
    /**
     * Scan line that sweeps down while the whole-image upload and box detection run.
     */
    private ImageView mQrLineView; // 扫码动画
    private TextView noIdentifyTV;
    private ImageView loadingIV;

    /**
     * Set to true on the first touch of the crop view.
     */
    private boolean isFirst;
    private String filePath;
    /**
     * Decoded photo shared by originalImageView and cropImageView. It is replaced whenever a
     * rotation is applied and recycled in onDestroy.
     */
    private Bitmap originalBitmap;
    /**
     * Intent extra key for the rotation angle; FROMALBUM is the key for the album flag.
     */
    public static final String PARAM = "param";
    public static final String FROMALBUM = "fromAlbum";

    private boolean isFromAlbum;
    /**
     * Box corner positions passed from the previous page; only used when remoteUrl was also
     * passed.
     */
    private List<PreHandlerBean.Position> position;
    private int rotateAngle;

    /**
     * Index of the box whose crop is currently being uploaded; it is reset to 0 on each complete
     * press and advanced only after a successful upload.
     */
    private int uploadPosition = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing calls bracket the body of each lifecycle callback; the MethodAgent call passes a
        // distinct code per callback (0 here, 1 in onStart, 2 in onResume, 3 in
        // onWindowFocusChanged).
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.MultiCropperActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basewebview_psdk_takephoto_multi_crop);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The order matters: initView decodes filePath and applies rotateAngle, both read from the
        // intent, and initData needs the views that initView looks up.
        getIntentData();
        initView();
        initData();
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.MultiCropperActivity", "onCreate", false);
    }

    private void getIntentData() {
        filePath = getIntent().getStringExtra("param_file_path");
        // Missing extra gives 0, which skips the rotation in initView.
        rotateAngle = getIntent().getIntExtra(PARAM, 0);
        isFromAlbum = getIntent().getBooleanExtra(FROMALBUM, false);
        taskId=getIntent().getStringExtra("taskId");
        classId=getIntent().getStringExtra("classId");
        subjectId=getIntent().getStringExtra("subjectId");
        curriculumId=getIntent().getStringExtra("curriculumId");
        taskType=getIntent().getStringExtra("taskType");
        courseNum=getIntent().getStringExtra("courseNum");
        remoteUrl=getIntent().getStringExtra("imageUrl");
        // Unchecked cast of the serialized box list; null when the caller sent no positions.
        position= (List<PreHandlerBean.Position>) getIntent().getSerializableExtra("position");
    }

    private void initView() {
        tip = (TextView) findViewById(R.id.tip);
        btnTakePhotoAgain = (TextView) findViewById(R.id.btn_take_photo_again);
        btnTakePhotoAgain2= (TextView) findViewById(R.id.btn_take_photo_again2);
        btnComplete = (ImageView) findViewById(R.id.btn_complete);

        originalImageView=(ImageView)findViewById(R.id.originalImageView);
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        mQrLineView = findViewById(R.id.scan_line);
        noIdentifyTV=(TextView)findViewById(R.id.no_identify);
        loadingIV=(ImageView) findViewById(R.id.iv_loading);
        // Decodes the photo at full size from the path given by the previous page.
        originalBitmap = BitmapFactory.decodeFile(filePath);
        // For example, rotateAngle 90 turns the bitmap by -90 degrees. The copy is written back
        // over filePath so that the later upload sends the corrected pixels rather than the raw
        // file.
        if (rotateAngle!=0){
            originalBitmap=BitmapUtils.rotateToDegrees(originalBitmap, -rotateAngle);
            Bitmap bt2=Bitmap.createBitmap(originalBitmap);
            BitmapUtils.saveBitmap(bt2,filePath);
        }
        originalImageView.setImageBitmap(originalBitmap);

        // Listeners are attached here, after every view field is assigned.
        addEvent();
    }

    private void initData() {
        //上一个页面传来远程地址
        if (remoteUrl==null){
            scanStart();
            originalImageUpLoadAliyun();
        }else {//编辑题目
            // In edit mode, the retake button's label changes and it still just finishes the
            // activity.
            btnTakePhotoAgain.setText("返回");
            // Wraps all passed positions into one Items entry; if none were passed, no boxes are
            // drawn.
            if(position!=null&&position.size()>0){
                PreHandlerBean.Items items=new PreHandlerBean.Items();
                items.setPosition(position);
                List<PreHandlerBean.Items> itemList=new ArrayList<>();
                itemList.add(items);
                showCropImage(itemList);
            }
        }
        BaseWebviewTrackUtil.INSTANCE.paperCorrectConfirmView();

    }


    private void addEvent() {
        // With several boxes, every box's crop must upload before the final request is sent.
        btnComplete.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            // When the tracking switch is on, the click is only recorded and the normal action is
            // skipped; the other buttons follow the same rule.
            if (MethodAgent.trackSwitch) {
                return;
            }
            LoadingHelper.getInstance().showLoading(MultiCropperActivity.this);
            // Clearing the URLs and resetting the index means a second press after a failed upload
            // starts over from the first box, instead of appending duplicate URLs.
            remoteUrls.clear();
            uploadPosition = 0;//清空上传
            cropImageUpLoadAliyun();
            BaseWebviewTrackUtil.INSTANCE.paperCorrectConfirmClick(classId,curriculumId);
        });
        btnTakePhotoAgain.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) {
                return;
            }
            finish();
        });
        btnTakePhotoAgain2.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) {
                return;
            }
            finish();
        });

        // The touch callback only flips isFirst once; later touches leave it unchanged.
        cropImageView.setOnTouchCallback(() -> {
            if (!isFirst){
                isFirst=true;
            }
        });
    }


    // 扫码动画开始及结束
    private void scanStart() {
        //扫码线自上而下移动
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f);
        // The animation runs at a constant speed and repeats without end, once every 1500 ms,
        // until scanEnd clears it.
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setDuration(1500);
        translateAnimation.setRepeatCount(-1); //表示循环
        mQrLineView.startAnimation(translateAnimation);
        mQrLineView.setVisibility(View.VISIBLE);
        //转圈动画
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1500);
        rotateAnimation.setRepeatCount(-1);
        loadingIV.startAnimation(rotateAnimation);
        loadingIV.setVisibility(View.VISIBLE);
        // Hides the tip, retake and complete controls while detection is in progress; scanEnd
        // shows them again only on success.
        showViewOrGoneForScanStart();
    }

    /**
     * Stops both animations. On success it shows the editing controls; on failure it shows the
     * not-identified text and the second retake button, whose only action is to finish.
     */
    private void scanEnd(boolean isSuccess) {
        mQrLineView.clearAnimation();
        mQrLineView.setVisibility(View.GONE);
        loadingIV.clearAnimation();
        loadingIV.setVisibility(View.GONE);
        if (isSuccess){
            tip.setVisibility(View.VISIBLE);
            btnTakePhotoAgain.setVisibility(View.VISIBLE);
            btnComplete.setVisibility(View.VISIBLE);
            //根据本地的状态确定是否是第一次进入批改页面
            boolean isFirstEnter=PreferenceUtil.getBoolTrue(ClUserInfo.getInstance().getUid()+"_isFirstEnterMultiCropperActivity");
            if (isFirstEnter) {
                // Writes false right after reading true, so the instruction dialog appears on the
                // first successful detection for that user, not on later visits.
                PreferenceUtil.put(ClUserInfo.getInstance().getUid()+"_isFirstEnterMultiCropperActivity", false);


                DialogNewUtils.getInstance().showDialogContentsClosed(
                        MultiCropperActivity.this,
                        "1、删除选择框后，老师将不会对题目进行批改\n2、拖拽边框可调整选区大小",
                        "好的，我知道了",
                        false,
                        v -> MethodAgent.onViewClicked(v));
            }
        }else {
            // The failure state offers no retry on this screen; the user can only go back and take
            // the photo again.
            noIdentifyTV.setVisibility(View.VISIBLE);
            btnTakePhotoAgain2.setVisibility(View.VISIBLE);
        }
    }
    private void showViewOrGoneForScanStart() {
        tip.setVisibility(View.GONE);
        btnTakePhotoAgain.setVisibility(View.GONE);
        btnComplete.setVisibility(View.GONE);
    }

    /**
     * 原始图片上传至阿里云
     */
    private void  originalImageUpLoadAliyun() {
        // Uploads the full photo at filePath, already rotated by initView if an angle was passed.
        // Only a non-null result with a non-empty remote URL continues to detection; every other
        // outcome ends the scan as failed, shows a toast and reports a log.
        AliYunFileHelper
                .getInstance()
                .setIdentifyPath()
                .initData(
                        "image",
                        "paperCorrect",
                        ClUserInfo.getInstance().getStudentId(),
                        filePath,
                        new AliYunFileHelper.AliYunUploadListener() {
                            @Override
                            public void success(FileUploadSuccessModule fileUploadSuccessModule) {

                                // Two separate failure branches log different content, so the
                                // reports can tell a missing result apart from a result with an
                                // empty URL.
                                if (fileUploadSuccessModule != null) {
                                    if (StringUtils.isNullOrEmpty(fileUploadSuccessModule.getRemoteURL())) {
                                        scanEnd(false);
                                        ToastUtil.showToastShort(BcmptInitor.context, "上传失败，请重新上传");
                                        CLLogReportManager.log().addMainModule("云学习")
                                                .addSubModule("CropperActivity").addContent("裁剪上传图片失败/fileUploadSuccessModule.getRemoteURL() is null").addObject("method", "originalImageUpLoadAliyun/success").addObject("filePath", filePath).addObject("clientExceptionMessage", "remoteUrl is null").report();
                                        return;
                                    }
                                    // The whole-image URL is kept for detection and for the final
                                    // request's imageUrls.
                                    remoteUrl = fileUploadSuccessModule.getRemoteURL();
                                    Logger.e("remoteUrl=" + remoteUrl);
                                    preHandlerRequest();//获取矫正角度
                                } else {
                                    ToastUtil.showToastShort(BcmptInitor.context, "上传失败，请重新上传");
                                    scanEnd(false);
                                    CLLogReportManager.log().addMainModule("云学习")
                                            .addSubModule("MultiCropperActivity").addContent("裁剪上传图片失败/fileUploadSuccessModule is null").addObject("method", "originalImageUpLoadAliyun/success").addObject("filePath", filePath).addObject("fileUploadSuccessModule", fileUploadSuccessModule).report();

                                }
                            }

                            @Override
                            public void failure(String objectKey, String clientExceptionMessage, String serviceExceptionMessage) {
                                scanEnd(false);
                                ToastUtil.showToastShort(BcmptInitor.context, "上传失败，请重新上传");
                                CLLogReportManager.log().addMainModule("云学习")
                                        .addSubModule("MultiCropperActivity").addContent("裁剪上传多张图片失败").addObject("method", "originalImageUpLoadAliyun/failure").addObject("filePath", filePath).addObject("clientExceptionMessage", serviceExceptionMessage).report();
                            }

                            @Override
                            public void progress(long currentSize, long totalSize) {
                            }
                        });
    }

    /**
     * Sends the uploaded URL for detection. The reply gives a rotation and the box list drawn on
     * the crop view. A network error ends the scan as failed and draws no boxes.
     */
    private void  preHandlerRequest() {
        BaseWebRequest.INSTANCE.preHandlerRequest(remoteUrl,new NetCallback<PreHandlerBean>() {
            @Override
            public void onSuccess(PreHandlerBean bean) {
                // For example, rotate 90 turns the bitmap by 90 degrees, overwrites the local file
                // and makes the URL end in "?x-oss-process=image/rotate,90", so the submitted
                // whole image matches the rotated boxes.
                if (bean.getRotate()!=0){
                    originalBitmap=BitmapUtils.rotateToDegrees(originalBitmap, bean.getRotate());
                    Bitmap bt2=Bitmap.createBitmap(originalBitmap);
                    BitmapUtils.saveBitmap(bt2,filePath);
                    remoteUrl=remoteUrl+"?x-oss-process=image/rotate,"+bean.getRotate();//更新远程地址
                }
                // The scan ends before the boxes are drawn, so the controls appear together with
                // the boxes.
                scanEnd(true);//网络接口调用完成，显示框线图
                showCropImage(bean.getItems());//显示图片框线
            }

            @Override
            public void onError(ClHttpException e, String msg) {
                scanEnd(false);
            }
        });
    }

    /**
     * 裁剪上传至阿里云
     */
    private void cropImageUpLoadAliyun() {
        // Uploads the crop for box uploadPosition, then either advances to the next box from the
        // success callback or, after the last box, sends the final request. A null crop stops the
        // chain and hides the loading indicator.
        Bitmap bitmap = cropImageView.getIdentifyBoxViews().get(uploadPosition).getBitmap();
        if (bitmap == null){
            LoadingHelper.getInstance().hideLoading(MultiCropperActivity.this);
            ToastUtil.showToastShort(BcmptInitor.context, "裁剪框位置错误，请重新裁剪");
            return;
        }

        // Each crop gets a random file name in the cache directory, so crops from the same or
        // repeated submits never overwrite one another.
        String newFileName = UUID.randomUUID().toString() + ".jpg";
        // This local filePath shadows the field; the log calls below explicitly use the field, the
        // original photo path.
        String filePath = getAbleCacheDir(this) + "/" + newFileName;
        Bitmap bt2=Bitmap.createBitmap(cropImageView.getIdentifyBoxViews().get(uploadPosition).getBitmap());
        BitmapUtils.saveBitmap(bt2,filePath);
        AliYunFileHelper
                .getInstance()
                .setIdentifyPath()
                .initData(
                        "image",
                        "paperCorrect",
                        ClUserInfo.getInstance().getStudentId(),
                        filePath,
                        new AliYunFileHelper.AliYunUploadListener() {
                            @Override
                            public void success(FileUploadSuccessModule fileUploadSuccessModule) {
                                // Any failure hides the loading indicator and stops the chain at
                                // the current box. The URLs already collected stay in remoteUrls
                                // until the next complete press clears them.
                                if (fileUploadSuccessModule != null) {
                                    if (StringUtils.isNullOrEmpty(fileUploadSuccessModule.getRemoteURL())) {
                                        LoadingHelper.getInstance().hideLoading(MultiCropperActivity.this);
                                        ToastUtil.showToastShort(BcmptInitor.context, "上传失败，请重新上传");
                                        CLLogReportManager.log().addMainModule("云学习")
                                                .addSubModule("MultiCropperActivity").addContent("裁剪上传图片失败/fileUploadSuccessModule.getRemoteURL() is null").addObject("method", "cropImageUpLoadAliyun/success").addObject("filePath", MultiCropperActivity.this.filePath).addObject("clientExceptionMessage", "remoteUrl is null").report();
                                        return;
                                    }
                                    remoteUrls.add(fileUploadSuccessModule.getRemoteURL());
                                    // Last-box check. With 3 boxes, uploads run for positions 0, 1
                                    // and 2; after position 2 succeeds, 2 >= 3 - 1 holds and the
                                    // request is sent.
                                    if (uploadPosition>=cropImageView.getIdentifyBoxViews().size()-1){//上传完成
                                        fullSearchRequest();
                                    }else {
                                        uploadPosition++;
                                        // The recursion runs from inside the upload callback, so
                                        // the uploads run strictly one after another, in box
                                        // order.
                                        cropImageUpLoadAliyun();//多次切图
                                    }
                                } else {
                                    ToastUtil.showToastShort(BcmptInitor.context, "上传失败，请重新上传");
                                    LoadingHelper.getInstance().hideLoading(MultiCropperActivity.this);
                                    CLLogReportManager.log().addMainModule("云学习")
                                            .addSubModule("MultiCropperActivity").addContent("裁剪上传图片失败/fileUploadSuccessModule is null").addObject("method", "cropImageUpLoadAliyun/success").addObject("filePath", MultiCropperActivity.this.filePath).addObject("fileUploadSuccessModule", fileUploadSuccessModule).report();
                                }
                            }

                            @Override
                            public void failure(String objectKey, String clientExceptionMessage, String serviceExceptionMessage) {
                                LoadingHelper.getInstance().hideLoading(MultiCropperActivity.this);
                                ToastUtil.showToastShort(BcmptInitor.context, "上传失败，请重新上传");
                                CLLogReportManager.log().addMainModule("云学习")
                                        .addSubModule("MultiCropperActivity").addContent("上传图片失败").addObject("method", "cropImageUpLoadAliyun/failure").addObject("filePath", MultiCropperActivity.this.filePath).addObject("clientExceptionMessage", serviceExceptionMessage).report();
                            }

                            @Override
                            public void progress(long currentSize, long totalSize) {

                            }
                        });
    }

    /**
     * Builds one request covering a single page: one whole-image URL, one list of crop URLs and
     * one set of box positions, with user and task ids taken from ClUserInfo and the intent.
     */
    private void fullSearchRequest() {
        FullSearchRequestBean fullSearchRequestBean=new FullSearchRequestBean();
        fullSearchRequestBean.setAreaCode(ClUserInfo.getInstance().getAreaCode());
        fullSearchRequestBean.setClassId(classId);
        fullSearchRequestBean.setGradeId(ClUserInfo.getInstance().getGradeId());
        fullSearchRequestBean.setStudentId(ClUserInfo.getInstance().getStudentId());
        fullSearchRequestBean.setSubjectId(subjectId);
        fullSearchRequestBean.setTaskId(taskId);
        // The whole-image URL carries the rotation suffix if preHandlerRequest applied one.
        List<String> imageUrls=new ArrayList<>();
        imageUrls.add(remoteUrl);
        fullSearchRequestBean.setImageUrls(imageUrls);
        List<List<String>> smallPic=new ArrayList<>();
        smallPic.add(remoteUrls);
        fullSearchRequestBean.setSmallPic(smallPic);

        List<PreHandlerBean.Items> list=new ArrayList<>();
        // Positions are read from the current boxes in list order, matching the order in which
        // remoteUrls was filled by the uploads.
        for (int i = 0; i < cropImageView.getIdentifyBoxViews().size(); i++) {//position
            PreHandlerBean.Items items=new PreHandlerBean.Items();
            items.setPosition(cropImageView.getIdentifyBoxViews().get(i).getPositionList());
            list.add(items);
        }
        FullSearchRequestBean.BoxPositions boxPositions=new FullSearchRequestBean.BoxPositions();
        boxPositions.setItems(list);
        List<FullSearchRequestBean.BoxPositions> boxPositionsList=new ArrayList<>();
        boxPositionsList.add(boxPositions);
        fullSearchRequestBean.setBoxPositions(boxPositionsList);
        fullSearchRequestBean.setTaskType(Integer.parseInt(taskType));
        fullSearchRequestBean.setStudentUid(ClUserInfo.getInstance().getUid());
        fullSearchRequestBean.setCourseNum(courseNum);
        fullSearchRequestBean.setCurriculumId(curriculumId);
        fullSearchRequestBean.setResponseAnswerType(1);
        // On success it hides the loading indicator, wraps the returned bean as JSON together with
        // the whole-image URL, posts a CameraBean with code 1 and finishes. If building the JSON
        // throws, the stack trace is printed and the activity stays open.
        BaseWebRequest.INSTANCE.fullSearchAndSubmitRequest(fullSearchRequestBean,new NetCallback<FullSearchReturnBean>() {
            @Override
            public void onSuccess(FullSearchReturnBean bean) {
                LoadingHelper.getInstance().hideLoading(MultiCropperActivity.this);
                try {
                    JSONObject searchResultObject = new JSONObject();
                    searchResultObject.putOpt("searchResult", new JSONObject(GsonUtil.gson().toJson(bean)));
                    searchResultObject.putOpt("imageUrl", remoteUrl);
                    EventBus.getDefault().post(new CameraBean(1, searchResultObject));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ClHttpException e, String msg) {
                LoadingHelper.getInstance().hideLoading(MultiCropperActivity.this);
                // A failed request offers a resubmit that reuses the crop URLs already uploaded.
                showCorrectFailureDialog();
            }
        });
    }


    /**
     * 在原图上显示识别到的题目框
     * @param items 识别到的题目框位置
     */
    private void showCropImage(List<PreHandlerBean.Items> items) {
        try {
            // The box setup is queued on the view so that it runs on the UI thread after pending
            // layout work. The try block only guards the posting, not the queued body.
            cropImageView.post(() -> {
                originalImageView.setVisibility(View.GONE);
                // Replaces the plain image view with the crop view, loads the same bitmap into it
                // and draws the boxes with guidelines and padding turned off.
                cropImageView.setGuidelines(0);
                cropImageView.setImageBitmap(originalBitmap);
                cropImageView.setIdentifyBox(items);
                cropImageView.setVerticalPaddingRatio(0f);
                cropImageView.setHorizontalPaddingRatio(0f);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCorrectFailureDialog() {
        TxtCustomDialog dialog=new TxtCustomDialog(MultiCropperActivity.this);
        dialog.setTitle("批改失败");
        dialog.setItemClick(new TxtCustomDialog.ItemClick() {
            @Override
            public void ok() {
                // Resubmit shows the loading indicator again and repeats only the final request,
                // not the uploads; cancel just closes the dialog.
                LoadingHelper.getInstance().showLoading(MultiCropperActivity.this);
                fullSearchRequest();
            }

            @Override
            public void cancel() {
            }
        });
        // The button texts are set after show().
        dialog.show();
        dialog.setOkBtnText("重新提交");
        dialog.setCancelBtnText("取消");
    }

    /**
     * 获取可用的缓存目录
     */
    public static File getAbleCacheDir(Context context) {
        // Uses the external cache when external storage reports mounted; otherwise it falls back
        // to internal cache.
        if (isExternalStorageWritable()) {
            return context.getExternalCacheDir();
        } else {
            return context.getCacheDir();
        }
    }

    /**
     * Checks if external storage is available for read and write
     */
    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the shared bitmap when the activity is destroyed; the null check guards the
        // case where decoding produced no bitmap.
        if (originalBitmap!=null){
            originalBitmap.recycle();
            originalBitmap=null;
        }

    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.MultiCropperActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.MultiCropperActivity", "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.MultiCropperActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.MultiCropperActivity", "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.MultiCropperActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.MultiCropperActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.MultiCropperActivity", "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
