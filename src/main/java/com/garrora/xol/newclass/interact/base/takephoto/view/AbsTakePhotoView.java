/*
 * Runs the camera capture screen for a classroom photo answer, up to a number of pictures the
 * photo handler sets. startPreview stores the IPhotoHandler, starts the live publisher's camera
 * preview in a surface and registers for snapshots. A shoot click asks the publisher for a
 * snapshot, the handler compresses and uploads it, and a 10-second timer waits for the handler's
 * judge callback. A passed image is added to the pre-photo list, and submit sends every listed URL
 * plus the last item's token to the handler. The upload, judge and timeout callbacks share
 * mCurrValidImageUrl, and one status value sets which buttons show. Most paths call mPhotoHandler
 * without a null check, so startPreview has to run first.
 */
package com.garrora.xol.newclass.interact.base.takephoto.view;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garrora.xol.base.business.aliyun.fulllink.common.PerformanceReportManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.listener.FastClickListener;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.takephoto.IPhotoHandler;
import com.garrora.xol.newclass.interact.base.takephoto.IPrePhotoControl;
import com.garrora.xol.newclass.interact.base.takephoto.ITakePhotoControl;
import com.garrora.xol.newclass.interact.photowall.model.AsyncPhotoTask;
import com.garrora.xol.newclass.interact.photowall.model.ImageModel;
import com.tormetra.lele.basic_business.newclassroom.takephoto.model.PrePicItem;
import com.garrora.xol.newclass.interact.subjective.subjectbox.ISubjectboxService;
import com.garrora.xol.newclass.interact.subjective.subjectbox.adapter.TakePhotoPreAdapter;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.SubjectLog;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses give the layout through getLayout. That layout must hold every id that findView looks
 * up, and the pre-photo view must implement IPrePhotoControl.
 */
public abstract class AbsTakePhotoView extends ConstraintLayout implements ITakePhotoControl, AsyncPhotoTask.CompressCallback {

    private static final String TAG = "AbsTakePhotoView";

