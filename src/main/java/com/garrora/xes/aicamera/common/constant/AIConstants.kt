/*
 * Holds the constants shared by the AI camera screens, grouped into nested objects: page-source
 * codes, AI type codes, preference keys, intent extra names, a capture status enum, tracking event
 * names and a pair of host strings. Page sources are integers, while AI types and all keys are
 * strings. Code refers to each value by its nested object, for example
 * AIIntentKey.INTENT_KEY_JUMP_URL.
 */
package com.garrora.xes.aicamera.common.constant

object AIConstants {

    /**
     * 页面来源
     */
    object PageFromType {
        //typePageAICorrect
        const val TYPE_PAGE_AI_CORRECT = 0

        //typePageWQBCorrect
        const val TYPE_PAGE_WQB_CORRECT = 1

        //typePageNewAICorrect
        const val TYPE_PAGE_NEW_AI_CORRECT = 2
    }

    /**
     * AI类型
     */
    object NewAiType {
        //TYPE_CORRECTION
        const val TYPE_CORRECTION = "2"

        //TYPE_SEARCH_ANSWER
        const val TYPE_SEARCH_ANSWER = "1"
    }

    /**
     * Names of first-use flags. WQBTakePhotoActivity appends the stored "uid" to
     * IS_FIRST_USE_WQB_CORRECT, so each user gets a separate flag.
     */
    object AIPreKey {
        /**
         * AI校正是否第一次使用
         */
        const val IS_FIRST_USE_AI_CORRECT = "IS_FIRST_USE_AI_CORRECT"

        /**
         * 新AI校正是否第一次使用
         */
        const val IS_FIRST_USE_NEW_AI_CORRECT =
            "IS_FIRST_USE_NEW_AU_CORRECT"

        /**
         * 错题本是否第一次使用
         */
        const val IS_FIRST_USE_WQB_CORRECT = "IS_FIRST_USE_WQB_CORRECT"
    }



    /**
     * Extra names read from the launching intent. WQBTakePhotoActivity reads jumpUrl,
     * maxSelectCount and fromType as strings and strips ".0" from the last two before using them.
     */
    object AIIntentKey {
        //INTENT_KEY_FILE_PATH
        const val INTENT_KEY_FILE_PATH = "filePath"

        //INTENT_KEY_URL
        const val INTENT_KEY_URL = "url"

        //INTENT_KEY_IMAGE_URL
        const val INTENT_KEY_IMAGE_URL = "imageUrl"

        /**
         * Unlike its neighbours, this key has no trailing name comment; its value is the plain
         * "data".
         */
        const val INTENT_KEY_DATA = "data"

        //INTENT_KEY_MODE
        const val INTENT_KEY_MODE = "mode"

        //INTENT_KEY_PAGE_TYPE
        const val INTENT_KEY_PAGE_TYPE = "pageType"

        //INTENT_KEY_FROM_TYPE
        const val INTENT_KEY_FROM_TYPE = "fromType"

        //INTENT_KEY_HAS_TOOL_BAR
        const val INTENT_KEY_HAS_TOOL_BAR = "hasToolBar"

        //INTENT_KEY_JUMP_URL
        const val INTENT_KEY_JUMP_URL = "jumpUrl"

        //INTENT_KEY_MAX_SELECT_COUNT
        const val INTENT_KEY_MAX_SELECT_COUNT = "maxSelectCount"
    }

    /**
     * 相机拍照界面 状态
     */
    enum class TakePhotoStatus {
        /**
         * These are the three states of the photo-taking screen: preparing, finished and failed.
         */
        PREPARE,
        FINISH,
        ERROR
    }

    /**
     * Event names passed as the second argument of TrackAgent.track. view_camera is sent with an
     * "item" value derived from fromType.
     */
    object AITraceKey {
        /**
         * 浏览相机界面
         */
        const val TRACE_VIEW_CAMERA = "view_camera"
        /**
         * 点击使用教程界面
         */
        const val TRACE_CLICK_SHOUMING = "click_shuoming"
        /**
         * 点击拍摄
         */
        const val TRACE_CLICK_TAKE_PHOTO = "click_takephoto"
        /**
         * 点击相册
         */
        const val TRACE_CLICK_PHOTO_ALBUM = "click_photoalbum"
        /**
         * 浏览 校对失败提示
         */
        const val TRACE_VIEW_FAILTIP = "view_failtip"
        /**
         * 浏览 新的拍照主页
         */
        const val TRACE_VIEW_NEW_CAMERA = "view_newcamera"
        /**
         * 点击首页拍搜 去做题
         */
        const val TRACE_CLICK_NEW_PAIZHAO = "click_newpaizhao"
        /**
         * 点击首页图册 去做题
         */
        const val TRACE_CLICK_NEW_ALBUM = "click_newalbum"
        /**
         * 查看拍搜做题 出现的浮窗 激活用户 是拍照还是相册
         */
        const val TRACE_VIEW_NEW_YINDAO = "view_newyindao"
    }

    /**
     * Two host strings, one for debug builds and one for release builds. Which one is used is not
     * decided here.
     */
    object AIHost {
        const val NEW_AI_HOST_DEBUG = "https://fe-test.example/"
        const val NEW_AI_HOST_RELEASE = "https://fe.example/"

    }
}
