/*
 * Factory of fixed tips that returns a fresh DakuanTip on each call, so callers can change the
 * returned object without affecting later calls. Each tip pairs a desc text, a raw resource and a
 * json file under lele_dakuan. Only the three inspection tips use INSPECTION, selectGroup uses
 * GROUP, and all the others use AUTHENTICATION.
 */
package com.tormetra.lele.classbefore.prepare.model;

import com.tormetra.lele.classbefore.R;

/**
 * <B>描述：</B>提示数据工具类<br>
 */
public class DakuanTipDataUtil {


    /**
     * Leaves raw at -1 and desc empty, so this tip carries only the daiji.json path.
     */
    public static DakuanTip standby() {
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.AUTHENTICATION);
        dakuanTip.desc = "";
        dakuanTip.json = "lele_dakuan/daiji.json";
        return dakuanTip;
    }

    /**
     * Builds the same content as standby.
     */
    public static DakuanTip cameraClick() {
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.AUTHENTICATION);
        dakuanTip.desc = "";
        dakuanTip.json = "lele_dakuan/daiji.json";

        return dakuanTip;
    }

    /**
     * Shares the INSPECTION scene with inspectionPassAll and inspectionNoPass; its text asks the
     * user to wait.
     */
    public static DakuanTip spaceshipInspection() { //正在检测飞船
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.INSPECTION);
        dakuanTip.desc = "正在检测飞船，请稍等";
        dakuanTip.raw = R.raw.lele_checking_ship;
        dakuanTip.json = "lele_dakuan/talk_01.json";
        return dakuanTip;
    }

    /**
     * The text names the 准备好啦 button, so a change to that button's label must be matched here.
     */
    public static DakuanTip inspectionPassAll() { //恭喜每一项都没毛病
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.INSPECTION);
        dakuanTip.desc = "你的飞船状态良好，请点击正下方的“准备好啦”进行下一步吧";
        dakuanTip.raw = R.raw.lele_inspection_all_pass;
        dakuanTip.json = "lele_dakuan/happy.json";

        return dakuanTip;
    }

    /**
     * Pairs sad.json with text pointing the user to the notes under the red exclamation marks.
     */
    public static DakuanTip inspectionNoPass() { //检查每一项，到最后发现有未通过的
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.INSPECTION);
        dakuanTip.desc = "哎呀，你的飞船出现问题了，尝试按照红色叹号下方的说明修复吧";
        dakuanTip.raw = R.raw.lele_inspection_no_pass;
        dakuanTip.json = "lele_dakuan/sad.json";

        return dakuanTip;
    }

    /**
     * Differs from authenticationReviewSuccessWaiting only in the button its text names (匹配战队
     * versus 下一步) and in its raw resource.
     */
    public static DakuanTip authenticationReviewSuccess() {
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.AUTHENTICATION);
        dakuanTip.desc = "确认使用这张照片的话，请点击“匹配战队”按钮吧";
        dakuanTip.raw = R.raw.lele_authentication_camera_ok_p;
        dakuanTip.json = "lele_dakuan/happy.json";

        return dakuanTip;
    }

    public static DakuanTip authenticationReviewSuccessWaiting() {
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.AUTHENTICATION);
        dakuanTip.desc = "确认使用这张照片的话，请点击“下一步”按钮吧";
        dakuanTip.raw = R.raw.lele_authentication_camera_ok_waiting;
        dakuanTip.json = "lele_dakuan/happy.json";

        return dakuanTip;
    }

    /**
     * Uses sad.json, as inspectionNoPass does, with text asking for a new photo.
     */
    public static DakuanTip authentication_reject() {
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.AUTHENTICATION);
        dakuanTip.desc = "你的照片出现问题了，重新拍一下吧！";
        dakuanTip.raw = R.raw.lele_authentication_reject_p;
        dakuanTip.json = "lele_dakuan/sad.json";

        return dakuanTip;
    }

    /**
     * The text asks the user to turn on camera permission, and the tip uses talk_02.json.
     */
    public static DakuanTip authentication_camera_permission() {
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.AUTHENTICATION);
        dakuanTip.desc = "请开启相机权限";
        dakuanTip.raw = R.raw.lele_authentication_camera_permission;
        dakuanTip.json = "lele_dakuan/talk_02.json";

        return dakuanTip;
    }

    /**
     * The only tip with the GROUP scene type; its text names the 开始匹配 button.
     */
    public static DakuanTip selectGroup() {
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.GROUP);
        dakuanTip.desc = "请点击“开始匹配”按钮";
        dakuanTip.raw = R.raw.lele_select_group;
        dakuanTip.json = "lele_dakuan/talk_03.json";

        return dakuanTip;
    }

    /**
     * The text reports a star-bean reward for first granting permission, and the scene type is
     * AUTHENTICATION.
     */
    public static DakuanTip firstReword() {
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.AUTHENTICATION);
        dakuanTip.desc = "首次开启权限，获得星豆奖励，进入课堂后可以查看！";
        dakuanTip.raw = R.raw.lele_first_reword;
        dakuanTip.json = "lele_dakuan/happy.json";

        return dakuanTip;
    }

    /**
     * downloadTip, downloadWaitingTip and downloadWaitingFinishTip cover courseware download; the
     * first two use talk_01.json and the finish tip uses happy.json.
     */
    public static DakuanTip downloadTip() {
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.AUTHENTICATION);
        dakuanTip.desc = "课件下载完上课更顺畅哦！";
        dakuanTip.raw = R.raw.lele_download_tip;
        dakuanTip.json = "lele_dakuan/talk_01.json";

        return dakuanTip;
    }

    /**
     * The text tells the child the photo is used for focus detection in class and also as the
     * avatar.
     */
    public static DakuanTip authTip() {
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.AUTHENTICATION);
        dakuanTip.desc = "坐端正，看镜头，笑一笑～ 这张照片用来上课专注检测，也会当头像哦。";
        dakuanTip.raw = R.raw.lele_auth_photo_tip;
        dakuanTip.json = "lele_dakuan/talk_01.json";

        return dakuanTip;
    }

    /**
     * Countdown text paired with talk_02.json.
     */
    public static DakuanTip authTakePhotoTip() {
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.AUTHENTICATION);
        dakuanTip.desc = "3！2！1！";
        dakuanTip.raw = R.raw.lele_auth_take_photo_c;
        dakuanTip.json = "lele_dakuan/talk_02.json";

        return dakuanTip;
    }

    public static DakuanTip downloadWaitingTip() {
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.AUTHENTICATION);
        dakuanTip.desc = "课件正在下载～下载完上课更顺畅哦！";
        dakuanTip.raw = R.raw.lele_download_waiting;
        dakuanTip.json = "lele_dakuan/talk_01.json";

        return dakuanTip;
    }

    public static DakuanTip downloadWaitingFinishTip() {
        DakuanTip dakuanTip = new DakuanTip(DakuanTip.SceneType.AUTHENTICATION);
        dakuanTip.desc = "课件下载完成，去匹配战队吧～";
        dakuanTip.raw = R.raw.lele_download_waiting_finish;
        dakuanTip.json = "lele_dakuan/happy.json";

        return dakuanTip;
    }
}
