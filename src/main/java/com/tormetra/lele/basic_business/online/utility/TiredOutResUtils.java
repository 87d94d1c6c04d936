/*
 * Maps title and badge key strings to drawable resource IDs, Chinese display labels, ranks and
 * color group names for showing them. There are two key families: six plain title keys from
 * "xinshou" to "shenwang", and fourteen "b_"-prefixed badge keys. checkTitle picks which family
 * counts as valid from a flag on AppGlobal. Every lookup is an independent static switch or list,
 * with no shared mutable state, so calls can come in any order. Missing input is handled three
 * ways: some methods return 0 for a null or empty key, some return a fallback resource or label
 * for unknown keys, and getWinTitle, getBigTag and getBigTagLottieKind need a non-null key.
 */
package com.tormetra.lele.basic_business.online.utility;

import android.graphics.Color;
import android.text.TextUtils;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.Arrays;

public class TiredOutResUtils {

    /**
     * Position is the only key in this array, so reordering or inserting entries changes what
     * every index returns.
     */
    public static int[] winNumDrawable = {
        R.drawable.lele_icon_small_win_num_2,
        R.drawable.lele_icon_small_win_num_3,
        R.drawable.lele_icon_small_win_num_4,
        R.drawable.lele_icon_small_win_num_5,
        R.drawable.lele_icon_small_win_num_6,
        R.drawable.lele_icon_small_win_num_max
    };

    /**
     * Ordered by getTitleNum's ranks: index 0 is "xinshou" (rank 1) and index 5 is "shenwang"
     * (rank 6), so rank minus one selects an entry. The next two arrays keep the same order.
     */
    public static int[] titleNumsDrawable = {
        R.drawable.lele_title_seat_xinshou,
        R.drawable.lele_title_seat_gaoshou,
        R.drawable.lele_title_seat_xueba,
        R.drawable.lele_title_seat_xuesheng,
        R.drawable.lele_title_seat_xueshen,
        R.drawable.lele_title_seat_shenwang
    };

    public static int[] titleNumsBorderDrawable = {
        R.drawable.lele_achievement_title_border_xinshou,
        R.drawable.lele_achievement_title_border_gaoshou,
        R.drawable.lele_achievement_title_border_xueba,
        R.drawable.lele_achievement_title_border_xuesheng,
        R.drawable.lele_achievement_title_border_xueshen,
        R.drawable.lele_achievement_title_border_shenwang
    };

    /**
     * Holds the same six drawables that getTiredRes returns by key, in rank order, for lookup by
     * index instead of by name.
     */
    public static int[] winNumsDrawableAttentionMode = {
        R.drawable.lele_win_title_small_xinshou,
        R.drawable.lele_win_title_small_gaoshou,
        R.drawable.lele_win_title_small_xueba,
        R.drawable.lele_win_title_small_xuesheng,
        R.drawable.lele_win_title_small_xueshen,
        R.drawable.lele_win_title_small_shenwang
    };

    /**
     * Six ARGB ints parsed from hex strings once, at class initialization, so a malformed string
     * would fail loading the class rather than a later call.
     */
    public static int[] powerStripBgColors = {
            Color.parseColor("#50B4E5"),
            Color.parseColor("#57D982"),
            Color.parseColor("#C8CC47"),
            Color.parseColor("#F28955"),
            Color.parseColor("#F26355"),
            Color.parseColor("#E5509B"),
    };

