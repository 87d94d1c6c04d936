/*
 * Full-screen pager that previews the picker's current media list, taken from DisplayManager, and
 * lets the user select or deselect each item, toggle the original-image flag and send. Each item's
 * selection is kept in its Photo's choose field, while the selected count is the shared
 * DisplayManager.hasSelectCount, so every toggle must update both together. Sending collects the
 * chosen items. If any chosen item has type 2, the last such item is compressed through
 * AliyunCropUtil first and VideoCropCallBack finishes the flow; otherwise
 * DisplayManager.finishPreView does. Leaving by back returns the original-image flag to the
 * caller.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.aliyun.crop.supply.CropCallback;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseActionBarActivity;
import com.garrora.xes.plugin.classgroup.utils.AliyunCropUtil;
import com.garrora.xes.plugin.classgroup.views.imagepicker.adapter.ImagePreviewAdapter;
import com.garrora.xes.plugin.classgroup.views.imagepicker.bean.Photo;
import com.garrora.xes.plugin.classgroup.views.imagepicker.manager.DisplayManager;
import com.garrora.xes.plugin.classgroup.views.imagepicker.util.ComputeUtil;
import com.garrora.xes.plugin.classgroup.views.imagepicker.util.MediaDAO;
import com.garrora.xes.plugin.classgroup.views.imagepicker.util.ViewUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *         描述:图片预览界面
 */
public class ImagePreviewActivity extends BaseActionBarActivity implements ViewPager.OnPageChangeListener {

    private boolean mSwitch;//原图勾选的标识

    private List<Photo> mData = new ArrayList<>();//当前显示的数据
    private int mCurPosition = 0;//当前图片所在的索引

