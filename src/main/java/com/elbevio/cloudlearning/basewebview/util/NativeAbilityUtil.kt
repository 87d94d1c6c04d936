/*
 * Carries out, as one stateless object, the native actions a web page asks for through its bridge:
 * toasts, a loading overlay, dialogs, photo capture and album picking, compression, upload, video
 * recording and playback, image and PDF sharing, the clipboard, and a bundle of user, device and
 * environment info. Most methods hand off to a helper or open a screen by route or intent. Camera,
 * album and recording results come back through the calling activity's onActivityResult under the
 * caller's request code. Both PDF share methods run the same sequence: storage permission, path
 * check, download into the private folder, then a send intent whose file URI depends on the API
 * level. Video recording asks for audio permission and then camera permission before it starts
 * capture.
 */
package com.elbevio.cloudlearning.basewebview.util

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.provider.MediaStore
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.garrora.camera.ui.activity.TakePhotoActivity
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.SystemUtil
import com.garrora.xes.app.common.utils.XesSafeSystemUtils
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.net.download.DownloadHelper
import com.garrora.xes.app.net.download.DownloadListener
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.garrora.xes.app.picker.photo.widget.PhotoUtil
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.share.listener.ShareListener
import com.elbevio.cloudlearning.basewebview.R
import com.elbevio.cloudlearning.basewebview.bean.DeviceInfo
import com.elbevio.cloudlearning.basewebview.bean.EnvInfo
import com.elbevio.cloudlearning.basewebview.bean.NativeInfoBean
import com.elbevio.cloudlearning.basewebview.bean.ShowDialogBoxBean
import com.elbevio.cloudlearning.basewebview.bean.UserInfo
import com.elbevio.cloudlearning.basewebview.view.TxtCustomDialog
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.bean.FileUploadSuccessModule
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.manager.AliYunFileHelper
import com.elbevio.cloudlearning.bcmpt.net.HttpCommonHeader
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.bcmpt.utils.LuBanUtils
import com.elbevio.cloudlearning.bcmpt.utils.SystemUtils
import java.io.File
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

object NativeAbilityUtil {

    /**
     * Request codes callers can pass as requestCode below; the activity that receives the result
     * must compare against the same values, since nothing here reads them.
     */
    const val REQUEST_CODE_TAKE_PHOTO: Int = 3001
    const val REQUEST_CODE_ALBUM_SELECT: Int = 3002
    const val REQUEST_CODE_VIDEO_RECORD: Int = 3003

    /**
     * 弹出吐司
     */
    fun showToast(activity: Activity?, msg: String) {
        // A null activity makes the call a no-op, with no toast and no error.
        activity?.let {
            ToastUtil.show(it, msg)
        }
    }

    /**
     * 显示/隐藏 测试--加载
     */
    fun showLoadingView(activity: Activity?, show: Int) {
        activity?.let {
            // Only the value 1 shows the overlay; any other value, including 0 or a negative,
            // hides it.
            if (show == 1) {
                LoadingHelper.getInstance().showLoading(it)
            } else {
                LoadingHelper.getInstance().hideLoading(it)
            }
        }
    }

    /**
     * 弹出dialog
     *
     * @param context 上下文
     * @param jsDialog 弹出框对象
     * @param function 按钮点击的回调
     */
    fun showDialogBox(context: Context, jsDialog: ShowDialogBoxBean, function: CallBackFunction) {
        var dialog = TxtCustomDialog(context);

        // An empty title or content leaves the dialog's own default text in place.
        if (!TextUtils.isEmpty(jsDialog.title)) {
            dialog.setTitle(jsDialog.title)
        }
        if (!TextUtils.isEmpty(jsDialog.content)) {
            dialog.setContent(jsDialog.content)
        }
        // With no buttons the method returns before show(), so no dialog appears and the page's
        // callback is never called.
        if (ListUtils.isEmpty(jsDialog.button)) {
            return;
        }
        // A single button hides cancel, and both ok and cancel report button 0's type. With two or
        // more buttons, index 0 is cancel and index 1 is ok; any button past index 1 is ignored.
        if (jsDialog.button.size <= 1) {
            dialog.hasCancel = false
            dialog.setItemClick(dialogItemClick1(function, jsDialog))
            // Both branches call show() before setting the button text; keep that order when
            // changing either branch.
            dialog.show()
            dialog.setOnlyBtnText(jsDialog.button.get(0).text)
        } else {
            dialog.setItemClick(dialogItemClick2(function, jsDialog))
            dialog.show()
            dialog.setOkBtnText(jsDialog.button.get(1).text)
            dialog.setCancelBtnText(jsDialog.button.get(0).text)

        }
    }