    /**
     * SOURCE retention means the four-value limit on updateTakePhotoStatus is only checked by
     * lint; nothing is checked at run time.
     */
    @IntDef({TAKE_IDEL, TAKE_LOADING, TAKE_WAIT_SUBMIT, TAKE_PREVIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TakePhotoStatus {
    }

    /**
     * Normal flow: idle, then loading while shooting, then waiting to submit once the judge
     * passes, then preview when a thumbnail is tapped, then loading again while submitting.
     */
    private static final int TAKE_IDEL = 0;//空闲
    private static final int TAKE_LOADING = 1;//加载中
    private static final int TAKE_WAIT_SUBMIT = 2;//等待提交
    private static final int TAKE_PREVIEW = 3;//预览

    /**
     * Every field stays null until findView fills it, which init does once per instance.
     */
    private static class ViewHolder {
        FrameLayout fm_surface;//摄像头视频
        ImageView iv_photo_view;//照片预览
        View tv_close;//取消
        View iv_take_photo;//拍照
        View iv_send_photo;//提交照片
        View iv_send_photo_loading;//提交照片加载
        View iv_switch_camera;//转换摄像头
        IPrePhotoControl iPrePhotoControl;
        View tv_delete;
        View tv_continue_take_photo;
    }

    protected ViewHolder mViewHolder;
    protected View mRootView;
    private RotateAnimation loadingAnim;
    private ITakePhotoControl.OnAnswerResult mOnAnswerResult;
    /**
     * Fallback limit, used only when no photo handler has been set yet.
     */
    private final int MAX_COUNT = 4;
    /**
     * URL of the latest uploaded photo still waiting for a judge result. stopTimeOutTask clears
     * it, so late results for that photo no longer match.
     */
    private String mCurrValidImageUrl = "";
    /**
     * 拍照界面移除时回调
     */
    private OnRemoveListener mOnRemoveListener;


    /**
     * Set only in the answer success callback and read back through isAnswer().
     */
    private boolean isAnswer;

    protected IPhotoHandler mPhotoHandler;
    private File mPhotoFile;

    //推流
    private IPublishStreamHelper.SimplePublishStreamStatusListener mSimplePublishStreamStatusListener = new IPublishStreamHelper.SimplePublishStreamStatusListener() {
        @Override
        public void onLocalViewSnapshot(Bitmap bitmap) {
            // The publisher hands back the snapshot bitmap here, and the handler reports the
            // compressed file through onCompressSuccess or onComperssError on this view.
            mPhotoHandler.compressPhoto(bitmap, AbsTakePhotoView.this);
        }
    };
    /**
     * Starts as false and is applied to the publisher in perviewInit; the switch button flips it
     * before passing it on.
     */
    private boolean isFront;

    public AbsTakePhotoView(@NonNull Context context) {
        super(context);
        init();
    }

    public AbsTakePhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsTakePhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * With attachToRoot true, inflate returns this view itself. The holder must exist before
     * findView fills it, and findView must run before setListener attaches to the views it found.
     */
    private void init() {
        mRootView = LayoutInflater.from(getContext()).inflate(getLayout(), this, true);
        mViewHolder = new ViewHolder();
        findView();
        setListener();
    }

    @Override
    public void bindView(ViewGroup parentView) {
        if (parentView != null) {
            // -1 is MATCH_PARENT, so the view covers the whole parent; a null parent leaves it
            // unattached.
            parentView.addView(this, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    /**
     * Called from the constructor through init, before subclass fields are set, so it should
     * return a constant resource id.
     */
    abstract protected int getLayout();

    private void setListener() {
        mViewHolder.iv_take_photo.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                SubjectLog.log("点击拍照");
                takePhoto();
            }
        });

        mViewHolder.iv_switch_camera.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                // The flag is flipped first so the publisher gets the new facing, not the old one.
                isFront = !isFront;
                mPhotoHandler.switchCamera(isFront);
                SubjectLog.log("切换摄像头 当前是否是前置" + isFront);
            }
        });

