/*
 * Shows a summary card for an error-book practice session built from JSON passed in the intent,
 * and lets the user share a picture of that card. onCreate reads the extra, and initView fills in
 * the avatar, name, counts, tip and date and wires up the buttons. Tapping share hides the points
 * row and the button, then asks for storage permission and clears the output directory. Once
 * permission is granted, the share board opens. Tapping a platform captures layout_share_image to
 * a JPEG, which is then either saved as a picture or passed to NativeAbilityUtil.shareImge.
 * onDestroy posts ErrorBookShareCallbackBean(1) if a share started and
 * ErrorBookShareCallbackBean(0) otherwise.
 */
package com.elbevio.cloudlearning.basewebview.activity

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.permission.XesPermissionDeniedCallback
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.Platform
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.share.bean.XesShareBean
import com.garrora.xes.app.share.listener.ShareBoardListener
import com.garrora.xes.app.share.listener.ShareListener
import com.elbevio.cloudlearning.basewebview.R
import com.elbevio.cloudlearning.basewebview.bean.ErrorBookShareBean
import com.elbevio.cloudlearning.basewebview.bean.ErrorBookShareCallbackBean
import com.elbevio.cloudlearning.basewebview.homework.HomeWorkImgUtil
import com.elbevio.cloudlearning.basewebview.util.BaseWebPermissionRequestUitl
import com.elbevio.cloudlearning.basewebview.util.BaseWebviewTrackUtil
import com.elbevio.cloudlearning.basewebview.util.NativeAbilityUtil
import com.elbevio.cloudlearning.basewebview.view.CircleImageView
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.utils.DateUtils
import com.elbevio.cloudlearning.bcmpt.utils.Logger

import java.util.Random

import org.greenrobot.eventbus.EventBus

/**
 * desc : 错题新分享
 */
@SuppressLint("UseKtx")
class ErrorBookShareActivity : BaseActivity() {

    /**
     * JSON text from the "shareData" extra; when it is null, initView skips the class name, counts
     * and points, and they keep their layout defaults.
     */
    private var shareData: String? = null
    /**
     * Set to 1 only in the share listener's onStart; onDestroy reads it to choose which result to
     * post.
     */
    var shareStatus = 0 //分享状态， 1已发起分享