    /**
     * Returns whether name belongs to the key family in use: the six title keys when AppGlobal's
     * isGiveLikeType() is false, otherwise the fourteen "b_" badge keys. The same key can
     * therefore pass in one mode and fail in the other, and a null name matches neither list and
     * yields false.
     */
    public static boolean checkTitle(String name) {
        if(!AppGlobal.getInstance().isGiveLikeType())
        {
            return Arrays.asList("xinshou", "gaoshou", "xueba", "xuesheng", "xueshen", "shenwang").contains(name);
        }
        // The list is rebuilt on every call. A new badge key must be added here as well as to each
        // badge switch below, or it fails this check or falls back to default resources.
        return Arrays.asList("b_biaoDaXiaoDaRen", "b_xueXiJinBuXing", "b_zuoZiXiaoBiaoBing",
                "b_shuGanXiaoDaRen", "b_kongJianXiaoDaRen", "b_luoJiXiaoNengShou",
                "b_jiYiLiXiaoNengShou", "b_zhuanZhuXiaoBiaoBing", "b_jiJiXiaoNengShou",
                "b_suDaXiaoNengShou", "b_biJiXiaoDaRen", "b_shouShiXiaoDaRen",
                "b_faYanJinBuXing", "b_xiaoXiaoXinShou").contains(name);
    }

    /**
     * True only for six badge keys. getBigTagLottieKind groups four of them as "blue" and the
     * other two, "b_biaoDaXiaoDaRen" and "b_zhuanZhuXiaoBiaoBing", as "yellow", so this set is
     * kept on its own rather than taken from that grouping.
     */
    public static boolean checkColorYellowToPink(String name)
    {
        return Arrays.asList("b_shuGanXiaoDaRen", "b_kongJianXiaoDaRen", "b_luoJiXiaoNengShou",
                "b_jiYiLiXiaoNengShou", "b_biaoDaXiaoDaRen", "b_zhuanZhuXiaoBiaoBing").contains(name);
    }


    /**
     * Gives the 1-based rank of a title key, in the same order as the drawable arrays above; for
     * example "xueba" gives 3, which is index 2 in titleNumsDrawable.
     */
    public static int getTitleNum(String key) {
        // Null, empty and unknown keys all return 0, so 0 means no rank, and 0 minus one would be
        // an invalid array index.
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        int titleNum = 0;
        // The String switch compares with equals, so matching is case-sensitive: "Xueba" is
        // unknown and yields 0.
        switch (key) {
            case "xinshou":
                titleNum = 1;
                break;

            case "gaoshou":
                titleNum = 2;
                break;

            case "xueba":
                titleNum = 3;
                break;

            case "xuesheng":
                titleNum = 4;
                break;

            case "xueshen":
                titleNum = 5;
                break;

            case "shenwang":
                titleNum = 6;
                break;

        }
        return titleNum;
    }

    /**
     * Returns the Chinese display label for a title key and falls back to the "xinshou" label for
     * any unknown key. The key must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    public static String getWinTitle(String key) {
        // The default equals the "xinshou" case, so an unrecognised key looks like the lowest
        // title.
        String title = "新手";
        switch (key) {
            case "xinshou":
                title = "新手";
                break;

            case "gaoshou":
                title = "高手";
                break;

            case "xueba":
                title = "学霸";
                break;

            case "xuesheng":
                title = "学圣";
                break;

            case "xueshen":
                title = "学神";
                break;

            case "shenwang":
                title = "神王";
                break;

        }
        return title;
    }

    /**
     * Returns the display label for a badge key. An unknown key gets the same label as
     * "b_xiaoXiaoXinShou", and a null key throws NullPointerException from the String switch.
     */
    public static String getBigTag(String key) {
        String title = "小小新手";
        switch (key) {
            case "b_xiaoXiaoXinShou":
                title = "小小新手";
                break;

            case "b_faYanJinBuXing":
                title = "发言进步星";
                break;

            case "b_shouShiXiaoDaRen":
                title = "守时小达人";
                break;

            case "b_biJiXiaoDaRen":
                title = "笔记小达人";
                break;

            case "b_shuGanXiaoDaRen":
                title = "数感能力小达人";
                break;

            case "b_zuoZiXiaoBiaoBing":
                title = "坐姿小标兵";
                break;

            case "b_kongJianXiaoDaRen":
                title = "空间能力小达人";
                break;

            case "b_zhuanZhuXiaoBiaoBing":
                title = "专注小标兵";
                break;

            case "b_luoJiXiaoNengShou":
                title = "逻辑推理小能手";
                break;

            case "b_jiJiXiaoNengShou":
                title = "积极思考小能手";
                break;

            case "b_xueXiJinBuXing":
                title = "学习进步星";
                break;

            case "b_jiYiLiXiaoNengShou":
                title = "记忆力小能手";
                break;

            case "b_suDaXiaoNengShou":
                title = "速答小能手";
                break;

            case "b_biaoDaXiaoDaRen":
                title = "表达小达人";
                break;
        }
        return title;
    }

