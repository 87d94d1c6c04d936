/*
 * Drives the synchronized-screen overlay. setHolderControlContent stores the views and the course
 * view model, then subscribes to SynScreenViewModel LiveData streams tied to the activity's
 * lifecycle. Open and close actions show or tear down the overlay. Show-data events load an image
 * by URL through ImageManager, rotate it if needed, and reposition the owner-name label over the
 * visible part of the image. Photo wall events are forwarded to the AbsSyncScreenView. Loading and
 * error state goes to LoadingView, while image state, room enter and exit, and answer ids go into
 * BaseLayerCourseVM. startSynScreen, stopSynScreen and switchScreen return early while imageView
 * is null.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.ComponentsSizeAdapterUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel.SynScreenViewModel;
import com.garrora.xol.newclass.newclassroom.graffiti.model.SynScreenInItData;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.synscreen.PhotoWallMessage;
import com.garrora.xol.newclass.online.synscreen.SynScreenStateMessage;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;

import java.util.Objects;

///同屏
public class SynScreenHolder implements ISynScreenHolder {
    private static final String TAG = "SynScreenHolder";
    private FrameLayout boardGriffView;
    private ImageView imageView;
    private FragmentActivity fragmentActivity;
    /**
     * Holds the last loaded image in its unrotated form. Rotate events always rotate from this
     * copy. Null means nothing is loaded yet, which the rotate handler and switchScreen both
     * check.
     */
    private Bitmap mBitmap;
    private TextView textView;
    //同屏显示或关闭
    private boolean isSynScreen = true;
    private ConstraintLayout constraintLayout;
    private LoadingView loadingView;
    /**
     * Holds the last content URL so the loading view's retry click can request the same image
     * again.
     */
    private String mUrl;

    /**
     * Holds a pending rotation in degrees. It is applied by the next successful load and then
     * reset to 0.
     */
    private int rotation;//缓存rotation
    private int mBitmapHashCode;
    /**
     * Reset by stopSynScreen, so the first-picture track event fires once per session.
     */
    private boolean isFirstLoadPic = true;

    /**
     * When true, processTextView and switchScreen leave the label's visibility untouched.
     */
    private boolean isIntraCity = false;//是否是同城

    private BaseLayerCourseVM baseLayerCourseVM;

    private AbsSyncScreenView mSyncScreenView;

    private SynScreenViewModel synScreenViewModel;

    public SynScreenHolder() {
    }

    //显示图片
    public void showImage(String url) {
        // Hides the photo wall container so the loaded image is not covered. This requires
        // setHolderControlContent to have run first.
        mSyncScreenView.setVisibility(View.GONE);
        ImageManager.getInstance(fragmentActivity).getImage(url, new ImageManager.BitmapResultListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                LogUtil.d(TAG, () -> "加载图片成功 bitmap isFirstLoadPic" + bitmap);
                aliyunLog("showImage", "加载图片成功 bitmap " + bitmap);
                if (isFirstLoadPic) {
                    SyncScreenLog.trackFirstPicLoadSuccess();
                    isFirstLoadPic = false;
                }
                mBitmap = bitmap;
                int height = bitmap.getHeight();
                // Applies a rotation that arrived before any bitmap existed. It is cleared right
                // after, while mBitmap keeps the original so later rotate events start from it.
                if (rotation != 0) {
                    imageView.setImageBitmap(rotateBitmap(mBitmap, rotation));
                    processTextView();
                    rotation = 0;
                    loadingView.setLoadingErrorShow(false);
                    loadingView.setLoadingShow(false);
                    baseLayerCourseVM.getScreenImageState().setValue(true);
                    return;
                }

                imageView.setImageBitmap(mBitmap);
                processTextView();
                loadingView.setLoadingErrorShow(false);
                loadingView.setLoadingShow(false);
                baseLayerCourseVM.getScreenImageState().setValue(true);
            }

            @Override
            public void onFail(Drawable errorDrawable) {
                aliyunLog("showImage", "加载图片fail");
                loadingView.setLoadingErrorShow(true);
                loadingView.setLoadingShow(false);
                baseLayerCourseVM.getScreenImageState().setValue(false);
            }
        });
    }

    //启动
    public void startSynScreen() {
        // Also clears nothing. Any old bitmap still set on imageView stays until a new image
        // loads.
        if (imageView == null) {
            return;
        }
        constraintLayout.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        baseLayerCourseVM.getScreenImageState().setValue(true);
    }

    //布局方法
    private void processTextView() {
        if (imageView == null) {
            return;
        }
        // Posting defers the measurement until after layout, so the view size and image matrix
        // reflect the new drawable.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                //校正textview
                LogUtil.d(TAG, () -> "iv_W = " + imageView.getWidth() + ", iv_H = " + imageView.getHeight());
                if (imageView.getDrawable() == null) {
                    return;
                }
                int drawable_X = imageView.getDrawable().getBounds().width();
                int drawable_Y = imageView.getDrawable().getBounds().height();
                LogUtil.d(TAG, () -> "drawable_X = " + drawable_X + ", drawable_Y = " + drawable_Y);
                Matrix imageMatrix = imageView.getImageMatrix();
                float[] values = new float[10];
                imageMatrix.getValues(values);
                // Indexes 0 and 4 are the x and y scale entries of the 3x3 image matrix.
                float scale_X = values[0];
                float scale_Y = values[4];
                LogUtil.d(TAG, () -> "scale_X = " + scale_X + ", scale_Y = " + scale_Y);
                int caculate_W = (int) (drawable_X * scale_X);
                int caculate_H = (int) (drawable_Y * scale_Y);
                LogUtil.d(TAG, () -> "caculate_W = " + caculate_W + ", caculate_H = " + caculate_H);

                // Centers the label's offset on the letterbox gap. For example, an 800x600
                // drawable at scale 0.5 gives 400x300. In a 600x300 view, the gap is (600-400)/2 =
                // 100, so the label shifts right by 100 and its Y shift is 0.
                if (caculate_W < imageView.getWidth()) {
                    int dis_X = (imageView.getWidth() - caculate_W) / 2;
                    textView.setTranslationX(dis_X);
                } else {
                    textView.setTranslationX(0);
                }
                if (caculate_H < imageView.getHeight()) {
                    int dis_Y = (imageView.getHeight() - caculate_H) / 2;
                    // The negative sign moves the label up by half the vertical gap.
                    textView.setTranslationY(-dis_Y);
                } else {
                    textView.setTranslationY(0);
                }

                LogUtil.d(TAG, () -> "processTextView  isSynScreen " + isSynScreen);
                aliyunLog("processTextView", " isSynScreen " + isSynScreen);

                if (!isIntraCity) {
                    textView.setVisibility(isSynScreen ? View.VISIBLE : View.INVISIBLE);
                }

            }
        });
    }

    //关闭
    public void stopSynScreen() {
        if (imageView == null) {
            return;
        }
        // Resetting this lets the next session report its first successful image load again.
        isFirstLoadPic = true;
        if (mSyncScreenView != null) {
            mSyncScreenView.stopSyncScreen();
        }
        constraintLayout.setVisibility(View.GONE);
        mBitmap = null;
        imageView.setImageBitmap(null);
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        loadingView.setLoadingShow(false);
    }

    //切换
    public void switchScreen(boolean isShow) {
        // Stored before the null check, so a later processTextView still uses the latest value
        // even if the views are not set yet.
        isSynScreen = isShow;
        if (imageView == null) {
            return;
        }
        constraintLayout.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        imageView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        // Without an image, only the container and image view are toggled. The label stays hidden
        // until processTextView runs after a load.
        if (mBitmap == null) {
            return;
        }
        if (!isIntraCity) {
            textView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }

    }

    public static ISynScreenHolder createSynScreenHolder() {
        return new SynScreenHolder();
    }

    @Override
    public void setHolderControlContent(FrameLayout boardGriffView, AbsSyncScreenView bigScreenControllerView,
                                        ConstraintLayout constraintLayout, ImageView imageView, TextView ownerName,
                                        LoadingView loadingView, FragmentActivity fragmentActivity, BaseLayerCourseVM baseLayerCourseVM) {
        this.boardGriffView = boardGriffView;
        this.mSyncScreenView = bigScreenControllerView;
        this.imageView = imageView;
        this.fragmentActivity = fragmentActivity;
        this.textView = ownerName;
        this.constraintLayout = constraintLayout;
        this.loadingView = loadingView;
        this.baseLayerCourseVM = baseLayerCourseVM;

        // The live type is read once here, so a later change in live type does not affect this
        // holder.
        isIntraCity = AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.LOCAL_CLASS_MODE;

        // initView runs before initViewModel so the container size and retry listener exist before
        // any event can arrive.
        initView();
        initViewModel();

    }

    @Override
    public void updateRectF(RectF rectF) {
        // When either argument is null, nothing happens. The float size is truncated, so a width
        // of 1279.6 becomes 1279.
        if (constraintLayout != null && rectF != null) {
            ViewGroup.LayoutParams layoutParams1 = constraintLayout.getLayoutParams();

            layoutParams1.width = (int) rectF.width();
            layoutParams1.height = (int) rectF.height();
            constraintLayout.setLayoutParams(layoutParams1);
        }
    }

    private void initView() {
        LogUtil.d(TAG, () -> "SynScreenHolder 初始化");
        int coursewareWidth = ComponentsSizeAdapterUtil.getInstance().getCoursewareWidth();
        int coursewareHeight = ComponentsSizeAdapterUtil.getInstance().getCoursewareHeight();
        RectF couesewareRectF = ComponentsSizeAdapterUtil.getInstance().getCouesewareRectF();

        // The container starts at the courseware size from ComponentsSizeAdapterUtil. updateRectF
        // can override this later.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(coursewareWidth, coursewareHeight);

        constraintLayout.setLayoutParams(layoutParams);
        loadingView.setListener(new LoadingView.listener() {
            @Override
            public void Onclick() {
                // Retries with the most recent URL from a show-data event.
                showImage(mUrl);
            }
        });
    }

    @Override
    public void release() {
        if (loadingView == null) {
            return;
        }
        loadingView.setLoadingShow(false);
        loadingView.setLoadingErrorShow(false);
    }

    private void initViewModel() {
        // The view model is scoped to the activity, so this holder shares one instance with any
        // other component of that activity. requireNonNull throws if no activity was given.
        synScreenViewModel = ViewModelProviders.of(Objects.requireNonNull(fragmentActivity)).get(SynScreenViewModel.class);
        synScreenViewModel.getSynScreenInitData().observe(fragmentActivity, new Observer<SynScreenInItData>() {
            @Override
            public void onChanged(SynScreenInItData synScreenInItData) {
                LogUtil.d(TAG, () -> synScreenInItData.toString());
                baseLayerCourseVM.getScreenEnterRoom().setValue(synScreenInItData);
            }
        });

        //初始化
        synScreenViewModel.getActionEventData().observe(fragmentActivity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtil.d("GraffitiMouse", () -> "同屏启动 " + s);
                aliyunLog("initViewModel", "同屏启动 " + s);
                if ("open".equals(s)) {
                    //关闭--》开启
                    mBitmap = null;
                    startSynScreen();
                } else {
                    //close
                    //开启--》关闭
                    SynScreenStateMessage synScreenModel = synScreenViewModel.getSynScreenModel();
                    // Falls back to an empty room id when no state model is available, so the exit
                    // event is always posted.
                    String doodleRoomId = "";
                    if (synScreenModel != null) {
                        doodleRoomId = synScreenModel.getDoodleRoomId();
                    }
                    baseLayerCourseVM.getScreenExitRoom().setValue(doodleRoomId);
                    stopSynScreen();
                }
            }
        });

        synScreenViewModel.photoWallEvent.observe(fragmentActivity, new Observer<PhotoWallMessage>() {
            @Override
            public void onChanged(PhotoWallMessage photoWallMessage) {
                SyncScreenLog.aliLog(TAG, "照片墙同屏展示:" + photoWallMessage.toString());
                // The answer id is posted before the list is shown, the same order the show-data
                // handler uses for its own flip event.
                baseLayerCourseVM.getSynScreenFlip().setValue(photoWallMessage.answerId);
                mSyncScreenView.showPhotoWallList(photoWallMessage.contentType, photoWallMessage.list);
            }
        });

        //同屏展示
        synScreenViewModel.getShowData().observe(fragmentActivity, new Observer<StudentInfo>() {
            @Override
            public void onChanged(StudentInfo studentInfo) {
                if (studentInfo == null) {
                    return;
                }
                LogUtil.d(TAG, () -> "同屏展示 " + studentInfo.toString());
                aliyunLog("initViewModel", "同屏展示 " + studentInfo.toString());
                mUrl = studentInfo.contentUrl;
                textView.setText(studentInfo.name);
                // A zero rotation does not overwrite a pending one, so an angle stored by an
                // earlier rotate event survives this show event.
                if (studentInfo.rotation != 0) {
                    rotation = studentInfo.rotation;
                }
                // The spinner is shown here and hidden by the load callback on either success or
                // failure.
                loadingView.setLoadingShow(true);
                showImage(mUrl);

                baseLayerCourseVM.getSynScreenFlip().setValue(studentInfo.answerId);
            }
        });

        //显示隐藏
        synScreenViewModel.getSwitchEvent().observe(fragmentActivity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtil.d(TAG, () -> "同屏切换 " + s);
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                aliyunLog("initViewModel", "同屏切换 " + s);
                // "syncScreen" shows the overlay. Any other non-empty value hides it.
                if ("syncScreen".equals(s)) {
                    baseLayerCourseVM.getScreenImageState().setValue(true);
                    switchScreen(true);
                } else {
                    baseLayerCourseVM.getScreenImageState().setValue(false);
                    switchScreen(false);
                }
            }
        });

        //旋转
        synScreenViewModel.getRotateEvent().observe(fragmentActivity, new Observer<StudentInfo>() {
            @Override
            public void onChanged(StudentInfo studentInfo) {
                if (studentInfo == null) {
                    return;
                }
                aliyunLog("initViewModel", "同屏旋转 " + studentInfo.toString() + " mBitmap " + mBitmap);
                LogUtil.d(TAG, () -> "同屏旋转 " + studentInfo.toString() + " mBitmap " + mBitmap);

                if (imageView == null) {
                    return;
                }

                if (mBitmap == null) {
                    rotation = studentInfo.rotation;
                    return;
                }

                // Rotation is always applied to the original mBitmap, so angles are absolute. Two
                // 90 events still show 90 degrees, not 180.
                rotation = 0;

                if (studentInfo.rotation == 0) {
                    imageView.setImageBitmap(mBitmap);
                } else {
                    Bitmap bitmap = rotateBitmap(mBitmap, studentInfo.rotation);
                    imageView.setImageBitmap(bitmap);
                }

                processTextView();
            }
        });

    }

    /**
     * Returns a new ARGB_8888 bitmap for 90, 180 or 270 degrees, after negative values are raised
     * by 360 (for example, -90 becomes 270). Any other angle, including 0 and 360, returns the
     * input unchanged.
     */
    private Bitmap rotateBitmap(Bitmap bm, int orientationDegree) {

        if (orientationDegree < 0) {
            orientationDegree += 360;
        }

        int w = bm.getWidth();
        int h = bm.getHeight();

        Matrix m = new Matrix();

        m.setRotate(orientationDegree, w / 2f, h / 2f);// 旋转angle度

        float targetX, targetY;

        if (orientationDegree == 90) {
            targetX = h;
            targetY = 0;
            w = bm.getHeight();
            h = bm.getWidth();
        } else if (orientationDegree == 270) {
            w = bm.getHeight();
            h = bm.getWidth();
            targetX = 0;
            targetY = h;
        } else if (orientationDegree == 180) {
            targetY = h;
            targetX = w;
        } else {
            return bm;
        }
        final float[] values = new float[9];
        m.getValues(values);

        float x1 = values[Matrix.MTRANS_X];
        float y1 = values[Matrix.MTRANS_Y];

        // Shifts the rotated image so its top-left corner lands at the canvas origin. For a
        // 400x300 bitmap at 90 degrees, rotating about (200,150) leaves a translation of
        // (350,-50). Adding (300-350, 0+50) gives (300,0), so the corner (400,300) maps to (0,400)
        // on a 300x400 canvas.
        m.postTranslate(targetX - x1, targetY - y1);

        Bitmap canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(bm, m, paint);

        return canvasBitmap;

    }

    private void aliyunLog(String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
    }

}
