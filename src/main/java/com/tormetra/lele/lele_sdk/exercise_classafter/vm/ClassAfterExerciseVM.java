/*
 * Backs the after-class exercise pages: it loads gallery photo paths on an IO thread into
 * imageItemList, toggles their selection by posting a fresh copied list, and derives the selected
 * count from that list. Selected or supplied paths are uploaded through ImageUpLoadUtils on the IO
 * thread, and each upload callback becomes an UploadTaskEvent that is set on the main thread.
 * Uploads can be cancelled or restarted by task id. setMaxSelectCount must receive a positive
 * value before changeImageSelection will change anything.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.vm;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.tormetra.lele.basic_business.base.h5.adapter.ImageItem;
import com.tormetra.lele.basic_business.base.h5.model.UploadTaskEvent;
import com.tormetra.lele.basic_business.base.h5.utils.ImageUpLoadUtils;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.lele_sdk.exercise_classafter.model.ClassAfterExerciseIntentModel;
import com.tormetra.lele.lib_base.business.aliyun.model.UploadTask;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 课后练习 PageViewModel
 */
public class ClassAfterExerciseVM extends BaseViewModel {

    /**
     * Log tag used by the cancel and restart methods.
     */
    private static final String TAG = "ClassAfterExerciseVM";

    public ClassAfterExerciseVM(Application application) {
        super(application);
    }

    /**
     * 关闭拍照页面 、关闭评测图片的页面
     */
    private final MutableLiveData<Boolean> closeTakePhoto = new MutableLiveData<>();

    /**
     * 拍照的url
     */
    private final MutableLiveData<List<String>> takePhotoUrl = new MutableLiveData<>();

    private final MutableLiveData<ClassAfterExerciseIntentModel> classAfterExerciseModel = new MutableLiveData<>();

    private final MutableLiveData<String> voiceEvalDate = new MutableLiveData<>();

    /**
     * 上传图片的 Task
     */
    private final MutableLiveData<UploadTaskEvent> uploadTaskEventMutableLiveData = new MutableLiveData<>();

    /**
     * Bound to the main looper so that postUploadEvent can call setValue, which LiveData allows
     * only on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Sets each event on the main thread in the order it was posted, so observers receive every one.
     */
    private void postUploadEvent(UploadTaskEvent event) {
        // LiveData.postValue keeps only the latest value pending before the main thread runs, so
        // rapid start and success callbacks could collapse into one; posting a separate setValue
        // for each event keeps them all.
        mainHandler.post(() -> uploadTaskEventMutableLiveData.setValue(event));
    }

    /**
     * 相册中的图片
     */
    private final MutableLiveData<List<ImageItem>> imageItemList = new MutableLiveData<>();

    /**
     * 错误信息
     */
    private final MutableLiveData<String> errorMsg = new MutableLiveData<>();

    /**
     * 选中的图片数量
     */
    private final LiveData<Integer> selectedImageCount = Transformations.map(imageItemList, placeholders -> {
        // Before the first gallery load the list is null, and the count reads 0.
        if (placeholders == null) {
            return 0;
        }
        // Counts flagged items: a list of 5 with 2 selected maps to 2.
        int count = 0;
        for (ImageItem placeholder : placeholders) {
            if (placeholder.isSelected()) {
                count++;
            }
        }
        return count;
    });

    /**
     * 最大可选图片数量，必须大于0
     */
    private int maxSelectCount = 0;

    /**
     * 关闭拍照页面 、关闭评测图片的页面 -> Event
     *
     * @return boolean
     */
    public MutableLiveData<Boolean> getCloseTakePhoto() {
        return closeTakePhoto;
    }

    /**
     * 拍照的url -> Event
     *
     * @return url 列表
     */
    public MutableLiveData<List<String>> getTakePhotoUrl() {
        return takePhotoUrl;
    }

    public MutableLiveData<ClassAfterExerciseIntentModel> getClassAfterExerciseModel() {
        return classAfterExerciseModel;
    }

    public MutableLiveData<String> getVoiceEvalDate() {
        return voiceEvalDate;
    }

    public MutableLiveData<UploadTaskEvent> getUploadTaskEventMutableLiveData() {
        return uploadTaskEventMutableLiveData;
    }

    public MutableLiveData<List<ImageItem>> getImageItemList() {
        return imageItemList;
    }

    public MutableLiveData<String> getErrorMsg() {
        return errorMsg;
    }

    public LiveData<Integer> getSelectedImageCount() {
        return selectedImageCount;
    }

    /**
     * Stored without checks; zero or a negative value makes changeImageSelection post an error and
     * change nothing.
     */
    public void setMaxSelectCount(int max) {
        maxSelectCount = max;
    }

