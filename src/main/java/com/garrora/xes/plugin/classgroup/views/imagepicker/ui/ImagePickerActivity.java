/*
 * Lets the user pick photos or videos from the device, grouped into albums, and hands the result
 * back through DisplayManager. The action type chooses what is shown: type 1 loads photos, type 2
 * loads videos, and type 3 loads both and merges them. Albums load on an io thread and then feed a
 * 4-column grid. Selection state is shared with the adapters and the preview screen through
 * Photo.choose and the static fields of DisplayManager. Preview, original-size toggle and send do
 * nothing until loading completes; sending a video first compresses it, and the crop flag tracks
 * that work so back and dialog cancel can stop it.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.crop.supply.CropCallback;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseActionBarActivity;
import com.garrora.xes.plugin.classgroup.utils.AliyunCropUtil;
import com.garrora.xes.plugin.classgroup.views.imagepicker.adapter.ImageDirectoryAdapter;
import com.garrora.xes.plugin.classgroup.views.imagepicker.adapter.MediaPickerAdapter;
import com.garrora.xes.plugin.classgroup.views.imagepicker.bean.Album;
import com.garrora.xes.plugin.classgroup.views.imagepicker.bean.Photo;
import com.garrora.xes.plugin.classgroup.views.imagepicker.manager.DisplayManager;
import com.garrora.xes.plugin.classgroup.views.imagepicker.util.FileUtil;
import com.garrora.xes.plugin.classgroup.views.imagepicker.util.MediaDAO;
import com.garrora.xes.plugin.classgroup.views.imagepicker.util.ViewUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImagePickerActivity extends BaseActionBarActivity implements ImageDirectoryAdapter.OnClickListener,
        MediaPickerAdapter.OnClickListener {

    /**
     * 页面跳转返回标识
     */
    private final static int FLAG_PREVIEW = 1;

    /**
     * 是否发送原图
     */
    private boolean mSwitch;
    /**
     * 图片文件夹
     */
    private ImageDirectoryAdapter mDirectoryAdapter;
    /**
     * 选中相册的索引
     */
    private int mPosition;
    /**
     * 图片选择适配器
     */
    private MediaPickerAdapter mPickerAdapter;

    /**
     * Filled on the io thread by MediaDAO; element 0's list is where preview, send and the
     * original-size label read the current selections.
     */
    private final List<Album> mMediaData = new ArrayList<>();
    /**
     * Only filled for action types 2 and 3.
     */
    private final List<Album> mVideosData = new ArrayList<>();

    /**
     * Captured in doOnSubscribe so onDestroy can stop a load that is still running.
     */
    private Disposable mDisposable;

    /**
     * Set only in the load's onComplete on the main thread; until then preview, original toggle
     * and send are ignored, and back simply finishes.
     */
    private boolean isGetDataSuccess = false;

    private RelativeLayout titleBarBack;
    private RelativeLayout rlPickerBottom;
    private RecyclerView rvDirectory;
    private RecyclerView rvPicker;
    private TextView tvTitleName;
    private TextView tvCancle;
    private TextView tvPreview;
    private TextView tvOrignalImage;
    private TextView tvSend;
    private LinearLayout llPicker;

    /**
     * Runs when the compression progress dialog is cancelled; it only calls cancelCrop if a
     * compression is flagged as running, and clears the flag at once instead of waiting for
     * onCancelComplete.
     */
    protected void progressDialogCancleCallback() {
        if (crop) {
            AliyunCropUtil.cancelCrop();
            crop = false;
        }
    }

    /**
     * True from the start of compressVideo until the crop callback reports error, completion or
     * cancel, or the file type check fails; clickBack uses it to cancel rather than leave.
     */
    private boolean crop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be looked up after setContentView, adapters built before
        // initOthers, whose load result calls setData on the picker adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classgroup_bcm_image_directory);
        // Registers this screen with DisplayManager; the matching popActivity call is in
        // onDestroy.
        DisplayManager.putActivity(this);
        findViewById();
        initView();
        initListener();
        initOthers();
    }

    private void findViewById() {
        rvDirectory =  findViewById(R.id.rv_directory);
        rvPicker =  findViewById(R.id.rv_picker);
        titleBarBack = findViewById(R.id.title_bar_back);
        tvCancle = findViewById(R.id.tv_cancle);
        tvPreview =  findViewById(R.id.tv_preview);
        tvOrignalImage =  findViewById(R.id.tv_orignal_image);
        tvSend = findViewById(R.id.tv_send);

        tvTitleName = findViewById(R.id.tv_title_name);
        tvTitleName = findViewById(R.id.tv_title_name);
        rlPickerBottom = findViewById(R.id.rl_picker_bottom);
        llPicker = findViewById(R.id.ll_picker);
    }

    private void initView() {
        hideActionBar();
        mDirectoryAdapter = new ImageDirectoryAdapter();
        rvDirectory.setLayoutManager(new LinearLayoutManager(this));
        rvDirectory.setAdapter(mDirectoryAdapter);
        mDirectoryAdapter.setOnclickListener(this);
        //图片选择列表
        mPickerAdapter = new MediaPickerAdapter(DisplayManager.isMultiMode(), rvPicker);
        // Gives every cell a 2px left and bottom gap, and a 2px top gap only for positions 0 to 3,
        // the first row of the 4-column grid. For example, position 5 gets no top gap because the
        // row above already supplies 2px at its bottom.
        rvPicker.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = 2;
                outRect.bottom = 2;
                if (parent.getChildLayoutPosition(view) < 4) {
                    outRect.top = 2;
                }
            }
        });
        // The span count of 4 must agree with the "< 4" first-row check in the decoration above.
        rvPicker.setLayoutManager(new GridLayoutManager(this, 4));
        rvPicker.setAdapter(mPickerAdapter);
        mPickerAdapter.setOnClickListener(this);
    }

    private void initListener() {
        // The title-bar back button goes through clickBack, the same path as the hardware back
        // key.
        RxView.clicks(titleBarBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                clickBack();
            }
        });
        RxView.clicks(tvCancle).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        // Preview opens only the chosen items from album 0, starting at the first of them.
        RxView.clicks(tvPreview).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (isGetDataSuccess) {
                    //预览已选中的媒体
                    startPreview(0, MediaDAO.getChooseMedia(mMediaData.get(0).list));
                }
            }
        });
        RxView.clicks(tvOrignalImage).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Guarded so the label update never reads an album list that is absent;
                // setOriginSize is given album 0's items to compute the label.
                if (isGetDataSuccess && mMediaData.size() > 0) {
                    mSwitch = !mSwitch;
                    DisplayManager.setOriginSize(mSwitch, tvOrignalImage, mMediaData.get(0).list);
                }
            }
        });
        // throttleFirst drops any taps within 1000 ms after the first, so one burst of taps cannot
        // start compression or finish twice.
        RxView.clicks(tvSend).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!isGetDataSuccess) {
                    return;
                }
                List<Photo> selectList = MediaDAO.getChooseMedia(mMediaData.get(0).list);
                // 最多只允许选择一个视频
                int position = -1;
                // Counts videos (type 2) in the selection: the first stores its index, a second
                // shows the limit message and stops. For selection [photo, video, video], position
                // becomes 1 at i=1 and the loop returns at i=2.
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).type == 2) {
                        if (position != -1) {
                            ViewUtil.showMessage(NimHelper.getmContext().getString(R.string.classgroup_im_image_picker_limit_video_number_one));
                            return;
                        }
                        position = i;
                    }
                }
                // With exactly one video, finishing is deferred to the crop callback; with none,
                // the selection and original flag are returned at once.
                if (position != -1) {
                    compressVideo(selectList, position);
                } else {
                    DisplayManager.finish(ImagePickerActivity.this, selectList, mSwitch);
                }
            }
        });
    }

    /**
     * Marks a compression as running and shows a cancellable progress dialog whose cancel goes to
     * progressDialogCancleCallback. Non-mp4 paths are rejected case-insensitively, and the flag
     * and dialog are reset before returning.
     */
    private void compressVideo(final List<Photo> selectList, final int position) {
        crop = true;
        final Photo videoSource = selectList.get(position);
        showProgressDialog(context, null, false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                progressDialogCancleCallback();
            }
        });
        String path = videoSource.mediaPath;
        if (!path.toLowerCase().endsWith(".mp4")) {
            ViewUtil.showMessage(NimHelper.getmContext().getString(R.string.classgroup_im_image_picker_limit_video_type));
            crop = false;
            disProgressDialog();
            return;
        }
        // 生成新压缩视频的文件名为原文件名+compressed
        final String outPutVideoPath = path.substring(0, path.length() - 4) + "compressed.MP4";
        // The crop utility is initialised with the application context before startCrop is called.
        AliyunCropUtil.init(getApplicationContext());
        VideoCropCallBack videoCropCallBack = new VideoCropCallBack(this, videoSource, selectList, outPutVideoPath);
        AliyunCropUtil.startCrop(videoSource.mediaPath, outPutVideoPath, videoCropCallBack);
    }

    /**
     * Static and holding the activity only through a WeakReference, so the crop job does not keep
     * a destroyed screen alive. Each handler does nothing if the activity is gone, and otherwise
     * posts its work with runOnUiThread, because that work touches views and the crop flag.
     */
    public static class VideoCropCallBack implements CropCallback {

        private final List<Photo> data;
        private final WeakReference<ImagePickerActivity> reference;
        private final Photo videoSource;
        private final String outPutVideoPath;

        public VideoCropCallBack(ImagePickerActivity activity, Photo videosource, List<Photo> selectList, String outPutVideoPath) {
            this.reference = new WeakReference<>(activity);
            this.videoSource = videosource;
            this.data = selectList;
            this.outPutVideoPath = outPutVideoPath;
        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onError(int i) {
            if (reference.get() != null) {
                final ImagePickerActivity activity = reference.get();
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

        @Override
        public void onComplete(long duration) {
            if (reference.get() != null) {
                final ImagePickerActivity activity = reference.get();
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

        @Override
        public void onCancelComplete() {
            if (reference.get() != null) {
                final ImagePickerActivity activity = reference.get();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.crop = false;
                    }
                });
            }
        }
    }

    /**
     * Type 2 hides the cancel button and bottom bar. The send label is "send" for type 3 and
     * "finish" otherwise, and is stored in DisplayManager.sClickSend so setSend can add the count
     * to it.
     */
    private void initOthers() {
        // 判断显示照片还是视频
        if (2 == DisplayManager.getActionType()) {
            tvTitleName.setText(NimHelper.getmContext().getString(R.string.classgroup_im_image_picker_video));
            tvCancle.setVisibility(View.INVISIBLE);
            rlPickerBottom.setVisibility(View.GONE);
        } else {
            tvTitleName.setText(NimHelper.getmContext().getString(R.string.classgroup_im_image_picker_all_photoa));
            tvCancle.setVisibility(View.VISIBLE);
            rlPickerBottom.setVisibility(View.VISIBLE);
        }
        // 设置发送文案，完成 或者发送
        DisplayManager.sClickSend = DisplayManager.getActionType() == 3
                ? NimHelper.getmContext().getString(R.string.classgroup_im_image_picker_send)
                : NimHelper.getmContext().getString(R.string.classgroup_im_image_picker_finish);
        tvSend.setText(DisplayManager.sClickSend);

        // The media scan runs on Schedulers.io and its result is delivered on the main thread; no
        // items are emitted, only completion or error.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                switch (DisplayManager.getActionType()) {
                    case 1:
                        MediaDAO.getAllMediaPhotos(mMediaData);
                        emitter.onComplete();
                        break;
                    case 2:
                        // The cache directory is created before any video scan, in both modes that
                        // load videos.
                        FileUtil.creatCachePath("$$teacherApp$$video_image");
                        MediaDAO.getAllMediaVideos(mVideosData);
                        emitter.onComplete();
                        break;
                    case 3:
                        MediaDAO.getAllMediaPhotos(mMediaData);
                        FileUtil.creatCachePath("$$teacherApp$$video_image");
                        MediaDAO.getAllMediaVideos(mVideosData);
                        // Runs only after both the photo and video lists are filled, and is given
                        // both.
                        MediaDAO.getAllMediaData(mMediaData, mVideosData);
                        emitter.onComplete();
                        break;
                    default:
                        // An unknown action type ends in error; onError is empty, so
                        // isGetDataSuccess stays false and the grid stays empty.
                        emitter.onError(new Exception());
                        break;
                }
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                mDisposable = disposable;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {

            }

            // Video mode shows the video albums, every other type shows mMediaData.
            @Override
            public void onComplete() {
                isGetDataSuccess = true;
                if (DisplayManager.getActionType() == 2) {//视频模式
                    refreshAdapter(mVideosData);
                } else {
                    refreshAdapter(mMediaData);
                }
            }
        });


    }

    /**
     * An empty album list leaves the adapter with no data set; otherwise it shows album 0.
     */
    private void refreshAdapter(final List<Album> data) {
        if (data.size() > 0) {
            mPickerAdapter.setData(data.get(0).list);
        }
    }

    /**
     * Checks run in order: a running compression is cancelled and the screen stays; before loading
     * ends it finishes. When directories exist and the grid is visible, it switches to the album
     * list built from mMediaData. In every other case it shuts the adapter down and finishes.
     */
    private void clickBack() {
        if (crop) {
            AliyunCropUtil.cancelCrop();
        } else {
            if (!isGetDataSuccess) {
                finish();
            } else {
                if (DisplayManager.hasDir()) {
                    if (llPicker.getVisibility() == View.VISIBLE) {
                        llPicker.setVisibility(View.GONE);
                        rvDirectory.setVisibility(View.VISIBLE);

                        mDirectoryAdapter.setData(mMediaData);
                        tvTitleName.setText(NimHelper.getmContext().getString(R.string.classgroup_im_image_picker_photo_album));
                    } else {
                        if (null != mPickerAdapter) {
                            mPickerAdapter.shutdown();
                        }
                        this.finish();
                    }
                } else {
                    if (null != mPickerAdapter) {
                        mPickerAdapter.shutdown();
                    }
                    this.finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        clickBack();
    }

    @Override
    public void onClickDir(int position) {
        mPosition = position;
        rvDirectory.setVisibility(View.GONE);
        llPicker.setVisibility(View.VISIBLE);
        tvTitleName.setText(mMediaData.get(position).nameAlbum);
        mPickerAdapter.setData(mMediaData.get(position).list);
    }

    @Override
    public void clickSelect() {
        setPreview(DisplayManager.hasSelectCount > 0);
        setSend();

        if (mMediaData.size() > 0) {
            DisplayManager.setOriginSize(mSwitch, tvOrignalImage, mMediaData.get(0).list);
        }
    }

    @Override
    public void clickItem(int position) {
        if (DisplayManager.isMultiMode()) {
            if (2 == DisplayManager.getActionType()) {
                startPreview(position, mVideosData.get(mPosition).list);
            } else {
                startPreview(position, mMediaData.get(mPosition).list);
            }
        } else {//单选模式
            switch (DisplayManager.getActionType()) {
                case 3:
                case 1:
                    DisplayManager.finish(this, mMediaData.get(mPosition).list.get(position));
                    break;
                case 2:
                    DisplayManager.finish(this, mVideosData.get(mPosition).list.get(position));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 预览图片
     *
     * @param position     索引
     */
    private void startPreview(int position, List<Photo> list) {
        // The list goes through DisplayManager's static field, not the intent; only the index and
        // the original flag go as extras.
        Intent intent = new Intent();
        DisplayManager.setCurrectPreviewData(list);
        intent.putExtra("position", position);
        intent.putExtra("origin_image", mSwitch);
        intent.setClass(this, ImagePreviewActivity.class);
        startActivityForResult(intent, FLAG_PREVIEW);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FLAG_PREVIEW://预览后返回
                    mSwitch = data.getBooleanExtra("origin_image", mSwitch);

                    int chooseNumber = 0;
                    List<Photo> images = DisplayManager.getCurrectPreviewData();
                    List<Album> albums = 2 == DisplayManager.getActionType() ? mVideosData : mMediaData;
                    for (Photo image : images) {
                        if (image.choose == 1) {
                            chooseNumber++;
                        }
                        List<Photo> dImages = albums.get(mPosition).list;
                        for (Photo photo : dImages) {
                            if (photo.imageId == image.imageId) {
                                photo.choose = image.choose;
                            }
                        }
                    }
                    // Rebinding redraws the grid with the merged choose values.
                    mPickerAdapter.setData(albums.get(mPosition).list);
                    // Preview follows the count from the preview list, while send follows
                    // DisplayManager.hasSelectCount.
                    setPreview(chooseNumber > 0);
                    setSend();

                    if (mMediaData.size() > 0) {
                        DisplayManager.setOriginSize(mSwitch, tvOrignalImage, mMediaData.get(0).list);
                    }
                    break;
            }
        }
    }

    /**
     * 设置预览按钮的状态
     *
     * @param isEnable 是否可点击
     */
    private void setPreview(boolean isEnable) {
        // Enabled state and text colour change together, so a disabled button also looks grey.
        tvPreview.setEnabled(isEnable);
        if (isEnable) {
            tvPreview.setTextColor(getResources().getColor(R.color.classgroup_bcm_color_333));
        } else {
            tvPreview.setTextColor(getResources().getColor(R.color.classgroup_bcm_color_9e9e9e));
        }
    }

    /**
     * 设置发送按钮的状态
     */
    private void setSend() {
        // With three items selected the label reads sClickSend followed by "(3)"; with none it
        // reverts to the plain label.
        tvSend.setEnabled(DisplayManager.hasSelectCount > 0);
        if (DisplayManager.hasSelectCount > 0) {
            tvSend.setTextColor(getResources().getColor(R.color.classgroup_bcm_color_3ecd41));
            tvSend.setText(DisplayManager.sClickSend + "(" + DisplayManager.hasSelectCount + ")");
        } else {
            tvSend.setTextColor(getResources().getColor(R.color.classgroup_bcm_color_999));
            tvSend.setText(DisplayManager.sClickSend);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops an unfinished media scan and clears DisplayManager's shared data before this
        // screen unregisters itself and the base class finishes teardown.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        DisplayManager.clearData();
        DisplayManager.popActivity(this);
        super.onDestroy();
    }

}
