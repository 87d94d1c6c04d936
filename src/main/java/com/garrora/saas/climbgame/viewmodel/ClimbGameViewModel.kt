/*
 * Holds the state behind an image picker and the image upload flow. loadImageItemList queries
 * device images on an IO task and posts them to imageItemList; changeImageSelection replaces that
 * list with copies that have one item's selection flipped, keeps within maxSelectCount and reports
 * refusals through errorMsg. The public updateImageItemList uploads each given path through
 * ImageUpLoadUtils, and the listener turns every callback into an UploadTaskEvent that is set on
 * the main thread. cancelUpload, restartUpload and cancelAllUpload work on those uploads by task
 * id. setMaxSelectCount must get a positive value before selection, or every toggle is refused.
 */
package com.garrora.saas.climbgame.viewmodel

import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.tormetra.lele.lib_base.business.aliyun.model.UploadTask
import com.tormetra.lele.basic_business.base.h5.model.UploadTaskEvent
import com.garrora.saas.base.utils.ClimbGameLog
import com.garrora.saas.base.utils.ImageUpLoadUtils
import com.tormetra.lele.basic_business.base.h5.adapter.ImageItem
import com.garrora.saas.corebusiness.config.CoreBusiness
import com.garrora.xol.thread.AppTaskServiceMan
import com.garrora.xol.thread.task.RunnableTask

class ClimbGameViewModel : ViewModel() {
    fun setMaxSelectCount(maxSelectCount: Int) {
        this.maxSelectCount = maxSelectCount
    }

    /**
     * Starts at 0, so changeImageSelection refuses every toggle until setMaxSelectCount is given a
     * positive value.
     */
    private var maxSelectCount: Int = 0

    val voiceEvalDate: MutableLiveData<String> = MutableLiveData()
    val closeTakePhoto = MutableLiveData<Boolean>()
    val takePhotoUrl = MutableLiveData<List<String>>()

    //上传事件
    val uploadTaskEventMutableLiveData = MutableLiveData<UploadTaskEvent>()

    /**
     * Bound to the main looper so that upload callbacks can hand events to the main thread from
     * whichever thread they run on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * setValue may only be called on the main thread, so the assignment is posted to mainHandler
     * and not made directly.
     */
    private fun postUploadEvent(event: UploadTaskEvent) {
        mainHandler.post { uploadTaskEventMutableLiveData.value = event }
    }

    val imageItemList = MutableLiveData<List<ImageItem>>()
    /**
     * map only updates this while it is observed, and it reads null otherwise.
     */
    val selectedImageCount: LiveData<Int> =
        imageItemList.map { list -> list?.count { it.isSelected } ?: 0 }
    val errorMsg = MutableLiveData<String>()


    /**
     * The whole list is replaced with a fresh query, so any selection made before is lost, and
     * postValue is used because the task runs off the main thread.
     */
    fun loadImageItemList() {
        AppTaskServiceMan.getInstance().ioTaskService.execute(object :
            RunnableTask("loadImageItemList") {
            override fun runTask() {
                imageItemList.postValue(getImages())
            }
        })
    }

    /**
     * Example: with maxSelectCount 3 and three items selected, toggling an unselected item posts
     * "最多选择3张图片" and changes nothing, while toggling a selected item passes and deselects it.
     */
    fun changeImageSelection(imageItem: ImageItem) {
        if (maxSelectCount <= 0) {
            errorMsg.postValue("最大选择数量必须大于0")
            return
        }

        // When selectedImageCount has no value, the null test lets the toggle go ahead without the
        // limit check.
        val selectedCount = selectedImageCount.value
        if (!imageItem.isSelected && selectedCount != null && selectedCount >= maxSelectCount) {
            errorMsg.postValue("最多选择${maxSelectCount}张图片")
            return
        }

        // Returns without posting when no list has been loaded yet.
        val currentList = imageItemList.value ?: return
        // Builds new ImageItem objects instead of changing the current ones, so observers get a
        // new list and the old list keeps its flags; items are matched by id, which getImages sets
        // to the file path.
        val updatedList = currentList.map { item ->
            val copy = ImageItem(item.id, item.imagePath)//创建副本
            if (item.id == imageItem.id) {
                // The flag is flipped from the isSelected of the item passed in, not from the
                // list's own entry.
                copy.isSelected = !imageItem.isSelected
            } else {
                copy.isSelected = item.isSelected
            }
            copy
        }

        // postValue applies the list later on the main thread, so imageItemList.value read
        // straight after this call still holds the old list.
        imageItemList.postValue(updatedList)
    }

    /**
     * Returns the paths of the selected items in list order, or an empty list when nothing is
     * loaded.
     */
    fun getSelectedImageUrls(): List<String> {
        val urls = mutableListOf<String>()
        val currentList = imageItemList.value ?: return ArrayList()
        for (item in currentList) {
            if (item.isSelected) {
                urls.add(item.imagePath)
            }
        }
        return urls
    }

    /**
     * Queries only the file path column of external images, newest first by date added; a null
     * cursor yields an empty list.
     */
    private fun getImages(): List<ImageItem> {
        val imageItems = mutableListOf<ImageItem>()
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val selection = null
        val selectionArgs = null
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentResolver = CoreBusiness.getApplication().contentResolver
        val cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)

