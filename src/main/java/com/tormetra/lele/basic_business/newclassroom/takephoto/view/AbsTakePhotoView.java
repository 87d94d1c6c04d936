/*
 * Runs an in-class photo capture panel. It previews the local publishing camera, takes a snapshot
 * and has the IPhotoHandler compress it, then can crop it, uploads it, and waits up to 10 seconds
 * for an image review result. Accepted images are added to a thumbnail strip, and the whole strip
 * is later submitted as an answer. startPreview must run first, because it stores mPhotoHandler
 * and registers the snapshot listener that drives the rest of the chain: takePhoto,
 * onLocalViewSnapshot, onCompressSuccess, postPhoto, onPostSuccess, then onJudgeSuccess or
 * onJudgeFail. Every state change updates both this view's buttons and the strip's status with the
 * same value, and mCurrValidImageUrl ties review results to the upload in progress.
 */
package com.tormetra.lele.basic_business.newclassroom.takephoto.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.newclassroom.takephoto.TakePhotoLog;
import com.tormetra.lele.basic_business.newclassroom.takephoto.adapter.TakePhotoPreAdapter;
import com.tormetra.lele.basic_business.newclassroom.takephoto.control.IPhotoHandler;
import com.tormetra.lele.basic_business.newclassroom.takephoto.control.IPrePhotoControl;
import com.tormetra.lele.basic_business.newclassroom.takephoto.control.ITakePhotoControl;
import com.tormetra.lele.basic_business.newclassroom.takephoto.model.PrePicItem;
import com.tormetra.lele.basic_business.newclassroom.takephoto.model.TakePhotoImageModel;
import com.tormetra.lele.basic_business.newclassroom.takephoto.util.AsyncPhotoTask;
import com.tormetra.lele.basic_business.newclassroom.track.TrackConstant;
import com.tormetra.lele.basic_business.online.listener.FastClickListener;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.basic_business.online.utility.SystemHintManager;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.NetworkUtil;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract camera panel whose subclasses supply only the layout. That layout must contain every id
 * looked up in findView, and the pre_photo view must implement IPrePhotoControl.
 */
