/*
 * Backs a photo picker and upload flow for a web page: it loads gallery image paths from
 * MediaStore on an IO thread, tracks which are selected against a maximum, and uploads chosen
 * paths through ImageUpLoadUtils. Every upload callback becomes an UploadTaskEvent tagged
 * taskUploading, taskSuccess or taskFailed, and a batch upload ends with a taskCount event listing
 * the ids it started. Events go through a main-thread Handler so they reach observers in order.
 * Uploads can be cancelled singly or all at once, and restarted by task id, which reuses the
 * stored task's original file and id.
 */
package com.tormetra.lele.basic_business.base.h5.vm;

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
import com.tormetra.lele.basic_business.online.voiceeval.vm.GameVoiceEvalVM;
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
 * android类型常规相关的VM
 *
 */
public class H5BridgeCommonVM extends GameVoiceEvalVM {
    private static final String TAG = "H5BridgeCommonVM";
    private final MutableLiveData<Boolean> closeTakePhoto = new MutableLiveData<>();
    private final MutableLiveData<List<String>> takePhotoUrl = new MutableLiveData<>();
    private final MutableLiveData<UploadTaskEvent> uploadTaskEventMutableLiveData = new MutableLiveData<>();

    /**
     * Bound to the main looper because LiveData.setValue may only be called on the main thread, so
     * events from upload callbacks are set there wherever those callbacks run.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Sets each event on the main thread in the order it was posted, so observers receive every one.
     */
    private void postUploadEvent(UploadTaskEvent event) {
        mainHandler.post(() -> uploadTaskEventMutableLiveData.setValue(event));
    }

    /**
     * Gallery items in MediaStore order; changeImageSelection replaces the whole list with fresh
     * copies instead of mutating items, so observers see a new instance on each toggle.
     */
    private final MutableLiveData<List<ImageItem>> imageItemList = new MutableLiveData<>();
    private final MutableLiveData<String> errorMsg = new MutableLiveData<>();
    /**
     * Recomputed whenever a new list is set: a null list counts as 0, and a list of five with two
     * selected yields 2. As a mapped LiveData it only updates while it has an active observer.
     */
    private final LiveData<Integer> selectedImageCount = Transformations.map(imageItemList, itemList -> {
        if (itemList == null) {
            return 0;
        }
        int count = 0;
        for (ImageItem item : itemList) {
            if (item.isSelected()) {
                count++;
            }
        }
        return count;
    });


    public MutableLiveData<Boolean> getCloseTakePhoto() {
        return closeTakePhoto;
    }

