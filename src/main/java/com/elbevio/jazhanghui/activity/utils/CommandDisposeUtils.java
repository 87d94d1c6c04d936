/*
 * Reads command text from the clipboard and, unless the foreground screen must not be interrupted,
 * asks the server to resolve it and opens PasswordCommandDialog with the result. doCommandDispose
 * drives the flow: getHasClipboar filters clipboard text through checkPasswordCode, then
 * getContentCommend checks the top activity and sends the request. Photo can take a code from the
 * newest JPEG or PNG image by decoding its QR code, and checkPasswordCode serves both sources.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.ContentCommendBean;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.mvp.start.SafePolicyActivity;
import com.elbevio.jazhanghui.activity.mvp.start.StartActivity;
import com.elbevio.jazhanghui.activity.mvp.update.activity.UpdateDialogActivity;
import com.elbevio.jazhanghui.activity.utils.zxing.QRCodeDecoder;
import com.elbevio.jazhanghui.activity.widget.dialog.PasswordCommandDialog;

import java.io.File;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 口令处理工具类
 */
public class CommandDisposeUtils {

    public static void doCommandDispose(Activity activity) {
        // Any exception, including one thrown while inspecting the top activity, is caught and
        // printed here.
        try {
            long beforeCommandCodeTime = PreferenceUtil.getLong("passwordCodeTime");
            String create_pass = getHasClipboar();

            //口令不为空请求口令服务
            if (!TextUtils.isEmpty(create_pass)) {
                // Passes 0 as the photo time, so a successful response on this path never updates
                // the stored passwordCodeTime.
                getContentCommend(activity, create_pass, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求解析口令
     *
     * @param mContext
     * @param passWorCard 口令码
     */
    private static void getContentCommend(Activity mContext, String passWorCard, long photoPasswordTime) {
        LogUtil.d("[口令码]", "收到口令：" + passWorCard);
        // Each check compares class names with the current top activity; the code is dropped, not
        // retried, when the start, privacy-policy, update or login screen is on top.
        boolean can_comsumer_start_page = TextUtils.equals(StartActivity.class.getName(), ActivityManager.getInstance().getTopActivity().getClass().getName());
        //启动隐私政策弹框 不能处理口令
        boolean can_comsumer_safe_page = TextUtils.equals(SafePolicyActivity.class.getName(), ActivityManager.getInstance().getTopActivity().getClass().getName());
        //启动更新页面 不能处理口令
        boolean can_comsumer_update_page = TextUtils.equals(UpdateDialogActivity.class.getName(), ActivityManager.getInstance().getTopActivity().getClass().getName());
        //启动登录页面 不能处理口令
        boolean can_comsumer_login_page = TextUtils.equals(LoginActivity.class.getName(), ActivityManager.getInstance().getTopActivity().getClass().getName());
        if (can_comsumer_start_page || can_comsumer_safe_page || can_comsumer_update_page || can_comsumer_login_page) {
            LogUtil.d("[口令码]", "口令消费失败 当前页面禁止口令消费");
            return;
        }
        // The subscriber is given no view, so results arrive through the WithoutView callbacks;
        // failures and failed responses are only passed to the superclass or ignored.
        NetHelper.getInstance()
                .request(XesAPPComponent.appComponent.retrofitHelper().getContentCommend(passWorCard), new NetSubscriber<BaseResponse<ContentCommendBean>>(null) {
                    @Override
                    public void onDataWithoutView(BaseResponse<ContentCommendBean> response) {
                        super.onDataWithoutView(response);
                        if (response != null && response.getData() != null) {
                            LogUtil.d("[口令码]", "口令请求成功 开始处理");
                            ContentCommendBean data = response.getData();
                            Intent intent = new Intent(mContext, PasswordCommandDialog.class);
                            intent.putExtra("contentCommendBean", response.getData());
                            // The top activity is checked again when the response arrives, since
                            // it may have changed during the request; if the login screen is now
                            // on top, the activity passed in is finished before the dialog starts.
                            if (TextUtils.equals(LoginActivity.class.getName(), ActivityManager.getInstance().getTopActivity().getClass().getName())) {
                                mContext.finish();
                            }
                            mContext.startActivity(intent);
                            if (photoPasswordTime != 0) {
                                PreferenceUtil.put("passwordCodeTime", photoPasswordTime);
                            }


                        }
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                    }

                    @Override
                    public void onDataFailWithoutView(BaseResponse<ContentCommendBean> response) {
                    }

                });
    }

    //如果获取的读取权限 则用获取图片编码
    private static PasswordCodeBean Photo(Activity mContext) {
        Uri mMediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mResolver = mContext.getContentResolver();
        Cursor mMediaCursor = null;
        // 只查询jpeg和png的图片
        mMediaCursor = mResolver.query(mMediaUri,
                null,
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_MODIFIED);

        if (mMediaCursor != null) {
            try {
                // The query sorts by DATE_MODIFIED ascending, so moving to the last row picks the
                // most recently modified JPEG or PNG.
                mMediaCursor.moveToLast();
                // DATA holds the file path; the file's own modification time, not the media row's,
                // becomes the returned date.
                String path = mMediaCursor.getString(mMediaCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                File file = new File(path);

                long time = file.lastModified();

                Date dt = new Date(time);
                // The QR text is kept only if it contains a valid code; otherwise the bean holds
                // an empty string.
                String decodede = QRCodeDecoder.syncDecodeQRCode(path);
                return new PasswordCodeBean(checkPasswordCode(decodede), dt);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mMediaCursor != null) {
                    mMediaCursor.close();
                }
            }
        }
        // Null is returned when the query yields no cursor or any step throws, for example when
        // the cursor has no rows.
        return null;
    }

    public static String getHasClipboar() {
        // Before the privacy policy is agreed the clipboard is not read at all.
        if (!XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed()) {
            return "";
        }
        try {
            ClipboardManager cmb = (ClipboardManager) XesApplicationUtil.application.getSystemService(Context.CLIPBOARD_SERVICE);
            //获取剪切板管理器
            ClipData cd = cmb.getPrimaryClip();
            if (cd == null) {
                return "";
            }
            //判断剪切板是否为空
            ClipData.Item item = cd.getItemAt(0);//检查剪切板
            // Only the first clip item is checked; text matching the code pattern is returned
            // whole, surrounding words included.
            if (item != null) {
                // getText() is null for non-text items; the resulting exception is caught below
                // and yields an empty string.
                String itemString = item.getText().toString(); //查看文本是否符合编码格式
                return checkPasswordCode(itemString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the input unchanged if the pattern appears anywhere in it, otherwise "". Example:
     * "打开¥xes-AB12cd34EF¥" matches with 10 alphanumeric characters. "." also crosses line
     * breaks, so a code preceded or followed by a new line still matches.
     */
    public static String checkPasswordCode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        Pattern compile = Pattern.compile(".*¥xes-[a-zA-Z0-9]{10,16}¥.*", Pattern.DOTALL);
        if (!compile.matcher(str).matches()) {
            return "";
        }
        return str;
    }


    /**
     * Pairs the text checked from an image's QR code with the image file's modification time.
     */
    private static class PasswordCodeBean {
        public String passwordcard;
        public Date passwordcardTime;

        public PasswordCodeBean(String passwordcard, Date passwordcardTime) {
            this.passwordcard = passwordcard;
            this.passwordcardTime = passwordcardTime;
        }
    }

}