    /**
     * Fixed name, so each capture overwrites the previous JPEG in the same directory.
     */
    private val pictureName = "error_book_share_capture.jpg"//生成的图片名字

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.basewebview_activity_error_book_newshare)

        getIntentParams()
        initView()
    }

    //获取传入的参数
    private fun getIntentParams() {
        shareData = intent.getStringExtra("shareData")
    }

    private fun initView() {
        // An empty "user_sex" uses the generic avatar placeholder. "1" uses
        // basewebview_consult_man_user_default_icon, and any other value uses the girl
        // placeholder; the avatar URL always comes from "py_avatar".
        if (TextUtils.isEmpty(PreferenceUtil.getStr("user_sex"))) {
            //用户头像
            ImageLoaderManager.getInstance().loadCircleImage(
                PreferenceUtil.getStr(
                    "py_avatar"
                ), R.drawable.basewebview_ic_me_useravatar_icon, findViewById<CircleImageView>(R.id.iv_avatar)
            )
        } else {
            if ("1".equals(PreferenceUtil.getStr("user_sex"))) {
                //用户头像
                ImageLoaderManager.getInstance().loadCircleImage(
                    PreferenceUtil.getStr(
                        "py_avatar"
                    ), R.drawable.basewebview_consult_man_user_default_icon, findViewById<CircleImageView>(R.id.iv_avatar)
                )
            } else {
                //用户头像
                ImageLoaderManager.getInstance().loadCircleImage(
                    PreferenceUtil.getStr(
                        "py_avatar"
                    ), R.drawable.basewebview_consult_girl_default_icon, findViewById<CircleImageView>(R.id.iv_avatar)
                )
            }
        }
        //用户名称
        findViewById<TextView>(R.id.tv_name).text = ClUserInfo.getInstance().name
        shareData?.let {
            val shareDataBean = GsonUtil.gson().fromJson(it, ErrorBookShareBean::class.java)
            //班级名
            findViewById<TextView>(R.id.tv_class_name).text = "我刚刚练习了\n${shareDataBean.className}的错题"

            // Only modes 0 and 1 set the four count views; any other value leaves them unchanged.
            when(shareDataBean.answerMode){
                0 -> {
                    //本次攻克错题数
                    findViewById<TextView>(R.id.tv_discover_wrongques_1).text = "发现顽固错题"
                    findViewById<TextView>(R.id.tv_discover_wrongques_2).text = shareDataBean.discoverWrongQuesNum.toString()
                    findViewById<TextView>(R.id.tv_solve_wrongques_1).text = "本次攻克错题"
                    findViewById<TextView>(R.id.tv_solve_wrongques_2).text = shareDataBean.rightQuesNum.toString()
                }
                1 -> {
                    //本次练习错题数
                    findViewById<TextView>(R.id.tv_discover_wrongques_1).text = "本次练习顽固错题"
                    findViewById<TextView>(R.id.tv_discover_wrongques_2).text = shareDataBean.totalWrongQuesNum.toString()
                    findViewById<TextView>(R.id.tv_solve_wrongques_1).text = "成功消灭顽固错题"
                    findViewById<TextView>(R.id.tv_solve_wrongques_2).text = shareDataBean.solveWrongQuesNum.toString()
                }
            }
            //碎片数
            if (shareDataBean.fragmentNum == 0){
                findViewById<RelativeLayout>(R.id.rl_points).visibility = View.GONE
            }else{
                findViewById<RelativeLayout>(R.id.rl_points).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_points).text = "+${shareDataBean.fragmentNum}"
            }
        }

        // Hiding the points row and the share button here means they stay hidden for the rest of
        // the flow, including when the layout is captured. The directory is cleared right away,
        // but the new picture is only written later, when a platform is tapped, so that file is
        // not lost.
        findViewById<Button>(R.id.btn_share).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rl_points).visibility = View.GONE
            findViewById<Button>(R.id.btn_share).visibility = View.GONE
            checkPermission()
            deleteFiles()
            BaseWebviewTrackUtil.errorBookShareDialogClick()
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_tips).text = getRandomTip()
        findViewById<TextView>(R.id.tv_date_month).text = getMonthDay()
        findViewById<TextView>(R.id.tv_date_year).text = getYear()
    }

    //获取日期 月日
    private fun getMonthDay() : String{
        // For a string in yyyy/MM/dd form, split gives [yyyy, MM, dd]; indexes 1 and 2 are joined
        // back as "MM/dd".
        val currentDate = DateUtils.getCurrentDate("yyyy/MM/dd")
        val month = currentDate.split("/")[1]
        val day = currentDate.split("/")[2]
        return "${month}/${day}"
    }

    //获取日期 年
    private fun getYear() : String{
        // Index 0 of the same split is the four-digit year.
        val currentDate = DateUtils.getCurrentDate("yyyy/MM/dd")
        val year = currentDate.split("/")[0]
        return year
    }

    //提示语
    private fun getRandomTip(): String{
        val list = listOf("错题本的精髓在于再做再练，搞懂才是王道", "错题是一块绊脚石，但不要埋怨它，而是感激它", "每一棵树最好的时间是十年前，其次是现在", "大考前的秘籍：\n重练错题，分析错因，避免再错")
        // The bound 4 must match the list size; adding a tip without raising it means the new tip
        // is never picked.
        return list[Random().nextInt(4)]
    }

    /**
     * Granting permission opens the share board, and denying it closes the activity, so no capture
     * is attempted without the permission.
     */
    private fun checkPermission(){
        val grantedCallBack = XesPermissionGrantedCallback {
            showShare()
        }
        val deniedCallBack = XesPermissionDeniedCallback {
            finish()
        }
        BaseWebPermissionRequestUitl.request(
            this, String.format(resources.getString(R.string.basewebview_permission_to_apply_for),
                resources.getString(R.string.basewebview_permission_write_external_storage)), "分享功能需要存储权限",
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), resources.getString(R.string.basewebview_permission_write_external_storage), grantedCallBack, deniedCallBack,
            true, true, 0)
    }

    private fun showShare(){
        //生成的图片目录
        val filePath: String = NativeAbilityUtil.getPdfFilePath()

        val shareBean = XesShareBean()
        //自定义参数
        shareBean.isBgNoAlphaNoDismiss = true

        // When the WEIXIN app is not reported as installed, only share type 4 is offered;
        // otherwise types 1, 2 and 4 are offered.
        if (!XesShareTool.isShareAppInstalled(this, SHARE_MEDIA.WEIXIN)) {
            shareBean.shareTypes = intArrayOf(4)
        } else {
            shareBean.shareTypes = intArrayOf(
                1,
                2, 4
            )
        }
        //图片分享
        shareBean.shareImage = filePath + pictureName

        XesShareTool.showShareBoard(this, object : ShareBoardListener{
            override fun onClick(platform: Platform?, shareMedia: SHARE_MEDIA?) {
                // Each tap re-captures the card and saves it under filePath + pictureName, so the
                // shared file always shows the current layout.
                val viewBp = captureWebView()
                HomeWorkImgUtil.saveBitmap(viewBp, filePath, pictureName)

                Logger.e("p0?.mKeyword=${platform?.mKeyword}")
                // The save-picture keyword saves the bitmap through XesShareTool and finishes; the
                // return keeps it from also reaching shareImge. Every other keyword falls through
                // to sharing the saved file.
                when(platform?.mKeyword){
                    "socialize_custom_save_picture" -> {
                        Logger.e("XesShareTool.MEDIA_TYPE_SAVE_PICTURE====")
                        XesShareTool.saveBitmap(BcmptInitor.context, viewBp)
                        finish()
                        return
                    }
                }
                //只分享图片
                NativeAbilityUtil.shareImge(
                    this@ErrorBookShareActivity, filePath + pictureName, shareMedia, object : ShareListener {
                        // Each of the four callbacks finishes the activity, so it closes whether
                        // the share succeeds, starts, fails or is cancelled.
                        override fun onResult(media: SHARE_MEDIA?) {
                            Logger.e("onResult====")
                            Logger.e("p0====$media")
                            finish()
                        }

                        override fun onStart(media: SHARE_MEDIA?) {
                            Logger.e("onStart====")
                            // shareStatus must be set before finish(), so that the later onDestroy
                            // reports 1.
                            shareStatus = 1
                            finish()
                        }

                        override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                            Logger.e("onError====")
                            finish()
                        }

                        override fun onCancel(media: SHARE_MEDIA?) {
                            Logger.e("onCancel====")
                            finish()
                        }
                    }
                )
            }
        }, null, shareBean) {
            // Dismissing the board also closes the activity.
            Logger.e("onDismiss====")
            finish()
        }
    }

    //截屏
    private fun captureWebView(): Bitmap? {
        // The bitmap returned from HomeWorkImgUtil.getViewBp for layout_share_image is used both
        // for the saved file and for the save-picture branch.
        return HomeWorkImgUtil.getViewBp(findViewById<RelativeLayout>(R.id.layout_share_image))
    }

    //删除文件目录下所有文件
    private fun deleteFiles() {
        // If deletion throws, the exception is ignored and the share flow continues.
        try {
            FileUtil.deleteFilesInDir(NativeAbilityUtil.getPdfFilePath())
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs once per activity instance however it closed; anything other than a started share,
        // including a permission denial, posts 0.
        if (shareStatus == 1) {
            EventBus.getDefault().post(ErrorBookShareCallbackBean(1))
        } else {
            EventBus.getDefault().post(ErrorBookShareCallbackBean(0))
        }
    }

}