    private ImagePreviewAdapter mPreviewAdapter;
    /**
     * Position of the page last shown, or -1 before any page is known; onPageSelected uses it to
     * reset that page's image view.
     */
    private int mPrePosition = -1;
    private RelativeLayout titleBarBack;
    private ImageView tvSelect;
    private TextView tvOrignalImage;
    private TextView tvSend;
    private PreViewPager vpContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.ImagePreviewActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classgroup_bcm_image_preview);
        // Registers with DisplayManager here and is removed in onDestroy. Views are bound before
        // the listeners and initOthers, which read them, and initOthers runs last because it may
        // finish the activity.
        DisplayManager.putActivity(this);
        findViewById();
        initView();
        initListener();
        initOthers();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.ImagePreviewActivity", "onCreate", false);
    }

    private void findViewById() {
        //标题栏返回键
        titleBarBack = (RelativeLayout) findViewById(R.id.title_bar_back);
        //当前图片是否被选中
        tvSelect = (ImageView) findViewById(R.id.tv_select);
        //原图切换
        tvOrignalImage = (TextView) findViewById(R.id.tv_orignal_image);
        //发送或确定
        tvSend = (TextView) findViewById(R.id.tv_send);

        vpContainer = (PreViewPager) findViewById(R.id.vp_container);
    }

    private void initView() {
        hideActionBar();
    }

    private void initListener() {
        //标题栏返回键
        RxView.clicks(titleBarBack).subscribe(o -> clickBack());

        //当前图片是否被选中
        RxView.clicks(tvSelect).subscribe(o -> {

            // When this check returns true the tap is dropped before any count, flag or icon
            // changes.
            if (ComputeUtil.limitVideoSize(mData, mCurPosition, 3)) {
                return;
            }


            // Deselecting lowers the shared count and clears the flag; both must move together or
            // the send label and the limit check drift apart.
            if (mData.get(mCurPosition).choose == 1) {
                DisplayManager.hasSelectCount--;
                mData.get(mCurPosition).choose = 0;
            } else {
                // Selection only succeeds below the limit and when limitVideoCount does not veto
                // it; at the limit nothing changes and a toast is shown.
                if (DisplayManager.hasSelectCount < DisplayManager.getLimitCount()) {
                    if (ComputeUtil.limitVideoCount(mData, mCurPosition)) {
                        return;
                    }
                    DisplayManager.hasSelectCount++;
                    mData.get(mCurPosition).choose = 1;
                } else {
                    // With a limit of 9 the toast is formatted with that limit; any other limit
                    // formats it with DisplayManager.getTotal() instead.
                    if (DisplayManager.getLimitCount() == 9) {
                        Toast.makeText(NimHelper.getmContext(), String.format(NimHelper.getmContext().getString(R.string.classgroup_im_image_picker_every_most), DisplayManager.getLimitCount()), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NimHelper.getmContext(), String.format(NimHelper.getmContext().getResources().getString(R.string.classgroup_im_image_picker_ceiling), DisplayManager.getTotal()), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Refreshes the send button, the check icon and the original-size label after every
            // tap that gets this far, including taps refused at the limit.
            setSend();


            setSelect();
            DisplayManager.setOriginSize(mSwitch, tvOrignalImage, mData);
        });

        //原图切换
        RxView.clicks(tvOrignalImage).subscribe(o -> {

                    // Only flips the flag and relabels; the value travels on in clickBack,
                    // finishPreView or the crop callback.
                    mSwitch = !mSwitch;
                    DisplayManager.setOriginSize(mSwitch, tvOrignalImage, mData);

                }
        );

        //发送或确定
        RxView.clicks(tvSend)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The send stream is throttled, so only the first tap in each 1000 ms
                        // window reaches here, which keeps a double tap from starting two sends or
                        // compressions.
                        List<Photo> chooseMedia = MediaDAO.getChooseMedia(mData);
                        int needCropIndex = -1;
                        // needCropIndex ends at the last type 2 item; for types [1, 2, 1, 2] it is
                        // 3, and only that one item is compressed.
                        for (int i = 0; i < chooseMedia.size(); i++) {
                            if (chooseMedia.get(i).type == 2) {
                                needCropIndex = i;
                            }
                        }
                        if (needCropIndex != -1) {
                            compressVideo(chooseMedia, needCropIndex);
                        } else {
                            DisplayManager.finishPreView(ImagePreviewActivity.this, chooseMedia, mSwitch);
                        }

                    }
                });


    }

    /**
     * Sets crop before showing the cancelable dialog so that cancelling the dialog stops the
     * compression through progressDialogCancleCallback.
     */
    private void compressVideo(List<Photo> chooseMedia, int needCropIndex) {
        crop = true;
        Photo photo = chooseMedia.get(needCropIndex);
        showProgressDialog(context, null, false, dialogInterface -> progressDialogCancleCallback());

        String videoPath = photo.mediaPath;

        // Only paths ending in .mp4, in any letter case, are compressed; others show a message,
        // clear crop, close the dialog and send nothing.
        if (!videoPath.toLowerCase().endsWith(".mp4")) {
            ViewUtil.showMessage(NimHelper.getmContext().getString(R.string.classgroup_im_image_picker_limit_video_type));
            crop = false;
            disProgressDialog();
            return;
        }

        // Drops the last four characters and appends a suffix, so /a/clip.mp4 becomes
        // /a/clipcompressed.MP4 beside the source file.
        String outPutVideoPath = videoPath.substring(0, videoPath.length() - 4) + "compressed.MP4";

        // The crop utility is initialised before every start; the callback holds only a weak link
        // to this activity.
        AliyunCropUtil.init(getApplicationContext());
        VideoCropCallBack videoCropCallBack = new VideoCropCallBack(this, photo, chooseMedia, outPutVideoPath);
        AliyunCropUtil.startCrop(photo.mediaPath, outPutVideoPath, videoCropCallBack);
    }

    /**
     * True while a compression is running; set in compressVideo and cleared by the cancel path and
     * by each VideoCropCallBack outcome on the UI thread.
     */
    private boolean crop = false;

    /**
     * Called when the progress dialog is cancelled; it asks for cancellation only if a compression
     * is actually in flight.
     */
    protected void progressDialogCancleCallback() {
        if (crop) {
            AliyunCropUtil.cancelCrop();
            crop = false;
        }
    }


    private void initOthers() {
        mData = DisplayManager.getCurrectPreviewData();
        mCurPosition = getIntent().getIntExtra("position", 0);

        // Setting page 0 as the current item raises no page-selected callback, so its
        // original-image visibility and mPrePosition are set here; the size check keeps an empty
        // list from being indexed.
        if (mCurPosition == 0 && mCurPosition < mData.size()) {
            tvOrignalImage.setVisibility(mData.get(mCurPosition).type == 1 ? View.VISIBLE : View.GONE);
            mPrePosition = 0;
        }
        mSwitch = getIntent().getBooleanExtra("origin_image", false);
        // With nothing to preview the activity closes before the adapter is built, since setSelect
        // would otherwise index an empty list.
        if (mData.size() == 0) {
            finish();
            return;
        }
        DisplayManager.setOriginSize(mSwitch, tvOrignalImage, mData);
        mPreviewAdapter = new ImagePreviewAdapter(this, vpContainer, mData);
        // The listener is attached before setCurrentItem, so a non-zero start position goes
        // through onPageSelected.
        vpContainer.addOnPageChangeListener(this);
        vpContainer.setAdapter(mPreviewAdapter);

        vpContainer.setCurrentItem(mCurPosition);

        setSelect();
        setSend();
    }

    /**
     * Stops the adapter and returns RESULT_OK with the current original-image flag so the caller
     * keeps that choice; onBackPressed routes here as well.
     */
    private void clickBack() {
        if (mPreviewAdapter != null)
            mPreviewAdapter.shutdown();

        Intent intent = new Intent();
        intent.putExtra("origin_image", mSwitch);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public void onBackPressed() {
        clickBack();
    }

    @Override
    public void onPageScrolled(int positon, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        MethodAgent.onViewPagerPageSelected(position);
        // Finds the page being left by its position tag and calls recovery on its GraffitiView,
        // but only if that page is still attached.
        if (mPrePosition != -1) {
            ViewGroup viewGroup = (ViewGroup) vpContainer.findViewWithTag(mPrePosition);
            GraffitiView image = null;
            if (viewGroup != null) image = viewGroup.findViewById(R.id.img_photo);
            if (image != null) image.recovery();
        }
        mCurPosition = position;
        mPrePosition = position;
        setSelect();
        // The original-image toggle is shown only for type 1 items.
        tvOrignalImage.setVisibility(mData.get(position).type == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void setSelect() {
        if (mData.get(mCurPosition).choose == 1)
            tvSelect.setImageResource(R.drawable.classgroup_bcm_picker_selected);
        else
            tvSelect.setImageResource(R.drawable.classgroup_bcm_picker_selected_no);

    }

    private void setSend() {
        // The label carries the shared count, so with 3 selected it reads sClickSend followed by
        // (3); with none selected the button is disabled and grey.
        if (DisplayManager.hasSelectCount > 0) {
            tvSend.setEnabled(true);
            tvSend.setTextColor(getResources().getColor(R.color.classgroup_bcm_color_3ecd41));

            tvSend.setText(DisplayManager.sClickSend + "(" + DisplayManager.hasSelectCount + ")");
        } else {
            tvSend.setEnabled(false);
            tvSend.setTextColor(getResources().getColor(R.color.classgroup_bcm_color_999));
            tvSend.setText(DisplayManager.sClickSend);
        }
    }


    @Override
    protected void onDestroy() {
        // Matches the putActivity call in onCreate.
        DisplayManager.popActivity(this);
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.ImagePreviewActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.ImagePreviewActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.ImagePreviewActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.ImagePreviewActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.ImagePreviewActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.ImagePreviewActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.views.imagepicker.ui.ImagePreviewActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Receives the compression result for one item. The activity is held weakly so a long
     * compression does not keep a closed activity alive, and each outcome does nothing once it is
     * gone. Outcomes are posted to the UI thread because they touch views and the crop flag.
     */
    public static class VideoCropCallBack implements CropCallback {

        private final WeakReference<ImagePreviewActivity> reference;
        private final Photo videoSource;
        private final List<Photo> data;
        private final String outPutVideoPath;

        public VideoCropCallBack(ImagePreviewActivity activity, Photo videoSource, List<Photo> chooseMedia, String outPutVideoPath) {
            reference = new WeakReference<>(activity);
            this.videoSource = videoSource;
            data = chooseMedia;
            this.outPutVideoPath = outPutVideoPath;
        }

        @Override
        public void onProgress(int current) {

        }

        /**
         * Clears the flag, closes the dialog and shows a failure toast; nothing is sent, so the
         * user can tap send again.
         */
        @Override
        public void onError(int errorCode) {
            if (reference.get() != null) {
                ImagePreviewActivity activity = reference.get();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.crop = false;
                        activity.disProgressDialog();
                        Toast.makeText(activity, NimHelper.getmContext().getString(R.string.classgroup_im_image_picker_compression_fail), Toast.LENGTH_SHORT).show();

                    }
                });

            }
        }

        /**
         * Points the item's mediaPath at the compressed file. The same Photo object sits inside
         * data, so the whole chosen list is then finished with the new path.
         */
        @Override
        public void onComplete(long duration) {
            if (reference.get() != null) {
                ImagePreviewActivity activity = reference.get();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.crop = false;
                        activity.disProgressDialog();
                        videoSource.mediaPath = outPutVideoPath;
                        DisplayManager.finish(activity, data, activity.mSwitch);
                    }
                });

            }
        }

        /**
         * Only clears the flag; nothing is sent or finished on cancellation.
         */
        @Override
        public void onCancelComplete() {
            if (reference.get() != null) {
                ImagePreviewActivity activity = reference.get();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.crop = false;
                    }
                });

            }
        }
    }


}
