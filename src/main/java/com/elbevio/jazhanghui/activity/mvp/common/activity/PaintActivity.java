/*
 * Signature screen: it sizes a PaintView from intent extras, the screen or a given image, lets the
 * user draw, and returns the upload location to the caller. initEventAndData binds the views and
 * pen settings, then initData works out the canvas size and initialises the view. Pressing ok runs
 * save on a worker thread, which writes the bitmap to a file and posts a message to mHandler. On
 * the main thread mHandler either shows a failure or calls uploadPic, which finishes with
 * RESULT_OK and a "path" extra once the upload succeeds.
 */
package com.elbevio.jazhanghui.activity.mvp.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.king.signature.config.PenConfig;
import android.king.signature.util.BitmapUtil;
import android.king.signature.util.StatusBarCompat;
import android.king.signature.view.PaintView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.common.presenter.PaintContact;
import com.elbevio.jazhanghui.activity.mvp.common.presenter.PaintPresenter;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.sso.OSSService;

import java.io.File;

public class PaintActivity extends MvpActivity<PaintPresenter> implements PaintContact.View, View.OnClickListener, PaintView.StepCallback{
    /**
     * Limits in pixels for the canvas; initData closes the screen if a requested size exceeds
     * them.
     */
    public static final int CANVAS_MAX_WIDTH = 3000;
    public static final int CANVAS_MAX_HEIGHT = 4000;
    private static final int MSG_SAVE_SUCCESS = 1;
    private static final int MSG_SAVE_FAILED = 2;
    private PaintView mPaintView;
    private View mContainerView;
    private float mWidth;
    private float mHeight;
    private boolean isCrop;
    private String format;
    private int bgColor;
    /**
     * Set once either dimension is given in pixels or taken from an image. While it is false,
     * onOperateStatusChanged keeps refitting the canvas to the screen.
     */
    private boolean hasSize = false;
    private TextView ok,rePaint,tvHint;
    /**
     * Fractions of the screen used for each dimension when the intent gives a size between 0 and
     * 1.
     */
    private float widthRate = 1;
    private float heightRate = 1;
    @Override
    protected int getLayout() {
        return R.layout.activity_paint;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getResources().getString(R.string.electronic_signature));
        mContainerView = findViewById(R.id.scrollView);
        mPaintView = findViewById(R.id.paint_view);
        tvHint = findViewById(R.id.tv_hint);
        ok = findViewById(R.id.ok);
        rePaint = findViewById(R.id.re_paint);
        ok.setOnClickListener(this);
        rePaint.setOnClickListener(this);

