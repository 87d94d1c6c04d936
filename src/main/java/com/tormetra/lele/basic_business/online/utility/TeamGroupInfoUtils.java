/*
 * Resolves display data for team groups, keyed by an integer group id: a display name, large or
 * small icon URL, and a vertical two-colour gradient background. The data comes from the server
 * config's group map when the config, its leleCommon section and its group field are all present,
 * and otherwise from a built-in table of eight groups. The chosen map is cached in the static
 * hashMap. The three lookup methods fill it lazily when it is null or empty, and
 * getGroupInfoByConfig replaces it on every call. Ids missing from the map fall back to bundled
 * drawables, an empty URL or a generated name.
 */
package com.tormetra.lele.basic_business.online.utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LeLeCommonConfig;
import com.garrora.xes.app.common.utils.ScreenUtil;

import java.util.HashMap;

public class TeamGroupInfoUtils {

    /**
     * Shared cache read by every lookup. When taken from the server config it is the very same map
     * object, not a copy, so changes made through it show up in the config and the reverse.
     */
    public static HashMap<Integer, LeLeCommonConfig.LeLeCommonGroupBeam> hashMap;

    /**
     * Built-in fallback table, filled once by getLocalGroupData and then reused.
     */
    private static HashMap<Integer, LeLeCommonConfig.LeLeCommonGroupBeam> localGroupData;

    /**
     * Takes radius in dp and converts it with ScreenUtil.dip2px before applying it as the corner
     * radius. It relies on the two-argument overload returning a GradientDrawable.
     */
    public static Drawable getCurrentGroupIconBg(int group, Context context, int radius) {
        GradientDrawable gradientDrawable = (GradientDrawable) getCurrentGroupIconBg(group, context);
        // Mutating first gives this drawable its own state, so the corner radius does not spread
        // to other drawables loaded from the same resource.
        gradientDrawable = (GradientDrawable) gradientDrawable.mutate();
        gradientDrawable.setCornerRadius(ScreenUtil.dip2px(context, radius));
        return gradientDrawable;
    }