    /**
     * Picks a color group name for a badge key. Thirteen badge keys are grouped into pink, green,
     * blue or yellow. "b_xiaoXiaoXinShou", the one badge key not listed, and any unknown key fall
     * through to "purple". A null key throws NullPointerException.
     */
    public static String getBigTagLottieKind(String key) {
        String title = "purple";
        switch (key) {
            case "b_faYanJinBuXing":
            case "b_xueXiJinBuXing":
                title = "pink";
                break;

            case "b_shouShiXiaoDaRen":
            case "b_biJiXiaoDaRen":
                title = "green";
                break;

            case "b_shuGanXiaoDaRen":
            case "b_kongJianXiaoDaRen":
            case "b_luoJiXiaoNengShou":
            case "b_jiYiLiXiaoNengShou":
                title = "blue";
                break;

            case "b_suDaXiaoNengShou":
            case "b_zhuanZhuXiaoBiaoBing":
            case "b_biaoDaXiaoDaRen":
            case "b_zuoZiXiaoBiaoBing":
            case "b_jiJiXiaoNengShou":
                title = "yellow";
                break;
        }
        return title;
    }


    /**
     * Maps a title key to its small win-title drawable. Null or empty gives 0, but an unrecognised
     * non-empty key gives the "xinshou" drawable, because tiredRes starts with that value.
     */
    public static int getTiredRes(String winTitlePinYin) {
        if (TextUtils.isEmpty(winTitlePinYin)) {
            return 0;
        }
        int tiredRes = R.drawable.lele_win_title_small_xinshou;
        switch (winTitlePinYin) {
            case "gaoshou":
                tiredRes = R.drawable.lele_win_title_small_gaoshou;
                break;

            case "xueba":
                tiredRes = R.drawable.lele_win_title_small_xueba;
                break;

            case "xuesheng":
                tiredRes = R.drawable.lele_win_title_small_xuesheng;
                break;

            case "xueshen":
                tiredRes = R.drawable.lele_win_title_small_xueshen;
                break;

            case "shenwang":
                tiredRes = R.drawable.lele_win_title_small_shenwang;
                break;

            case "xinshou":
                tiredRes = R.drawable.lele_win_title_small_xinshou;
                break;
        }
        return tiredRes;
    }

    /**
     * Follows the pattern of getTiredRes for the message-style title drawables: 0 only for null or
     * empty input, and the "xinshou" drawable for unknown keys.
     */
    public static int getMsgWinTitleRes(String winTitlePinYin) {
        if (TextUtils.isEmpty(winTitlePinYin)) {
            return 0;
        }
        int tiredRes = R.drawable.lele_title_msg_xinshou;
        switch (winTitlePinYin) {
            case "gaoshou":
                tiredRes = R.drawable.lele_title_msg_gaoshou;
                break;

            case "xueba":
                tiredRes = R.drawable.lele_title_msg_xueba;
                break;

            case "xuesheng":
                tiredRes = R.drawable.lele_title_msg_xuesheng;
                break;

            case "xueshen":
                tiredRes = R.drawable.lele_title_msg_xueshen;
                break;

            case "shenwang":
                tiredRes = R.drawable.lele_title_msg_shenwang;
                break;

            case "xinshou":
                tiredRes = R.drawable.lele_title_msg_xinshou;
                break;
        }
        return tiredRes;
    }