    public MutableLiveData<List<String>> getTakePhotoUrl() {
        return takePhotoUrl;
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

    public H5BridgeCommonVM(Application application) {
        super(application);
    }

    /**
     * Stays 0 until setMaxSelectCount is called, and any value of 0 or less makes every selection
     * change fail with an error message.
     */
    private int maxSelectCount = 0;

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void loadImageItemList() {
        // getImages does blocking MediaStore I/O, hence the IO thread and postValue.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("loadImageItemList") {
            @Override
            public void runTask() {
                // 获取ImageItemList
                imageItemList.postValue(getImages());
            }
        });
    }

    /**
     * 改变图片选中状态
     */
    public void changeImageSelection(ImageItem imageItem) {
        // Toggles one item by id and publishes a new list; the new state is the inverse of the
        // passed item's own flag, not of the list entry's.
        if (maxSelectCount <= 0) {
            errorMsg.postValue("最大选择数量必须大于0");
            return;
        }
        // 当前不是选中时，进行maxSelectCount的限制
        if (!imageItem.isSelected() && getSelectedImageCount().getValue() != null && getSelectedImageCount().getValue() >= maxSelectCount) {
            // Reached only when selecting, so deselecting is always allowed at the limit: with max
            // 3 and 3 selected, tapping a fourth posts this error, while tapping a selected one
            // drops the count to 2. A count with no value yet skips this check.
            errorMsg.postValue("最多选择" + maxSelectCount + "张图片");
            return;
        }
        if (imageItemList.getValue() == null) {
            return;
        }
        List<ImageItem> list = new ArrayList<>();
        for (ImageItem item : imageItemList.getValue()) {
            ImageItem imageItem2 = new ImageItem(item.getId(), item.getImagePath());
            if (Objects.equals(item.getId(), imageItem.getId())) {
                imageItem2.setSelected(!imageItem.isSelected());
            } else {
                imageItem2.setSelected(item.isSelected());
            }
            list.add(imageItem2);
        }
        // postValue is asynchronous, so getValue right after this still returns the old list until
        // the main thread applies it.
        imageItemList.postValue(list);
    }


    /**
     * Returns selected paths in list order, or an empty list when nothing is loaded.
     */
    public List<String> getSelectedImageUrls() {
        List<String> list = new ArrayList<>();
        if (imageItemList.getValue() == null) {
            return new ArrayList<>();
        }
        for (ImageItem imageItem : imageItemList.getValue()) {
            if (imageItem.isSelected()) {
                list.add(imageItem.getImagePath());
            }
        }
        return list;
    }



    // 方法：获取相册中的图片列表
    private List<ImageItem> getImages() {
        List<ImageItem> imagePaths = new ArrayList<>();
        // 初始化URI和投影字段
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA};

        // 查询数据库获取图片的路径
        try (Cursor cursor = getApplication().getContentResolver().query(images, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // Rows come newest first by DATE_ADDED; a null cursor yields an empty list, and
            // try-with-resources closes the cursor.
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String imagePath = cursor.getString(columnIndex);
                    // The path serves as both id and image path, so changeImageSelection matches
                    // items by path.
                    imagePaths.add(new ImageItem(imagePath, imagePath));
                }
            }
        }
        return imagePaths;
    }


    public void updateImageItemList(List<String> imageUrls) {
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("loadImageItemList") {
            @Override
            public void runTask() {
                doUploadImage(imageUrls);
            }
        });
    }

    public void updateSelectImageItemList() {
        // Selected paths are read on the calling thread before scheduling, so later selection
        // changes do not alter this batch.
        List<String> imageUrls = getSelectedImageUrls();
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("loadImageItemList") {
            @Override
            public void runTask() {
                doUploadImage(imageUrls);
            }
        });
    }

    /**
     * Re-uploads the task's original file under its existing id on the IO thread; a null task does
     * nothing.
     */
    private void updateImageItemList(UploadTask uploadTask) {
        if (uploadTask == null) {
            return;
        }
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("loadImageItemList") {
            @Override
            public void runTask() {
                doUploadImage(uploadTask.getOriginalFilePath(), uploadTask.getTaskId());
            }
        });
    }



    /**
     * Starts one upload per path and turns each listener callback into an event, dropping the
     * error message on failure. Ids gathered in onUploadStart feed the closing taskCount event.
     */
    private void doUploadImage(List<String> imageUrls) {
        List<String> taskIds = new ArrayList<>();
        File cacheDir = getApplication().getExternalCacheDir();
        for (String imageUrl : imageUrls) {
            ImageUpLoadUtils.uploadImage(cacheDir, imageUrl, new ImageUpLoadUtils.OnUploadImageListener() {

                @Override
                public void onUploadStart(String taskId, String path) {
                    taskIds.add(taskId);
                    postUploadEvent(new UploadTaskEvent(Collections.singletonList(taskId), "taskUploading",path));
                }

                @Override
                public void onUploadSuccess(String taskId, String picUrl) {
                    postUploadEvent(new UploadTaskEvent(Collections.singletonList(taskId), "taskSuccess", picUrl));
                }

                @Override
                public void onUploadError(String taskId, String msg) {
                    postUploadEvent(new UploadTaskEvent(Collections.singletonList(taskId),  "taskFailed", ""));
                }

            });

        }
        // Carries only the ids whose onUploadStart ran before the loop ended.
        postUploadEvent(new UploadTaskEvent(taskIds, "taskCount", null));
    }

    /**
     * Single upload reusing a known task id, so observers can match the events to the earlier
     * task; unlike the batch form it sends no taskCount event.
     */
    private void doUploadImage(String imageUrl, String taskID) {
        File cacheDir = getApplication().getExternalCacheDir();
        ImageUpLoadUtils.uploadImage(cacheDir, imageUrl, taskID, new ImageUpLoadUtils.OnUploadImageListener() {
            @Override
            public void onUploadStart(String taskId, String path) {
                postUploadEvent(new UploadTaskEvent(Collections.singletonList(taskId), "taskUploading",path));
            }

            @Override
            public void onUploadSuccess(String taskId, String picUrl) {
                postUploadEvent(new UploadTaskEvent(Collections.singletonList(taskId), "taskSuccess", picUrl));
            }

            @Override
            public void onUploadError(String taskId, String msg) {
                postUploadEvent(new UploadTaskEvent(Collections.singletonList(taskId),  "taskFailed", ""));
            }
        });
    }

    public void cancelUpload(String taskId) {
        LogUtil.d(TAG, "cancelUpload -> taskId " + taskId);
        // Null or empty ids are ignored.
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        ImageUpLoadUtils.cancelUpload(taskId);
    }

    public void cancelAllUpload() {
        LogUtil.d(TAG, "cancelAllUpload");
        ImageUpLoadUtils.cancelAllUpload();
    }

    public void restartUpload(String taskId) {
        LogUtil.d(TAG, "restartUpload -> taskId " + taskId);
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        // If the lookup yields no task, the null check in updateImageItemList ends the restart.
        UploadTask uploadTask = ImageUpLoadUtils.getUploadTask(taskId);
        updateImageItemList(uploadTask);
    }


}
