/*
 * Uploads a batch of recorded sentence audio files one at a time to Aliyun storage, then hands the
 * updated list back to the view, and also opens a share popup. upLoadAliYunThenUpload copies the
 * sentences into needUploadBeans, resets index and needUpload, and starts the chain. Each upload
 * success callback swaps the bean's local url for the remote one and starts the next upload, so
 * the loop advances through asynchronous callbacks rather than a plain for loop. When index
 * reaches needUpload, commitNeedRecordAnswer hides the loading dialog and passes the list to the
 * view's submitToJs. Every failure branch hides the loading dialog and ends the chain, mostly with
 * a toast and a log report.
 */
package com.elbevio.cloudlearning.subjectivequestion.presenter

import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.storeage.FileUtil as StoreFileUtil
import com.garrora.xes.app.share.util.XesShareType
import com.garrora.xes.xesapm.TalApm
import com.elbevio.cloudlearning.basewebview.util.FileUtil
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.bean.FileUploadSuccessModule
import com.elbevio.cloudlearning.bcmpt.manager.AliYunFileHelper
import com.elbevio.cloudlearning.bcmpt.manager.CLLogReportManager
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil
import com.elbevio.cloudlearning.subjectivequestion.bean.SentenceNativeUrl
import com.elbevio.cloudlearning.subjectivequestion.view.SharePopWindow

/**
 * 类描述：<口语岛/>
 */
class SpokenIslandPresenter(private var mActivity: AppCompatActivity) : BasePresenter<SpokenIslandContract.View>(), SpokenIslandContract.Presenter {
    /**
     * Index of the last bean in needUploadBeans (size minus one); the chain commits once index is
     * no longer below it.
     */
    private var needUpload = 0
    /**
     * Position of the bean being uploaded; it only grows during a chain and is set back to 0 by
     * upLoadAliYunThenUpload.
     */
    private var index = 0
    /**
     * Working copy of the sentence list that holds the same bean objects as the caller's list, so
     * url changes made during upload show in both. Upload callbacks read this field, so a new call
     * to upLoadAliYunThenUpload resets the list they still use.
     */
    private val needUploadBeans = ArrayList<SentenceNativeUrl.SentenceDataBean>()
    /**
     * Sets the view the same way attachView does; detachView clears it, after which the mView
     * calls below are skipped.
     */
    fun init(mView: SpokenIslandContract.View){
        this.mView = mView
    }

