/*
 * Shows a captured photo for cropping and sends the crop on to a result screen. initData reads the
 * file path, rotation angle and back style from the intent extras, decodes the file into the crop
 * view, and places the tip and buttons for landscape angles. The complete button writes the
 * cropped bitmap back to the same path, then opens ShowProblemResultActivity with that path and
 * angle. The retake button and Back either reopen TakePhotoActivity or simply close, depending on
 * the back-style flag. The setup depends on BaseActivity calling initView before loadRes, addEvent
 * and initData.
 */
package com.garrora.photo.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.photo.QZDataCollectionListener;
import com.garrora.photo.QZPhotoService;
import com.garrora.photo.R;
import com.garrora.photo.SourceLoadManager;
import com.garrora.photo.camera.callback.OnTouchCallback;
import com.garrora.photo.camera.widget.CropImageView;
import com.garrora.photo.util.CommonUtil;
import com.garrora.photo.util.Utils;
import com.garrora.photo.util.status.AppManager;
import com.garrora.photo.util.status.StatusBarCompat;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class CropperActivity extends BaseActivity {

    private CropImageView cropImageView;

    private ImageView btnTakePhotoAgain, btnComplete, btn_rotate;

    //原图路径
    private String filePath;

    //提示文字
    private TextView tip;

    /**
     * 传值Key
     */
    public final static String PARAM_BACK_STYLE = "param_back_way";

    /**
     * The extra under this key holds the rotation angle in degrees, read with a default of 0,
     * which means portrait; the file path uses the literal key "param_file_path".
     */
    public final static String PARAM = "param";

    /**
     * 是否直接回到上一个页面（不再进相机）
     */
    private boolean isFinishBack;
    /**
     * Only 90 and 270 move the tip text. Any other nonzero value still rotates the views and
     * applies the landscape padding.
     */
    private int rotateAngle;
    private boolean isFirst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.CropperActivity", "onCreate", true);
        // super.onCreate runs the whole BaseActivity sequence, image decoding included, before the
        // status bar styling below is applied.
        super.onCreate(savedInstanceState);
        //设置全屏状态栏
        //全透明实现
        StatusBarCompat.transparent(this);
        StatusBarCompat.setIconMode(this, true);
        AppManager.addActivity(this);
        // The data collection listener is optional, so the page-show event is only reported when
        // one is set.
        if (QZPhotoService.getInstance().dataCollectionListener != null) {
            QZPhotoService.getInstance().dataCollectionListener.onPageShow(QZDataCollectionListener.QZModule.CROP);
        }
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.CropperActivity", "onCreate", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.psdk_takephoto_crop;
    }

    @Override
    protected void initView() {
        super.initView();
        tip = findViewById(R.id.tip);
        btnTakePhotoAgain = findViewById(R.id.btn_take_photo_again);
        btnComplete = findViewById(R.id.btn_complete);
        cropImageView = findViewById(R.id.cropImageView);
        btn_rotate = findViewById(R.id.btn_rotate);

        // The cast needs the crop view's parent to be a RelativeLayout. For example, a 72 px
        // status bar plus 66 dp converted to 198 px gives a top margin of 270 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cropImageView.getLayoutParams();
        layoutParams.topMargin = CommonUtil.getStatusBarHeight(this) +
                Utils.dp2px(CropperActivity.this, 66.0f);
        cropImageView.setLayoutParams(layoutParams);

    }

    @Override
    protected void initData() {
        super.initData();
        // A missing or unreadable path reaches the toast in showImage, either through a null
        // decode or a caught exception.
        filePath = getIntent().getStringExtra("param_file_path");
        rotateAngle = getIntent().getIntExtra(PARAM, 0);
        isFinishBack = getIntent().getBooleanExtra(PARAM_BACK_STYLE, false);
        showImage();
        showTipViewRotate();
    }

    private void showTipViewRotate() {
        if (rotateAngle != 0) {//横屏
            tip.setRotation(rotateAngle);
            if (rotateAngle == 90) {//文本框旋转90
                // For example, with a width of 1080 px and dpToPx(20) at 60, translationX is 540 -
                // 60 = 480, so the tip shifts 480 px left at 90 degrees and right at 270. With a
                // height of 1920 px and dpToPx(100) at 300, translationY is -(1920 - 300) / 2 =
                // -810.
                float translationX = Utils.getWidthInPx(CropperActivity.this) / 2f - CommonUtil.dpToPx(20);
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(tip, "translationX", 0, -translationX);
                float translationY = -(Utils.getHeightInPx(CropperActivity.this) - CommonUtil.dpToPx(100)) / 2;
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(tip, "translationY", 0, translationY);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animatorX, animatorY);
                // A 15 ms duration makes the move look like an immediate jump to the offsets.
                animatorSet.setDuration(15);
                animatorSet.start();
            } else if (rotateAngle == 270) {//文本框旋转270
                float translationX = Utils.getWidthInPx(CropperActivity.this) / 2f - CommonUtil.dpToPx(20);
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(tip, "translationX", 0, translationX);
                float translationY = -(Utils.getHeightInPx(CropperActivity.this) - CommonUtil.dpToPx(100)) / 2;
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(tip, "translationY", 0, translationY);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animatorX, animatorY);
                animatorSet.setDuration(15);
                animatorSet.start();
            }

            // The rotate button is not turned. The padding ratios are 0.25 horizontal and 0.015
            // vertical for landscape, and 0 horizontal and 0.1 vertical for portrait.
            btnTakePhotoAgain.setRotation(rotateAngle);
            btnComplete.setRotation(rotateAngle);
            cropImageView.setHorizontalPaddingRatio(0.25f);
            cropImageView.setVerticalPaddingRatio(0.015f);
        } else {//竖屏
            cropImageView.setVerticalPaddingRatio(0.1f);
            cropImageView.setHorizontalPaddingRatio(0.0f);
        }

    }

    @Override
    protected void loadRes() {
        super.loadRes();
        // Button images are loaded by resource name into the views found in initView.
        SourceLoadManager.getInstance().loadResource(CropperActivity.this, "psdk_ic_photo_complete", btnComplete);
        SourceLoadManager.getInstance().loadResource(CropperActivity.this, "psdk_photo_delete", btnTakePhotoAgain);
        SourceLoadManager.getInstance().loadResource(CropperActivity.this, "psdk_ic_rotate", btn_rotate);
    }

    /*
     * 显示图片
     */
    private void showImage() {
        try {
            cropImageView.setGuidelines(0);
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            // Only the OutOfMemoryError branch disables the complete button. A null decode or any
            // other exception shows the toast but leaves the button enabled.
            if (bitmap != null) {
                cropImageView.setImageBitmap(bitmap);
            } else {
                Toast.makeText(this, "没有文件写入权限或者图片资源有问题", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "没有文件写入权限或者图片资源有问题", Toast.LENGTH_LONG).show();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Toast.makeText(this, "没有文件写入权限或者图片资源有问题", Toast.LENGTH_LONG).show();
            btnComplete.setEnabled(false);
        }

    }

    /**
     * 绑定事件
     */
    @Override
    public void addEvent() {
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is true, the click is only reported and the normal
                // action is skipped; the same guard appears in all three click listeners.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                //保存图片
                compressImage();
            }
        });

        // Each tap asks the crop view for another 90-degree turn. rotateAngle is not updated, so
        // the angle forwarded to the result screen stays the one received.
        btn_rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                //旋转图片
                cropImageView.rotateImage(90);
            }
        });

        btnTakePhotoAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                onBackPressed();
            }
        });

        cropImageView.setOnTouchCallback(new OnTouchCallback() {
            @Override
            public void callback() {
                if (!isFirst) {
                    isFirst = true;
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The retake button also ends up here. When isFinishBack is false, the camera screen is
        // opened again before this one closes; when true, the activity just finishes.
        if (!isFinishBack) startActivity(new Intent(this, TakePhotoActivity.class));
        finish();
    }


    /**
     * 压缩图片并进入结果页
     */
    private void compressImage() {
        // The crop is compressed at quality 100 over the original file, so the result screen reads
        // the cropped image from the same path. setResult is called before finish so the caller
        // receives RESULT_OK.
        CommonUtil.compressImage(CropperActivity.this, cropImageView.getCroppedImage(), 100, filePath); // 压缩图片
        Intent intent = new Intent(CropperActivity.this, ShowProblemResultActivity.class);
        intent.putExtra("param_file_path", filePath);
        intent.putExtra("rotate_angle", rotateAngle);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();


    }

    @Override
    protected void onThemChangeEvent() {
        // This screen has no extra window to re-skin, so it keeps the base behaviour.
        super.onThemChangeEvent();

    }

    @Override
    public void onRestart() {
        // Trace start and end calls wrap each super call so the time spent in the lifecycle method
        // is measured.
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.CropperActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.CropperActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.CropperActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.CropperActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.CropperActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.CropperActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.CropperActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
