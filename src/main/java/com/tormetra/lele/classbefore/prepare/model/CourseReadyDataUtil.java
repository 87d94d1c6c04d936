/*
 * Builds the CheckResult rows for the pre-class checklist, one factory per item type, each filling
 * the matching sub-result and the row's texts and icons from app resources. The avatar and
 * user-info factories compute their pass flags here. The hardware row's result depends on the
 * global server plan. The network and courseware rows start with zeroed sub-results, so they fail
 * until their fields are filled. Two formatters turn byte counts into B, KB or MB strings.
 */
package com.tormetra.lele.classbefore.prepare.model;

import android.text.TextUtils;

import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ServerPlanBean;
import com.tormetra.lele.lib_base.business.global.UserInfo;

import java.util.Locale;

/**
 * <B>描述：</B>检测项目数据转化工具类<br>
 */
public class CourseReadyDataUtil {

    /**
     * Avatar presence comes from the global UserInfo, so a null user or an empty avatar gives
     * hasAvatar false. The texts are set the same way whether or not the check passes.
     */
    public static CheckResult getAvatarResult() {
        CheckResult result = new CheckResult(BaseResult.ItemType.AVAATOR);
        result.avatarResult = new AvatarResult();

        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        result.avatarResult.hasAvatar = userInfo != null && !TextUtils.isEmpty(userInfo.avatar);

        result.title = OnlineApplication.APPLICATION.getString(R.string.lele_no_avatar);
        result.name = OnlineApplication.APPLICATION.getString(R.string.lele_set_avatar_display);
        result.desc = OnlineApplication.APPLICATION.getString(R.string.lele_no_avatar_desc);
        result.statusIconResId = R.drawable.lele_pad_csready_avatar;
        result.readyIconResId = R.drawable.lele_pad_csready_avatar_c;
        result.btnText = OnlineApplication.APPLICATION.getString(R.string.lele_set_avatar);
        return result;
    }

    /**
     * compileInfoModel must not be null, since every path dereferences it.
     */
    public static CheckResult getUserInfoResult(CompileInfoModel compileInfoModel) {
        CheckResult result = new CheckResult(BaseResult.ItemType.USERINFO);
        result.userInfoResult = new UserInfoResult();

        result.userInfoResult.avatar = compileInfoModel.getAvatar();
        result.userInfoResult.nickname = compileInfoModel.getStuName();
        // A review status of "1" counts as having an avatar even when the avatar field is empty;
        // for example, status "1" with avatar "" gives hasAvatar true.
        if ("1".equals(compileInfoModel.getAvatarReviewStatus())) {
            result.userInfoResult.hasAvatar = true;
        } else {
            result.userInfoResult.hasAvatar = !TextUtils.isEmpty(compileInfoModel.getAvatar());
        }
        result.userInfoResult.hasNickName = !compileInfoModel.isDefaultNickname();
        // Picks the first missing case in this order: both, then nickname, then avatar. For
        // example, a set nickname with no avatar lands in the third branch. When both pass, title
        // and btnText stay null, and desc is never set for this row.
        if (result.userInfoResult.isAllNotPass()) {
            result.title = OnlineApplication.APPLICATION.getString(R.string.lele_no_user_info);
            result.btnText = OnlineApplication.APPLICATION.getString(R.string.lele_compile_info);
        } else if (!result.userInfoResult.hasNickName) {
            result.title = OnlineApplication.APPLICATION.getString(R.string.lele_no_nickname);
            result.btnText = OnlineApplication.APPLICATION.getString(R.string.lele_set_nickname);
        } else if (!result.userInfoResult.hasAvatar) {
            result.title = OnlineApplication.APPLICATION.getString(R.string.lele_no_avatar);
            result.btnText = OnlineApplication.APPLICATION.getString(R.string.lele_set_avatar);
        }
        result.readyIconResId = R.drawable.lele_pad_csready_avatar_c;
        result.statusIconResId = R.drawable.lele_pad_csready_avatar;
        result.name = OnlineApplication.APPLICATION.getString(R.string.lele_set_avatar_and_nickname);
        return result;
    }

    /**
     * Copies the global server plan reference as it is. If that reference is null,
     * HardwareResult.isPass returns true and the row passes.
     */
    public static CheckResult getHardwareCheckResult() {
        CheckResult result = new CheckResult(BaseResult.ItemType.HARDWARE);
        result.hardwareResult = new HardwareResult();

        ServerPlanBean serverPlanBean = AppGlobal.getInstance().getServerPlanBean();
        result.hardwareResult.serverPlanBean = serverPlanBean;

        result.name = OnlineApplication.APPLICATION.getString(R.string.lele_set_hardware);
        result.title = OnlineApplication.APPLICATION.getString(R.string.lele_set_hardware_low);
        result.desc = OnlineApplication.APPLICATION.getString(R.string.lele_set_hardware_function_close);
        result.statusIconResId = R.drawable.lele_pad_csready_hardware;
        result.readyIconResId = R.drawable.lele_pad_csready_hardware_c;
        return result;
    }

