/*
 * Runs a photo-capture screen for a subjective classroom question. It shows the live push-stream
 * camera preview and snapshots a frame. It compresses and uploads the frame for checking, queues
 * accepted photos in a thumbnail strip, and submits their URLs as the answer. startPerview must
 * run before anything else: it builds the PhotoHandler and toast helper that later steps use, and
 * it registers the snapshot listener. A photo then flows through takePhoto, onLocalViewSnapshot,
 * compressPhoto, onCompressSuccess, postPhoto, onPostSuccess and onJudgeSuccess, and a 10-second
 * timer reports failure if no judge reply arrives. Each step sets the button layout through
 * updateTakePhotoStatus, and removeTakePhotoView or detaching from the window undoes the
 * registrations.
 */
package com.garrora.xol.newclass.interact.subjective.subjectbox.view;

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

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xol.base.business.listener.FastClickListener;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.photowall.model.AsyncPhotoTask;
import com.garrora.xol.newclass.interact.photowall.model.ImageModel;
import com.tormetra.lele.basic_business.newclassroom.takephoto.model.PrePicItem;
import com.garrora.xol.newclass.interact.subjective.model.SubjectInteractInfo;
import com.garrora.xol.newclass.interact.subjective.subjectbox.IPrePhotoControl;
import com.garrora.xol.newclass.interact.subjective.subjectbox.ISubjectboxService;
import com.garrora.xol.newclass.interact.subjective.subjectbox.ITakePhotoControl;
import com.garrora.xol.newclass.interact.subjective.subjectbox.adapter.TakePhotoPreAdapter;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.PhotoAnswer;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.PhotoHandler;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.SubjectLog;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.live.GroupLiveManager;
import com.garrora.xol.newclass.online.live.IPublishStreamHelper;
import com.garrora.xol.newclass.online.live.IStreamLiveManager;
import com.garrora.xol.newclass.online.utility.SystemHintManager;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses only supply the layout through getLayout; that layout must contain every id that
 * findView looks up.
 */
public abstract class AbsTakePhotoView extends ConstraintLayout implements ITakePhotoControl, AsyncPhotoTask.CompressCallback {

    private static final String TAG = "AbsTakePhotoView";

