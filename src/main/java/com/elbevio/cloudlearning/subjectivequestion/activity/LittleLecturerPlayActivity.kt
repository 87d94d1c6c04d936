/*
 * Plays back a recorded lecture video in a loop and, on submit, uploads the video and a
 * first-frame JPEG before sending the answer. onCreate reads the intent extras and, by mode,
 * parses one JSON payload into either an answer bean or a correction bean; classId comes from
 * whichever bean was parsed. The submit button runs a fixed sequence: read the duration and first
 * frame, upload the video, upload the image from the video's success callback, then write both
 * remote URLs and the duration into the first answer entry and send the matching request.
 * Recapture and back both reopen the capture screen with the unchanged payload.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.player.costomize_controller.DefinitionController
import com.garrora.xes.app.player.view.DefinitionIjkVideoView
import com.elbevio.cloudlearning.basewebview.util.DialogNewUtils
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.bean.FileUploadSuccessModule
import com.elbevio.cloudlearning.bcmpt.constant.LoginConstant
import com.elbevio.cloudlearning.bcmpt.manager.AliYunFileHelper
import com.elbevio.cloudlearning.bcmpt.manager.CLLogReportManager
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.bcmpt.net.NetCallback
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.bean.CommitAnswerBean
import com.elbevio.cloudlearning.subjectivequestion.bean.CommitAnswerResult
import com.elbevio.cloudlearning.subjectivequestion.bean.CorrectionRequestBean
import com.elbevio.cloudlearning.subjectivequestion.bean.FixUpAnswerResult
import com.elbevio.cloudlearning.subjectivequestion.bean.LecturerEventBusBean
import com.elbevio.cloudlearning.subjectivequestion.request.CommitLecturerAnswerRequest
import com.elbevio.cloudlearning.subjectivequestion.request.FixUpLecturerAnswerRequest
import com.elbevio.cloudlearning.subjectivequestion.util.LecturerDataReportUtil

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

import org.greenrobot.eventbus.EventBus

class LittleLecturerPlayActivity : BaseActivity() {
    private lateinit var videoUrl: String //视频地址
    private lateinit var videoView: DefinitionIjkVideoView // 视频控件
    private lateinit var questionHtml: String // 题干html
    private lateinit var submitData: String // 提交的数据
    private lateinit var fixupData: String // 需要纠正的数据
    private lateinit var mode: String // 模式 0正常提交 1普通纠错
    /**
     * Holds milliseconds, since it is parsed from the retriever's METADATA_KEY_DURATION value; it
     * is 0 when extraction failed.
     */
    private var duration: Int = 0 //视频时长
    /**
     * Local path of the first-frame JPEG written by saveBitmap; the image upload sends this file
     * and later deletes it.
     */
    private lateinit var image: String //图片路径
    private lateinit var videoRemoteUrl: String // 视频远程地址
    private lateinit var imageRemoteUrl: String //图片远程地址
    /**
     * Set at the start of each upload call. The shared listener branches on it, so the video
     * upload has to finish before the image upload starts, which success() ensures.
     */
    private lateinit var mType: String //文件类型
    private lateinit var curriculumId: String //课件id
    private lateinit var classId: String // 班级id

    private lateinit var submitDataJson: CommitAnswerBean // 提交数据
    private lateinit var fixupDataJson: CorrectionRequestBean // 纠错数据

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.subjective_activity_littlelecturer_play)
        // Wrapping each extra in a string template turns a missing extra into the text "null"
        // instead of a Kotlin null, so these lateinit fields are always assigned.
        videoUrl = "${intent.getStringExtra("videoUrl")}"
        submitData = "${intent.getStringExtra("submitData")}"
        // Both payload fields come from the same "submitData" extra; mode decides which bean type
        // it is parsed into.
        fixupData = "${intent.getStringExtra("submitData")}"
        mode = "${intent.getStringExtra("mode")}"
        questionHtml = "${intent.getStringExtra("questionHtml")}"
        curriculumId = "${intent.getStringExtra("curriculumId")}"

        // Modes "0" and "1" are the only ones that assign classId, and the page-view report below
        // reads it.
        if (mode == "0") {
            // 普通
            submitDataJson = GsonUtil.gson().fromJson(submitData, CommitAnswerBean::class.java)
            classId = submitDataJson.classId
        }else if (mode == "1"){
            // 普通纠错
            fixupDataJson = GsonUtil.gson().fromJson(fixupData, CorrectionRequestBean::class.java)
            classId = fixupDataJson.classId
        }

        initView()

        LecturerDataReportUtil.LecturerPageView(2, classId, curriculumId)
    }

    override fun onResume() {
        super.onResume()
        val decorView: View = window.decorView
        // Re-applied on every resume so the player goes back to immersive fullscreen whenever the
        // screen returns to the foreground.
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = option
    }

    /**----------------------------     base method    ----------------------------**/

    /**
     * 初始化页面
     */
    private fun initView() {
        videoView = findViewById(R.id.cl_video_player)
        val mController = DefinitionController(this)
        mController.setGoBackListener { finish() }
        // The controller keeps only its back action; hiding it leaves the tap handler below as the
        // only play/pause control.
        mController.visibility = View.GONE
        videoView.setVideoOrAudioController(mController)
        videoView.setUrl(videoUrl)
        videoView.start()
        videoView.mMediaPlayer.isLooping = true
        // Tapping toggles playback; ivStartPause is visible exactly while playback is paused by
        // this handler or by onStop.
        videoView.setOnClickListener {
            if (videoView.isPlaying) {
                videoView.pause()
                findViewById<ImageView>(R.id.ivStartPause).visibility = View.VISIBLE
            } else {
                videoView.resume()
                findViewById<ImageView>(R.id.ivStartPause).visibility = View.GONE
            }
        }

        findViewById<TextView>(R.id.tvRecapture).setOnClickListener {
            // 重录
            LecturerDataReportUtil.LecturerReRecordClick(classId, curriculumId)
            // Hands back the payload string for the current mode, unchanged, so the capture screen
            // can record again for the same question; this screen then finishes.
            RouteManager.build("/subjective/LittleLecturerCaptureActivity")
                .withString("questionHtml", questionHtml)
                .withString("submitData", if ("0" == mode) submitData else fixupData)
                .withString("mode", mode)
                .withString("classId", classId)
                .withString("curriculumId", curriculumId)
                .navigation(this)
            finish()
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            // 返回
            RouteManager.build("/subjective/LittleLecturerCaptureActivity")
                .withString("questionHtml", questionHtml)
                .withString("submitData", if ("0" == mode) submitData else fixupData)
                .withString("mode", mode)
                .withString("classId", classId)
                .withString("curriculumId", curriculumId)
                .navigation(this)
            finish()
        }

        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            // 提交
            if (videoView.isPlaying) {
                videoView.pause()
            }
            LecturerDataReportUtil.LecturerSubmitClick(classId, curriculumId)

            showLoadingDialog()
            // Runs synchronously before the upload starts, so duration and image are set before
            // the image upload reads image and the final callback reads duration.
            getVideoDurationAndFirstFrame(videoUrl)
            // Only the video upload starts here; its success callback starts the image upload.
            upLoadAliYun(videoUrl, "video")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onStop() {
        super.onStop()
        // Pausing here shows the play icon, so the paused state is visible when the user returns.
        if (videoView.isPlaying) {
            videoView.pause()
            findViewById<ImageView>(R.id.ivStartPause).visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.release()
    }

    /**
     * 上传文件
     * @param url   文件路径
     * @param type  文件类型
     */
    private fun upLoadAliYun(url: String, type: String) {
        mType = type
        // Without a network the chain stops here: the loading dialog opened by the submit click is
        // closed, no listener callback runs and nothing is submitted.
        if (!CommonUtils.isNetWorkAvailable(this)) {
            hideLoadingDialog()
            DialogNewUtils.getInstance().showSimpleMutipleLineTextToast(this, "网络出问题了，请检查网络") {

            }
            return
        }
        // Each call builds its own listener that captures its own url, so on the image call url is
        // the JPEG path.
        AliYunFileHelper.getInstance().setIdentifyPath()
            .initData("video", "littlelecturer", ClUserInfo.getInstance().studentId,
                url, object : AliYunFileHelper.AliYunUploadListener {
                    override fun progress(currentLength: Long, totalLength: Long) {
                        if ("video" == mType) {
                            if (currentLength < totalLength) {
                                // The percentage is (current - 1) * 100 / total with integer
                                // division; for example, 51 of 200 bytes gives 5000 / 200 = 25%.
                                showLoadingDialog("资源上传" + ((currentLength - 1) * 100 / totalLength).toInt() + "%")
                            } else {
                                // Once all bytes are sent, the percentage dialog is replaced by
                                // the plain loading dialog until success() or failure() runs.
                                hideLoadingDialog()
                                showLoadingDialog()
                            }
                        }
                    }

                    override fun success(successModule: FileUploadSuccessModule) {
                        // The video's remote URL is stored before the image upload because the
                        // final step writes both URLs into the payload.
                        if ("video" == mType) {
                            videoRemoteUrl = successModule.remoteURL
                            upLoadAliYun(image, "image") // 上传图片
                        } else {
                            hideLoadingDialog()
                            DialogNewUtils.getInstance().showSimpleMutipleLineTextToast(this@LittleLecturerPlayActivity,
                                "上传成功") {
                                // These steps run inside the dialog's callback rather than
                                // straight away, so the request is sent only from there.
                                imageRemoteUrl = successModule.remoteURL
                                // Here url is the JPEG path from saveBitmap; the local video file
                                // is not deleted.
                                FileUtil.deleteFile(url)

                                if ("0" == mode) {
                                    // Only the first question and its first subjective answer are
                                    // filled, so the payload must already contain both or the
                                    // indexing throws.
                                    submitDataJson.questionAnswerList[0].subjectiveAnswersList[0].imageUrl = imageRemoteUrl
                                    submitDataJson.questionAnswerList[0].subjectiveAnswersList[0].videoUrl = videoRemoteUrl
                                    submitDataJson.questionAnswerList[0].subjectiveAnswersList[0].videoTime = duration.toString()

                                    doSubmit()
                                } else if ("1" == mode) {
                                    // The correction bean holds a flat answer list, and entry 0
                                    // must exist here as well.
                                    fixupDataJson.subjectiveAnswersList[0].imageUrl = imageRemoteUrl
                                    fixupDataJson.subjectiveAnswersList[0].videoUrl = videoRemoteUrl
                                    fixupDataJson.subjectiveAnswersList[0].videoTime = duration.toString()

                                    doFixupSubmit()
                                }
                            }
                        }
                    }

                    override fun failure(
                        errorCode: String, errorMessage: String,
                        clientExceptionMessage: String
                    ) {
                        // A failure in either upload ends the chain, shows the error and logs the
                        // local path. The screen stays open, so submitting again restarts from the
                        // video upload.
                        DialogNewUtils.getInstance()
                            .showSimpleMutipleLineTextToast(this@LittleLecturerPlayActivity, errorMessage) {

                            }
                        hideLoadingDialog()
                        CLLogReportManager.log()
                            .addMainModule("云学习")
                            .addSubModule("LittleLecturePlayActivity")
                            .addContent("上传失败")
                            .addObject("method", "upLoadAliYun/failure")
                            .addObject("studentId", ClUserInfo.getInstance().studentId)
                            .addObject("clientExceptionMessage", clientExceptionMessage)
                            .addObject("url", url)
                            .report()
                    }
                })
    }

    /**
     * 获取第一帧，视频时长 为了解决媒体文件泄露问题，需要release()
     */
    private fun getVideoDurationAndFirstFrame(videoUrl: String) {
        var duration = ""
        var bitmap: Bitmap? = null
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(videoUrl)
            // The !! makes a null metadata value throw, and the catch turns that into "0".
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
        } catch (ex: Exception) {
            ex.printStackTrace()
            duration = "0"
        }

        try {
            //获取第一帧图片(若不能获取则用指定的默认图)
            mmr.setDataSource(videoUrl)
            // A null frame throws through !!, and the catch falls back to the bundled default
            // picture.
            bitmap = mmr.getFrameAtTime(0L)!!
        } catch (e: Exception) {
            e.printStackTrace()
            //设置默认图片
            bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.subjective_capture_default)
        } finally {
            // Released in finally so the retriever is freed whether or not either extraction
            // succeeded.
            mmr.release()
        }

        // The string is in milliseconds; for example, "12345" becomes 12345 and is later sent as
        // videoTime "12345".
        this.duration = duration.toLong().toInt()
        image = saveBitmap(this, bitmap!!)
    }

    private fun generateFileName(): String {
        // A random UUID gives each saved frame its own file name, so repeated submits do not
        // overwrite earlier files.
        return UUID.randomUUID().toString()
    }

    /**
     * 保存方法
     */
    fun saveBitmap(context: Context, mBitmap: Bitmap?): String {
        val savePath: String
        val filePic: File
        savePath = LoginConstant.SD_SAVE_PATH
        try {
            // The file name is appended directly to SD_SAVE_PATH with no separator added.
            filePic = File(savePath + generateFileName() + ".jpg")
            if (!filePic.exists()) {
                filePic.parentFile.mkdirs()
                filePic.createNewFile()
            }
            val fos = FileOutputStream(filePic)
            try {
                // Quality 100 is the highest JPEG setting. A null bitmap writes nothing, but the
                // file path is still returned.
                mBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            } finally {
                fos.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any I/O error returns an empty path instead of throwing, and the caller stores that
            // value in image.
            return ""
        }
        return filePic.absolutePath
    }

    /**----------------------------     request    ----------------------------**/

    /**
     * 提交请求
     */
    private fun doSubmit() {
        showLoadingDialog()
        // On success, posts LecturerEventBusBean to EventBus subscribers. Both outcomes close the
        // screen; on error, the failure text is shown first.
        CommitLecturerAnswerRequest(submitDataJson).enqueue(object : NetCallback<CommitAnswerResult>() {
            override fun onSuccess(t: CommitAnswerResult) {
                hideLoadingDialog()
                EventBus.getDefault().post(LecturerEventBusBean())
                finish()
            }

            override fun onError(clHttpException: ClHttpException, failureString: String) {
                hideLoadingDialog()
                ToastUtil.showToastShort(this@LittleLecturerPlayActivity, failureString)
                finish()
            }
        })
    }

    /**
     * 纠错请求
     */
    private fun doFixupSubmit() {
        showLoadingDialog()
        // Same flow as doSubmit, but sends the correction bean through the correction request.
        FixUpLecturerAnswerRequest(fixupDataJson).enqueue(object : NetCallback<FixUpAnswerResult>() {
            override fun onSuccess(t: FixUpAnswerResult) {
                hideLoadingDialog()
                EventBus.getDefault().post(LecturerEventBusBean())
                finish()
            }

            override fun onError(clHttpException: ClHttpException, failureString: String) {
                hideLoadingDialog()
                ToastUtil.showToastShort(this@LittleLecturerPlayActivity, failureString)
                finish()
            }
        })
    }
}