    public void loadImageItemList() {
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("loadImageItemList") {
            @Override
            public void runTask() {
                // postValue is used because runTask executes off the main thread.
                imageItemList.postValue(getImages());
            }
        });
    }

    public void changeImageSelection(ImageItem changeItem) {
        int currentMax = maxSelectCount;
        // Guards the default of 0, so selection is refused until a positive maximum is set.
        if (currentMax <= 0) {
            errorMsg.postValue("最大选择数量必须大于0");
            return;
        }
        // Only a select is checked against the limit, while a deselect is always allowed; with max
        // 3 and 3 selected, tapping a fourth posts "最多选择3张图片".
        if (!changeItem.isSelected()) {
            // The mapped count is recomputed only while it has an active observer; a null count
            // lets the select through.
            if (getSelectedImageCount().getValue() != null && getSelectedImageCount().getValue() >= currentMax) {
                errorMsg.postValue("最多选择" + currentMax + "张图片");
                return;
            }
        }
        if (imageItemList.getValue() == null) {
            return;
        }
        // Each item is rebuilt as a new ImageItem and a new list is posted, so the stored list and
        // its items are not mutated.
        List<ImageItem> placeholders = new ArrayList<>();
        for (ImageItem placeholder : imageItemList.getValue()) {
            ImageItem temporaryHolder = new ImageItem(placeholder.getId(), placeholder.getImagePath());
            // Ids are matched with Objects.equals, so a null id matches another null id.
            if (Objects.equals(placeholder.getId(), changeItem.getId())) {
                // The new state is the inverse of changeItem's flag, not of the stored item's
                // flag.
                temporaryHolder.setSelected(!changeItem.isSelected());
            } else {
                temporaryHolder.setSelected(placeholder.isSelected());
            }
            placeholders.add(temporaryHolder);
        }
        imageItemList.postValue(placeholders);
    }

    /**
     * Returns the paths in list order, which is newest first from getImages, or an empty list if
     * nothing is loaded yet.
     */
    public List<String> getSelectedImageUrls() {
        List<String> localPaths = new ArrayList<>();
        if (imageItemList.getValue() == null) {
            return new ArrayList<>();
        }
        for (ImageItem item : imageItemList.getValue()) {
            if (item.isSelected()) {
                localPaths.add(item.getImagePath());
            }
        }
        return localPaths;
    }

    /**
     * Reads only the DATA column, newest first by DATE_ADDED, and uses each path as both id and
     * image path.
     */
    private List<ImageItem> getImages() {
        List<ImageItem> imageList = new ArrayList<>();
        // 定义要查询的媒体文件的Uri
        Uri externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // 定义要查询的列
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor; a null cursor yields an empty list, and a missing
        // column throws IllegalArgumentException.
        try (Cursor cursor = getApplication().getContentResolver().query(externalUri, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(columnIndexData);
                    imageList.add(new ImageItem(path, path));
                }
            }
        }
        return imageList;
    }

    /**
     * Starts one upload per given path on the IO executor; progress arrives through
     * uploadTaskEventMutableLiveData.
     */
    public void updateImageItemList(List<String> urlList) {
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("loadImageItemList") {
            @Override
            public void runTask() {
                doUploadImage(urlList);
            }
        });
    }

    public void updateSelectImageItemList() {
        // The selected paths are captured on the calling thread, so selection changes made after
        // this call do not alter the batch.
        List<String> urlList = getSelectedImageUrls();
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("loadImageItemList") {
            @Override
            public void runTask() {
                doUploadImage(urlList);
            }
        });
    }

    /**
     * Reuses a stored task's original file and id, so a retry reports under the same task id; a
     * null task, such as an unknown id, does nothing.
     */
    private void updateImageItemList(UploadTask task) {
        if (task == null) {
            return;
        }
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("loadImageItemList") {
            @Override
            public void runTask() {
                doUploadImage(task.getOriginalFilePath(), task.getTaskId());
            }
        });
    }


    /**
     * Each path gets its own upload into the external cache dir; every callback becomes an event
     * with a single-id list and the status "taskUploading", "taskSuccess" or "taskFailed".
     */
    private void doUploadImage(List<String> urlList) {
        File cacheDir = getApplication().getExternalCacheDir();
        for (String item : urlList) {
            ImageUpLoadUtils.uploadImage(cacheDir, item, new ImageUpLoadUtils.OnUploadImageListener() {
                @Override
                public void onUploadStart(String taskId, String path) {
                    postUploadEvent(new UploadTaskEvent(Collections.singletonList(taskId), "taskUploading", path));
                }

                @Override
                public void onUploadSuccess(String taskId, String path) {
                    postUploadEvent(new UploadTaskEvent(Collections.singletonList(taskId), "taskSuccess", path));
                }

                @Override
                public void onUploadError(String taskId, String error) {
                    // The failure event carries an empty path, and the error text is not passed
                    // on.
                    postUploadEvent(new UploadTaskEvent(Collections.singletonList(taskId), "taskFailed", ""));
                }
            });
        }
    }

    /**
     * Like the list overload, but it passes an existing task id to ImageUpLoadUtils so events keep
     * that id.
     */
    private void doUploadImage(String path, String taskID) {
        File cacheDir = getApplication().getExternalCacheDir();
        ImageUpLoadUtils.uploadImage(cacheDir, path, taskID, new ImageUpLoadUtils.OnUploadImageListener() {
            @Override
            public void onUploadStart(String taskId, String path) {
                postUploadEvent(new UploadTaskEvent(Collections.singletonList(taskId), "taskUploading", path));
            }

            @Override
            public void onUploadSuccess(String taskId, String path) {
                postUploadEvent(new UploadTaskEvent(Collections.singletonList(taskId), "taskSuccess", path));
            }

            @Override
            public void onUploadError(String taskId, String error) {
                postUploadEvent(new UploadTaskEvent(Collections.singletonList(taskId), "taskFailed", ""));
            }
        });
    }

    public void cancelUpload(String taskId) {
        // The id is logged before the empty check, so null or empty requests still appear in the
        // log.
        LogUtil.d(TAG, "cancelUpload -> taskId " + taskId);
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        ImageUpLoadUtils.cancelUpload(taskId);
    }

    public void restartUpload(String taskId) {
        LogUtil.d(TAG, "restartUpload -> taskId " + taskId);
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        // Looks up the stored task by id and re-uploads it through the private overload.
        updateImageItemList(ImageUpLoadUtils.getUploadTask(taskId));
    }

    public void cancelAllUpload() {
        LogUtil.d(TAG, "cancelAllUpload");
        // Delegates to ImageUpLoadUtils without any task id.
        ImageUpLoadUtils.cancelAllUpload();
    }

}