    /**
     * 拍照
     */
    fun takePhoto(activity: Activity, requestCode: Int,taskType :String = "") {
        // The source extra is always "answer"; taskType defaults to an empty string. The photo
        // comes back to the caller's onActivityResult under requestCode.
        val intent = Intent(activity, TakePhotoActivity::class.java)
        intent.putExtra("photoRequestFrom", "answer")
        intent.putExtra("taskType",taskType);
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Fixed key paired with takePhoto; it returns the same constant on every call.
     */
    fun getTakePhotoPathKey(): String {
        return "FILE_PATH"
    }


    /**
     * 拍照剪裁--太极图
     *
     * @param activity
     * @param requestCode 请求码
     */
    fun takePhotoAndCrop(activity: Activity, requestCode: Int) {
        PhotoUtil.takePhotoAndCrop(activity, requestCode)
    }

    /**
     * 普通拍照
     *
     * @param activity Activity
     * @param requestCode 请求码
     */
    fun takePhotoRegular(activity: Activity, requestCode: Int) {
        PhotoUtil.takePhotoRegular(activity, requestCode)
    }

    /**
     * 从相册选取图片
     *
     * @param activity
     * @param requestCode   请求编码
     * @param isMulti       是否可多选图片
     * @param imgCount      最大可选图
     */
    fun albumSelect(activity: Activity, requestCode: Int, isMulti: Boolean, imgCount: Int) {
        PhotoUtil.selectPhoto(activity, requestCode, isMulti, imgCount)
    }

    /**
     * 从相册选择并裁剪
     *
     * @param activity
     * @param requestCode   请求编码
     */
    fun albumSelectAndCrop(activity: Activity, requestCode: Int) {
        PhotoUtil.selectPhotoAndcrop(activity, requestCode)
    }

    /**
     * Fixed key paired with the album selection methods; it returns the same constant on every
     * call.
     */
    fun getAlbumSelectPathKey(): String {
        return "photo_list"
    }

    /**
     * 图片预览
     *
     * @param context
     * @param urls      图片集合
     * @param position  从第几张图片开始
     * @param canGestures 是否支持手势
     */
    fun photoPreview(context: Context, urls: ArrayList<String>, position: Int, canGestures: Boolean) {
        // The context is cast to Activity, so passing any other kind of context throws
        // ClassCastException.
        PhotoUtil.previewPhoto(context as Activity,position,urls)
    }


    /**
     * Gets the results forwarded by pictureCompression: a failure goes to onErrorAccept and the
     * compressed file goes to SuccessAccept.
     */
    interface PictureCompressionCallBack {
        fun  onErrorAccept(throwable: Throwable);
        fun SuccessAccept(file: File);
    }

    /**
     * 图片压缩-鲁班
     *
     * @param activity Activity
     * @param url 待压缩的图片
     * @param pictureCompressionCallBack 压缩的回调
     */
    fun pictureCompression(
        activity: Activity,
        url: String,
        pictureCompressionCallBack: PictureCompressionCallBack,
    ) {
        // The application context is passed instead of the activity. In both overrides the
        // caller's callback runs before the log line, so a throw from the callback skips the log.
        LuBanUtils.getInstance()
            .pictureCompression(
                url, activity.getApplicationContext(), "",
                object : LuBanUtils.PictureCompressionCallBack {
                    override fun onErrorAccept(throwable: Throwable) {
                        pictureCompressionCallBack.onErrorAccept(throwable)
                        LogUtil.d("[鲁班压缩]", "压缩失败：" + throwable.message)
                    }

                    override fun SuccessAccept(file: File) {
                        pictureCompressionCallBack.SuccessAccept(file)
                        LogUtil.d("[鲁班压缩]", "压缩成功：" + file.absolutePath)
                    }
                },
            )
    }

    /**
     * 上传图片OSS
     *
     * @param uploadFilePath 待上传的图片
     * @param classId 班次id
     * @param courseId 课程id
     * @param courseLevelId 课程内容id
     * @param photoUploadListener 上传的回调
     */
    fun photoUpload(
        uploadFilePath: String,
        classId: String,
        courseId: String,
        courseLevelId: String,
        photoUploadListener: AliYunFileHelper.AliYunUploadListener,
    ) {
        // The first three string arguments and the "1" are fixed for every photo upload. The inner
        // listener forwards each event unchanged to photoUploadListener.
        AliYunFileHelper.getInstance().initData(
            "image",
            "subjective",
            classId,
            courseId,
            courseLevelId,
            uploadFilePath,
            "1",
            object : AliYunFileHelper.AliYunUploadListener {
                override fun progress(currentSize: Long, totalSize: Long) {
                    photoUploadListener.progress(currentSize,totalSize)
                }

                override fun success(successModule: FileUploadSuccessModule) {
                    photoUploadListener.success(successModule)
                }

                override fun failure(errorCode: String, errorMessage: String, clientExceptionMessage: String) {
                    photoUploadListener.failure(errorCode,errorMessage,clientExceptionMessage)
                }
            },
        )

    }


    /**
     * 打开语音录制题目
     *
     * @param activity Activity
     * @param requestCode 请求码
     * @param classId
     * @param courseId
     * @param courseLevelId
     * @param hasRetract (是否有撤回按钮)
     */
    fun videoRecord(
        activity: Activity,
        requestCode: Int,
        classId: String,
        courseId: String,
        courseLevelId: String,
        hasRetract: Boolean,
    ) {
        // The audio request runs first. Its grant callback requests the camera, and that grant
        // launches capture. A denial at either step stops the chain, and the page gets no callback
        // from this code.
        requestAudioPermission(activity, videoRecordAllPermissionGranted(classId, courseId, courseLevelId, hasRetract, activity, requestCode))

    }



    /**
     * 去往视频播放
     *
     * @param context Activity
     * @param url
     * @param title
     */
    fun videoPlay(context: Context,url: String ,title: String) {
        // Opens the video player route with the URL and title as string extras.
        RouteManager.build("/viewtools/video")
                .withString("VIDEO_URL", url)
                .withString("VIDEO_TITLE",title)
                .navigation(context)
    }


    /**
     * 关闭当前页面
     * @param activity Activity
     */
    fun finishActivity(activity: Activity?) {
        // A null activity is ignored.
        activity?.let {
            it.finish()
        }
    }

    /**
     * 普通toast展示
     * @param content 内容
     * */
    private fun showSimpleTextToast(activity: Activity, content: String) {
        // Used only when no app can handle video capture.
        ToastUtil.show(activity, content)
    }


    /**
     * Reads the shared ClUserInfo singleton on each call, so the bundle reflects whoever is logged
     * in at that moment. extendInfo is passed through untouched. The optional card id comes from
     * preferences.
     */
    fun <T> getNativeInfo(extendInfo: T, webviewStartInitTime: Long): NativeInfoBean<T> {
        var userInfo = UserInfo(
            ClUserInfo.getInstance().gradeType,
            ClUserInfo.getInstance().name,
            ClUserInfo.getInstance().uid,
            ClUserInfo.getInstance().userSex,
            ClUserInfo.getInstance().token,
            ClUserInfo.getInstance().areaCode,
            ClUserInfo.getInstance().areaCode,
            ClUserInfo.getInstance().grd_name,
            ClUserInfo.getInstance().birthday,
            ClUserInfo.getInstance().photoUrl,
            ClUserInfo.getInstance().token,
            ClUserInfo.getInstance().score,
            ClUserInfo.getInstance().gradeId,
            ClUserInfo.getInstance().studentId,
            PreferenceUtil.getStr("user_card_id")
        )


        // Uses the app-only device id when it is non-empty, otherwise the device UUID. For
        // example, an empty app id falls back to SystemUtil.getDeviceUUID. The app-only lookup is
        // made twice when it is used.
        val appOnlyDv = if (XesSafeSystemUtils.xesAppOnlyDv(BcmptInitor.context, false)
                .isNullOrEmpty()
        ) SystemUtil.getDeviceUUID(
            BcmptInitor.context
        ) else XesSafeSystemUtils.xesAppOnlyDv(BcmptInitor.context, false)
        val appVersion = SystemUtils.getVersionName(BcmptInitor.context)
        // The app name switches on ClConfig.isXesPhone.
        val appName = if (ClConfig.isXesPhone) "XesApp" else "XESIPS"
        val platform = SystemUtils.getPlatform(BcmptInitor.context)
        val device = HttpCommonHeader.VALUE_USER_AGENT
        val appOnlyV = XesSafeSystemUtils.xesAppOnlyV(BcmptInitor.context, false)
        // The encrypted id is derived from whichever id was chosen above, so it matches the plain
        // appOnlyDv field.
        val aesDeviceId: String = XesSafeSystemUtils.getAesStr(appOnlyDv)
        val aesUserAgent: String = XesSafeSystemUtils.getAesStr(HttpCommonHeader.VALUE_USER_AGENT)
        var deviceInfo =
            DeviceInfo(
                appOnlyDv,
                appVersion,
                "Android",
                appName,
                "3",
                platform,
                device,
                appOnlyV,
                aesDeviceId,
                aesUserAgent,
            )

        // Both values are sent as decimal strings; for example, a start time of 12345L becomes
        // "12345".
        val envInfo = EnvInfo(ClConfig.currentMode.toString(), webviewStartInitTime.toString())
        return NativeInfoBean(userInfo, deviceInfo, extendInfo, envInfo)
    }


    /**
     * 分享图片，判断类型是微信还是微信朋友圈去分享图片
     * */
    @Throws(JSONException::class)
    fun shareImg(
        activity:Activity,
        data: String?,
        filePath: String?,
        shareListener: ShareListener
    ) {

        // A null data string means nothing is shared and the listener is never called. Invalid
        // JSON throws JSONException out to the caller, as declared.
        data?.let {
            var jsonObject = JSONObject(data)
            val platformType: String? = jsonObject.optString("platformType")
            val cutBottomHeight = jsonObject.optString("cutBottomHeight")
            val cutnavHeight = jsonObject.optString("cutNavHeight")
            //platformType 1 微信好友，2 微信朋友圈
            var shareMedia:SHARE_MEDIA? = null
            // platformType "1" maps to the friend target and "2" to the moments target; any other
            // value passes a null media to the share tool.
            if (platformType =="1") shareMedia = SHARE_MEDIA.WEIXIN
            if (platformType =="2") shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE
            shareImge(activity,filePath,shareMedia,shareListener)

        }

    }

    fun shareImge(
        activity:Activity,
        filePath: String?,
        shareMedia: SHARE_MEDIA?,
        shareListener: ShareListener
    ) {
        XesShareTool.shareLocalImg(activity, filePath, shareMedia, shareListener)
    }

    /**
     * Computed once, when the object is first accessed. BcmptInitor.context must already be set by
     * then, or initialising the object fails. The path ends with a separator.
     */
    private val pdfFilePath = BcmptInitor.context.getExternalFilesDir(null).toString() +
            File.separator + "wrongbook" + File.separator

    fun getPdfFilePath(): String {
        return pdfFilePath
    }

    /**
     * Canonicalises both paths and accepts the file only if it lies strictly inside the folder. A
     * title "a" gives <base>/a.pdf and is accepted. A title "../x" resolves outside the folder and
     * returns null. Because the separator is appended, a sibling folder such as wrongbook2 cannot
     * pass the prefix test.
     */
    private fun resolvePdfFile(title: String): File? {
        val baseDir = File(pdfFilePath).canonicalFile
        val file = File(baseDir, "$title.pdf").canonicalFile
        return if (file.path.startsWith(baseDir.path + File.separator)) file else null
    }

    /**
     * 分享pdf到微信好友
     */
    fun sharePdfFile(mActivity: AppCompatActivity,  data: String?) {
        // This body runs only after storage permission is granted. The loading overlay shown here
        // is hidden on every exit: a rejected path, finish, cancel or error.
        val permissionGrantedCallback =
            XesPermissionGrantedCallback {
                LoadingHelper.getInstance().showLoading(mActivity)
                var jsonObject = JSONObject(data)
                val shareType = jsonObject.optString("platformType")
                val title = jsonObject.optString("name")
                val shareUrl = jsonObject.optString("pdfUrl").replace("\\", "")
                val pdfFile = resolvePdfFile(title)
                // A title that resolves outside the PDF folder aborts before any download and
                // shows the failure toast.
                if (pdfFile == null) {
                    LoadingHelper.getInstance().hideLoading(mActivity)
                    com.elbevio.cloudlearning.bcmpt.utils.ToastUtil.showShortToast(BcmptInitor.context, "分享文件失败")
                    return@XesPermissionGrantedCallback
                }
                DownloadHelper(object : DownloadListener {
                    override fun onStart(totalLength: Long) {

                    }

                    override fun onProgress(progress: Int) {

                    }

                    // The share target here is always the "wechat" keyword, and the file shared is
                    // the one just written to pdfFile.
                    override fun onFinish(downloadLength: Long) {
                        LoadingHelper.getInstance().hideLoading(mActivity)

                        var shareFile = pdfFile
                        shareNativePdfFile(mActivity,shareFile,"wechat")
                    }

                    override fun onCancel() {
                        LoadingHelper.getInstance().hideLoading(mActivity)
                    }

                    override fun onError(message: String) {
                        LoadingHelper.getInstance().hideLoading(mActivity)
                        com.elbevio.cloudlearning.bcmpt.utils.ToastUtil.showShortToast(BcmptInitor.context, "分享文件失败")
                    }
                }).download(shareUrl, pdfFile)
            }

        val permissions = arrayOf<String>(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val rationaleStr = String.format(
            mActivity.resources.getString(R.string.basewebview_permission_to_apply_for),
            mActivity.resources.getString(R.string.basewebview_permission_write_external_storage)
        )
        // The same permission request, with the same arguments, is used by shareCommonPdfFile.
        BaseWebPermissionRequestUitl.request(
            mActivity as Activity, rationaleStr, "分享功能需要存储权限", permissions,
            mActivity.resources.getString(R.string.basewebview_permission_write_external_storage), permissionGrantedCallback,
            null, true, true, 0
        );
    }

    /**
     * shareNativePdfFile  分享原生本地pdf 文件
     *
     * @param mActivity AppCompatActivity
     * @param file File
     * @param mKeyword String? 分享到 ：   wxcircle=微信朋友圈 wechat=微信好友 qq=qq好友
     */
    fun shareNativePdfFile(mActivity: AppCompatActivity,file: File, mKeyword: String?) {
        // Any exception thrown while building or starting the intent is caught and only printed.
        // This includes ActivityNotFoundException when the named package is missing, so the caller
        // gets no failure signal.
        try {
            val shareIntent = Intent()
            shareIntent.setAction(Intent.ACTION_SEND)
            shareIntent.setType("application/pdf") //这里设置了pdf格式 其他格式xls，xlsx
            // "qq", "wxcircle" and "wechat" each pin a fixed component. A null or unknown keyword
            // leaves the intent open, so the system picks the receiving app.
            when (mKeyword) {
                "qq" -> {
                    shareIntent.setClassName(
                    "com.tencent.mobileqq",
                    "com.tencent.mobileqq.activity.JumpActivity"
                )
                }
                "wxcircle" -> {
                    shareIntent.setClassName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareToTimeLineUI"
                )
                }
                "wechat" -> {
                    shareIntent.setClassName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI"
                )
                }
                else -> {

                }
            }
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // NEW_TASK lets the share screen start as its own task.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The stream extra can be null when getFileContentUri returns null, which happens
            // above API 29 for a missing file.
            shareIntent.putExtra(Intent.EXTRA_STREAM, getFileContentUri(mActivity, file))
            mActivity.startActivity(shareIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 获取文件的Uri
     */
    fun getFileContentUri(context: Context, file: File): Uri? {
        var uri: Uri? = null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file)
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!file.exists()) {
                return null
            }
            // The provider authority depends on ClConfig.isXesPhone and must match a provider
            // declared in the app manifest. Read access is then granted explicitly to the single
            // package named below.
            uri = FileProvider.getUriForFile(context,
                if (ClConfig.isXesPhone) "com.elbevio.jazhanghui.activity.file.provider" else "com.elbevio.cloudlearning.hd.file.provider", file)
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return uri
        }
        val filePath = file.absolutePath
        // Finds the MediaStore row whose DATA column equals the file's absolute path; a match
        // yields a content URI built from that row's id.
        val cursor = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            arrayOf(MediaStore.Files.FileColumns._ID), MediaStore.Files.FileColumns.DATA + "=? ",
            arrayOf(filePath), null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                // 获取文件的uri
                uri = MediaStore.Files.getContentUri("external", id.toLong())
            }
            cursor.close()
        }
        // 如果media中没有，直接用文件路径生成file://的uri
        if (uri == null) {
            uri = forceGetFileUri(file)
        }
        return uri
    }


    private fun forceGetFileUri(shareFile: File): Uri {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                val builder = StrictMode::class.java.getDeclaredMethod("disableDeathOnFileUriExposure")
                builder.invoke(null)
            } catch (e: Exception) {
                Logger.e("e=" + e.message)
            }
        }
        return Uri.parse("file://" + shareFile.absolutePath)
    }

    //作业本分享
    fun homeworkSharePicture(activity: Activity?, data: String?) {
        // Opens the share screen route with the page's raw JSON string, unparsed. A null activity
        // is ignored.
        activity?.let {
            RouteManager.build("/basewebview/HomeWorkShareActivity")
                .withString("shareData", data)
                .navigation(it)
        }
    }

    /**
     * Follows the same sequence as sharePdfFile but reads the "url" and "title" keys, keeps
     * backslashes in the URL, and shares to the caller's keyword. Missing keys become empty
     * strings; for example, an empty title resolves to <base>/.pdf, which still passes the path
     * check.
     */
    fun shareCommonPdfFile(
        mActivity: AppCompatActivity,
        data: String?,
        mKeyword: String?
    ) {
        val permissionGrantedCallback =
            XesPermissionGrantedCallback {
                LoadingHelper.getInstance().showLoading(mActivity)
                val jsonObject = JSONObject(data)
                val shareUrl = jsonObject.optString("url", "")
                val title = jsonObject.optString("title", "")
                val pdfFile = resolvePdfFile(title)
                if (pdfFile == null) {
                    LoadingHelper.getInstance().hideLoading(mActivity)
                    com.elbevio.cloudlearning.bcmpt.utils.ToastUtil.showShortToast(BcmptInitor.context, "分享文件失败")
                    return@XesPermissionGrantedCallback
                }
                DownloadHelper(object : DownloadListener {
                    override fun onStart(totalLength: Long) {}
                    override fun onProgress(progress: Int) {}
                    override fun onFinish(downloadLength: Long) {
                        LoadingHelper.getInstance().hideLoading(mActivity)
                        val shareFile = pdfFile
                        shareNativePdfFile(
                            mActivity,
                            shareFile,
                            mKeyword
                        )
                    }

                    override fun onCancel() {
                        LoadingHelper.getInstance().hideLoading(mActivity)
                    }

                    override fun onError(message: String) {
                        LoadingHelper.getInstance().hideLoading(mActivity)
                        com.elbevio.cloudlearning.bcmpt.utils.ToastUtil.showShortToast(BcmptInitor.context, "分享文件失败")
                    }
                }).download(shareUrl, pdfFile)
            }
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val rationaleStr = String.format(
            mActivity.resources.getString(R.string.basewebview_permission_to_apply_for),
            mActivity.resources.getString(R.string.basewebview_permission_write_external_storage)
        )
        BaseWebPermissionRequestUitl.request(
            mActivity as Activity,
            rationaleStr,
            "分享功能需要存储权限",
            permissions,
            mActivity.resources.getString(R.string.basewebview_permission_write_external_storage),
            permissionGrantedCallback,
            null,
            true,
            true,
            0
        )
    }

    //错题本分享
    fun errorBookSharePicture(activity: Activity?, data: String?) {
        activity?.let {
            // Passes the raw JSON string to the route; a null activity means nothing opens.
            RouteManager.build("/basewebview/ErrorBookShareActivity")
                .withString("shareData", data)
                .navigation(it)
        }
    }


    //小小讲师分享
    fun littleLecturerSharePicture(activity: Activity?, data: String?) {
        activity?.let {
            // Passes the raw JSON string to the route; a null activity means nothing opens.
            RouteManager.build("/subjective/LittleLecturerShareActivity")
                .withString("shareData", data)
                .navigation(it)
        }
    }

    /**
     * requestAudioPermission 获取语音权限
     *
     * @param activity Activity
     * @param allPermissionsGrantCallback AllPermissionsGrantCallback
     */
    private fun requestAudioPermission(
        activity: Activity,
        allPermissionsGrantCallback: AllPermissionsGrantCallback
    ) {
        // The camera request is made only from inside the audio grant callback, so the two prompts
        // appear one after the other, never together.
        val permissionGrantedCallback =
            XesPermissionGrantedCallback {
                requestCameraPermission(
                    activity,
                    allPermissionsGrantCallback
                )
            }
        val permissions = arrayOf(
            Manifest.permission.RECORD_AUDIO
        )
        val rationaleStr = String.format(
            activity.resources.getString(R.string.basewebview_permission_to_apply_for),
            activity.resources.getString(R.string.basewebview_permission_record_audio)
        )
        BaseWebPermissionRequestUitl.request(
            activity,
            rationaleStr,
            "题目录制需要录制音频权限",
            permissions,
            activity.resources.getString(R.string.basewebview_permission_record_audio),
            permissionGrantedCallback,
            null,
            true,
            true,
            0
        )
    }


    private fun requestCameraPermission(
        activity: Activity,
        allPermissionsGrantCallback: AllPermissionsGrantCallback
    ) {
        // Reached only after both audio and camera permission have been granted.
        val permissionGrantedCallback = XesPermissionGrantedCallback {
            allPermissionsGrantCallback.onAllPermissionsGranted()
        }
        val permissions = arrayOf(
            Manifest.permission.CAMERA
        )
        val rationaleStr = String.format(
            activity.resources.getString(R.string.basewebview_permission_to_apply_for),
            activity.resources.getString(R.string.basewebview_permission_permission_camera)
        )
        BaseWebPermissionRequestUitl.request(
            activity,
            rationaleStr,
            "题目录制需要相机权限",
            permissions,
            activity.resources.getString(R.string.basewebview_permission_permission_camera),
            permissionGrantedCallback,
            null,
            true,
            true,
            0
        )
    }

    /**
     * Called once, after both permissions in the recording chain have been granted.
     */
    interface AllPermissionsGrantCallback {
        fun onAllPermissionsGranted()
    }

    /** The one-button dialog's answer to the page: the button's type. */
    private fun dialogItemClick1(function: CallBackFunction, jsDialog: ShowDialogBoxBean): TxtCustomDialog.ItemClick {
        return object : TxtCustomDialog.ItemClick {
            override fun ok() {
                function.onCallBack(jsDialog.button[0].type)
            }

            override fun cancel() {
                function.onCallBack(jsDialog.button[0].type)
            }
        }
    }

    /** The two-button dialog's answer to the page: the type of the button pressed (0 cancel, 1 ok). */
    private fun dialogItemClick2(function: CallBackFunction, jsDialog: ShowDialogBoxBean): TxtCustomDialog.ItemClick {
        return object : TxtCustomDialog.ItemClick {
            override fun ok() {
                function.onCallBack(jsDialog.button[1].type)
            }

            override fun cancel() {
                function.onCallBack(jsDialog.button[0].type)
            }
        }
    }

    /**
     * Once recording may start: the camera records the answer video (screen chosen: the tree has no recorder screen
     * of its own, so the system camera's video capture records it), its result coming back under requestCode; the
     * class, course and level ride along as extras.
     */
    private fun videoRecordAllPermissionGranted(
        classId: String,
        courseId: String,
        courseLevelId: String,
        hasRetract: Boolean,
        activity: Activity,
        requestCode: Int
    ): AllPermissionsGrantCallback {
        return object : AllPermissionsGrantCallback {
            override fun onAllPermissionsGranted() {
                // Every ID and the retract flag are attached as extras. If no installed app
                // handles video capture, the ActivityNotFoundException is caught and a toast is
                // shown instead.
                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                intent.putExtra("classId", classId)
                intent.putExtra("courseId", courseId)
                intent.putExtra("courseLevelId", courseLevelId)
                intent.putExtra("hasRetract", hasRetract)
                try {
                    activity.startActivityForResult(intent, requestCode)
                } catch (e: android.content.ActivityNotFoundException) {
                    showSimpleTextToast(activity, "没有可以录像的应用")
                }
            }
        }
    }

    //处理剪贴板文字
    fun putTextIntoClip(context:Context,plainText:String?){
        val clip: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces the current clip with plain text. The toast below is shown after the clip is
        // set, using the application context.
        clip.setPrimaryClip(ClipData.newPlainText("simple text copy", plainText))
        com.elbevio.cloudlearning.bcmpt.utils.ToastUtil.showShortToast(BcmptInitor.context,"已复制到剪贴板")
    }

    //小小讲师参与-唤起摄像头
    fun gotoLecturerVideoRecord(activity: Activity?,data:String?){

        // The JSON is parsed before the activity null check, so invalid data throws even when the
        // activity is null. Each missing key becomes an empty string.
        val jsonObject = JSONObject(data)
        val questionHtml = jsonObject.optString("questionHtml","")
        val submitData = jsonObject.optString("submitData","")
        val mode = jsonObject.optString("mode", "")
        val classId = jsonObject.optString("classId", "")
        val curriculumId = jsonObject.optString("curriculumId", "")

        // A null activity skips navigation, and the parsed values are discarded.
        activity?.let {
            RouteManager.build("/subjective/LittleLecturerCaptureActivity")
                .withString("questionHtml", questionHtml)
                .withString("submitData", submitData)
                .withString("mode", mode)
                .withString("classId", classId)
                .withString("curriculumId", curriculumId)
                .navigation(it)
        }
    }

}