    /**
     * Builds a fresh plan with deviceType "B", so the row always fails isPass and reports
     * isWarnning true. It sets no desc or button text.
     */
    public static CheckResult getMobileNotSupportCheckResult() {
        CheckResult result = new CheckResult(BaseResult.ItemType.HARDWARE);
        result.hardwareResult = new HardwareResult();

        ServerPlanBean serverPlanBean = new ServerPlanBean();
        serverPlanBean.deviceType = "B";
        result.hardwareResult.serverPlanBean = serverPlanBean;

        result.name = OnlineApplication.APPLICATION.getString(R.string.lele_set_hardware);
        result.title = OnlineApplication.APPLICATION.getString(R.string.lele_set_hardware_mobile);
        result.statusIconResId = R.drawable.lele_pad_csready_hardware;
        result.readyIconResId = R.drawable.lele_pad_csready_hardware_c;
        return result;
    }

    /**
     * Speed starts at 0 and isChecking starts false, so the row fails until downloadSpeedByte
     * reaches 1 MB/s.
     */
    public static CheckResult getNetworkCheckResult() {
        CheckResult result = new CheckResult(BaseResult.ItemType.NETWORK);
        result.netWorkResult = new NetworkResult();
        result.name = OnlineApplication.APPLICATION.getString(R.string.lele_set_network_name);
        result.title = OnlineApplication.APPLICATION.getString(R.string.lele_set_network_checking);
        result.statusIconResId = R.drawable.lele_pad_csready_network;
        result.readyIconResId = R.drawable.lele_pad_csready_network_c;
        result.btnText = OnlineApplication.APPLICATION.getString(R.string.lele_set_network_reset);
        return result;
    }

    /**
     * percent starts at 0, so the row fails until percent reaches exactly 100. No button text is
     * set.
     */
    public static CheckResult getCourseWareCheckResult() {
        CheckResult result = new CheckResult(BaseResult.ItemType.COURSEWARE);
        result.courseWareResult = new CourseWareResult();

        result.name = OnlineApplication.APPLICATION.getString(R.string.lele_set_courseware_name);
        result.title = OnlineApplication.APPLICATION.getString(R.string.lele_set_courseware_title);
        result.desc = OnlineApplication.APPLICATION.getString(R.string.lele_set_courseware_desc);
        result.statusIconResId = R.drawable.lele_pad_csready_courseware;
        result.readyIconResId = R.drawable.lele_pad_csready_courseware_c;

        return result;
    }

    /**
     * Only the item type is set. Name, title and the other texts stay null, and CheckResult.isPass
     * gives false.
     */
    public static CheckResult getLateCheckResult(){
        return new CheckResult(BaseResult.ItemType.LATE);
    }

    /**
     * 将网速（字节/秒）转换为显示文本
     */
    public static String getNetworkSpeedText(long speedByte) {
        // The thresholds are 1024 and 1024*1024 bytes. For example, 500 gives "500B/s", 1536 gives
        // "1.5KB/s", 2621440 gives "2.5MB/s", and 1 GiB or more gives an empty string.
        // Locale.CHINA keeps '.' as the decimal sign whatever the device locale.
        if(speedByte < 1024L) {
            return speedByte + "B/s";
        } else if(speedByte < 1048576L) {
            return String.format(Locale.CHINA, "%.1f", (float)speedByte / 1024.0F) + "KB/s";
        } else {
            return speedByte < 1073741824L?String.format(Locale.CHINA, "%.1f", (float)speedByte / 1024.0F / 1024.0F) + "MB/s":"";
        }
    }

    public static String getFileTotalSize(long totalSize) {
        // Uses the same thresholds and one-decimal rounding as getNetworkSpeedText but without
        // "/s"; for example, 5242880 gives "5.0MB", 1073741824 or more gives "", and a negative
        // size takes this first branch as it is.
        if(totalSize < 1024L) {
            return totalSize + "B";
        } else if(totalSize < 1048576L) {
            return String.format(Locale.CHINA, "%.1f", (float)totalSize / 1024.0F) + "KB";
        } else {
            return totalSize < 1073741824L?String.format(Locale.CHINA, "%.1f", (float)totalSize / 1024.0F / 1024.0F) + "MB":"";
        }
    }


}