    /**
     * SOURCE retention means the annotation only lets lint check that callers of
     * updateTakePhotoStatus pass one of the four constants; nothing is kept at runtime.
     */
    @IntDef({TAKE_IDEL, TAKE_LOADING, TAKE_WAIT_SUBMIT, TAKE_PREVIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TakePhotoStatus {
    }

    /**
     * Ready to shoot: live preview with the shutter, close and camera-switch buttons.
     */
    private static final int TAKE_IDEL = 0;

    /**
     * A snapshot, upload, check or submit is in flight; only the spinning indicator is shown.
     */
    private static final int TAKE_LOADING = 1;

    /**
     * At least one checked photo is queued and can be sent or added to.
     */
    private static final int TAKE_WAIT_SUBMIT = 2;

    /**
     * A queued thumbnail is selected and shown full-size, so it can also be deleted.
     */
    private static final int TAKE_PREVIEW = 3;


    /**
     * Holds the child views resolved once by findView.
     */
    private static class ViewHolder {
        FrameLayout fm_surface;
        ImageView iv_photo_view;
        View tv_close;
        /**
         * This is the view with the pre-photo id cast to the interface, so the layout must place a
         * view implementing IPrePhotoControl there or findView throws ClassCastException.
         */
        IPrePhotoControl iPrePhotoControl;
        View iv_take_photo;
        View iv_send_photo;
        View iv_send_photo_loading;
        View iv_switch_camera;
        View tv_delete;
        View tv_continue_take_photo;
    }

    protected View mRootView;
    protected ViewHolder mViewHolder;
    /**
     * The latest compressed capture; it is replaced on every successful compression.
     */
    private File mPhotoFile;
    private ITakePhotoControl.OnAnswerResult mOnAnswerResult;
    protected PhotoHandler mPhotoHandler;
    private SubjectInteractInfo mInteractInfo;
    /**
     * Caps the queue: the continue-taking button is shown only while fewer than this many photos
     * are queued.
     */
    private final int MAX_COUNT = 4;
    /**
     * Starts false and is flipped by the switch button; the current value is reapplied to the
     * publisher in perviewInit.
     */
    private boolean isFront;
    protected SystemHintManager mSystemHintManager;
    /**
     * Sent as the trigger_time property with the tracking events; defaults to 1 until
     * setFromSource is called.
     */
    private int mFromSource = 1;


    /**
     * Receives the frame requested by takePhoto and hands it to compression, which calls back into
     * onCompressSuccess or onComperssError on this view.
     */
    private IPublishStreamHelper.SimplePublishStreamStatusListener mSimplePublishStreamStatusListener = new IPublishStreamHelper.SimplePublishStreamStatusListener() {
        @Override
        public void onLocalViewSnapshot(Bitmap bitmap) {
            mPhotoHandler.compressPhoto(bitmap, AbsTakePhotoView.this);
        }
    };

    /**
     * Callbacks for the upload started in onCompressSuccess.
     */
    private final PhotoHandler.PostPhotoListener mPostPhotoListener = new PhotoHandler.PostPhotoListener() {
        @Override
        public void onPostSuccess(ImageModel imageModel) {
            // 记录当前校验照片url，其他情况都不处理
            mCurrValidImageUrl = imageModel.url;
            // From here the check result has 10 seconds to arrive before timeoutTask reports
            // failure.
            startTimeOutTask();
        }

        @Override
        public void onPostError() {
            // Goes through the view's message queue before touching views or showing the toast.
            post(()->{
                AbsTakePhotoView.this.updateTakePhotoStatus(TAKE_IDEL);
                showToast(getContext().getResources().getText(R.string.online_business_photo_wall_submit_net_err) + "");
            });
        }
    };

    /**
     * URL of the upload whose check result is still awaited; an empty string means none.
     * stopTimeOutTask resets it, so a late result for an older upload fails the equality test and
     * is dropped.
     */
    private String mCurrValidImageUrl = "";

    private final PhotoHandler.IOnJudgeResult iOnJudgeResult = new PhotoHandler.IOnJudgeResult() {
        @Override
        public void onJudgeSuccess(PhotoHandler.JudgeResult result) {
            // 只有当前返回图片的url和通过POST方式进行检黄上传的照片url一致时，才进行处理
            if (mCurrValidImageUrl.equals(result.imageModel.url)) {
                // This stop runs after the comparison above because it clears mCurrValidImageUrl.
                stopTimeOutTask();
                updateTakePhotoStatus(TAKE_WAIT_SUBMIT);
                // The thumbnail strip keeps both the URL and the token; submitAnswer later reads
                // them back from getPrePicItems.
                mViewHolder.iPrePhotoControl.addPrePic(result.imageModel.url, result.imageToken);
            }
        }

        @Override
        public void onJudgeFail() {
            // Unlike onJudgeSuccess this has no URL check, so any failure, including the timeout,
            // resets the screen to idle.
            showToast("图片审核失败，请重新拍摄");
            stopTimeOutTask();
            updateTakePhotoStatus(TAKE_IDEL);
        }
    };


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
     * getLayout is called here, during the superclass constructor chain, so a subclass's getLayout
     * cannot rely on its own instance fields, which are not yet assigned.
     */
    private void init() {
        mRootView = LayoutInflater.from(getContext()).inflate(getLayout(), this, true);
        mViewHolder = new ViewHolder();
        findView();
        setListener();
    }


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
                // The flag is toggled before the call so the handler receives the new side.
                isFront = !isFront;
                mPhotoHandler.switchCamera(isFront);
                SubjectLog.log("切换摄像头 当前是否是前置" + isFront);
            }
        });

        mViewHolder.tv_close.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                SubjectLog.log("取消拍照");
                // Empties the list that getPrePicItems returns before tearing the view down, so
                // nothing queued remains.
                mViewHolder.iPrePhotoControl.getPrePicItems().clear();
                removeTakePhotoView();
            }
        });

        mViewHolder.tv_continue_take_photo.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                SubjectLog.log("继续拍照");
                SubjectLog.reportTrack("146-5310", mInteractInfo.interactID, mFromSource);
                // Clears the full-size preview so the live surface is visible again; the queued
                // thumbnails themselves are kept.
                mViewHolder.iv_photo_view.setImageBitmap(null);
                updateTakePhotoStatus(TAKE_IDEL);
                mViewHolder.iPrePhotoControl.clearItemSelected();
            }
        });


        mViewHolder.iv_send_photo.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                SubjectLog.log("点击提交");
                HashMap<String, String> map = new HashMap<>();
                map.put("photo_number", mViewHolder.iPrePhotoControl.getPrePicItems().size() + "");
                map.put("trigger_time", "" + mFromSource);
                SubjectLog.reportTrack("146-5312", mInteractInfo.interactID, map);
                submitAnswer();
            }
        });

        mViewHolder.iPrePhotoControl.setTakePhotoPreControl(new TakePhotoPreAdapter.ITakePhotoPreControl() {
            @Override
            public void onItemClick(String imageUrl) {
                mViewHolder.iv_photo_view.setVisibility(VISIBLE);
                ImageLoaderManager.getInstance().loadImage(imageUrl, mViewHolder.iv_photo_view);
                updateTakePhotoStatus(TAKE_PREVIEW);
            }

            @Override
            public void onNotHasItem() {
                updateTakePhotoStatus(TAKE_IDEL);
            }

            @Override
            public void notifyDataChanged(List<PrePicItem> list) {
                // An empty list leaves the button's visibility unchanged. Example: with 3 items, 3
                // < 4 shows it; a 4th item hides it.
                if (list.size() > 0) {
                    mViewHolder.tv_continue_take_photo.setVisibility(list.size() < MAX_COUNT ? VISIBLE : INVISIBLE);
                }
            }
        });

        mViewHolder.tv_delete.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                SubjectLog.log("点击删除");
                SubjectLog.reportTrack("146-5311", mInteractInfo.interactID, mFromSource);
                mViewHolder.iPrePhotoControl.deletePrePic();
            }
        });
    }

    @Override
    public void submitAnswer() {
        // Does nothing unless data is bound and at least one photo is queued, the same test as
        // isNeedAutoSubmit.
        if (mInteractInfo != null && mViewHolder.iPrePhotoControl.getPrePicItems().size() > 0) {
            updateTakePhotoStatus(TAKE_LOADING);
            List<PrePicItem> prePicItems = mViewHolder.iPrePhotoControl.getPrePicItems();
            // The token of the last queued photo is the only one sent. Example: with items A, B,
            // C, picUrls is [A, B, C] in queue order and the token is C's.
            String pithImageToken = prePicItems.size() > 0 ? prePicItems.get(prePicItems.size() - 1).imageToken : "";
            List<String> picUrls = new ArrayList<>();
            for (PrePicItem prePicItem : prePicItems) {
                picUrls.add(prePicItem.imaUrl);
            }
            SubjectLog.aliLog(TAG, "上传图片picUrls：" + picUrls.toString());
            new PhotoAnswer().answer(mInteractInfo, picUrls, pithImageToken, "subjective", iAnswerResult);
        }
    }

    @Override
    public boolean isNeedAutoSubmit() {
        // True exactly when submitAnswer would actually send something.
        return mInteractInfo != null && mViewHolder.iPrePhotoControl.getPrePicItems().size() > 0;
    }

    private final PhotoAnswer.IAnswerResult iAnswerResult = new PhotoAnswer.IAnswerResult() {

        // A single map is reused across both callbacks; each call overwrites the same two keys.
        HashMap<String, String> propMap = new HashMap<>();

        @Override
        public void onSuccess() {
            SubjectLog.aliLog(TAG, "提交答案成功");
            propMap.put("photo_submited_result", "1");
            propMap.put("trigger_time", "" + mFromSource);
            SubjectLog.reportTrack("146-5314", mInteractInfo.interactID, propMap);
            // Marks the answer as done for isAnswer before the view removes itself.
            isAnswer = true;
            // With a result listener set, the listener decides how to give feedback; otherwise a
            // success toast is shown here.
            if (mOnAnswerResult != null) {
                mOnAnswerResult.onAnswerResult(true);
            } else {
                showToast(getContext().getString(R.string.online_business_photo_wall_success_feed_back));
            }
            removeTakePhotoView();
        }

        @Override
        public void onError() {
            SubjectLog.aliLog(TAG, "提交答案失败");
            propMap.put("photo_submited_result", "2");
            propMap.put("trigger_time", "" + mFromSource);
            SubjectLog.reportTrack("146-5314", mInteractInfo.interactID, propMap);
            if (mOnAnswerResult != null) {
                mOnAnswerResult.onAnswerResult(false);
            }
            stopTimeOutTask();
            // Returns to the submit-ready layout, so the queued photos can be sent again.
            updateTakePhotoStatus(TAKE_WAIT_SUBMIT);
            showToast(getContext().getResources().getText(R.string.online_business_photo_wall_submit_net_err) + "");

        }
    };

    /**
     * Layout resource inflated into this view by init.
     */
    protected abstract int getLayout();

    private void findView() {
        mViewHolder.fm_surface = mRootView.findViewById(R.id.online_subject_box_fm_surface);
        mViewHolder.iv_photo_view = mRootView.findViewById(R.id.online_subject_box_iv_photo_view);
        mViewHolder.tv_close = mRootView.findViewById(R.id.online_subject_box_tv_close);
        mViewHolder.iv_take_photo = mRootView.findViewById(R.id.online_subject_box_iv_take_photo);
        mViewHolder.iv_send_photo = mRootView.findViewById(R.id.online_subject_box_iv_send_photo);
        mViewHolder.iv_send_photo_loading = mRootView.findViewById(R.id.online_subject_box_iv_send_photo_loading);
        mViewHolder.iv_switch_camera = mRootView.findViewById(R.id.online_subject_box_iv_switch_camera);
        mViewHolder.tv_delete = mRootView.findViewById(R.id.online_subject_box_tv_delete);
        mViewHolder.tv_continue_take_photo = mRootView.findViewById(R.id.online_subject_box_tv_continue_take_photo);
        mViewHolder.iPrePhotoControl = (IPrePhotoControl) mRootView.findViewById(R.id.online_subject_box_pre_photo);
    }

    @Override
    public void startPerview() {
        SubjectLog.log("开启拍照预览");
        perviewInit();
        GroupLiveManager.getInstance().liveManager().publisher().registPublishStreamStatusListener(mSimplePublishStreamStatusListener);
        ((ISubjectboxService) ARouter.getInstance().build("/online_new/interaction/answer").navigation()).setShowTakeView(true);

    }

    @Override
    public void setFromSource(int from) {
        // Only affects tracking properties reported afterwards.
        this.mFromSource = from;
    }

    @Override
    public void bindData(SubjectInteractInfo subjectInteractInfo) {
        this.mInteractInfo = subjectInteractInfo;
    }



    @Override
    public void takePhoto() {
        // The result arrives asynchronously through
        // mSimplePublishStreamStatusListener.onLocalViewSnapshot.
        updateTakePhotoStatus(TAKE_LOADING);
        GroupLiveManager.getInstance().liveManager().publisher().takeLocalViewSnapshot();
    }

    private void perviewInit() {
        mPhotoHandler = new PhotoHandler(iOnJudgeResult);
        // The context must be an Activity; toasts are attached to its content view.
        mSystemHintManager = new SystemHintManager(((Activity)getContext()).getWindow().getDecorView().findViewById(android.R.id.content));
        // The preview is set to 1280 by 960 and the current camera side before it is pushed into
        // fm_surface and started.
        GroupLiveManager.getInstance().liveManager().publisher().setPreviewResolution(1280, 960);
        GroupLiveManager.getInstance().liveManager().publisher().switchCamera(isFront);
        GroupLiveManager.getInstance().liveManager().publisher().doQueuePush(IStreamLiveManager.PlayViewKey.SubjectPreView, mViewHolder.fm_surface, 1);
        GroupLiveManager.getInstance().liveManager().publisher().startPreview();
    }

    @Override
    public void onCompressSuccess(File file) {
        // The file is decoded for the on-screen preview and also uploaded, with the interaction id
        // and the subjective event type.
        mPhotoFile = file;
        mViewHolder.iv_photo_view.setVisibility(VISIBLE);
        mViewHolder.iv_photo_view.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        mPhotoHandler.postPhoto(mInteractInfo.interactID, mPhotoFile, InteractEventType.SUBJECTIVE.getType(), mPostPhotoListener);
    }

    @Override
    public void onComperssError() {
        // Compression failure returns straight to idle; no upload or timeout was started.
        updateTakePhotoStatus(TAKE_IDEL);
        showToast("拍照出错，请重拍！");
    }

    private void showToast(String msg) {
        // Shows msg for 2000 ms.
        mSystemHintManager.showToast(msg, 2000, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the answer listener so a submit result arriving after detach does not report to
        // it.
        mOnAnswerResult = null;
        ((ISubjectboxService) ARouter.getInstance().build("/online_new/interaction/answer").navigation()).release();
        GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mSimplePublishStreamStatusListener);
        stopTimeOutTask();
    }

    /**
     * Shows and hides the controls for one status. Only TAKE_IDEL hides the full-size photo view;
     * the other states leave its visibility as it was.
     */
    private void updateTakePhotoStatus(@TakePhotoStatus int takePhotoStatus) {
        switch (takePhotoStatus) {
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
            default:
                break;
        }
    }

    @Override
    public void removeTakePhotoView() {
        // Reverses the removal steps of startPerview: it restores the publisher through the
        // handler, clears the service's take-view flag, releases it and unregisters the snapshot
        // listener. It then tells the remove listener before detaching from the parent.
        mPhotoHandler.recoverGroupPre();
        ((ISubjectboxService) ARouter.getInstance().build("/online_new/interaction/answer").navigation()).setShowTakeView(false);
        ((ISubjectboxService) ARouter.getInstance().build("/online_new/interaction/answer").navigation()).release();
        GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mSimplePublishStreamStatusListener);
        if (mOnRemoveListener != null) {
            mOnRemoveListener.onRemoved();
        }
        if(getParent() != null){
            ((ViewGroup)getParent()).removeView(this);
        }
    }


    /**
     * Set only by a successful submit.
     */
    private boolean isAnswer;

    @Override
    public boolean isAnswer() {
        return isAnswer;
    }

    @Override
    public void setOnAnswerResult(ITakePhotoControl.OnAnswerResult onAnswerResult) {
        this.mOnAnswerResult = onAnswerResult;
    }

    private void loadingAnim(boolean start) {
        if (start) {
            // One full turn around the view's centre every 500 ms, repeated indefinitely (-1)
            // until cancelled.
            RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(500);
            anim.setRepeatCount(-1);
            anim.setFillAfter(false);
            mViewHolder.iv_send_photo_loading.startAnimation(anim);
        } else {
            // Stopping cancels whatever animation is currently attached; there may be none.
            Animation animation = mViewHolder.iv_send_photo_loading.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
        }
    }


    private OnRemoveListener mOnRemoveListener;

    public interface OnRemoveListener {
        void onRemoved();
    }

    @Override
    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        this.mOnRemoveListener = onRemoveListener;
    }

    private void startTimeOutTask() {
        SubjectLog.log("启动检黄超时任务");
        // getHandler is null while the view is not attached to a window, and then no timeout is
        // scheduled.
        if (getHandler() != null) {
            getHandler().postDelayed(timeoutTask, 10000);
        }
    }

    private void stopTimeOutTask() {
        if (getHandler() != null) {
            // The pending URL is reset only when a handler exists, so while detached the old URL
            // stays valid.
            mCurrValidImageUrl = "";
            getHandler().removeCallbacks(timeoutTask);
            SubjectLog.log("移除检黄超时任务");
        }
    }
    /**
     * Fires 10 seconds after a successful upload unless a matching check result or an error
     * removed it first.
     */
    private final Runnable timeoutTask = ()->{
        if(iOnJudgeResult != null){
            SubjectLog.aliLog(TAG, "检黄超时");
            iOnJudgeResult.onJudgeFail();
        }
    };

    @Override
    public View getCorrectTakeView() {
        // The view itself is what callers add to the screen.
        return this;
    }
}
