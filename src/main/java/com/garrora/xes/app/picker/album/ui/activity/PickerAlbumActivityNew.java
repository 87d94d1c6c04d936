/*
 * Lets the user pick photos, or a single video, from the device's media, grouped into albums.
 * onCreate reads the options from the intent and asks for storage permission. Once it is granted,
 * initUI either shows an album list read back from a file in the cache directory and rescans in
 * the background, or runs an AsyncTask scan. Every scan result is written back to that file and
 * shown by initPhotoView, which builds the album popup and a grid of the first album. Selections
 * gather in hasSelectList, go to preview screens through PhotoData, come back through
 * onActivityResult and return to the caller with setResult.
 */
package com.garrora.xes.app.picker.album.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.media.AlbumUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.album.helper.SpacesItemDecoration;
import com.garrora.xes.app.picker.album.helper.ToolBarOptions;
import com.garrora.xes.app.picker.album.model.AlbumInfo;
import com.garrora.xes.app.picker.album.model.PhotoData;
import com.garrora.xes.app.picker.album.model.PhotoInfo;
import com.garrora.xes.app.picker.album.model.PickerContract;
import com.garrora.xes.app.picker.album.ui.activity.inner.UI;
import com.garrora.xes.app.picker.album.ui.adapter.PickerPhotoAdapterNew;
import com.garrora.xes.app.picker.album.ui.widget.AlbumPopWindow;
import com.garrora.xes.app.picker.album.utils.SelectVideoUtils;
import com.garrora.xes.app.picker.photo.widget.PhotoUtil;
import com.garrora.xes.xesapm.TalApm;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the album popup's, the photo adapter's and its own views' click listener, so every user
 * action is routed through this one object.
 */
public class PickerAlbumActivityNew extends UI implements AlbumPopWindow.OnAlbumClicked, PickerPhotoAdapterNew.OnPhotoSelectClickListener, View.OnClickListener {
    /**
     * Appended to getCacheDir() to form the path of a single file, which holds the serialized
     * album list that loadFromCache reads and saveToCache writes.
     */
    private static final String albumRootPath = "/album_cache"; //相册本地cache目录
    private RecyclerView mRvPhoto;
    private PickerPhotoAdapterNew mPickerPhotoAdapterNew;
    /**
     * Albums found by the last scan or read from the cache; index 0 is the album whose name
     * becomes the title and whose photos fill the grid.
     */
    private List<AlbumInfo> albumInfolist = new ArrayList<>();
    private TextView mTvFinish, mTvPreview, mEmptyTv, mTvLoading;
    /**
     * Built once, in the first initPhotoView call that finds albums, from albumInfolist as it is
     * at that moment.
     */
    private AlbumPopWindow mAlbumPopWindow;
    // 是否是多选模式
    private boolean isMutiMode;
    // 多选有限制
    private int mutiSelectLimitSize;
    // 是否支持发送原图
    private boolean isSupportOriginal;
    // 是否是发送原图
    private boolean isSendOriginalImage;
    // 选择类型
    private int mSelectType;
    // 选择视频类型
    private String videoType;

    private ConstraintLayout cRootView;
    // 已经选择的数据
    private List<PhotoInfo> hasSelectList = new ArrayList<>();
    /**
     * Kept so that onDestroy can cancel a scan that is still running.
     */
    private ImageScanAsyncTask mImageScanAsyncTask;
    /**
     * Prepended to MediaStore paths to form the filePath and thumbnail strings, while
     * setAbsolutePath keeps the bare path.
     */
    private final String FILE_PREFIX = "file://";

    /**
     * Read from the "code" extra; 2002 makes a single-mode photo tap open cropping instead of
     * preview.
     */
    private int REQUEST_CODE = -1;// 记录请求码

    /**
     * Label for the send button and the preview screens, taken from the "text-name" extra or a
     * default string.
     */
    private String tvSendName;

    /**
     * Values of the "type" extra; PHOTO_TYPE is also stored in each scanned PhotoInfo.
     */
    public static final int PHOTO_TYPE = 1;
    public static final int VIDEO_TYPE = 2;

