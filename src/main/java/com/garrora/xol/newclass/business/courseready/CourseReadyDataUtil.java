/*
 * Builds the CheckResult items for the course-readiness checks (avatar, profile info, hardware,
 * network, courseware and video). Each item is tagged with its ItemType and filled with display
 * strings from the application's resources plus a pair of status and ready icons. The avatar,
 * profile and hardware builders read state from AppGlobal or the given model, while the network,
 * courseware and video builders start from fresh, empty result objects. Two formatters turn byte
 * counts into B, KB or MB text, and convertHardwareSupport turns the server's supported-device
 * entries into a list with matching icons.
 */
package com.garrora.xol.newclass.business.courseready;

import android.text.TextUtils;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.global.ServerPlanBean;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.newclass.R;
import com.tormetra.lele.classbefore.prepare.model.AvatarResult;
import com.garrora.xol.newclass.business.courseready.bean.BaseResult;
import com.garrora.xol.newclass.business.courseready.bean.CheckResult;
import com.garrora.xol.newclass.business.courseready.bean.CourseWareResult;
import com.garrora.xol.newclass.business.courseready.bean.HardwareResult;
import com.garrora.xol.newclass.business.courseready.bean.HardwareSupportDevice;
import com.garrora.xol.newclass.business.courseready.bean.NetworkResult;
import com.garrora.xol.newclass.business.courseready.bean.UserInfoResult;
import com.garrora.xol.newclass.business.courseready.bean.VideoWareResult;
import com.garrora.xol.newclass.business.courseready.checkinfo.model.CompileInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CourseReadyDataUtil {

    public static CheckResult getAvatarResult() {
        CheckResult checkResult = new CheckResult(BaseResult.ItemType.AVAATOR);
        checkResult.avatarResult = new AvatarResult();
        UserInfo user = AppGlobal.getInstance().getUserInfo();
        // hasAvatar is true only when a user exists and its avatar string is non-empty; the texts
        // below are set whatever the result.
        checkResult.avatarResult.hasAvatar = (user != null && !TextUtils.isEmpty(user.avatar));
        checkResult.title = OnlineApplication.APPLICATION.getString(R.string.online_business_no_avatar);
        checkResult.name = OnlineApplication.APPLICATION.getString(R.string.online_business_set_avatar_display);
        checkResult.desc = OnlineApplication.APPLICATION.getString(R.string.online_business_no_avatar_desc);
        // Every builder here sets both statusIconResId and readyIconResId.
        checkResult.statusIconResId = R.drawable.online_pad_csready_avatar;
        checkResult.readyIconResId = R.drawable.online_pad_csready_avatar_c;
        checkResult.btnText = OnlineApplication.APPLICATION.getString(R.string.online_business_set_avatar);
        return checkResult;
    }

    /**
     * compileInfoModel must be non-null; it fills avatar and nickname from the model and picks the
     * title and button text for what is missing.
     */
    public static CheckResult getUserInfoResult(CompileInfoModel compileInfoModel) {
        CheckResult checkResult = new CheckResult(BaseResult.ItemType.USERINFO);
        checkResult.userInfoResult = new UserInfoResult();
        checkResult.userInfoResult.avatar = compileInfoModel.getAvatar();
        checkResult.userInfoResult.nickname = compileInfoModel.getStuName();
        // 头像审核状态为 "1" 时视为已有头像
        if ("1".equals(compileInfoModel.getAvatarReviewStatus())) {
            checkResult.userInfoResult.hasAvatar = true;
        } else {
            checkResult.userInfoResult.hasAvatar = !TextUtils.isEmpty(compileInfoModel.getAvatar());
        }
        checkResult.userInfoResult.hasNickName = !compileInfoModel.isDefaultNickname();
        // Checked in priority order: isAllNotPass first, then a missing nickname, then a missing
        // avatar. E.g. with isAllNotPass false, a default nickname picks the nickname texts even
        // if the avatar is also missing. When nothing is missing, no branch runs and title and
        // btnText keep whatever CheckResult starts with.
        if (checkResult.userInfoResult.isAllNotPass()) {
            checkResult.title = OnlineApplication.APPLICATION.getString(R.string.online_business_no_user_info);
            checkResult.btnText = OnlineApplication.APPLICATION.getString(R.string.online_business_compile_info);
        } else if (!checkResult.userInfoResult.hasNickName) {
            checkResult.title = OnlineApplication.APPLICATION.getString(R.string.online_business_no_nickname);
            checkResult.btnText = OnlineApplication.APPLICATION.getString(R.string.online_business_set_nickname);
        } else if (!checkResult.userInfoResult.hasAvatar) {
            checkResult.title = OnlineApplication.APPLICATION.getString(R.string.online_business_no_avatar);
            checkResult.btnText = OnlineApplication.APPLICATION.getString(R.string.online_business_set_avatar);
        }

        checkResult.readyIconResId = R.drawable.online_pad_csready_avatar_c;
        checkResult.statusIconResId = R.drawable.online_pad_csready_avatar;
        checkResult.name = OnlineApplication.APPLICATION.getString(R.string.online_business_set_avatar_and_nickname);
        return checkResult;
    }

    public static CheckResult getHardwareCheckResult() {
        CheckResult checkResult = new CheckResult(BaseResult.ItemType.HARDWARE);
        checkResult.hardwareResult = new HardwareResult();
        // Starts from the global server plan; when the config chain down to hardwareSupport is all
        // non-null, the config's value replaces that plan's hardwareSupports.
        checkResult.hardwareResult.serverPlanBean = AppGlobal.getInstance().getServerPlanBean();
        if (AppGlobal.getInstance().getServerConfig() != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig.hardwareSupport != null) {
            checkResult.hardwareResult.serverPlanBean.hardwareSupports = AppGlobal.getInstance().getServerConfig().mClassConfig.hardwareSupport;
        }
        checkResult.name = OnlineApplication.APPLICATION.getString(R.string.online_business_set_hardware);
        // Only the title differs between low devices and others; the description is the same.
        if (AppGlobal.getInstance().checkDLowDevice()) {
            checkResult.title = OnlineApplication.APPLICATION.getString(R.string.online_business_set_hardware_low_device);
        } else {
            checkResult.title = OnlineApplication.APPLICATION.getString(R.string.online_business_set_hardware_low);
        }
        checkResult.desc = OnlineApplication.APPLICATION.getString(R.string.online_business_set_hardware_function_close);
        checkResult.statusIconResId = R.drawable.online_pad_csready_hardware;
        checkResult.readyIconResId = R.drawable.online_pad_csready_hardware_c;
        return checkResult;
    }

    public static CheckResult getMobileNotSupportCheckResult() {
        CheckResult checkResult = new CheckResult(BaseResult.ItemType.HARDWARE);
        checkResult.hardwareResult = new HardwareResult();
        // Uses a fresh ServerPlanBean with deviceType "B" instead of the global plan, and sets no
        // desc or button text.
        ServerPlanBean serverPlanBean = new ServerPlanBean();
        serverPlanBean.deviceType = "B";
        checkResult.hardwareResult.serverPlanBean = serverPlanBean;
        checkResult.name = OnlineApplication.APPLICATION.getString(R.string.online_business_set_hardware);
        checkResult.title = OnlineApplication.APPLICATION.getString(R.string.online_business_set_hardware_mobile);
        checkResult.statusIconResId = R.drawable.online_pad_csready_hardware;
        checkResult.readyIconResId = R.drawable.online_pad_csready_hardware_c;
        return checkResult;
    }

    public static CheckResult getNetworkCheckResult() {
        CheckResult checkResult = new CheckResult(BaseResult.ItemType.NETWORK);
        // The network item starts with the checking title and a preset reset-button text.
        checkResult.netWorkResult = new NetworkResult();
        checkResult.name = OnlineApplication.APPLICATION.getString(R.string.online_business_set_network_name);
        checkResult.title = OnlineApplication.APPLICATION.getString(R.string.online_business_set_network_checking);
        checkResult.statusIconResId = R.drawable.online_pad_csready_network;
        checkResult.readyIconResId = R.drawable.online_pad_csready_network_c;
        checkResult.btnText = OnlineApplication.APPLICATION.getString(R.string.online_business_set_network_reset);
        return checkResult;
    }

    public static CheckResult getCourseWareCheckResult() {
        CheckResult checkResult = new CheckResult(BaseResult.ItemType.COURSEWARE);
        checkResult.courseWareResult = new CourseWareResult();
        checkResult.name = OnlineApplication.APPLICATION.getString(R.string.online_business_set_courseware_name);
        checkResult.title = OnlineApplication.APPLICATION.getString(R.string.online_business_set_courseware_title);
        checkResult.desc = OnlineApplication.APPLICATION.getString(R.string.online_business_set_courseware_desc);
        checkResult.statusIconResId = R.drawable.online_pad_csready_courseware;
        checkResult.readyIconResId = R.drawable.online_pad_csready_courseware_c;
        return checkResult;
    }

    public static CheckResult getVideoWareCheckResult() {
        CheckResult checkResult = new CheckResult(BaseResult.ItemType.VIDEOWARE);
        checkResult.videoWareResult = new VideoWareResult();
        checkResult.name = OnlineApplication.APPLICATION.getString(R.string.online_business_set_video_name);
        checkResult.title = OnlineApplication.APPLICATION.getString(R.string.online_business_set_video_title);
        // desc is an empty string rather than a resource.
        checkResult.desc = "";
        checkResult.statusIconResId = R.drawable.online_pad_csready_videoware;
        checkResult.readyIconResId = R.drawable.online_pad_csready_videoware_c;
        return checkResult;
    }

    /**
     * Units step by 1024: below 1024 gives whole bytes, below 1 MiB gives KB and below 1 GiB gives
     * MB, both with one decimal. Examples: 1,536 → "1.5KB/s", 3,145,728 → "3.0MB/s".
     */
    public static String getNetworkSpeedText(long sppedByte) {
        String speedText = "";
        if (sppedByte < 1024) {
            speedText = sppedByte + "B/s";
        } else if (sppedByte < 1024 * 1024) {
            // Locale.CHINA fixes the decimal separator as a dot whatever the device language.
            speedText = String.format(Locale.CHINA, "%.1f", sppedByte / 1024f) + "KB/s";
        } else if (sppedByte < 1024 * 1024 * 1024) {
            speedText = String.format(Locale.CHINA, "%.1f", sppedByte / 1024f / 1024f) + "MB/s";
        }
        // 1 GiB or more matches no branch and returns an empty string; negative values fall into
        // the bytes branch.
        return speedText;
    }

    /**
     * Same thresholds and formatting as getNetworkSpeedText without the "/s", e.g. 2,048 →
     * "2.0KB".
     */
    public static String getFileTotalSize(long totalByte) {
        String speedText = "";
        if (totalByte < 1024) {
            speedText = totalByte + "B";
        } else if (totalByte < 1024 * 1024) {
            speedText = String.format(Locale.CHINA, "%.1f", totalByte / 1024f) + "KB";
        } else if (totalByte < 1024 * 1024 * 1024) {
            speedText = String.format(Locale.CHINA, "%.1f", totalByte / 1024f / 1024f) + "MB";
        }
        return speedText;
    }

    /**
     * Entries are added in the fixed order win, mac, ipad, apad, iphone, aphone, skipping nulls; a
     * null argument or all-null fields give an empty list, never null.
     */
    public static List<HardwareSupportDevice> convertHardwareSupport(ServerConfig.ClassConfig.HardwareSupport hardwareSupport) {
        List<HardwareSupportDevice> list = new ArrayList<>();
        if (hardwareSupport != null) {
            if (hardwareSupport.win != null) {
                list.add(new HardwareSupportDevice(hardwareSupport.win, R.drawable.online_scready_window_pc));
            }
            if (hardwareSupport.mac != null) {
                list.add(new HardwareSupportDevice(hardwareSupport.mac, R.drawable.online_scready_ios_pc));
            }
            if (hardwareSupport.ipad != null) {
                list.add(new HardwareSupportDevice(hardwareSupport.ipad, R.drawable.online_scready_ios_pad));
            }
            if (hardwareSupport.apad != null) {
                list.add(new HardwareSupportDevice(hardwareSupport.apad, R.drawable.online_scready_android_pad));
            }
            if (hardwareSupport.iphone != null) {
                list.add(new HardwareSupportDevice(hardwareSupport.iphone, R.drawable.online_scready_ios_phone));
            }
            if (hardwareSupport.aphone != null) {
                list.add(new HardwareSupportDevice(hardwareSupport.aphone, R.drawable.online_scready_android_phone));
            }
        }
        return list;
    }
}
