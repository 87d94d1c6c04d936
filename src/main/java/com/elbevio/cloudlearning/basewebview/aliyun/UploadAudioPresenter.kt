/*
 * Uploads a list of local files to Aliyun one at a time, replaces each item's url with the
 * returned remote URL, and passes the whole list to the view after the last upload succeeds.
 * upLoadAliYunThenUpload resets the shared state, checks that every file exists, shows a loading
 * dialog and starts upload at index 0. Each success callback moves index forward and calls upload
 * again until index reaches needUpload. A missing file, an empty remote URL, a null result or a
 * failure callback stops the chain, and most of these paths report through uploadFailure and a
 * toast.
 */
package com.elbevio.cloudlearning.basewebview.aliyun

import androidx.appcompat.app.AppCompatActivity

import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.resource.base.BasePresenter
import com.elbevio.cloudlearning.basewebview.bean.NativeUrlData
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.bean.FileUploadSuccessModule
import com.elbevio.cloudlearning.bcmpt.manager.AliYunFileHelper
import com.elbevio.cloudlearning.bcmpt.manager.CLLogReportManager
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil

class UploadAudioPresenter(private var mActivity: AppCompatActivity) :
    BasePresenter<UploadContract.View>,
    UploadContract.Presenter {

    /**
     * This is null until attachView runs and again after detachView. Every view call uses ?., so
     * callbacks that arrive while detached do nothing to the view, but toasts still show.
     */
    private var mView: UploadContract.View? = null
    // 题目业务类型
    private var businessType: String? = null
    /**
     * The value "audio" selects the "re-record from page N" message. Any other value, including
     * null, gets the "file N missing" message, and upload falls back to "audio" when this is null.
     */
    private var fileType: String? = null
    /**
     * The same item objects are changed in place as uploads succeed, and this list is what
     * submitToJs receives.
     */
    private val needUploadBeans = ArrayList<NativeUrlData>() // 需要上传的题目

    /**
     * This is the last index to upload, which is size - 1, and index is the item in flight. With 3
     * items, needUpload is 2: items 0, 1 and 2 upload in turn, and after item 2 succeeds, index
     * equals needUpload, so the list is committed.
     */
    private var needUpload = 0
    private var index = 0

    override fun attachView(baseView: UploadContract.View) {
        this.mView = baseView
    }

    override fun detachView() {
        this.mView = null
    }

    /**
     * Each call clears the list and index, so a new call replaces any earlier state.
     */
    override fun upLoadAliYunThenUpload(fileType: String?, businessType: String?, sentenceList: List<NativeUrlData>) {
        this.fileType = fileType
        this.businessType = businessType
        needUploadBeans.clear()
        index = 0
        needUploadBeans.addAll(sentenceList)
        // An empty list skips the checks and the dialog and calls submitToJs straight away with an
        // empty list.
        if (needUploadBeans.size > 0) {
            needUpload = needUploadBeans.size - 1
            // Every file is checked before any upload starts. The lambda's index shadows the field
            // and is 0-based, so the item at index 2 is reported as page 3.
            sentenceList.forEachIndexed { index, it ->
                if (!FileUtil.isFileExists(it.url)) {
                    val errorMsg = if (fileType == "audio"){
                        "啊哦，录制内容被清除了！请从第${index + 1}页开始重新跟读后再提交"
                    }else{
                        "第${index + 1}条文件不存在"
                    }
                    mView?.uploadFailure(errorMsg)
                    ToastUtil.showToastShort(BcmptInitor.context, errorMsg)
                    // This returns from upLoadAliYunThenUpload itself, because forEachIndexed is
                    // inline, so no dialog is shown and no upload begins.
                    return
                }
            }
            mView?.showLoadingDialog()
            upload(needUploadBeans[index])
        } else {
            // 提交
            commitNeedRecordAnswer(needUploadBeans)
        }
    }

    private fun upload(readRecordDbBean: NativeUrlData) {
        // An item with a null or empty url is skipped without an upload, and the when below moves
        // on or commits.
        if (!StringUtils.isNullOrEmpty(readRecordDbBean.url)) {
            // 文件不为空，进行上传到阿里云
            AliYunFileHelper.getInstance().initData(fileType ?: "audio", businessType ?: "english-island", ClUserInfo.getInstance().studentId, readRecordDbBean.url, object : AliYunFileHelper.AliYunUploadListener {
                override fun progress(currentSize: Long, totalSize: Long) {
                }

                override fun success(fileUploadSuccessModule: FileUploadSuccessModule?) {
                    if (fileUploadSuccessModule != null) {
                        // A success with no remote URL counts as a failure. Items uploaded before
                        // it keep their remote URLs, and this one keeps its local path.
                        if (StringUtils.isNullOrEmpty(fileUploadSuccessModule.remoteURL)) {
                            mView?.hideLoadingDialog()
                            mView?.uploadFailure("上传异常，录音已保存本地")
                            ToastUtil.showToastShort(BcmptInitor.context, "上传异常，录音已保存本地")
                            CLLogReportManager
                                .log()
                                .addMainModule("云学习")
                                .addSubModule("UploadAudioPresenter")
                                .addContent("上传录音失败")
                                .addObject("method", "upload/success")
                                .addObject("businessType", businessType ?: "english-island")
                                .addObject("studentId", ClUserInfo.getInstance().studentId)
                                .addObject("url", readRecordDbBean.url)
                                .addObject("FileUploadSuccessModule", fileUploadSuccessModule)
                                .report()
                            return
                        }
                        // readRecordDbBean is the same object as needUploadBeans[index], so the
                        // committed list carries the remote URL.
                        readRecordDbBean.url = fileUploadSuccessModule.remoteURL
                        // The next upload starts from inside this callback, so uploads run
                        // strictly in sequence.
                        if (index < needUpload) {
                            index++
                            if (FileUtil.isFileExists(needUploadBeans[index].url)) {
                                upload(needUploadBeans[index])
                            }else{
                                val errorMsg = if (fileType == "audio"){
                                    "啊哦，录制内容被清除了！请从第${index + 1}页开始重新跟读后再提交"
                                }else{
                                    "第${index + 1}条文件不存在"
                                }
                                mView?.uploadFailure(errorMsg)
                                ToastUtil.showToastShort(BcmptInitor.context, errorMsg)
                                mView?.hideLoadingDialog()
                            }
                        } else {
                            // 提交
                            commitNeedRecordAnswer(needUploadBeans)
                        }
                    } else {
                        // A null success result is handled the same way as a failure.
                        mView?.uploadFailure("提交失败")
                        ToastUtil.showToastShort(BcmptInitor.context, "提交失败")
                        mView?.hideLoadingDialog()
                        CLLogReportManager
                            .log()
                            .addMainModule("云学习")
                            .addSubModule("UploadAudioPresenter")
                            .addContent("上传录音失败")
                            .addObject("method", "upload/success")
                            .addObject("businessType", businessType ?: "english-island")
                            .addObject("studentId", ClUserInfo.getInstance().studentId)
                            .addObject("url", readRecordDbBean.url)
                            .addObject("FileUploadSuccessModule", fileUploadSuccessModule)
                            .report()
                    }
                }

                // This ends the chain. Only the code and error text are logged locally, and the
                // report also records the client exception message.
                override fun failure(code: String, error: String, clientExceptionMessage: String) {
                    Logger.v("Island upload info:code:+$code error:$error")
                    mView?.hideLoadingDialog()
                    mView?.uploadFailure("提交失败")
                    ToastUtil.showToastShort(BcmptInitor.context, "提交失败")
                    CLLogReportManager
                        .log()
                        .addMainModule("云学习")
                        .addSubModule("UploadAudioPresenter")
                        .addContent("上传录音失败")
                        .addObject("method", "upload/failure")
                        .addObject("businessType", businessType ?: "english-island")
                        .addObject("studentId", ClUserInfo.getInstance().studentId)
                        .addObject("url", readRecordDbBean.url)
                        .addObject("clientExceptionMessage", clientExceptionMessage)
                        .addObject("readRecordDbBean", readRecordDbBean)
                        .report()
                }
            })
        } else {
            // Handles an item with an empty url, moving on the same way the success path does.
            when {
                index < needUpload -> {
                    index++
                    if (FileUtil.isFileExists(needUploadBeans[index].url)) {
                        upload(needUploadBeans[index])
                    }else{
                        // When the next file is missing here, the dialog is only hidden, and no
                        // failure message is sent.
                        mView?.hideLoadingDialog()
                    }
                }
                // The last item had an empty url, so the list is committed and that item's url
                // stays empty.
                needUploadBeans.size > 0 -> {
                    // 提交
                    commitNeedRecordAnswer(needUploadBeans)
                }
                else -> {
                    mView?.hideLoadingDialog()
                    mView?.uploadFailure("上传数据为空")
                    ToastUtil.showToastShort(BcmptInitor.context, "上传数据为空")
                }
            }
        }
    }

    /**
     * This is reached either from an empty input list or after the last item's upload succeeds,
     * and it hides the dialog before handing the list over.
     */
    private fun commitNeedRecordAnswer(recordBeans: ArrayList<NativeUrlData>) {
        mView?.hideLoadingDialog()
        mView?.submitToJs(recordBeans)
    }

}