    /**
     * -1 means no limit; otherwise each tapped video's duration is checked against it in
     * onPhotoSingleClick.
     */
    private long videoDuration = -1; //处理视频时长限制问题

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each traced lifecycle method calls the agent with true on entry and false on exit.
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.PickerAlbumActivityNew", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_album_activity_new);
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "";
        options.isNeedNavigate = false;
        setToolBar(options);
        isHaveTitleDrawable(true);
        // Must run before the permission request because initUI reads isMutiMode, mSelectType and
        // the limit that it sets.
        proceedExtra();
        XesPermission.requestPermission(PickerAlbumActivityNew.this, getPermissions(),
                new XesPermissionListGrantedCallback() {
                    @Override
                    public void call() {//允许权限回调
                        //初始化界面
                        initUI();
                    }
                }, new XesPermissionListDeniedCallback() {
                    @Override
                    public void call(List<PermissionBean> deniedPermissions, boolean alwaysDenied) {//拒绝权限回调
                        finish();
                    }
                }, true, true, getPermissionsRequestCode());
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.PickerAlbumActivityNew", "onCreate", false);
    }

    @Override
    protected void onDestroy() {
        if (mImageScanAsyncTask != null && !mImageScanAsyncTask.isCancelled()) {
            // Per the AsyncTask contract, a cancelled task does not get onPostExecute, so no cache
            // write or view update follows.
            mImageScanAsyncTask.cancel(true);
        }
        if (PickerContract.SELECT_PHOTO_LIST != null) {
            PickerContract.SELECT_PHOTO_LIST.clear();
            PickerContract.SELECT_PHOTO_LIST = null;
        }

        if (PickerContract.PHOTO_LIST != null) {
            PickerContract.PHOTO_LIST.clear();
            PickerContract.PHOTO_LIST = null;
        }

        super.onDestroy();
    }

    /**
     * 初始化参数
     */
    private void proceedExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            isMutiMode = intent.getBooleanExtra("muti_select_mode", false);
            // 选择限制数量
            mutiSelectLimitSize = intent.getIntExtra("muti_select_size_limit", 9);
            // 多选，不限制数量，不配置或者小于等于0 设置为默认的值
            if (!isMutiMode) {
                mutiSelectLimitSize = 1;
            } else {
                if (mutiSelectLimitSize <= 0) {
                    mutiSelectLimitSize = 9;
                }
            }
            // 是否可以选择原图
            isSupportOriginal = intent.getBooleanExtra("support_original", false);
            // 加载类型
            mSelectType = intent.getIntExtra("type", PHOTO_TYPE);
            if (mSelectType == VIDEO_TYPE) {
                // Without a "durationLimit" extra the value stays -1, which turns the duration
                // check off.
                videoDuration = intent.getLongExtra("durationLimit", -1);
                videoType = intent.getStringExtra("videoType");
                // 选择视频目前只支持单选
                isMutiMode = false;
            }
            // A missing or empty "text-name" falls back to the default complete string.
            String text_name = intent.getStringExtra("text-name");
            if (TextUtils.isEmpty(text_name)) {
                tvSendName = getString(R.string.photo_complete_new);
            } else {
                tvSendName = intent.getStringExtra("text-name");
            }
            REQUEST_CODE = this.getIntent().getIntExtra("code", -1);
        }
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        cRootView = findViewById(R.id.rootView);
        mRvPhoto = (RecyclerView) findViewById(R.id.rv_photo);
        ConstraintLayout clBottom = (ConstraintLayout) findView(R.id.cl_bottom);
        mTvFinish = (TextView) findView(R.id.tv_finish);
        mTvPreview = (TextView) findView(R.id.tv_preview);
        mTvPreview.setOnClickListener(this);
        mTvFinish.setOnClickListener(this);
        mTvLoading = (TextView) findView(R.id.tv_loading_folder_tips);
        mEmptyTv = (TextView) findView(R.id.tv_folder_loading_empty);
        // The bottom bar with preview and finish exists only for multi select; single mode returns
        // from a tap.
        clBottom.setVisibility(isMutiMode ? View.VISIBLE : View.GONE);
        // A non-empty cache is shown at once, and a fresh scan then replaces it; with no usable
        // cache the loading tip stays until the scan ends.
        if (loadFromCache()){
            reportLog("开始获取相册本地缓存资源");
            initPhotoView();
            startBackGroundRefresh();
        }else {
            reportLog("开始获取相册资源");
            startImageScanTask();
        }
        // Tapping the title opens the album popup through onClick.
        tvTitle.setOnClickListener(this);
    }

    /**
     * Sends a real-time log only when TalApm is initialized; the module, submodule and content
     * keys are fixed, and only the message varies.
     */
    private void reportLog(String content){
        if (TalApm.isInitialized()){
            Map<String,Object> map = new HashMap<>();
            map.put("mainModule","APP模块");
            map.put("subModule","相册选择");
            map.put("content","PickerAlbumActivityNew");
            map.put("message",content);
            TalApm.reportRealTimeLog(map);
        }

    }

    /**
     * 开始扫描图片
     */
    private void startImageScanTask() {
        mImageScanAsyncTask = new ImageScanAsyncTask(this);
        ExecutorService executor = Executors.newFixedThreadPool(2);
        mImageScanAsyncTask.executeOnExecutor(executor);
        executor.shutdown();
    }

    /**
     * 加载本地缓存资源
     */
    private boolean loadFromCache() {
        String filePath = getCacheDir() + albumRootPath;
        File file = new File(filePath);
        if (file.exists()) {
            try {
                albumInfolist = (List<AlbumInfo>) AlbumUtil.readObjectFromFile(file.getAbsolutePath());
                return albumInfolist != null && !albumInfolist.isEmpty();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 保存相册资源到本地
     */
    private void saveToCache() {
        String filePath = getCacheDir() + albumRootPath;
        try {
            AlbumUtil.writeObjectToFile(albumInfolist, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新本地资源
     */
    private void startBackGroundRefresh(){
        // The scan runs on a plain thread and fills a private copy of albumInfolist. The shown
        // list is updated on the UI thread together with initPhotoView.
        final List<AlbumInfo> shownList = albumInfolist;
        // The scan works on this copy: getAllMediaPhotos clears and refills it, and getAllVideos
        // replaces the reference.
        albumInfolist = new ArrayList<>(shownList);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (mSelectType == PHOTO_TYPE) {
                    getAllMediaPhotos();
                } else {
                    getAllVideos();
                }
                // Runs on the background thread before the UI update, so the file holds the new
                // scan even if the screen closes first.
                saveToCache();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The shown list object is refilled and made current again, so the object
                        // given to AlbumPopWindow in initPhotoView is still albumInfolist.
                        shownList.clear();
                        shownList.addAll(albumInfolist);
                        albumInfolist = shownList;
                        initPhotoView();
                    }
                });
            }
        });
        thread.start();

    }

    /**
     * 扫描所有的视频文件
     */
    private void getAllVideos() {
        // 将所有的图片视频集合按文件夹分类
        albumInfolist = SelectVideoUtils.getAllVideoInfos(this, videoType);
    }

    /**
     * 展示图片选择view
     */
    private void initPhotoView() {
        if (albumInfolist.size() > 0) {
            mTvLoading.setVisibility(View.GONE);
            mEmptyTv.setVisibility(View.GONE);
            // 相册列表
            if (mAlbumPopWindow == null) {
                // Because of the null check, later refreshes do not rebuild the popup.
                mAlbumPopWindow = new AlbumPopWindow(this, albumInfolist, cRootView);
                mAlbumPopWindow.setOnAlbumClicked(this);
            }

            // 相片列表
            setTitle(albumInfolist.get(0).getAlbumName());
            initPhotoRv();
        } else {
            mTvLoading.setVisibility(View.GONE);
            mEmptyTv.setVisibility(View.VISIBLE);
            if (mSelectType == VIDEO_TYPE) {
                mEmptyTv.setText(getString(R.string.photo_video_album_empty));
            }
        }
    }

    /**
     * 加载图片数据
     */
    private void initPhotoRv() {
        if (mPickerPhotoAdapterNew == null) {//请求权限后初始化1次
            mPickerPhotoAdapterNew = new PickerPhotoAdapterNew(this, albumInfolist.get(0).getList(), hasSelectList, isMutiMode, mutiSelectLimitSize);
            mPickerPhotoAdapterNew.setOnPhotoSelectClickListener(this);

            // getRequestedOrientation gives the orientation the activity asked for, so only a
            // requested landscape gives 6 columns; unspecified or portrait gives 3.
            int spanCount = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? 6 : 3;
            GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);

            mRvPhoto.setAdapter(mPickerPhotoAdapterNew);
            mRvPhoto.setLayoutManager(layoutManager);
            // The check keeps repeated setup from adding a second 3dp spacing decoration.
            if (mRvPhoto.getItemDecorationCount() == 0) {
                mRvPhoto.addItemDecoration(new SpacesItemDecoration(0, 0, 0, 0, ScreenUtil.dip2px(this, 3.0F), ScreenUtil.dip2px(this, 3.0F), 3));
            }
        } else {
            mPickerPhotoAdapterNew.updatePhotos(albumInfolist.get(0).getList());
        }
    }

    // 获取图片文件的缩略图
    private void getAllMediaThumbnails() {
        AlbumUtil.clear();
        Cursor cursor = null;
        try {
            // 得到一个游标
            cursor = AlbumUtil.getAllMediaThumbnails(this);
            if (cursor != null && cursor.moveToFirst()) {
                // 获取指定列的索引
                int imageIdColumn = cursor.getColumnIndex("image_id");
                int dataColumn = cursor.getColumnIndex("_data");
                do {
                    // 获取图片的ID
                    int imageID = cursor.getInt(imageIdColumn);

                    // 获取图片的全路径
                    String path = cursor.getString(dataColumn);
                    path = FILE_PREFIX + path;
                    AlbumUtil.put(imageID, path);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any failure is logged and the entries read so far stay in place; the finally block
            // still closes the cursor.
            e.printStackTrace();
            reportLog("获取资源异常getAllMediaThumbnails"+e.getMessage());
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取所有的相册
     */
    private void getAllMediaPhotos() {
        List<AlbumInfo> infos = new ArrayList<>();
        if (albumInfolist == null) {
            albumInfolist = new ArrayList<>();
        }
        // 得到一个游标
        Cursor cursor = null;
        HashMap<String, AlbumInfo> fileGroup = new HashMap<>();
        try {
            cursor = AlbumUtil.getAllMediaPhotos(this);
            // 循环遍历
            if (cursor != null && cursor.moveToFirst()) {
                // 获取指定列的索引
                int photoPathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int photoIDIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int folderNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int photoSizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                do {
                    // 获取图片的路径
                    String path = cursor.getString(photoPathIndex);
                    // 获取图片的ID
                    int imageID = cursor.getInt(photoIDIndex);
                    // 获取图片的文件夹名称
                    String folderName = cursor.getString(folderNameIndex);
                    // 获取图片的大小
                    long size = cursor.getLong(photoSizeIndex);
                    // Rows that are empty, HEIC/HEIF or missing on disk are skipped before any
                    // objects are made.
                    if (!isValidImageFile(path)) {
                        continue;
                    }
                    // Files under 1024 bytes are dropped: an 800-byte image is skipped, and a
                    // 1024-byte one is kept.
                    if (size < 1024) {
                        continue;
                    }

                    AlbumInfo photoFolderInfo;
                    PhotoInfo photoInfo = new PhotoInfo();
                    String thumbPath = AlbumUtil.getThumbnailWithImageID(imageID, FILE_PREFIX + path);
                    // Worked example: rows a.jpg and b.jpg, both in Camera. a.jpg takes the other
                    // branch and makes a new album. b.jpg finds Camera here, is appended to its
                    // list (now a, b), and the album is put back into fileGroup below.
                    if (fileGroup.containsKey(folderName)) {
                        photoFolderInfo = fileGroup.remove(folderName);
                        int position = 0;
                        if (infos.contains(photoFolderInfo)) {
                            position = infos.indexOf(photoFolderInfo);
                        }
                        photoInfo.setImageId(imageID);
                        photoInfo.setFilePath(FILE_PREFIX + path);
                        photoInfo.setAbsolutePath(path);
                        photoInfo.setSize(size);
                        photoInfo.thumbPath = thumbPath;
                        photoInfo.type = PHOTO_TYPE;
                        photoFolderInfo.getList().add(photoInfo);
                        infos.set(position, photoFolderInfo);
                    } else {
                        List<PhotoInfo> infos1;
                        // A new album takes its first photo's id and paths as its own, which makes
                        // that photo its cover.
                        photoFolderInfo = new AlbumInfo();
                        photoInfo.setImageId(imageID);
                        photoInfo.setFilePath(FILE_PREFIX + path);
                        photoInfo.setAbsolutePath(path);
                        photoInfo.setSize(size);
                        photoInfo.thumbPath = thumbPath;
                        photoInfo.type = PHOTO_TYPE;
                        photoFolderInfo.setImageId(imageID);
                        photoFolderInfo.setFilePath(FILE_PREFIX + path);
                        photoFolderInfo.setAbsolutePath(path);
                        photoFolderInfo.setAlbumName(folderName);
                        if (infos.contains(photoFolderInfo)) {
                            infos1 = infos.get(albumInfolist.indexOf(photoFolderInfo)).getList();
                        } else {
                            infos1 = new ArrayList<>();
                            infos.add(photoFolderInfo);
                        }
                        infos1.add(photoInfo);
                        photoFolderInfo.setList(infos1);
                    }
                    fileGroup.put(folderName, photoFolderInfo);
                } while (cursor.moveToNext());
            }
            albumInfolist.clear();
            albumInfolist.addAll(infos);
        } catch (Exception e) {
            reportLog("获取资源异常getAllMediaPhotos "+e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    reportLog("获取资源异常getAllMediaPhotos "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    // 过滤 heic/heif 格式及不存在的文件
    private boolean isValidImageFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        String lowerPath = path.toLowerCase();
        if (lowerPath.endsWith(".heic") || lowerPath.endsWith(".heif")) {
            return false;
        }

        File file = new File(path);
        return file.exists();
    }

    /**
     * 相册点击回调
     */
    @Override
    public void onAlbumClick(AlbumInfo albumInfo) {
        setTitle(albumInfo.getAlbumName());
        List<PhotoInfo> infos = albumInfo.getList();
        if (infos == null) {
            return;
        }

        for (PhotoInfo wechatPhotoInfoSelect : hasSelectList) {
            for (PhotoInfo wechatPhotoInfoAll : infos) {
                if (wechatPhotoInfoSelect.getImageId() == wechatPhotoInfoAll.getImageId()) {
                    wechatPhotoInfoAll.setChoose(true);
                }
            }
        }
        if (mPickerPhotoAdapterNew != null) {
            mPickerPhotoAdapterNew.updatePhotos(infos);
        }
    }

    /**
     * 点击图片的回调
     */
    @Override
    public void onPhotoSingleClick(List<PhotoInfo> photoInfos, int position) {
        if (isMutiMode) {
            PhotoData.getInstance().save("photos", photoInfos);
            PhotoData.getInstance().save("hasSelectList", hasSelectList);
            if (mSelectType == PHOTO_TYPE) {
                PickerAlbumPreviewActivityNew.start(this, position, isSupportOriginal, isSendOriginalImage, mutiSelectLimitSize, tvSendName);
            }
        } else {
            if (photoInfos != null) {
                PhotoInfo photoInfo = photoInfos.get(position);
                List<PhotoInfo> infoList = new ArrayList<>();
                infoList.add(photoInfo);
                if (mSelectType == VIDEO_TYPE) {
                    // The comparison includes equality: with a limit of 60000, a video whose
                    // duration is 60000 is refused too.
                    if (videoDuration != -1 && videoDuration <= photoInfo.duration) {
                        // The limit is divided by 1000 and shown in minutes. For example, 90000
                        // gives 90 and shows "1.50", and 120000 shows "2". 30000 gives 30,
                        // which is not above 60, so it shows 30/60 as "0.50".
                        int duration = (int) (videoDuration / 1000);
                        String min;
                        if (duration > 60) {
                            min = duration % 60 == 0 ? String.valueOf(duration / 60) : String.format(Locale.getDefault(), "%.2f", duration / 60d);
                        } else {
                            min = String.format(Locale.getDefault(), "%.2f", duration / 60d);
                        }
                        ToastUtil.show(this, getString(R.string.photo_select_video_duration_limit, min));
                    } else {
                        VideoPreviewActivity.start(this, photoInfo, tvSendName);
                    }
                    return;
                } else {
                    if (REQUEST_CODE == 2002 && mSelectType == PHOTO_TYPE) {
                        if (infoList.size() == 1) {
                            // The crop result comes back to onActivityResult under request code
                            // 2002.
                            PhotoUtil.cropPhoto(this, 2002, infoList.get(0).getAbsolutePath());
                        }
                        return;
                    } else {
                        PhotoData.getInstance().save("hasSelectList", infoList);
                    }
                }
                PickerAlbumPreviewActivityNew.startSinglePreview(this, tvSendName);
            }
        }
    }

    /**
     * 照片选择发生变化
     */
    @Override
    public void onPhotoSelect() {
        mTvPreview.setSelected(hasSelectList.size() > 0);
        mTvPreview.setEnabled(hasSelectList.size() > 0);
        changeSelectBtnStatus();
    }

    /**
     * 重置列表数据
     */
    private void resetSelectPhotos(List<PhotoInfo> infoList) {
        if (hasSelectList == null) {
            hasSelectList = new ArrayList<>();
        }
        hasSelectList.clear();
        if (infoList != null) {
            hasSelectList.addAll(infoList);
        }
    }

    /**
     * Finish is enabled and selected only when the count is above zero.
     */
    private void changeSelectBtnStatus() {
        int count = hasSelectList.size();
        if (count > 0) {
            mTvFinish.setEnabled(true);
            mTvFinish.setSelected(true);
            // The button shows the count after the send label. For example, 3 selected photos
            // give the label followed by "(3)".
            mTvFinish.setText(tvSendName + "(" + count + ")");
        } else {
            mTvFinish.setEnabled(false);
            mTvFinish.setSelected(false);
            mTvFinish.setText(tvSendName);
        }
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_preview) {
            PhotoData.getInstance().save("hasSelectList", hasSelectList);
            // Unlike a photo tap, this preview is opened without a position and shows the current
            // selection.
            PickerAlbumPreviewActivityNew.start(this, isSupportOriginal, isSendOriginalImage, mutiSelectLimitSize, tvSendName);
        } else if (viewId == R.id.tv_finish) {
            // Returns the selection and the original-image flag to the caller in the intent built
            // by PickerContract.
            setResult(RESULT_OK, PickerContract.makeDataIntent(hasSelectList, isSendOriginalImage));
            finish();
        } else if (viewId == R.id.base_tv_title) {
            if (mAlbumPopWindow != null) {
                // The popup drops below the toolbar and the title arrow points up; setTvDraw
                // switches it back to the down arrow.
                mAlbumPopWindow.showAsDropDown(mToolbar);
                mDrawableUp.setBounds(0, 0, mDrawableUp.getMinimumWidth(), mDrawableUp.getMinimumHeight());
                tvTitle.setCompoundDrawables(null, null, mDrawableUp, null);
                tvTitle.setCompoundDrawablePadding(ScreenUtil.dip2px(this, 8));
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {// data 为空时不处理
            return;
        }
        switch (requestCode) {
            case 2:
            case 5:
            case 8:
                // For request codes 2, 5 and 8, RESULT_OK passes a copy of the returned intent to
                // this screen's caller and closes.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, new Intent(data));
                    finish();
                } else if (resultCode == 2 || resultCode == 9000) {
                    isSendOriginalImage = data.getBooleanExtra("is_original", false);
                    List<PhotoInfo> selectPhotos = PickerContract.getSelectPhotos(data);
                    // Result code 2 takes the selection from the static
                    // PickerContract.SELECT_PHOTO_LIST, while 9000 takes the list read from the
                    // returned intent; the adapter and the buttons are then synced with it.
                    resetSelectPhotos(resultCode == 2 ? PickerContract.SELECT_PHOTO_LIST : selectPhotos);
                    if (mPickerPhotoAdapterNew != null) {
                        mPickerPhotoAdapterNew.updateSelectInfo(hasSelectList);
                    }
                    onPhotoSelect();
                }
                break;
            case 2002: //裁剪
                // A successful crop returns only the cropped file's FILE_PATH; any other result
                // code closes the picker with no result.
                if (resultCode == RESULT_OK) {
                    String path = data.getStringExtra("FILE_PATH");
                    Intent intent = new Intent();
                    intent.putExtra("FILE_PATH", path);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 菜单发送按钮点击
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nim_menu_send_button) {
            setResult(RESULT_OK, PickerContract.makeDataIntent(hasSelectList, isSendOriginalImage));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 需要申请的权限
     */
    public List<PermissionBean> getPermissions() {
        List<PermissionBean> permissionBeen = new ArrayList<>();
        String permissName = getResources().getString(R.string.photo_permission_write_external_storage);
        PermissionBean permissionBean = new PermissionBean(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                permissName,
                String.format(getResources().getString(R.string.photo_permission_to_apply_for), permissName),
                getString(R.string.photo_permission_write_external_storage_intro));
        permissionBeen.add(permissionBean);
        return permissionBeen;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.photo_activity_anim_in, R.anim.photo_activity_push_out);
    }

    /**
     * Restores the down arrow next to the title, undoing what onClick sets when the popup opens.
     */
    public void setTvDraw() {
        mDrawableDown.setBounds(0, 0, mDrawableDown.getMinimumWidth(), mDrawableDown.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null, mDrawableDown, null);
        tvTitle.setCompoundDrawablePadding(ScreenUtil.dip2px(this, 8));
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.PickerAlbumActivityNew", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.PickerAlbumActivityNew", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.PickerAlbumActivityNew", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.PickerAlbumActivityNew", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.PickerAlbumActivityNew", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.PickerAlbumActivityNew", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.app.picker.album.ui.activity.PickerAlbumActivityNew", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 图片扫描线程
     */
    private class ImageScanAsyncTask extends AsyncTask<Void, Void, Object> {

        private WeakReference<Activity> mActivity;

        ImageScanAsyncTask(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        protected Object doInBackground(Void... params) {
            // The scan is skipped when the weak reference has already been cleared.
            if (mActivity.get() != null) {
                if (mSelectType == PHOTO_TYPE) {
                    getAllMediaThumbnails();
                    getAllMediaPhotos();
                } else {
                    getAllVideos();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object obj) {
            Activity activity = mActivity.get();
            if (activity != null && !activity.isFinishing()) {
                reportLog("获取资源完成");
                // In video mode getAllVideos may have set the list to whatever SelectVideoUtils
                // returned, so null is checked before saving and showing it.
                if (albumInfolist != null) {
                    reportLog("获取资源完成 数量："+albumInfolist.size());
                    saveToCache();
                    initPhotoView();
                }
            }
        }
    }

    /**
     * Passed to requestPermission in onCreate as the code for the storage permission request.
     */
    public int getPermissionsRequestCode() {
        return 4000;
    }
}