    override fun upLoadAliYunThenUpload(
        audioId: String,
        sentenceList: List<SentenceNativeUrl.SentenceDataBean>
    ){
        // State is reset before copying, so beans and position from an earlier batch don't carry
        // into this one.
        needUploadBeans.clear()
        index = 0
        needUploadBeans.addAll(sentenceList)
        LogUtil.e("口语岛","口语岛--->Presenter---->upLoadAliYunThenUpload---->audioId="+audioId+"---->sentenceList-"+sentenceList)
        val params = HashMap<String, String>()
        params["title"] = "口语岛"
        params["page"] = "SpokenIslandPresenter"
        params["msg"] = "口语岛--->Presenter---->upLoadAliYunThenUpload---->audioId=" + audioId +"---->sentenceList-" + sentenceList
        params["desc"] = "上传文件到阿里云"
        params["needUploadBeans"] = needUploadBeans.toString()
        //上报实时日志
        TalApm.reportRealTimeLog(params)
        if (needUploadBeans.size > 0) {
            // needUpload is the last index: 3 beans give needUpload 2, so uploads run for index 0,
            // 1 and 2.
            needUpload = needUploadBeans.size-1
            val audioIds: MutableList<String> = ArrayList()
            for (readRecordDbBean in needUploadBeans) {
                // A bean counts as missing only when its file has no size and also does not exist;
                // the ids of all such beans are collected before any upload starts.
                if (FileUtil.getFileSize(
                        readRecordDbBean.url as String?
                    ) <= 0 && !StoreFileUtil.isFileExists(
                        readRecordDbBean.url as String?
                    )
                ) {
                    audioIds.add(readRecordDbBean.audioSentenceId)
                }
            }
            // If any recording is missing, nothing is uploaded; the view is asked to reset those
            // audios instead, and no loading dialog is shown.
            if (audioIds.size > 0) {
                mView?.resetCurrentAudio(audioIds)
            } else {
                LoadingHelper.getInstance().showLoading(mActivity)
                // Starts the chain with the first bean; every later bean is started from the
                // success callback or the skip branch below.
                upload(needUploadBeans[index] , audioId)
            }
        } else {
            // With an empty list there is nothing to upload, so the empty list goes straight to
            // submission.
            commitNeedRecordAnswer(needUploadBeans,audioId)
        }
    }
    private fun upload(readRecordDbBean: SentenceNativeUrl.SentenceDataBean, audioId: String) {
        // Beans with an empty url are not uploaded; the else branch below skips to the next bean.
        if (!StringUtils.isNullOrEmpty(readRecordDbBean.url)) {

            AliYunFileHelper.getInstance().initData("audio", "english-island", ClUserInfo.getInstance().studentId, readRecordDbBean.url, object : AliYunFileHelper.AliYunUploadListener{
                override fun success(fileUploadSuccessModule: FileUploadSuccessModule?) {
                    if (fileUploadSuccessModule != null) {
                        // A non-null result without a remote URL ends the chain; the toast and
                        // report happen only while a view is attached.
                        if (StringUtils.isNullOrEmpty(fileUploadSuccessModule.getRemoteURL())) {
                            LoadingHelper.getInstance().hideLoading(mActivity)
                            if (mView != null) {
                                ToastUtil.showToastShort(BcmptInitor.context, "上传异常，录音已保存本地")

                                LogUtil.e("口语岛","阿里云上传文件失败--->上传文件到阿里云-upload-success---->fileUploadSuccessModule.remoteURL是null")
                                CLLogReportManager.log()
                                    .addMainModule("云学习")
                                    .addSubModule("SpokenIslandPresenter")
                                    .addContent("口语岛-上传文件到阿里云-upload-success---->fileUploadSuccessModule.remoteURL是null")
                                    .addObject("method", "upload/success")
                                    .addObject("needUploadBeans", needUploadBeans)
                                    .addObject("studentId", ClUserInfo.getInstance().studentId)
                                    .addObject("fileUploadSuccessModule", fileUploadSuccessModule)
                                    .addObject("error", "上传异常，录音已保存本地--->return结束")
                                    .report()
                            }
                        } else {
                            // Overwrites the local path with the remote URL in place, so the list
                            // later passed to submitToJs carries remote URLs for uploaded beans.
                            readRecordDbBean.url = fileUploadSuccessModule.remoteURL
                            // With 3 beans (needUpload 2): after the first success index goes from
                            // 0 to 1, after the second from 1 to 2, and after the third 2 is not
                            // below 2, so the list is committed.
                            if (index < needUpload) {
                                index++
                                if (StoreFileUtil.isFileExists(needUploadBeans[index].url as String?)) {
                                    upload(needUploadBeans[index], audioId)
                                } else {
                                    // index is zero-based, so index + 1 gives the sentence number
                                    // shown to the user.
                                    val msg: String =
                                        "啊哦，录制内容被清除了！请重新跟读第" + (index + 1) + "条后再提交"
                                    ToastUtil.showToastShort(BcmptInitor.context, msg)
                                    LoadingHelper.getInstance().hideLoading(mActivity)

                                    LogUtil.e("口语岛","阿里云上传文件失败-->上传文件到阿里云-upload-success---->文件不存在--->"+needUploadBeans[index].url)
                                    CLLogReportManager.log()
                                        .addMainModule("云学习")
                                        .addSubModule("SpokenIslandPresenter")
                                        .addContent("口语岛-上传文件到阿里云-upload-success---->文件不存在--->"+needUploadBeans[index].url)
                                        .addObject("method", "upload/success")
                                        .addObject("needUploadBeans", needUploadBeans)
                                        .addObject("studentId", ClUserInfo.getInstance().studentId)
                                        .addObject("fileUploadSuccessModule", fileUploadSuccessModule)
                                        .addObject("error", "缓存被清除，请重新录制后提交--->index："+(index + 1))
                                        .report()
                                }
                            } else {
                                commitNeedRecordAnswer(needUploadBeans, audioId)
                            }
                        }
                    } else {
                        // A null result ends the chain with a generic failure toast.
                        ToastUtil.showToastShort(BcmptInitor.context, "提交失败")
                        LoadingHelper.getInstance().hideLoading(mActivity)

                        LogUtil.e("口语岛","阿里云上传文件失败--->fileUploadSuccessModule=null")
                        CLLogReportManager.log()
                            .addMainModule("云学习")
                            .addSubModule("SpokenIslandPresenter")
                            .addContent("口语岛-上传文件到阿里云失败 fileUploadSuccessModule is null")
                            .addObject("method", "upload/success")
                            .addObject("needUploadBeans", needUploadBeans)
                            .addObject("studentId", ClUserInfo.getInstance().studentId)
                            .addObject("fileUploadSuccessModule", fileUploadSuccessModule)
                            .addObject("error", "阿里云数据返回为null---》fileUploadSuccessModule=null")
                            .report()


                    }
                }

                // Any upload error ends the chain; beans uploaded earlier keep their remote URLs,
                // but nothing is submitted.
                override fun failure(code: String, error: String, clientExceptionMessage: String) {
                    Logger.v("Island upload info:code:+$code error:$error")
                    LoadingHelper.getInstance().hideLoading(mActivity)
                    ToastUtil.showToastShort(BcmptInitor.context, "提交失败")
                    //上传口语岛上传失败
                    CLLogReportManager.log()
                        .addMainModule("云学习")
                        .addSubModule("SpokenIslandPresenter")
                        .addContent("口语岛-上传文件到阿里云-upload-failure")
                        .addObject("method", "upload/failure")
                        .addObject("studentId", ClUserInfo.getInstance().studentId)
                        .addObject("clientExceptionMessage", clientExceptionMessage)
                        .report()

                    LogUtil.e("口语岛","阿里云上传文件失败code："+code+"error："+error);
                }

                override fun progress(currentSize: Long, totalSize: Long) {

                }

            })
            }else{
            // 已录制内容是否存在
            if (index < needUpload) {
                // A bean with an empty url is skipped; if the next bean's file is missing, the
                // loading dialog is hidden and the chain stops with no toast or report.
                ++index
                if (StoreFileUtil.isFileExists(needUploadBeans[index].url as String?)) {
                    upload(needUploadBeans[index], audioId)
                } else {
                    LoadingHelper.getInstance().hideLoading(mActivity)
                }
            } else {
                // Reached when the last bean has an empty url; the list is still submitted, so
                // beans without a url pass through unchanged.
                if (needUploadBeans != null && needUploadBeans.size > 0) {
                    commitNeedRecordAnswer(needUploadBeans, audioId)
                } else {
                    LoadingHelper.getInstance().hideLoading(mActivity)
                    ToastUtil.showToastShort(BcmptInitor.context, "上传数据为空")
                }
            }
        }
    }
    /**
     * Ends a successful chain by hiding loading, giving the list to the view, then reporting a
     * log. Every caller in this class passes needUploadBeans, so the logged list is the submitted
     * one.
     */
    private fun commitNeedRecordAnswer(
        recordDbBeans: ArrayList<SentenceNativeUrl.SentenceDataBean>,
        audioId: String?
    ) {
        LoadingHelper.getInstance().hideLoading(mActivity)
        mView?.submitToJs(recordDbBeans)

        //上传完成，提交到H5
        val params = HashMap<String, String>()
        params["title"] = "口语岛"
        params["page"] = "SpokenIslandPresenter"
        params["desc"] = "提交文件--->commitNeedRecordAnswer"
        params["needUploadBeans"] = needUploadBeans.toString()
        params["audioId"] = audioId.toString()
        //上报实时日志
        TalApm.reportRealTimeLog(params)
    }

    /**
     * Shows a popup at the bottom of rootId with the WEIXIN and WEIXINCIRCLE share types; title,
     * description and cover may be null, and only the url is checked.
     */
    override fun share(url: String?, title: String?, shareDescription: String?, remoteCoverUrl: String?, rootId: View){
        if (!StringUtils.isNullOrEmpty(url)) {
            SharePopWindow.Builder(mActivity)
                .setTitle(title)
                .setDescription(shareDescription)
                .setThumbNetImageUrl(remoteCoverUrl)
                .setUrl(url)
                .addShareType(XesShareType.Type.WEIXIN, XesShareType.Type.WEIXINCIRCLE)//可加入想要支持的平台
                .builder()
                .showAtLocation(rootId, Gravity.BOTTOM,0,0)
        } else {
            // Without a url no popup is shown, only a toast.
            ToastUtil.showToastShort(BcmptInitor.context, "获取分享 id 失败 ")
        }
    }
}