    public static Drawable getCurrentGroupIconBg(int group, Context context) {
        // The cache is reloaded only when it is null or empty. A filled cache keeps its old data
        // even if the server config changes later; getGroupInfoByConfig forces a refresh.
        if (null == hashMap || hashMap.size() < 1) {
            // All three null checks are needed because the config, its leleCommon section or its
            // group map may each be absent; any one missing selects the local table.
            if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().leleCommon != null
                    && AppGlobal.getInstance().getServerConfig().leleCommon.group != null) {
                // Raw cast with no element checking. Keys are later looked up as boxed Integers,
                // so a map keyed any other way finds nothing and every id falls back.
                hashMap = (HashMap) AppGlobal.getInstance().getServerConfig().leleCommon.group;
            } else {
                hashMap = getLocalGroupData();
            }
        }
        // A mapped id gets a freshly built gradient from its entry's two colours.
        if (hashMap.containsKey(group)) {
            return getGroupDrawable(hashMap.get(group), context);
        } else {
            // Case 1 shares its branch with default, so an unmapped id such as 0 or 9 gets the
            // same drawable as group 1. Ids 2 to 4 have their own resources.
            switch (group) {
                case 1:
                default:
                    return context.getDrawable(R.drawable.lele_incentive_team_point_ranking_one);
                case 2:
                    return context.getDrawable(R.drawable.lele_incentive_team_point_ranking_two);
                case 3:
                    return context.getDrawable(R.drawable.lele_incentive_team_point_ranking_three);
                case 4:
                    return context.getDrawable(R.drawable.lele_incentive_team_point_ranking_four);
            }
        }
    }

    public static String getCurrentGroupIconUrl(int group, boolean isSmall) {
        // Same lazy fill as getCurrentGroupIconBg, with the same rule that a non-empty cache is
        // never refreshed here.
        if (null == hashMap || hashMap.size() < 1) {
            if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().leleCommon != null
                    && AppGlobal.getInstance().getServerConfig().leleCommon.group != null) {
                hashMap = (HashMap) AppGlobal.getInstance().getServerConfig().leleCommon.group;
            } else {
                hashMap = getLocalGroupData();
            }
        }
        if (hashMap.containsKey(group)) {
            // isSmall true selects groupSmallIcon; false selects groupIcon.
            return isSmall ? hashMap.get(group).groupSmallIcon : hashMap.get(group).groupIcon;
        } else {
            // An unmapped id yields an empty string rather than null.
            return "";
        }
    }

    public static String getCurrentGroupName(int group) {
        // Same lazy fill as the other lookups.
        if (null == hashMap || hashMap.size() < 1) {
            if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().leleCommon != null
                    && AppGlobal.getInstance().getServerConfig().leleCommon.group != null) {
                hashMap = (HashMap) AppGlobal.getInstance().getServerConfig().leleCommon.group;
            } else {
                hashMap = getLocalGroupData();
            }
        }
        if (hashMap.containsKey(group)) {
            return hashMap.get(group).groupName;
        } else {
            // Builds a name from the id for unmapped groups, e.g. group 9 gives "第9组".
            return "第" + group + "组";
        }
    }

    /**
     * The group argument is ignored; every id gets the same placeholder resource.
     */
    public static int getCurrentGroupIconPlaceHolder(int group) {
        return R.drawable.lele_team_avatar_placeholder;
    }

    public static Drawable getGroupDrawable(LeLeCommonConfig.LeLeCommonGroupBeam leLeCommonGroupBeam, Context context) {
        // TOP_BOTTOM orders the array from top to bottom, so toColor is at the top and fromColor
        // at the bottom. Color.parseColor throws IllegalArgumentException on a malformed colour
        // string, and a null entry fails here as well. Each call builds a new drawable, so callers
        // may change it freely.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor(leLeCommonGroupBeam.toColor),
                Color.parseColor(leLeCommonGroupBeam.fromColor)
        });
        return gradientDrawable;
    }

    public static HashMap<Integer, LeLeCommonConfig.LeLeCommonGroupBeam> getGroupInfoByConfig() {
        // Unlike the lookups, this always re-reads the config and overwrites the cache, even when
        // the cache is already filled. Call it to pick up a newer server config. It returns the
        // cached map itself.
        if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().leleCommon != null
                && AppGlobal.getInstance().getServerConfig().leleCommon.group != null) {
            hashMap = (HashMap) AppGlobal.getInstance().getServerConfig().leleCommon.group;
        } else {
            hashMap = getLocalGroupData();
        }
        return hashMap;
    }

    // Built-in group definitions used when the server config has no group data.
    public static HashMap<Integer, LeLeCommonConfig.LeLeCommonGroupBeam> getLocalGroupData() {
        // The table is rebuilt only when it is null or empty. Later calls return the same
        // instance, so changing it changes the fallback for every caller.
        if (null == localGroupData || localGroupData.size() == 0) {
            localGroupData = new HashMap<>();

            // Each entry sets a name, two icon URLs and five colours. In this class only toColor
            // and fromColor are read, by getGroupDrawable; the bg and avatar colours are left for
            // other readers.
            LeLeCommonConfig.LeLeCommonGroupBeam groupBeam1 = new LeLeCommonConfig.LeLeCommonGroupBeam();
            groupBeam1.groupName = "圣火狮王";
            groupBeam1.groupId = 1;
            groupBeam1.groupIcon = "https://cdn1.media.example/classroom/group/group_1.png";
            groupBeam1.groupSmallIcon = "https://cdn1.media.example/classroom/group/group_small_1.png";
            groupBeam1.toColor = "#FA954D";
            groupBeam1.fromColor = "#FA3E57";
            groupBeam1.bgFromColor = "#D96262";
            groupBeam1.bgToColor = "#733940";
            groupBeam1.avatarBgColor = "#993D48";
            // The key is taken from groupId, so the id must be set before the put. Otherwise every
            // entry would land under the field's default value.
            localGroupData.put(groupBeam1.groupId, groupBeam1);

            LeLeCommonConfig.LeLeCommonGroupBeam groupBeam2 = new LeLeCommonConfig.LeLeCommonGroupBeam();
            groupBeam2.groupName = "闪电飞豹";
            groupBeam2.groupId = 2;
            groupBeam2.groupIcon = "https://cdn1.media.example/classroom/group/group_2.png";
            groupBeam2.groupSmallIcon = "https://cdn1.media.example/classroom/group/group_small_2.png";
            groupBeam2.toColor = "#8CFFB1";
            groupBeam2.fromColor = "#41CF6F";
            groupBeam2.bgFromColor = "#69BF94";
            groupBeam2.bgToColor = "#336655";
            groupBeam2.avatarBgColor = "#397360";
            localGroupData.put(groupBeam2.groupId, groupBeam2);

            LeLeCommonConfig.LeLeCommonGroupBeam groupBeam3 = new LeLeCommonConfig.LeLeCommonGroupBeam();
            groupBeam3.groupName = "风暴神龙";
            groupBeam3.groupId = 3;
            groupBeam3.groupIcon = "https://cdn1.media.example/classroom/group/group_3.png";
            groupBeam3.groupSmallIcon = "https://cdn1.media.example/classroom/group/group_small_3.png";
            groupBeam3.toColor = "#1AECFF";
            groupBeam3.fromColor = "#5975FF";
            groupBeam3.bgFromColor = "#5C94CC";
            groupBeam3.bgToColor = "#394D73";
            groupBeam3.avatarBgColor = "#3F598C";
            localGroupData.put(groupBeam3.groupId, groupBeam3);

            LeLeCommonConfig.LeLeCommonGroupBeam groupBeam4 = new LeLeCommonConfig.LeLeCommonGroupBeam();
            groupBeam4.groupName = "旋风雄鹰";
            groupBeam4.groupId = 4;
            groupBeam4.groupIcon = "https://cdn1.media.example/classroom/group/group_4.png";
            groupBeam4.groupSmallIcon = "https://cdn1.media.example/classroom/group/group_small_4.png";
            groupBeam4.toColor = "#FFE86F";
            groupBeam4.fromColor = "#E0BF16";
            groupBeam4.bgFromColor = "#BFA34C";
            groupBeam4.bgToColor = "#665B38";
            groupBeam4.avatarBgColor = "#8C7B46";
            localGroupData.put(groupBeam4.groupId, groupBeam4);

            // Entries 5 to 8 have the same shape as 1 to 4. When the local table is in use their
            // drawables come from this map, so the bundled switch resources serve them only if a
            // server map lacks them.
            LeLeCommonConfig.LeLeCommonGroupBeam groupBeam5 = new LeLeCommonConfig.LeLeCommonGroupBeam();
            groupBeam5.groupName = "功夫熊猫";
            groupBeam5.groupId = 5;
            groupBeam5.groupIcon = "https://cdn2.media.example/classroom/group/20240715/group_5.png";
            groupBeam5.groupSmallIcon = "https://cdn2.media.example/classroom/group/20240715/group_small_5.png";
            groupBeam5.toColor = "#BA77FF";
            groupBeam5.fromColor = "#7120B1";
            groupBeam5.bgFromColor = "#8C5FBA";
            groupBeam5.bgToColor = "#665B38";
            groupBeam5.avatarBgColor = "#65388C";
            localGroupData.put(groupBeam5.groupId, groupBeam5);

            LeLeCommonConfig.LeLeCommonGroupBeam groupBeam6 = new LeLeCommonConfig.LeLeCommonGroupBeam();
            groupBeam6.groupName = "冰封寒狼";
            groupBeam6.groupId = 6;
            groupBeam6.groupIcon = "https://cdn2.media.example/classroom/group/20240715/group_6.png";
            groupBeam6.groupSmallIcon = "https://cdn2.media.example/classroom/group/20240715/group_small_6.png";
            groupBeam6.toColor = "#60F5FF";
            groupBeam6.fromColor = "#4CB6BF";
            groupBeam6.bgFromColor = "#4CB6BF";
            groupBeam6.bgToColor = "#395E73";
            groupBeam6.avatarBgColor = "#386E8C";
            localGroupData.put(groupBeam6.groupId, groupBeam6);

            LeLeCommonConfig.LeLeCommonGroupBeam groupBeam7 = new LeLeCommonConfig.LeLeCommonGroupBeam();
            groupBeam7.groupName = "赤影玉狐";
            groupBeam7.groupId = 7;
            groupBeam7.groupIcon = "https://cdn2.media.example/classroom/group/20240715/group_7.png";
            groupBeam7.groupSmallIcon = "https://cdn2.media.example/classroom/group/20240715/group_small_7.png";
            groupBeam7.toColor = "#FF7FE3";
            groupBeam7.fromColor = "#E348A5";
            groupBeam7.bgFromColor = "#D957A9";
            groupBeam7.bgToColor = "#66294E";
            groupBeam7.avatarBgColor = "#8C386B";
            localGroupData.put(groupBeam7.groupId, groupBeam7);

            LeLeCommonConfig.LeLeCommonGroupBeam groupBeam8 = new LeLeCommonConfig.LeLeCommonGroupBeam();
            groupBeam8.groupName = "光辉天马";
            groupBeam8.groupId = 8;
            groupBeam8.groupIcon = "https://cdn2.media.example/classroom/group/20240715/group_8.png";
            groupBeam8.groupSmallIcon = "https://cdn2.media.example/classroom/group/20240715/group_small_8.png";
            groupBeam8.toColor = "#FFC93C";
            groupBeam8.fromColor = "#F3751A";
            groupBeam8.bgFromColor = "#E58A5c";
            groupBeam8.bgToColor = "#99664D";
            groupBeam8.avatarBgColor = "#996145";
            localGroupData.put(groupBeam8.groupId, groupBeam8);
        }

        // Returns the shared table, whether newly built or reused.
        return localGroupData;
    }

}