        mPaintView.setBackgroundColor(Color.WHITE);
        mPaintView.setStepCallback(this);
        mPaintView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the canvas hides the hint and switches both buttons to their active
                // colours; returning false still lets the PaintView handle the touch.
                tvHint.setVisibility(View.GONE);
                rePaint.setTextColor(ContextCompat.getColor(PaintActivity.this,R.color.COLOR_FFAA0A));
                rePaint.setBackgroundResource(R.drawable.bg_radius_20_stroke_ffaa0a);
                ok.setTextColor(ContextCompat.getColor(PaintActivity.this,R.color.COLOR_FFFFFF));
                ok.setBackgroundResource(R.drawable.bg_radius_20_ffaa0a);
                return false;
            }
        });

        // Loads the saved pen size and colour into PenConfig before initData initialises the
        // canvas.
        PenConfig.PAINT_SIZE_LEVEL = PenConfig.getPaintTextLevel(this);
        PenConfig.PAINT_COLOR = PenConfig.getPaintColor(this);
        initData();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    private int getResizeWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Orientation 2 is landscape; if the metrics still report width below height, the longer
        // side is used, so 1080x2340 metrics in landscape give a width of 2340 times widthRate.
        if (getResources().getConfiguration().orientation == 2 && dm.widthPixels < dm.heightPixels) {
            return (int) ((dm.heightPixels) * widthRate);
        } else {
            return (int) ((dm.widthPixels) * widthRate );
        }
    }

    private int getResizeHeight() {
        int contentTop = 0;
        // The action bar and status bar are taken off the usable height; with 2340 pixels, 200
        // pixels of bars and heightRate 0.5 the result is 1070.
        contentTop += getResources().getDimensionPixelSize(R.dimen.sign_actionbar_height);
        contentTop += StatusBarCompat.getStatusBarHeight(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (getResources().getConfiguration().orientation == 2 && dm.widthPixels < dm.heightPixels) {
            return (int) ((dm.widthPixels - contentTop) * heightRate);
        } else {
            return (int) ((dm.heightPixels - contentTop) * heightRate);
        }
    }

    protected void initData () {
        isCrop = getIntent().getBooleanExtra("crop", false);
        format = getIntent().getStringExtra("format");
        bgColor = getIntent().getIntExtra("background", Color.WHITE);
        String imagePath = getIntent().getStringExtra("image");
        float width = getIntent().getFloatExtra("width", 1f);
        float height = getIntent().getFloatExtra("height", 1f);
        // 0.8 on a 1080 pixel wide screen gives 864, while 600 is used as 600 pixels and sets
        // hasSize. Zero or a negative value also goes to the else branch and is used as given.
        if (width > 0 && width <= 1f) {
            widthRate = width;
            mWidth = getResizeWidth();
        } else {
            hasSize = true;
            mWidth = width;
        }
        if (height > 0 && height <= 1f) {
            heightRate = height;
            mHeight = getResizeHeight();
        } else {
            hasSize = true;
            mHeight = height;
        }

        // The limits are checked before any image is decoded, so an oversized requested canvas
        // closes the screen at once.
        if (mWidth > CANVAS_MAX_WIDTH) {
            Toast.makeText(getApplicationContext(), "画板宽度已超过"+CANVAS_MAX_WIDTH, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        if (mHeight > CANVAS_MAX_HEIGHT) {
            Toast.makeText(getApplicationContext(), "画板高度已超过"+CANVAS_MAX_HEIGHT, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // An image sets the size only when neither dimension was given in pixels, since either
        // pixel value sets hasSize.
        if (!hasSize && ! TextUtils.isEmpty(imagePath)) {
            Bitmap maskBmp = BitmapFactory.decodeFile(imagePath);
            mWidth = maskBmp.getWidth();
            mHeight = maskBmp.getHeight();
            hasSize = true;

            // Only the dimensions of the zoomed bitmap are kept for the canvas.
            if (mWidth > CANVAS_MAX_WIDTH ||
                    mHeight > CANVAS_MAX_HEIGHT) {
                Bitmap resizeBmp = BitmapUtil.zoomImg(maskBmp, 3000, 3000);
                mWidth = resizeBmp.getWidth();
                mHeight = resizeBmp.getHeight();
            }
        }

        mPaintView.init((int)mWidth, (int)mHeight, imagePath);
        // bgColor defaults to white; a value of 0 keeps the white background already set in
        // initEventAndData.
        if (bgColor != 0) {
            mPaintView.setBackgroundColor(bgColor);
        }
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When MethodAgent.trackSwitch is set, the click is only recorded and its normal action is
        // skipped.
        if (MethodAgent.trackSwitch) {
            return;
        }
        switch (v.getId()) {
            case R.id.re_paint:
                // Clearing the canvas also puts both buttons back in their grey inactive style,
                // undoing what the touch listener set.
                mPaintView.reset();
                rePaint.setTextColor(ContextCompat.getColor(this,R.color.COLOR_FFC3C7D0));
                rePaint.setBackgroundResource(R.drawable.bg_radius_20_stroke_ffe4eaf5);
                ok.setTextColor(ContextCompat.getColor(this,R.color.COLOR_FFC3C7D0));
                ok.setBackgroundResource(R.drawable.bg_radius_20_ffe4eaf5);
                break;
            case R.id.ok:
                save();
                break;
        }
    }

    private void save() {
        // Nothing is saved and no loading dialog appears while the canvas is empty.
        if (mPaintView.isEmpty()){
            return;
        }
        showLoadingDialog();
        new Thread(() -> {
            try {
                Bitmap bitmap = mPaintView.buildAreaBitmap(isCrop);
                // JPEG has no transparency, so a JPG save with no background colour gets white.
                // The field keeps that value for later saves.
                if ("JPG".equals(format) && bgColor == 0) {
                    bgColor = Color.WHITE;
                }
                if (bgColor != 0) {
                    bitmap = BitmapUtil.drawBgToBitmap(bitmap, bgColor);
                }
                // Failures are passed to mHandler so the dialog and toast are handled on the main
                // thread.
                if (bitmap == null) {
                    mHandler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
                    return;
                }
                // mSavePath is written here before the success message is posted, so handleMessage
                // and uploadPic read it only after it is set.
                mSavePath = BitmapUtil.saveImage(PaintActivity.this, bitmap, 100, format);
                if (mSavePath != null) {
                    mHandler.obtainMessage(MSG_SAVE_SUCCESS).sendToTarget();
                } else {
                    mHandler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
                }
            } catch (Exception e) {
                // An exception skips the handler and hides the dialog through runOnUiThread
                // instead.
                PaintActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        hideLoadingDialog();
                        ToastUtil.show(getApplicationContext(), getText(R.string.upload_failed), Toast.LENGTH_SHORT);
                    }
                });
            }
        }).start();
    }

    private String mSavePath;
    /**
     * Created with no Looper argument while the activity is constructed on the main thread, so
     * handleMessage runs on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case MSG_SAVE_SUCCESS:
                    uploadPic();
                    break;
                case MSG_SAVE_FAILED:
                    hideLoadingDialog();
                    ToastUtil.show(getApplicationContext(), getText(R.string.upload_failed), Toast.LENGTH_SHORT);
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        if (mPaintView != null) {
            mPaintView.release();
        }
        if (mHandler != null) {
            // Drops pending save messages so uploadPic is not started for a screen that is being
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void uploadPic() {
        if (TextUtils.isEmpty(mSavePath)) {
            return;
        }
        // Uploads the saved file under "electronicSignature" and passes the returned path back to
        // the caller.
        OSSService.uploadFile(new File(mSavePath), "electronicSignature", new OSSService.Callback() {
            @Override
            public void onSucc(String path) {
                runOnUiThread(() -> {
                    Intent i = new Intent();
                    i.putExtra("path", path);
                    setResult(RESULT_OK, i);
                    hideLoadingDialog();
                    finish();
                });
            }

            @Override
            public void onFail(String msg) {
                // Network availability is checked before switching threads and decides which
                // failure message is shown.
                final boolean available = NetworkUtil.isNetAvailable(getApplicationContext());
                runOnUiThread(() -> {
                    hideLoadingDialog();
                    if(available) {
                        ToastUtil.show(getApplicationContext(), getText(R.string.upload_failed), Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil.show(getApplicationContext(), getText(R.string.network_connect_error_1), Toast.LENGTH_SHORT);
                    }
                });
            }
        });
    }

    @Override
    public void onOperateStatusChanged() {
        // Called by PaintView through StepCallback; a canvas sized from the screen is refitted to
        // the current screen size using its last bitmap.
        int resizeWidth  = getResizeWidth();
        int resizeHeight = getResizeHeight();
        if (mPaintView != null && !hasSize) {
            mPaintView.resize(mPaintView.getLastBitmap(), resizeWidth, resizeHeight);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets the superclass call with ActivityAgent.onTrace, passing
        // true before it and false after it.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.common.activity.PaintActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.common.activity.PaintActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.common.activity.PaintActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.common.activity.PaintActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.common.activity.PaintActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.common.activity.PaintActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.common.activity.PaintActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.common.activity.PaintActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.common.activity.PaintActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