        mViewHolder.tv_close.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                SubjectLog.log("取消拍照");
                // Empties the captured pictures held by the pre-photo control, then tears the
                // whole screen down.
                mViewHolder.iPrePhotoControl.getPrePicItems().clear();
                removeTakePhotoView();
            }
        });
        mViewHolder.tv_continue_take_photo.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                SubjectLog.log("继续拍照");
                // Clearing the bitmap and going back to idle shows the live camera surface again
                // for another shot.
                mViewHolder.iv_photo_view.setImageBitmap(null);
                updateTakePhotoStatus(TAKE_IDEL);
                mViewHolder.iPrePhotoControl.clearItemSelected();
            }
        });
        mViewHolder.iv_send_photo.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                SubjectLog.log("点击提交");
                // The count is reported to the handler even when it is zero; submitAnswer itself
                // does nothing if there are no pictures.
                final int imgNumber = mViewHolder.iPrePhotoControl.getPrePicItems().size();
                mPhotoHandler.commitPhotoClick(imgNumber);
                submitAnswer();
            }
        });

        mViewHolder.iPrePhotoControl.setTakePhotoPreControl(new TakePhotoPreAdapter.ITakePhotoPreControl() {
            @Override
            public void onItemClick(String imaUrl) {
                mViewHolder.iv_photo_view.setVisibility(VISIBLE);
                // In low-memory mode the image is decoded at half the courseware rect, e.g.
                // 1280x720 gives 640x360. Otherwise only RGB_565 and CENTER_INSIDE downsampling
                // apply.
                RequestOptions options =
                        PerformanceReportManager.isLowMemory ? new RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                                .downsample(DownsampleStrategy.CENTER_INSIDE)
                                .override((int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width() / 2,
                                        (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().height() / 2)
                                : new RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                                        .downsample(DownsampleStrategy.CENTER_INSIDE);
                // Disk caching is off, so each tap loads the image again; the preview status then
                // shows the delete button.
                Glide.with(getContext()).load(imaUrl).centerCrop()
                        .apply(options)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mViewHolder.iv_photo_view);
                updateTakePhotoStatus(TAKE_PREVIEW);
            }

            @Override
            public void onNotHasItem() {
                updateTakePhotoStatus(TAKE_IDEL);
            }

            @Override
            public void notifyDataChanged(List<PrePicItem> data) {
                // Shows continue only while more photos are allowed. With a limit of 4, three
                // items show it and four hide it. A limit of 1 always shows it, as the retake
                // button, and empty data leaves it as it is.
                int maxPic = MAX_COUNT;
                if (mPhotoHandler != null) {
                    maxPic = mPhotoHandler.getMaxImageTake();
                }
                //返回的预览数据
                if (data.size() > 0) {
                    if (maxPic == 1) {
                        mViewHolder.tv_continue_take_photo.setVisibility(VISIBLE);
                    } else {
                        mViewHolder.tv_continue_take_photo.setVisibility(data.size() < maxPic ? VISIBLE : INVISIBLE);
                    }
                }

            }
        });

        mViewHolder.tv_delete.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                SubjectLog.log("点击删除");
                // Deletion is delegated entirely to the pre-photo control.
                mViewHolder.iPrePhotoControl.deletePrePic();
            }
        });
    }

    @Override
    public void submitAnswer() {
        // Does nothing without a handler or pictures. Otherwise it shows the loading state,
        // gathers URLs in list order and sends only the last item's token; three items give three
        // URLs and the third item's token.
        if (mPhotoHandler != null) {
            List<PrePicItem> prePicItems = mViewHolder.iPrePhotoControl.getPrePicItems();
            if (prePicItems.size() > 0) {
                updateTakePhotoStatus(TAKE_LOADING);
                String imageToken = "";
                if (prePicItems.size() > 0) {
                    imageToken = prePicItems.get(prePicItems.size() - 1).imageToken;
                }
                List<String> picUrls = new ArrayList<>();
                for (PrePicItem item : prePicItems) {
                    picUrls.add(item.imaUrl);
                }
                SubjectLog.aliLog(TAG, "上传图片picUrls：" + picUrls.toString());

                mPhotoHandler.answer(picUrls, imageToken, iAnswerResult);
            }
        }

    }

    @Override
    public boolean isNeedAutoSubmit() {
        List<PrePicItem> prePicItems = mViewHolder.iPrePhotoControl.getPrePicItems();
        if (prePicItems.size() > 0) {
            return true;
        }
        return false;
    }


    private void findView() {
        mViewHolder.fm_surface = findViewById(R.id.online_subject_box_fm_surface);
        mViewHolder.iv_photo_view = findViewById(R.id.online_subject_box_iv_photo_view);
        mViewHolder.tv_close = findViewById(R.id.online_subject_box_tv_close);
        mViewHolder.iv_take_photo = findViewById(R.id.online_subject_box_iv_take_photo);
        mViewHolder.iv_send_photo = findViewById(R.id.online_subject_box_iv_send_photo);
        mViewHolder.iv_send_photo_loading = findViewById(R.id.online_subject_box_iv_send_photo_loading);
        mViewHolder.iv_switch_camera = findViewById(R.id.online_subject_box_iv_switch_camera);
        mViewHolder.tv_delete = findViewById(R.id.online_subject_box_tv_delete);
        mViewHolder.tv_continue_take_photo = findViewById(R.id.online_subject_box_tv_continue_take_photo);
        // The cast throws ClassCastException if the layout's pre-photo view does not implement
        // IPrePhotoControl.
        mViewHolder.iPrePhotoControl = (IPrePhotoControl) findViewById(R.id.online_subject_box_pre_photo);
    }

    @Override
    public void startPreview(IPhotoHandler iPhotoHandler) {
        // perviewInit runs first so mPhotoHandler is set before the snapshot listener can deliver
        // a bitmap to it.
        SubjectLog.log("开启拍照预览");
        perviewInit(iPhotoHandler);
        //拍照推流
        GroupLiveManager.getInstance().liveManager().publisher().registPublishStreamStatusListener(mSimplePublishStreamStatusListener);
        ((ISubjectboxService) ARouter.getInstance().build("/online_new/interaction/answer").navigation()).setShowTakeView(true);
    }

    @Override
    public void takePhoto() {
        // The loading state hides the shoot button until the asynchronous snapshot result has been
        // handled.
        updateTakePhotoStatus(TAKE_LOADING);
        GroupLiveManager.getInstance().liveManager().publisher().takeLocalViewSnapshot();
    }

    //预览初始化
    private void perviewInit(IPhotoHandler handler) {
        // The handler is stored before anything reads it. A limit of one photo labels the continue
        // button "重拍", anything else "继续拍".
        mPhotoHandler = handler;
        String buttonText = mPhotoHandler.getMaxImageTake() == 1 ? "重拍" : "继续拍";
        ((TextView) mViewHolder.tv_continue_take_photo).setText(buttonText);
        mPhotoHandler.setOnJudgeResultListener(iOnJudgeResult);

        // Push and preview both use 1280x720, set before the push is queued into fm_surface and
        // preview starts.
        GroupLiveManager.getInstance().liveManager().publisher().setPushingResolution(1280, 720);
        GroupLiveManager.getInstance().liveManager().publisher().setPreviewResolution(1280, 720);

        GroupLiveManager.getInstance().liveManager().publisher().switchCamera(isFront);

        //启动推流和预览
        GroupLiveManager.getInstance().liveManager().publisher().doQueuePush(IStreamLiveManager.PlayViewKey.SubjectPreView, mViewHolder.fm_surface, 1);
        GroupLiveManager.getInstance().liveManager().publisher().startPreview();
        LiveDataBus.get().with("live_class_take_my_seat_stream").postValue(true);
    }


    /**
     * 拍照压缩成功
     */

    @Override
    public void onCompressSuccess(File file) {
        // Status stays loading through compression, upload and judging. In low-memory mode the
        // decode uses RGB_565 at half size, e.g. 1280x720 gives 640x360.
        mPhotoFile = file;
        mViewHolder.iv_photo_view.setVisibility(VISIBLE);
        if (PerformanceReportManager.isLowMemory) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 2;
            mViewHolder.iv_photo_view.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
        } else {
            mViewHolder.iv_photo_view.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        }
        //上传图片
        mPhotoHandler.postPhoto(mPhotoFile, mPostPhotoListener);
    }

    @Override
    public void onComperssError() {
        // Compression failure returns to idle so the user can shoot again.
        updateTakePhotoStatus(TAKE_IDEL);
        showToast("拍照出错，请重拍！");
    }

    private final IPhotoHandler.PostPhotoListener mPostPhotoListener = new IPhotoHandler.PostPhotoListener() {

        @Override
        public void onPostSuccess(ImageModel imageModel) {
            // The URL is recorded before the timer starts, so only the judge result for this
            // upload can stop the timer.
            mCurrValidImageUrl = imageModel.url;
            startTimeOutTask();
        }

        @Override
        public void onPostError() {
            // post moves the status change and toast onto the view's UI thread.
            post(() -> {
                updateTakePhotoStatus(TAKE_IDEL);
                showToast(getContext().getResources().getText(R.string.online_business_photo_wall_submit_net_err) + "");
            });
        }
    };

    private final IPhotoHandler.IOnJudgeResult iOnJudgeResult = new IPhotoHandler.IOnJudgeResult() {
        @Override
        public void onJudgeSuccess(IPhotoHandler.JudgeResult judgeResult) {
            // Results for any URL other than the pending upload are dropped, including ones that
            // arrive after the timeout or a failure cleared it.
            if (mCurrValidImageUrl.equals(judgeResult.imageModel.url)) {
                stopTimeOutTask();
                updateTakePhotoStatus(TAKE_WAIT_SUBMIT);
                int maxTake = mPhotoHandler != null ? mPhotoHandler.getMaxImageTake() : MAX_COUNT;
                // Gets whether single-photo mode applies, falling back to MAX_COUNT when there is
                // no handler, before the new picture is added.
                mViewHolder.iPrePhotoControl.setVisibility(maxTake == 1);
                mViewHolder.iPrePhotoControl.addPrePic(judgeResult.imageModel.url, judgeResult.imageToken);
            }
        }

        @Override
        public void onJudgeFail() {
            // Also reached from timeoutTask when no judge result arrives within 10 seconds.
            showToast("图片审核失败，请重新拍摄");
            stopTimeOutTask();
            updateTakePhotoStatus(TAKE_IDEL);
        }
    };


    private final IPhotoHandler.IAnswerResult iAnswerResult = new IPhotoHandler.IAnswerResult() {
        @Override
        public void onSuccess() {
            // The answered flag is set before the screen is removed. The toast shows only when
            // nobody has registered for the result.
            isAnswer = true;
            if (mOnAnswerResult != null) {
                mOnAnswerResult.onAnswerResult(true);
            } else {
                showToast(getContext().getString(R.string.online_business_photo_wall_success_feed_back));
            }
            removeTakePhotoView();
        }

        @Override
        public void onError() {
            // Returns to waiting to submit with the pictures kept, so the user can tap submit
            // again.
            if (mOnAnswerResult != null) mOnAnswerResult.onAnswerResult(false);
            stopTimeOutTask();
            updateTakePhotoStatus(TAKE_WAIT_SUBMIT);
            showToast(getContext().getResources().getText(R.string.online_business_photo_wall_submit_net_err) + "");
        }
    };

    private void showToast(String msg) {
        Toasty.showToastCenter(getContext(), msg);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the answer callback and cancels any pending timeout, so no callback touches this
        // view after it leaves the window.
        mOnAnswerResult = null;
        ((ISubjectboxService) ARouter.getInstance().build("/online_new/interaction/answer").navigation()).release();
        GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mSimplePublishStreamStatusListener);
        stopTimeOutTask();
    }

    //根据拍照不同状态，自动控制界面不同元素的状态
    private void updateTakePhotoStatus(@TakePhotoStatus int photoStatus) {
        // Each case sets the same seven controls. Only idle hides the photo view, and only loading
        // runs the spinner.
        switch (photoStatus) {
            case TAKE_IDEL:
                mViewHolder.iv_photo_view.setVisibility(INVISIBLE);
                mViewHolder.tv_close.setVisibility(VISIBLE);
                mViewHolder.iv_take_photo.setVisibility(VISIBLE);
                mViewHolder.iv_send_photo.setVisibility(INVISIBLE);
                mViewHolder.iv_send_photo_loading.setVisibility(INVISIBLE);
                mViewHolder.iv_switch_camera.setVisibility(VISIBLE);
                mViewHolder.tv_delete.setVisibility(INVISIBLE);
                mViewHolder.tv_continue_take_photo.setVisibility(INVISIBLE);

                loadingAnim(false);

                break;

            case TAKE_LOADING:
                mViewHolder.tv_close.setVisibility(INVISIBLE);
                mViewHolder.iv_take_photo.setVisibility(INVISIBLE);
                mViewHolder.iv_send_photo.setVisibility(INVISIBLE);
                mViewHolder.iv_send_photo_loading.setVisibility(VISIBLE);
                mViewHolder.iv_switch_camera.setVisibility(INVISIBLE);
                mViewHolder.tv_delete.setVisibility(INVISIBLE);
                mViewHolder.tv_continue_take_photo.setVisibility(INVISIBLE);

                loadingAnim(true);

                break;

            case TAKE_WAIT_SUBMIT:
                mViewHolder.tv_close.setVisibility(VISIBLE);
                mViewHolder.iv_take_photo.setVisibility(INVISIBLE);
                mViewHolder.iv_send_photo.setVisibility(VISIBLE);
                mViewHolder.iv_send_photo_loading.setVisibility(INVISIBLE);
                mViewHolder.iv_switch_camera.setVisibility(INVISIBLE);
                mViewHolder.tv_delete.setVisibility(INVISIBLE);
                mViewHolder.tv_continue_take_photo.setVisibility(VISIBLE);

                loadingAnim(false);


                break;

            case TAKE_PREVIEW:

                mViewHolder.tv_close.setVisibility(VISIBLE);
                mViewHolder.iv_take_photo.setVisibility(INVISIBLE);
                mViewHolder.iv_send_photo.setVisibility(VISIBLE);
                mViewHolder.iv_send_photo_loading.setVisibility(INVISIBLE);
                mViewHolder.iv_switch_camera.setVisibility(INVISIBLE);
                mViewHolder.tv_delete.setVisibility(VISIBLE);
                mViewHolder.tv_continue_take_photo.setVisibility(VISIBLE);

                loadingAnim(false);

                break;
        }

    }

    @Override
    public void removeTakePhotoView() {
        // Teardown runs in order: restore the handler, clear and release the answer service,
        // unregister the snapshot listener, notify the remove listener, then detach, which also
        // fires onDetachedFromWindow.
        mPhotoHandler.recoverGroupPre();
        ((ISubjectboxService) ARouter.getInstance().build("/online_new/interaction/answer").navigation()).setShowTakeView(false);
        ((ISubjectboxService) ARouter.getInstance().build("/online_new/interaction/answer").navigation()).release();
        GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mSimplePublishStreamStatusListener);
        if (mOnRemoveListener != null) {
            mOnRemoveListener.onRemoved();
        }

        // A view that was never bound has no parent, so only the callbacks and releases run.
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
     * 拍照界面移除监听
     */
    public interface OnRemoveListener {
        void onRemoved();
    }

    private void loadingAnim(boolean status) {
        // The animation is built once on first use and reused: one full turn about the view's
        // centre every 500 ms.
        if (loadingAnim == null) {
            //新建一个旋转动画
            loadingAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            loadingAnim.setDuration(500);   //设置动画的持续时间
            //循环次数，用-1代表一直循环
            loadingAnim.setRepeatCount(Animation.INFINITE);
            //fillAfter表示是否停在动画结束位置
            loadingAnim.setFillAfter(false);

        }

        if (status) {
            mViewHolder.iv_send_photo_loading.startAnimation(loadingAnim);
        } else {
            // Cancelling an animation that was never started is harmless here, which lets every
            // non-loading state call this.
            loadingAnim.cancel();
        }
    }

    @Override
    public void setOnRemoveListener(OnRemoveListener l) {
        this.mOnRemoveListener = l;
    }

    /**
     * A missing judge result is treated as a judge failure, which clears the pending URL and
     * returns to idle.
     */
    private final Runnable timeoutTask = () -> {
        if (iOnJudgeResult != null) {
            SubjectLog.aliLog(TAG, "检黄超时");
            iOnJudgeResult.onJudgeFail();
        }
    };

    private void startTimeOutTask() {
        SubjectLog.log("启动检黄超时任务");
        // getHandler is null while the view is detached, and then no timeout is scheduled at all.
        if (getHandler() != null) {
            getHandler().postDelayed(timeoutTask, 10000);
        }
    }

    private void stopTimeOutTask() {
        if (getHandler() != null) {
            // The pending URL is cleared only when a handler exists, together with removing the
            // callback.
            mCurrValidImageUrl = "";
            getHandler().removeCallbacks(timeoutTask);
            SubjectLog.log("移除检黄超时任务");
        }
    }

}