        // use closes the cursor even when a read throws, and getColumnIndexOrThrow throws if the
        // path column is absent.
        cursor?.use { it ->
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            while (it.moveToNext()) {
                val path = it.getString(columnIndex)
                // The path serves as both the id and the image path, so entries with equal paths
                // would share an id.
                imageItems.add(ImageItem(path, path))
            }
        }
        return imageItems
    }

    lateinit var extData: String

    /**
     * Despite its name, this overload uploads each given path on an IO task and does not change
     * imageItemList.
     */
    fun updateImageItemList(imageUrls: List<String>) {
        AppTaskServiceMan.getInstance().ioTaskService.execute(object :
            RunnableTask("loadImageItemList") {
            override fun runTask() {
                doUploadImage(imageUrls)
            }
        })
    }

    /**
     * Called by restartUpload; a task not found by id arrives as null and nothing happens.
     */
    private fun updateImageItemList(uploadTask: UploadTask?) {
        if (uploadTask == null) {
            return
        }

        AppTaskServiceMan.getInstance().ioTaskService.execute(object :
            RunnableTask("loadImageItemList") {
            override fun runTask() {
                // Passes the stored file path and task id again, so the events of the retried
                // upload carry the same task id as the first attempt.
                doUploadImage(uploadTask.originalFilePath, uploadTask.taskId)
            }
        })
    }

    /**
     * When the app has no external cache directory, nothing is uploaded and no event is posted.
     */
    private fun doUploadImage(imageUrls: List<String>) {
        val externalCacheDir = CoreBusiness.getApplication().externalCacheDir
        if (externalCacheDir != null) {
            // Each path starts its own upload with its own listener, so events for different paths
            // can interleave.
            for (imageUrl in imageUrls) {
                ImageUpLoadUtils.uploadImage(
                    externalCacheDir,
                    imageUrl,
                    object : ImageUpLoadUtils.OnUploadImageListener {

                        override fun onUploadStart(taskId: String, originalFilePath: String) {
                            // Each callback posts one UploadTaskEvent. The status strings are
                            // "taskUploading", "taskSuccess" and "taskFailed", and the failure
                            // event carries an empty path and drops the error message. Each
                            // event is set on the main thread in the order it was posted, so
                            // observers receive every one.
                            postUploadEvent(
                                UploadTaskEvent(
                                    listOf(taskId),
                                    "taskUploading",
                                    originalFilePath
                                )
                            )
                        }

                        override fun onUploadSuccess(
                            taskId: String,
                            originalFilePath: String
                        ) {
                            postUploadEvent(
                                UploadTaskEvent(
                                    listOf(taskId),
                                    "taskSuccess",
                                    originalFilePath
                                )
                            )
                        }

                        override fun onUploadError(taskId: String, errorMsg: String) {
                            postUploadEvent(
                                UploadTaskEvent(
                                    listOf(taskId),
                                    "taskFailed",
                                    ""
                                )
                            )
                        }
                    })
            }
        }
    }

    /**
     * Same as the list overload but for one path, and it hands the given task id to
     * ImageUpLoadUtils.
     */
    private fun doUploadImage(imageUrl: String, taskID: String) {
        val externalCacheDir = CoreBusiness.getApplication().externalCacheDir
        if (externalCacheDir != null) {
            ImageUpLoadUtils.uploadImage(
                externalCacheDir,
                imageUrl,
                taskID,
                object : ImageUpLoadUtils.OnUploadImageListener {

                    override fun onUploadStart(taskId: String, originalFilePath: String) {
                        postUploadEvent(
                            UploadTaskEvent(
                                listOf(taskId),
                                "taskUploading",
                                originalFilePath
                            )
                        )
                    }

                    override fun onUploadSuccess(taskId: String, originalFilePath: String) {
                        postUploadEvent(
                            UploadTaskEvent(
                                listOf(taskId),
                                "taskSuccess",
                                originalFilePath
                            )
                        )
                    }

                    override fun onUploadError(taskId: String, errorMsg: String) {
                        postUploadEvent(
                            UploadTaskEvent(
                                listOf(taskId),
                                "taskFailed",
                                ""
                            )
                        )
                    }
                })
        }
    }

    /**
     * The id is logged before the empty check, so empty ids are logged too but never passed to
     * ImageUpLoadUtils.
     */
    fun cancelUpload(taskId: String) {
        ClimbGameLog.logD(TAG, "cancelUpload -> taskId $taskId")
        if (TextUtils.isEmpty(taskId)) {
            return
        }
        ImageUpLoadUtils.cancelUpload(taskId)
    }

    /**
     * Looks up the stored task by id and uploads its file again through the private
     * updateImageItemList.
     */
    fun restartUpload(taskId: String) {
        ClimbGameLog.logD(TAG, "restartUpload -> taskId $taskId")
        if (TextUtils.isEmpty(taskId)) {
            return
        }
        val uploadTask = ImageUpLoadUtils.getUploadTask(taskId)
        updateImageItemList(uploadTask)
    }

    /**
     * Cancels through ImageUpLoadUtils without any id check and leaves imageItemList unchanged.
     */
    fun cancelAllUpload() {
        ClimbGameLog.logD(TAG, "cancelAllUpload")
        ImageUpLoadUtils.cancelAllUpload()
    }

    companion object {
        const val TAG = "ClimbGameViewModel"
    }
}
