package com.garrora.photo;

/**
 * Callbacks for page views and user actions, each tagged with the module where it happened.
 */
public interface QZDataCollectionListener {

    void onPageShow(QZModule module);

    /**
     * actionType tells a click from a display of the same action.
     */
    void onTick(QZModule module, QZAction action, QZActionType actionType);

    enum QZModule {
        MAIN,            // 主模块
        CAPTURE,         // 拍摄模快
        CROP,            // 裁剪模块
        HISTORY_LIST,    // 历史记录快
        RESULT,          // 结果模块
        WEB              // 网页模块
    }

    enum QZAction {
        MAIN_TAKE_PHOTO,             // 首页打开拍摄
        MAIN_HISTORY,                // 首页查看历史记录
        MAIN_BANNER,                 // 首页广告点击

        CAPTURE_TAKE_PHOTO,          // 摄像模块 拍摄
        CAPTURE_GALLERY,             // 打开相册
        CAPTURE_COMPLETE,            // 拍摄 完成
        CAPTURE_CLOSE,               // 拍摄 关闭
        CAPTURE_HISTORY,             // 拍摄 查看历史记录

        RESULT_REQUEST_ANWSWER,      // 结果界请求回答
        RESULT_ANSWER_CORRECT,       // 结果界 选择 正确
        RESULT_ANSWER_UNCORRECT,     // 结果界 选择 错误
        RESULT_TAKE_PHOTO_AGAIN,     // 结果界 重新拍摄
        RESULT_CLOSE,                // 结果界关闭

        WEB_GO_TPP,                  // 网页 跳转
    }

    enum QZActionType {
        CLICK,
        SHOW,
    }
}