    /**
     * Returns the crown drawable for a badge key: 0 for null or empty input, and for an unknown
     * key the lele_title_msg_xinshou drawable that tiredRes starts with.
     */
    public static int getBigTagCrownImageRes(String bigTagKeyName){
        if (TextUtils.isEmpty(bigTagKeyName))
        {
            return 0;
        }
        int tiredRes = R.drawable.lele_title_msg_xinshou;
        switch (bigTagKeyName)
        {
            case "b_xiaoXiaoXinShou":
                tiredRes = R.drawable.lele_tag_crown_b_xiaoxiaoxinshou;
                break;

            case "b_faYanJinBuXing":
                tiredRes = R.drawable.lele_tag_crown_b_fayanjinbuxing;
                break;

            case "b_shouShiXiaoDaRen":
                tiredRes = R.drawable.lele_tag_crown_b_shoushixiaodaren;
                break;

            case "b_biJiXiaoDaRen":
                tiredRes = R.drawable.lele_tag_crown_b_bijixiaodaren;
                break;

            case "b_shuGanXiaoDaRen":
                tiredRes = R.drawable.lele_tag_crown_b_shuganxiaodaren;
                break;

            case "b_zuoZiXiaoBiaoBing":
                tiredRes = R.drawable.lele_tag_crown_b_zuozixiaobiaobing;
                break;

            case "b_kongJianXiaoDaRen":
                tiredRes = R.drawable.lele_tag_crown_b_kongjianxiaodaren;
                break;

            case "b_zhuanZhuXiaoBiaoBing":
                tiredRes = R.drawable.lele_tag_crown_b_zhuanzhuxiaobiaobing;
                break;

            case "b_luoJiXiaoNengShou":
                tiredRes = R.drawable.lele_tag_crown_b_luojixiaonengshou;
                break;

            case "b_jiJiXiaoNengShou":
                tiredRes = R.drawable.lele_tag_crown_b_jijixiaonengshou;
                break;

            case "b_xueXiJinBuXing":
                tiredRes = R.drawable.lele_tag_crown_b_xuexijinbuxing;
                break;

            case "b_jiYiLiXiaoNengShou":
                tiredRes = R.drawable.lele_tag_crown_b_jiyixiaonengshou;
                break;

            case "b_suDaXiaoNengShou":
                tiredRes = R.drawable.lele_tag_crown_b_sudaxiaonengshou;
                break;

            case "b_biaoDaXiaoDaRen":
                tiredRes = R.drawable.lele_tag_crown_b_biaodaxiaodaren;
                break;
        }

        return tiredRes;
    }

    /**
     * Returns the static badge drawable: 0 for null or empty input, and the "b_xiaoXiaoXinShou"
     * drawable for any unknown key.
     */
    public static int getStaticTagRes(String bigTagKeyName){
        if (TextUtils.isEmpty(bigTagKeyName))
        {
            return 0;
        }
        int tiredRes = R.drawable.lele_tag_b_xiaoxiaoxinshou;
        switch (bigTagKeyName)
        {
            case "b_xiaoXiaoXinShou":
                tiredRes = R.drawable.lele_tag_b_xiaoxiaoxinshou;
                break;

            case "b_faYanJinBuXing":
                tiredRes = R.drawable.lele_tag_b_fayanjinbuxing;
                break;

            case "b_shouShiXiaoDaRen":
                tiredRes = R.drawable.lele_tag_b_shoushixiaodaren;
                break;

            case "b_biJiXiaoDaRen":
                tiredRes = R.drawable.lele_tag_b_bijixiaodaren;
                break;

            case "b_shuGanXiaoDaRen":
                tiredRes = R.drawable.lele_tag_b_shuganxiaodaren;
                break;

            case "b_zuoZiXiaoBiaoBing":
                tiredRes = R.drawable.lele_tag_b_zuozixiaobiaobing;
                break;

            case "b_kongJianXiaoDaRen":
                tiredRes = R.drawable.lele_tag_b_kongjianxiaodaren;
                break;

            case "b_zhuanZhuXiaoBiaoBing":
                tiredRes = R.drawable.lele_tag_b_zhuanzhuxiaobiaobing;
                break;

            case "b_luoJiXiaoNengShou":
                tiredRes = R.drawable.lele_tag_b_luojixiaonengshou;
                break;

            case "b_jiJiXiaoNengShou":
                tiredRes = R.drawable.lele_tag_b_jijixiaonengshou;
                break;

            case "b_xueXiJinBuXing":
                tiredRes = R.drawable.lele_tag_b_xuexijinbuxing;
                break;

            case "b_jiYiLiXiaoNengShou":
                tiredRes = R.drawable.lele_tag_b_jiyilixiaonengshou;
                break;

            case "b_suDaXiaoNengShou":
                tiredRes = R.drawable.lele_tag_b_sudaxiaonengshou;
                break;

            case "b_biaoDaXiaoDaRen":
                tiredRes = R.drawable.lele_tag_b_biaodaxiaodaren;
                break;
        }

        return tiredRes;
    }

