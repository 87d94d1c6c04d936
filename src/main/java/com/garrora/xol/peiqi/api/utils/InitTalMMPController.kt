/*
 * Sets up player logging at most once until the flag is reset, through a lazily created singleton.
 * talMMPControllerInit checks and sets the volatile isInited flag, picks an id for the user,
 * chooses an app key from the current environment, then passes these to the player log setup and
 * user info calls. AbXVideoPlayerFrame.release clears the flag, so the next load runs the setup
 * again.
 */
package com.garrora.xol.peiqi.api.utils

import com.garrora.xol.base.business.OnlineInit
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.http.Constant
import com.garrora.xol.newclass.newclassroom.courseware.XVideoFullLinkUtils.aliyunLog
import com.garrora.xol.newclass.newclassroom.courseware.XVideoFullLinkUtils.initPlayerLog
import com.garrora.xol.newclass.newclassroom.courseware.XVideoFullLinkUtils.playerSetUserInfoLog

class InitTalMMPController private constructor() {
    /**
     * Shared by every caller of instance, so one frame's release re-enables setup for all frames.
     */
    @Volatile
    var isInited :Boolean = false

    companion object {
        val instance: InitTalMMPController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            InitTalMMPController()
        }
    }
    fun talMMPControllerInit() {
        aliyunLog("tal_init 初始化调用 isInited"+isInited)
        // Later calls only write the log line above until the flag is cleared.
        if (isInited){
            return
        }
        isInited =true
        // Uses the student id when user info exists; with no user info, the device uuid is used
        // for both the uid and spuserId arguments below.
        val spuserId = if (AppGlobal.getInstance().userInfo != null) {
            AppGlobal.getInstance().userInfo.stuId.toString()
        } else {
            AppGlobal.getInstance().uuid
        }
        aliyunLog("tal_init 初始化调用 uid "+ AppGlobal.getInstance().uuid+"//spid="+spuserId+"//APPKEY=="+getPSVIDEO_APPKEY())
        initPlayerLog(getPSVIDEO_APPKEY(), "", "", AppGlobal.getInstance().uuid, spuserId)
        playerSetUserInfoLog( AppGlobal.getInstance().userInfo?.userName,  AppGlobal.getInstance().userInfo?.stuId?.toString())
    }

    private fun setLogListener() {
    }

    /**
     * The when is used as a value, so it must cover every environment value; a new environment
     * needs a branch here.
     */
    private fun getPSVIDEO_APPKEY(): String {
        return when (OnlineInit.mEnv) {
            Constant.Env.TEST, Constant.Env.DEVELOP -> {
                "YOUR_TEST_APP_KEY"
            }
            Constant.Env.RELEASE, Constant.Env.RELEASE_GOD -> {
                "YOUR_RELEASE_APP_KEY"
            }
        }
    }

}
