/*
 * Shows a share board for a share bean and, when the user picks a platform, shares the link and
 * reports the outcome to a CommonShareListener. Results are sent as a platform code (see
 * convertShareTypeToJSInt) and "0" for success or "1" for error or cancel, each after a toast. The
 * bean is kept in a field between showShareBoard and the callbacks. release drops the listener so
 * that later results are discarded, while the activity reference stays.
 */
package com.tormetra.lele.basic_business.base.h5.share;

import android.app.Activity;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.garrora.xes.app.common.utils.KeyboardUtil;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.share.bean.XesShareBean;
import com.garrora.xes.app.share.listener.ShareListener;

public class CommonShareUtils {

    private Activity mActivity;

    private CommonShareListener mCommonShareListener;

    private XesShareBean mShareBean;

    public CommonShareUtils(Activity activity, CommonShareListener commonShareListener) {
        this.mActivity = activity;
        this.mCommonShareListener = commonShareListener;
    }


    /**
     * 显示分享的dialog
     *
     * @param shareBean 分享的内容
     */
    public void showShareBoard(XesShareBean shareBean) {
        mShareBean = shareBean;
        // A null share_media means a custom board button was tapped instead of a platform.
        XesShareTool.showShareBoard(mActivity, (platform, share_media) -> {
            if (share_media != null) {
                // Skips sharing when the activity is gone or finishing, so no toast or result is
                // produced.
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }

                XesShareTool.shareLink(mActivity, mShareBean, share_media, new ShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toasty.showToastScreenCenter(mActivity, mActivity.getResources().
                                getString(R.string.lele_after_class_share_success));
                        try {
                            // Exceptions from the listener are caught and printed, so a failing
                            // handler does not escape the share callback.
                            returnResult(convertShareTypeToJSInt(share_media), "0");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toasty.showToastScreenCenter(mActivity, throwable.getLocalizedMessage());
                        try {
                            returnResult(convertShareTypeToJSInt(share_media), "1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toasty.showToastScreenCenter(mActivity, mActivity.getResources().
                                getString(R.string.lele_after_class_cancel_share));
                        try {
                            returnResult(convertShareTypeToJSInt(share_media), "1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Only the custom copy button is handled; it copies the bean's shareURL, and other
                // custom buttons do nothing.
                if (platform.mKeyword.equals("socialize_custom_copy")) { //自定义复制按钮
                    KeyboardUtil.doCopyAction(mActivity, mShareBean.shareURL);
                    Toasty.showToastScreenCenter(mActivity, mActivity.getResources().getString(R.string.lele_after_class_share_have_copy));
                }
            }
        }, shareBean);
    }

    /**
     * 分享平台转换  用于给H5回调结果
     *
     * @param sharePlatform
     * @return
     */
    private String convertShareTypeToJSInt(SHARE_MEDIA sharePlatform) {
        // QQ maps to 0, WEIXIN to 1, WEIXIN_CIRCLE to 2; every other platform, and null, gives 4.
        int shareTypeJs = 4; //默认其他
        if (sharePlatform == null) {
            return String.valueOf(shareTypeJs);
        }
        switch (sharePlatform) {
            case QQ:
                shareTypeJs = 0;
                break;
            case WEIXIN:
                shareTypeJs = 1;
                break;
            case WEIXIN_CIRCLE:
                shareTypeJs = 2;
                break;
            default:
                break;
        }

        return String.valueOf(shareTypeJs);
    }


    private void returnResult(String type, String result) {
        // Once release has run, the listener is null and results are dropped silently.
        if (mCommonShareListener != null) {
            mCommonShareListener.showShareResult(type, result);
        }
    }

    public void release() {
        mCommonShareListener = null;
    }

}