    /**
     * Selects one of four drawable variants of a title by type, following the drawable name
     * suffixes: 1 is frame, 2 is plain, 3 is dark and 4 is big. For example ("xueba", 3) gives
     * lele_incentive_title_xueba_dark.
     */
    public static int getTireResByType(String winTitlePY, int type) {
        if (TextUtils.isEmpty(winTitlePY)) {
            return 0;
        }
        // unknown titles and types outside 1..4 yield 0
        int tiredRes = 0;
        switch (winTitlePY) {
            case "gaoshou":
                if (type == 1) {
                    tiredRes = R.drawable.lele_incentive_title_gaoshou_frame;
                } else if (type == 2) {
                    tiredRes = R.drawable.lele_incentive_title_gaoshou;
                } else if (type == 3) {
                    tiredRes = R.drawable.lele_incentive_title_gaoshou_dark;
                } else if (type == 4) {
                    tiredRes = R.drawable.lele_incentive_title_gaoshou_big;
                }
                break;
            case "xueba":
                if (type == 1) {
                    tiredRes = R.drawable.lele_incentive_title_xueba_frame;
                } else if (type == 2) {
                    tiredRes = R.drawable.lele_incentive_title_xueba;
                } else if (type == 3) {
                    tiredRes = R.drawable.lele_incentive_title_xueba_dark;
                } else if (type == 4) {
                    tiredRes = R.drawable.lele_incentive_title_xueba_big;
                }
                break;
            case "xuesheng":
                if (type == 1) {
                    tiredRes = R.drawable.lele_incentive_title_xuesheng_frame;
                } else if (type == 2) {
                    tiredRes = R.drawable.lele_incentive_title_xuesheng;
                } else if (type == 3) {
                    tiredRes = R.drawable.lele_incentive_title_xuesheng_dark;
                } else if (type == 4) {
                    tiredRes = R.drawable.lele_incentive_title_xuesheng_big;
                }
                break;
            case "xueshen":
                if (type == 1) {
                    tiredRes = R.drawable.lele_incentive_title_xueshen_frame;
                } else if (type == 2) {
                    tiredRes = R.drawable.lele_incentive_title_xueshen;
                } else if (type == 3) {
                    tiredRes = R.drawable.lele_incentive_title_xueshen_dark;
                } else if (type == 4) {
                    tiredRes = R.drawable.lele_incentive_title_xueshen_big;
                }
                break;
            case "shenwang":
                if (type == 1) {
                    tiredRes = R.drawable.lele_incentive_title_shenwang_frame;
                } else if (type == 2) {
                    tiredRes = R.drawable.lele_incentive_title_shenwang;
                } else if (type == 3) {
                    tiredRes = R.drawable.lele_incentive_title_shenwang_dark;
                } else if (type == 4) {
                    tiredRes = R.drawable.lele_incentive_title_shenwang_big;
                }
                break;
            case "xinshou":
                if (type == 1) {
                    tiredRes = R.drawable.lele_incentive_title_xinshou_frame;
                } else if (type == 2) {
                    tiredRes = R.drawable.lele_incentive_title_xinshou;
                } else if (type == 3) {
                    tiredRes = R.drawable.lele_incentive_title_xinshou_dark;
                } else if (type == 4) {
                    tiredRes = R.drawable.lele_incentive_title_xinshou_big;
                }
                break;
        }
        return tiredRes;
    }
}
