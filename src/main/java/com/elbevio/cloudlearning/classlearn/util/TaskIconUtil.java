/*
 * Maps a task's icon name to an image. getRemoteIcon builds a remote file name by adding a suffix,
 * and getLocalIconResource picks a bundled drawable by exact, case-sensitive name, falling back to
 * the default task icon for anything unknown. Names ending in "_r" select red variants, and
 * "harvest-material_g" selects a grey one.
 */
package com.elbevio.cloudlearning.classlearn.util;

import android.text.TextUtils;

import com.elbevio.cloudlearning.classlearn.R;

public class TaskIconUtil {

    /**
     * Plain concatenation with no checks: "task-game" becomes "task-game_3.png", and a null name
     * becomes "null_3.png".
     */
    public static String getRemoteIcon(String iconName) {
        return iconName + "_3.png";
    }

    public static int getLocalIconResource(String iconName) {
        // Preset to the default so that null, empty and unmatched names all return it.
        int iconId = R.drawable.classlearn_icon_task_default;
        // The empty check also guards the switch, which would throw on a null string. The literal
        // text "null" is treated like a missing name.
        if (!TextUtils.isEmpty(iconName) && !iconName.equals("null")) {
            switch (iconName) {
                case "live-video"://直播
                    iconId = R.drawable.classlearn_icon_live;//直播
                    break;
                case "aggregation"://学习路径采集器练习
                    iconId = R.drawable.classlearn_icon_aggregation;
                    break;
                // Maps to the same drawable as the default branch, so "common" and an unknown name
                // show the same icon.
                case "common"://通用图标
                    iconId = R.drawable.classlearn_icon_task_default;//练习
                    break;
                case "harvest-material"://学习路径采集器资源类型
                    iconId = R.drawable.classlearn_icon_resource;//资源
                    break;
                case "task-audio"://小学英语听力
                    iconId = R.drawable.classlearn_icon_audio_task;//听力
                    break;
                case "task-oral"://小学英语口语
                    iconId = R.drawable.classlearn_icon_oral;//口语
                    break;
                case "task-reward"://小学英语奖励
                    iconId = R.drawable.classlearn_icon_reward;//奖励
                    break;
                case "task-exercises"://小学英语练习
                    iconId = R.drawable.classlearn_icon_practice;//练习
                    break;
                case "task-video"://小学英语视频
                    iconId = R.drawable.classlearn_icon_video_task;//视频
                    break;
                case "task-picture"://小学英语绘本
                    iconId = R.drawable.classlearn_icon_picturebook;//绘本
                    break;
                case "task-game"://小学英语游戏
                    iconId = R.drawable.classlearn_icon_game;//游戏
                    break;
                // From here the "_r" names mirror the plain ones above with red drawables.
                // Aggregation and the harvest and ready names have no red form, so a name such as
                // "aggregation_r" falls to the default.
                case "live-video_r"://直播r
                    iconId = R.drawable.classlearn_icon_live_red;//直播
                    break;
                case "common_r"://通用图标r
                    iconId = R.drawable.classlearn_icon_task_default_red;//练习
                    break;
                case "task-audio_r"://小学英语听力r
                    iconId = R.drawable.classlearn_icon_audio_task_red;//听力r
                    break;
                case "task-oral_r"://小学英语口语r
                    iconId = R.drawable.classlearn_icon_oral_red;//口语r
                    break;
                case "task-reward_r"://小学英语奖励r
                    iconId = R.drawable.classlearn_icon_reward_red;//奖励r
                    break;
                case "task-exercises_r"://小学英语练习r
                    iconId = R.drawable.classlearn_icon_practice_red;//练习r
                    break;
                case "task-video_r"://小学英语视频r
                    iconId = R.drawable.classlearn_icon_video_task_red;//视频r
                    break;
                case "task-picture_r"://小学英语绘本r
                    iconId = R.drawable.classlearn_icon_picturebook_red;//绘本r
                    break;
                case "task-game_r"://小学英语游戏r
                    iconId = R.drawable.classlearn_icon_game_red;//游戏r
                    break;
                case "harvest-evaluate"://学习路径采集器评价
                    iconId = R.drawable.classlearn_icon_survey;//评价
                    break;
                case "harvest-report"://学习路径采集器报告
                    iconId = R.drawable.classlearn_icon_report;//报告
                    break;
                // This is the only grey variant; any other name with a "_g" suffix falls to the
                // default.
                case "harvest-material_g"://学习路径采集器资源类型 灰色
                    iconId = R.drawable.classlearn_icon_resource_grey;//资源
                    break;
                case "ready-enterprise-wx"://学习路径采集器公众号
                    iconId = R.drawable.classlearn_icon_wx_gongzhonghao;//公众号
                    break;
                case "ready-personal-wx"://学习路径采集器个人微信
                    iconId = R.drawable.classlearn_icon_wx;//微信
                    break;
                // Reached for any non-empty name not listed above, including names in a different
                // case such as "Task-Game".
                default:
                    iconId = R.drawable.classlearn_icon_task_default;//默认
                    break;
            }
        }
        return iconId;
    }

}