public abstract class AbsTakePhotoView extends ConstraintLayout implements ITakePhotoControl, AsyncPhotoTask.CompressCallback {
    /**
     * The four UI states accepted by updateTakePhotoStatus. SOURCE retention means only lint
     * checks callers; nothing is checked at runtime.
     */
    @IntDef({TAKE_IDEL, TAKE_LOADING, TAKE_WAIT_SUBMIT, TAKE_PREVIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TakePhotoStatus {
    }

    /**
     * Notified after the delete button has asked the thumbnail strip to delete its picture.
     */
    public interface OnDeleteListener {
        void onDelete();
    }

    /**
     * Notified at most once, from removeTakePhotoView, which clears the reference after calling
     * it.
     */
    public interface OnRemoveListener {
        void onRemoved();
    }

    private static final String TAG = "AbsTakePhotoView";
    private static final int TAKE_IDEL = 0;       //空闲态
    private static final int TAKE_LOADING = 1;    //加载态
    private static final int TAKE_WAIT_SUBMIT = 2;//待提交态
    private static final int TAKE_PREVIEW = 3;    //预览态
    /**
     * Fallback limit on pictures, used only when mPhotoHandler is still null; otherwise the
     * handler's getMaxImageTake wins.
     */
    private final int MAX_COUNT = 4; //最大拍照图片数量

    /**
     * Built in perviewInit over the activity's content view, so it is null until startPreview has
     * run.
     */
    protected SystemHintManager mSystemHintManager;
    private OnRemoveListener mOnRemoveListener;
    /**
     * Becomes true only when the answer callback reports success; nothing in this class resets it.
     */
    private boolean isAnswer;
    protected ViewHolder mViewHolder;
    protected View mRootView;
    protected IPhotoHandler mPhotoHandler;
    /**
     * Starts false. The switch button flips it, and perviewInit hands the current value to the
     * publisher so the preview opens on the selected camera.
     */
    private boolean isFront;
    /**
     * Created lazily on first use by loadingAnim and reused after that.
     */
    private RotateAnimation loadingAnim;
    private OnDeleteListener onDeleteListener;
    private ITakePhotoControl.OnAnswerResult mOnAnswerResult;
    /**
     * Holds the compressed file returned by the handler, replaced by the cropped copy when
     * cropping is on; this is the file that gets uploaded.
     */
    private File mPhotoFile;
    /**
     * Set from the upload result and emptied by stopTimeOutTask. A review result whose url differs
     * from it, for example one arriving after the timeout has fired, is ignored.
     */
    private String mCurrValidImageUrl = ""; //图片url,用来判断是否是超时了
    /**
     * Chooses the crop path in onCompressSuccess; setNeedCrop changes it for later captures.
     */
    private Boolean isNeedCrop = true;
    /**
     * Registered in startPreview and removed in removeTakePhotoView and onDetachedFromWindow. It
     * forwards each snapshot bitmap to the handler for compression, with this view receiving the
     * compress callbacks.
     */
    private IPublishStreamHelper.SimplePublishStreamStatusListener mSimplePublishStreamStatusListener
            = new IPublishStreamHelper.SimplePublishStreamStatusListener() {
        @Override
        public void onLocalViewSnapshot(Bitmap bitmap) {
            mPhotoHandler.compressPhoto(bitmap, AbsTakePhotoView.this);
        }
    };

    /**
     * Stays null when the view is built from XML. Every check uses Boolean.TRUE.equals, so null
     * behaves like false and the shadow views are never touched.
     */
    private Boolean isClass;

    /**
     * Called from the constructor through init, before subclass fields are initialised. It may
     * receive null from the XML constructors.
     */
    protected abstract int getLayout(Boolean isClass);

    public AbsTakePhotoView(Context context, Boolean isClass) {
        super(context);
        // Must be assigned before init, because init passes it to getLayout to choose the layout.
        this.isClass = isClass;
        init();
    }

    public AbsTakePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsTakePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: findView needs the inflated views, and setListener needs the ViewHolder that
     * findView fills.
     */
    private void init() {
        ///绑定视图
        mRootView = LayoutInflater.from(getContext()).inflate(getLayout(isClass), this, true);
        mViewHolder = new ViewHolder();
        findView();
        setListener();
    }

    @Override
    public void bindView(ViewGroup parentView) {
        // A null parent is ignored; otherwise the view fills its parent.
        if (parentView != null) {

            parentView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void setListener() {
        mViewHolder.iv_take_photo.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                takePhoto();
            }
        });
        // Flips the camera side and passes the new value to the handler, so it relies on
        // startPreview having set mPhotoHandler.
        mViewHolder.iv_switch_camera.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                isFront = !isFront;
                mPhotoHandler.switchCamera(isFront);
                TrackManager.clickTrackNew(TrackConstant.NOTE_SEAL_CLICK_REVERSAL_CAMERA.name, null, null, false);
            }
        });
        // Clears the list returned by getPrePicItems before leaving, so isNeedAutoSubmit will
        // report false if that is the strip's own list.
        mViewHolder.tv_close.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                TakePhotoLog.serverLog(TAG, "取消拍照!!!!!");
                mViewHolder.iPrePhotoControl.getPrePicItems().clear();
                removeTakePhotoView();
            }
        });
        mViewHolder.tv_continue_take_photo.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                TakePhotoLog.serverLog(TAG, "点击了继续拍照！");
                int maxCount = MAX_COUNT;
                if (mPhotoHandler != null) {
                    maxCount = mPhotoHandler.getMaxImageTake();
                }
                // Blocks another capture once the count equals the limit. For example, with a
                // limit of 4 and 4 thumbnails, it shows the toast and stays in the current state.
                if (mViewHolder.iPrePhotoControl.getPrePicItems().size() == maxCount) {
                    showToast("最多拍" + maxCount + "张");
                    return;
                }
                // Clears the last preview bitmap so a stale picture is not shown the next time the
                // photo view is made visible.
                mViewHolder.iv_photo_view.setImageBitmap(null);
                updateTakePhotoStatus(TAKE_IDEL);
                mViewHolder.iPrePhotoControl.setCurrentStatus(TAKE_IDEL);
                mViewHolder.iPrePhotoControl.clearItemSelected();
            }
        });
        // The handler is told the picture count before the network check, so the click is reported
        // even when offline; the submit itself is skipped without a network.
        mViewHolder.iv_send_photo.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                TakePhotoLog.serverLog(TAG, "点击了提交！");
                mPhotoHandler.commitPhotoClick(mViewHolder.iPrePhotoControl.getPrePicItems().size());
                if (!NetworkUtil.isNetAvailable()) {
                    return;
                }
                submitAnswer();
            }
        });
        mViewHolder.iPrePhotoControl.setTakePhotoPreControl(new TakePhotoPreAdapter.ITakePhotoPreControl() {
            @Override
            public void onItemClick(String imaUrl) {
                mViewHolder.iv_photo_view.setVisibility(VISIBLE);
                if (Boolean.TRUE.equals(isClass)) {
                    mViewHolder.shadow_bg.setVisibility(VISIBLE);
                }
                ImageLoaderManager.getInstance().loadImage(imaUrl, mViewHolder.iv_photo_view);
                updateTakePhotoStatus(TAKE_PREVIEW);
                mViewHolder.iPrePhotoControl.setCurrentStatus(TAKE_PREVIEW);
            }

            @Override
            public void onNotHasItem() {
                updateTakePhotoStatus(TAKE_IDEL);
                mViewHolder.iPrePhotoControl.setCurrentStatus(TAKE_IDEL);
            }

            @Override
            public void notifyDataChanged(List<PrePicItem> data) {
                // An empty list changes nothing. Both branches enable the continue button, and the
                // toast appears only at or over the limit and only when the limit is above 1. For
                // example, with a limit of 4 and 4 items it shows "最多拍4张"; with a limit of 1 there
                // is no toast.
                int maxCount = MAX_COUNT;
                if (mPhotoHandler != null) {
                    maxCount = mPhotoHandler.getMaxImageTake();
                }
                if (!data.isEmpty()) {
                    if (data.size() < maxCount) {
                        mViewHolder.tv_continue_take_photo.setEnabled(true);
                    } else {
                        mViewHolder.tv_continue_take_photo.setEnabled(true);
                        if (maxCount > 1) {//有多张时
                            showToast("最多拍" + maxCount + "张");
                        }
                    }
                }
            }
        });
        mViewHolder.tv_delete.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                TakePhotoLog.serverLog(TAG, "点击了删除拍照!!!!!");
                // The strip decides which picture is deleted; the listener is told afterwards.
                mViewHolder.iPrePhotoControl.deletePrePic();
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete();
                }
            }
        });
    }

    @Override
    public void submitAnswer() {
        if (mPhotoHandler != null && mViewHolder.iPrePhotoControl.getPrePicItems().size() > 0) {
            updateTakePhotoStatus(TAKE_LOADING);
            mViewHolder.iPrePhotoControl.setCurrentStatus(TAKE_LOADING);
            List<PrePicItem> data = mViewHolder.iPrePhotoControl.getPrePicItems();
            String imageToken = "";
            if (data.size() > 0) {
                imageToken = data.get(data.size() - 1).imageToken;
            }
            List<String> picUrls = new ArrayList<>();
            for (PrePicItem prePicItem : data) {
                picUrls.add(prePicItem.imaUrl);
            }
            TakePhotoLog.serverLog(TAG, "imageToken == " + imageToken + ", 上传图片picUrls：" + picUrls);
            mPhotoHandler.answer(picUrls, imageToken, iAnswerResult);
        }
    }

    @Override
    public boolean isNeedAutoSubmit() {
        return mViewHolder.iPrePhotoControl.getPrePicItems().size() > 0;
    }

    private void findView() {
        mViewHolder.fm_surface = findViewById(R.id.lele_noteseal_box_fm_surface);
        mViewHolder.iv_photo_view = findViewById(R.id.lele_noteseal_box_iv_photo_view);
        mViewHolder.tv_close = findViewById(R.id.lele_noteseal_box_tv_close);
        mViewHolder.iv_take_photo = findViewById(R.id.lele_noteseal_box_iv_take_photo);
        mViewHolder.iv_send_photo = findViewById(R.id.lele_noteseal_box_iv_send_photo);
        mViewHolder.iv_send_photo_loading = findViewById(R.id.lele_noteseal_box_iv_send_photo_loading);
        mViewHolder.iv_switch_camera = findViewById(R.id.lele_noteseal_box_iv_switch_camera);
        mViewHolder.tv_delete = findViewById(R.id.lele_noteseal_box_tv_delete);
        mViewHolder.tv_continue_take_photo = findViewById(R.id.lele_noteseal_box_tv_continue_take_photo);
        // The cast fails at runtime if the layout's view does not implement IPrePhotoControl.
        mViewHolder.iPrePhotoControl = (IPrePhotoControl) findViewById(R.id.lele_noteseal_box_pre_photo);
        mViewHolder.shadow_top = findViewById(R.id.shadow_top);
        mViewHolder.shadow_bottom = findViewById(R.id.shadow_bottom);
        mViewHolder.shadow_bg = findViewById(R.id.shadow_bg);
        mViewHolder.shadow_text = findViewById(R.id.shadow_text);
        // Sizes the top and bottom shadows to frame a 16:9 area inside the courseware rectangle.
        // For example, a width of 1280 gives 1280*0.5625=720, and a height of 960 then gives
        // (960-720)/2=120 pixels for each bar.
        int width = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width();
        //纵向阴影动态适配不同分辨率
        int height = ((int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().height() - (int) ((float) width * 0.5625f)) / 2;
        ViewGroup.LayoutParams bottomLayoutParams = mViewHolder.shadow_bottom.getLayoutParams();
        ViewGroup.LayoutParams topLayoutParams = mViewHolder.shadow_top.getLayoutParams();
        bottomLayoutParams.height = height;
        topLayoutParams.height = height;
        mViewHolder.shadow_bottom.setLayoutParams(bottomLayoutParams);
        mViewHolder.shadow_top.setLayoutParams(topLayoutParams);
    }

    @Override
    public void startPreview(IPhotoHandler photoHandler) {
        perviewInit(photoHandler);
        GroupLiveManager.getInstance().liveManager().publisher().registPublishStreamStatusListener(mSimplePublishStreamStatusListener);
        TrackManager.viewTrackNew(TrackConstant.NOTE_SEAL_VIEW_TAKE_PHOTO_EXPOSURE.name, null, null, false);
    }

    @Override
    public void takePhoto() {
        //执行拍照
        TakePhotoLog.serverLog(TAG, "点击了拍照！！！！！！");
        updateTakePhotoStatus(TAKE_LOADING);
        mViewHolder.iPrePhotoControl.setCurrentStatus(TAKE_LOADING);
        GroupLiveManager.getInstance().liveManager().publisher().takeLocalViewSnapshot();
    }

    /**
     * Stores the handler and its review listener, then configures the publisher: 1280x960 push and
     * preview sizes, camera side, render target fm_surface, and finally startPreview.
     */
    private void perviewInit(IPhotoHandler photoHandler) {
        //设置判题结果监听
        mPhotoHandler = photoHandler;
        photoHandler.setOnJudgeResultListener(iOnJudgeResult);
        // Requires the view's context to be an Activity, or this cast throws.
        mSystemHintManager = new SystemHintManager(((Activity) getContext()).getWindow().getDecorView().findViewById(android.R.id.content));
        // 设置推流分辨率
        GroupLiveManager.getInstance().liveManager().publisher().setPushingResolution(1280, 960);
        //设置预览分辨率,将预览分辨率和推流分辨率保持一致,本地预览和推流画面效果才保持一致
        GroupLiveManager.getInstance().liveManager().publisher().setPreviewResolution(1280, 960);
        //切换摄像头
        GroupLiveManager.getInstance().liveManager().publisher().switchCamera(isFront);
        // Routes the SubjectPreView stream into fm_surface, so the camera image appears inside
        // this panel.
        GroupLiveManager.getInstance().liveManager().publisher().doQueuePush(IStreamLiveManager.PlayViewKey.SubjectPreView, mViewHolder.fm_surface, 1);
        GroupLiveManager.getInstance().liveManager().publisher().startPreview();
    }

    @Override
    public void onCompressSuccess(File file) {
        //由于上传需要有图片，拍照时，压缩成功后预览这张图片，提交可以显示本地图片
        mPhotoFile = file;
        mViewHolder.iv_photo_view.setVisibility(VISIBLE);
        if (Boolean.TRUE.equals(isClass)) {
            mViewHolder.shadow_bg.setVisibility(VISIBLE);
        }
        Bitmap bitmap = null;
        if (isNeedCrop) {
            // 优化Bitmap采样，减少内存占用
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565; // 使用更小的颜色格式
            options.inSampleSize = calculateInSampleSize(options, 1280, 720); // 预计算缩放比例
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            int originalWidth = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();

            // 设置裁剪目标参数
            int targetHeight = 720;
            int targetWidth = 1280;

            // 裁剪逻辑
            int cropWidth = Math.min(originalWidth, targetWidth);
            int cropHeight = targetHeight;

            // 居中裁剪：从中间区域开始截取
            int x = 0;
            int y = Math.max((originalHeight - targetHeight) / 2, 0);

            if (originalHeight < y + targetHeight) {
                cropHeight = originalHeight; // 处理边界情况
            }

            TakePhotoLog.serverLog(TAG, "originalWidth:" + originalWidth + " originalHeight:" + originalHeight
                    + " cropWidth:" + cropWidth + " cropHeight:" + cropHeight + " x:" + x + " y:" + y);

            // 创建一个新的裁剪后的Bitmap
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, x, y, cropWidth, cropHeight);

            // 保存裁剪后的Bitmap到新的文件
            File croppedFile = new File(file.getParent(), "cropped_" + file.getName());

            // Quality 100 keeps the JPEG as close as possible to the bitmap. On IOException the
            // error is only printed and the upload still uses croppedFile.
            try (FileOutputStream out = new FileOutputStream(croppedFile)) {
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out); // 保存为JPEG格式
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 设置裁剪后的Bitmap到ImageView预览
            mViewHolder.iv_photo_view.setImageBitmap(croppedBitmap);

            // From here on the upload uses the cropped copy, not the compressed file.
            mPhotoFile = croppedFile;//使用裁剪后的文件来上传
        } else {
            // 初始化对象，设置inMutable为true
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565; // 使用更小的颜色格式
            options.inMutable = true;

            try {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                if (bitmap != null) {
                    // 直接显示，确保文件正确
                    mViewHolder.iv_photo_view.setImageBitmap(bitmap);
                } else {
                    TakePhotoLog.serverLog("BitmapError", "文件解码失败或文件不存在");
                }
            } catch (OutOfMemoryError e) {
                TakePhotoLog.serverLog("MemoryError", "内存不足，建议降低图片分辨率");
            } finally {
                if (bitmap != null && !bitmap.isRecycled()) {
                    // 预览仍在使用该Bitmap，这里不回收
                }
            }
        }
        mPhotoHandler.postPhoto(mPhotoFile, mPostPhotoListener);
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the request.
     * It reads outWidth and outHeight, which must already hold the source size from a bounds-only
     * decode; when they are 0 it returns 1. For example, 4000x3000 against 1280x720 gives 2,
     * because at 4 the width check fails (1000<1280).
     */
    static public int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片高度
        final int height = options.outHeight;
        // 原始图片宽度
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    @Override
    public void onComperssError() {
        //压缩失败
        updateTakePhotoStatus(TAKE_IDEL);
        mViewHolder.iPrePhotoControl.setCurrentStatus(TAKE_IDEL);
        showToast("拍照出错，请重拍！");
    }

    private void showToast(String s) {
        Toasty.showToastCenter(OnlineApplication.APPLICATION, s);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mOnAnswerResult = null;
        GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mSimplePublishStreamStatusListener);
        stopTimeOutTask();
    }

    /**
     * Sets each control's visibility for a state; every caller also passes the same value to the
     * strip's setCurrentStatus. The shadow views change only when isClass is TRUE, and only the
     * idle state hides the photo view.
     */
    private void updateTakePhotoStatus(@TakePhotoStatus int photoStatus) {
        switch (photoStatus) {
            //初始态
            case TAKE_IDEL:
                mViewHolder.iv_photo_view.setVisibility(INVISIBLE);
                if (Boolean.TRUE.equals(isClass)) {
                    mViewHolder.shadow_bg.setVisibility(INVISIBLE);
                    mViewHolder.shadow_top.setVisibility(VISIBLE);
                    mViewHolder.shadow_bottom.setVisibility(VISIBLE);
                    mViewHolder.shadow_text.setVisibility(VISIBLE);
                }
                mViewHolder.tv_close.setVisibility(VISIBLE);
                mViewHolder.iv_take_photo.setVisibility(VISIBLE);
                mViewHolder.iv_send_photo.setVisibility(INVISIBLE);
                mViewHolder.iv_send_photo_loading.setVisibility(INVISIBLE);
                mViewHolder.iv_switch_camera.setVisibility(VISIBLE);
                mViewHolder.tv_delete.setVisibility(INVISIBLE);
                mViewHolder.tv_continue_take_photo.setVisibility(INVISIBLE);
                loadingAnim(false);
                break;
            //拍照后，提交态
            case TAKE_WAIT_SUBMIT:
                if (Boolean.TRUE.equals(isClass)) {
                    mViewHolder.shadow_top.setVisibility(INVISIBLE);
                    mViewHolder.shadow_bottom.setVisibility(INVISIBLE);
                    mViewHolder.shadow_text.setVisibility(INVISIBLE);
                }
                mViewHolder.tv_close.setVisibility(VISIBLE);
                mViewHolder.iv_take_photo.setVisibility(INVISIBLE);
                mViewHolder.iv_send_photo.setVisibility(VISIBLE);
                mViewHolder.iv_send_photo_loading.setVisibility(INVISIBLE);
                mViewHolder.iv_switch_camera.setVisibility(INVISIBLE);
                mViewHolder.tv_delete.setVisibility(INVISIBLE);
                mViewHolder.tv_continue_take_photo.setVisibility(VISIBLE);
                loadingAnim(false);
                break;
            //加载态
            case TAKE_LOADING:
                mViewHolder.tv_close.setVisibility(INVISIBLE);
                if (Boolean.TRUE.equals(isClass)) {
                    mViewHolder.shadow_top.setVisibility(INVISIBLE);
                    mViewHolder.shadow_bottom.setVisibility(INVISIBLE);
                    mViewHolder.shadow_text.setVisibility(INVISIBLE);
                }
                mViewHolder.iv_take_photo.setVisibility(INVISIBLE);
                mViewHolder.iv_send_photo.setVisibility(INVISIBLE);
                mViewHolder.iv_send_photo_loading.setVisibility(VISIBLE);
                mViewHolder.iv_switch_camera.setVisibility(INVISIBLE);
                mViewHolder.tv_delete.setVisibility(INVISIBLE);
                mViewHolder.tv_continue_take_photo.setVisibility(INVISIBLE);
                loadingAnim(true);
                break;
            //预览态
            case TAKE_PREVIEW:
                mViewHolder.tv_close.setVisibility(VISIBLE);
                if (Boolean.TRUE.equals(isClass)) {
                    mViewHolder.shadow_top.setVisibility(INVISIBLE);
                    mViewHolder.shadow_text.setVisibility(INVISIBLE);
                    mViewHolder.shadow_bottom.setVisibility(INVISIBLE);
                }
                mViewHolder.iv_take_photo.setVisibility(INVISIBLE);
                mViewHolder.iv_send_photo.setVisibility(VISIBLE);
                mViewHolder.iv_send_photo_loading.setVisibility(INVISIBLE);
                mViewHolder.iv_switch_camera.setVisibility(INVISIBLE);
                mViewHolder.tv_delete.setVisibility(VISIBLE);
                mViewHolder.tv_continue_take_photo.setVisibility(VISIBLE);
                // In single-picture mode there is nothing more to capture, so continue stays
                // hidden even in preview.
                if (mPhotoHandler != null && mPhotoHandler.getMaxImageTake() == 1) {//单张时
                    mViewHolder.tv_continue_take_photo.setVisibility(INVISIBLE);
                }
                loadingAnim(false);
                break;
        }
    }

    @Override
    public void removeTakePhotoView() {
        mPhotoHandler.recoverGroupPre();
        GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mSimplePublishStreamStatusListener);
        if (mOnRemoveListener != null) {
            mOnRemoveListener.onRemoved();
            mOnRemoveListener = null;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean isAnswer() {
        return isAnswer;
    }

    @Override
    public void setOnAnswerResult(ITakePhotoControl.OnAnswerResult onAnswerResult) {
        mOnAnswerResult = onAnswerResult;
    }

    /**
     * Filled once by findView and reused by every listener and state update.
     */
    private static class ViewHolder {
        FrameLayout fm_surface;
        ImageView iv_photo_view;
        View tv_close;
        View iv_take_photo;
        View iv_send_photo;
        View iv_send_photo_loading;
        View iv_switch_camera;
        View tv_delete; //删除
        View tv_continue_take_photo; //继续拍照
        IPrePhotoControl iPrePhotoControl;
        View shadow_top;
        View shadow_bottom;
        View shadow_bg;
        TextView shadow_text;
    }

    /**
     * A 500 ms full turn about the view's centre, repeated without end until cancel is called.
     */
    private void loadingAnim(boolean loading) {
        if (loadingAnim == null) {
            loadingAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            loadingAnim.setDuration(500);
            loadingAnim.setRepeatCount(Animation.INFINITE);
            loadingAnim.setFillAfter(false);
        }
        if (loading) {
            mViewHolder.iv_send_photo_loading.startAnimation(loadingAnim);
        } else {
            loadingAnim.cancel();
        }
    }

    @Override
    public void setOnRemoveListener(OnRemoveListener l) {
        mOnRemoveListener = l;
    }

    @Override
    public void setOnDeleteListener(OnDeleteListener l) {
        this.onDeleteListener = l;
    }

    /**
     * Upload success records the url that the review result must match and starts the 10-second
     * timeout.
     */
    private final IPhotoHandler.PostPhotoListener mPostPhotoListener = new IPhotoHandler.PostPhotoListener() {

        @Override
        public void onPostSuccess(TakePhotoImageModel imageModel) {
            mCurrValidImageUrl = imageModel.url;
            startTimeOutTask();
        }

        @Override
        public void onPostError() {
            // Posted to the view's queue so the UI changes run on the main thread.
            post(() -> {
                updateTakePhotoStatus(TAKE_IDEL);
                mViewHolder.iPrePhotoControl.setCurrentStatus(TAKE_IDEL);
                showToast(getContext().getResources().getText(R.string.lele_take_photo_wall_submit_net_err) + "");
            });
        }
    };

    /**
     * Success counts only when the url matches the upload in progress. It stops the timeout, moves
     * to preview and adds the picture with its token to the strip.
     */
    private final IPhotoHandler.IOnJudgeResult iOnJudgeResult = new IPhotoHandler.IOnJudgeResult() {

        @Override
        public void onJudgeSuccess(IPhotoHandler.JudgeResult judgeResult) {
            if (mCurrValidImageUrl.equals(judgeResult.imageModel.url)) {
                TakePhotoLog.serverLog("onJudgeSuccess", "鉴黄结果回调调");
                stopTimeOutTask();
                updateTakePhotoStatus(TAKE_PREVIEW);
                mViewHolder.iPrePhotoControl.setCurrentStatus(TAKE_PREVIEW);
                mViewHolder.iPrePhotoControl.addPrePic(judgeResult.imageModel.url, judgeResult.imageToken);
            }
        }

        @Override
        public void onJudgeFail() {
            showToast("图片审核失败，请重新拍摄");
            stopTimeOutTask();
            updateTakePhotoStatus(TAKE_IDEL);
            mViewHolder.iPrePhotoControl.setCurrentStatus(TAKE_IDEL);
        }
    };

    /**
     * Success marks the view answered, notifies the callback or shows a toast, and removes the
     * panel. An error notifies with false and returns to the submit state so the user can send
     * again.
     */
    private final IPhotoHandler.IAnswerResult iAnswerResult = new IPhotoHandler.IAnswerResult() {
        @Override
        public void onSuccess() {
            TakePhotoLog.serverLog(TAG, "IPhotoHandler onSuccess");
            isAnswer = true;
            if (mOnAnswerResult != null) {
                mOnAnswerResult.onAnswerResult(true);
            } else {
                showToast(getContext().getString(R.string.lele_take_photo_wall_success_feed_back));
            }
            removeTakePhotoView();
        }

        @Override
        public void onError() {
            TakePhotoLog.serverLog(TAG, "IPhotoHandler onError");
            if (mOnAnswerResult != null) {
                mOnAnswerResult.onAnswerResult(false);
            }
            stopTimeOutTask();
            updateTakePhotoStatus(TAKE_WAIT_SUBMIT);
            mViewHolder.iPrePhotoControl.setCurrentStatus(TAKE_WAIT_SUBMIT);
            showToast(getContext().getResources().getText(R.string.lele_take_photo_wall_submit_net_err) + "");
        }
    };

    /**
     * Fires when no matching review result has arrived in time, and treats the timeout as a review
     * failure.
     */
    private final Runnable timeoutTask = () -> {
        TakePhotoLog.serverLog(TAG, "鉴黄超时");
        if (iOnJudgeResult != null) {
            iOnJudgeResult.onJudgeFail();
        }
    };

    private void startTimeOutTask() {
        TakePhotoLog.serverLog(TAG, "startTimeOutTask");
        // Only schedules while the view has a handler, meaning it is attached. 10000 ms is a
        // 10-second wait.
        if (getHandler() != null) {
            long duration = 10000;
            getHandler().postDelayed(timeoutTask, duration);
        }
    }

    private void stopTimeOutTask() {
        TakePhotoLog.serverLog(TAG, "stopTimeOutTask");
        // The url is cleared only when a handler exists; clearing it makes late review results for
        // that upload be ignored.
        if (getHandler() != null) {
            mCurrValidImageUrl = "";
            getHandler().removeCallbacks(timeoutTask);
        }
    }

    @Override
    public void setNeedCrop(boolean needCrop) {
        isNeedCrop = needCrop;
    }


}
