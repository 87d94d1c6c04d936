/*
 * Maps a player's title, given as a lowercase pinyin key string, to Android drawable resource ids
 * for the places the title is drawn, and finds which title an energy value falls into.
 * getTitleByEnergy reads the title ranges held by the AppGlobal singleton, so its answer depends
 * on whatever strategy that shared object currently holds. It returns a TitleModelsInfo, and no
 * method here turns that object into a key, so callers bridge the two. Each resource method is a
 * stateless switch over the thirteen keys that checkTitle accepts, except getCurrentTireRes, which
 * uses its own key set. Keys are matched exactly and case-sensitively, and nothing is cached
 * between calls.
 */
package com.garrora.xol.newclass.online.utility;

import android.text.TextUtils;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.TitleModelsInfo;
import com.garrora.xol.base.business.global.TitleUpdateStrategyInfo;
import com.garrora.xol.newclass.online.R;

import java.util.Arrays;
import java.util.List;

/**
 * Holds only static helpers and no fields, so calls can happen in any order without depending on
 * state kept in this class.
 */
public class TiredOutResUtils {

    /**
     * Returns true only for one of the thirteen keys that the drawable switches below name
     * explicitly. Any other string gives false, including one that differs only in case or has
     * extra spaces. It does not cover the keys of getCurrentTireRes, such as "mengxin" or
     * "dashen".
     */
    public static boolean checkTitle(String title) {
        // The list is rebuilt on every call, and contains() compares with equals, so a null title
        // simply returns false rather than throwing.
        List<String> titles = Arrays.asList("xinshou", "nengshou", "gaoshou", "xueba", "xueba1", "xueba2", "xueba3", "xuesheng", "xuesheng1", "xuesheng2", "xueshen", "shenwang", "wuchenghao");
        return titles.contains(title);
    }

    /**
     * Scans the title models in list order and returns the first one whose startNum..endNum range
     * holds winE, with both ends inclusive. Example: with ranges 0–99 and 100–199, winE 100
     * returns the second model and 99 returns the first; where two ranges overlap, the earlier
     * entry wins. Returns null when no strategy is loaded, when its list is null, or when winE
     * falls in a gap or outside every range, so callers must check for null.
     */
    public static TitleModelsInfo getTitleByEnergy(int winE) {
        // Read fresh from the shared singleton on each call, so a strategy replaced later is
        // picked up on the next lookup.
        TitleUpdateStrategyInfo titleUpgradeInfo = AppGlobal.getInstance().getmTitleUpgradeInfo();
        // Either the strategy object or its list may be absent; in both cases the loop is skipped
        // and the method falls through to null.
        if (titleUpgradeInfo != null && titleUpgradeInfo.titleModels != null) {
            for (TitleModelsInfo info : titleUpgradeInfo.titleModels) {
                // Inclusive on both ends: a value equal to endNum still matches this entry.
                if (winE >= info.startNum&&winE<=info.endNum) {
                    return info;
                }
            }
        }
        // Null here means no range matched; no default model is chosen.
        return null;
    }

    /**
     * Returns the small title drawable for a key. Empty or null input yields 0, which is not a
     * valid resource id, so callers must treat 0 as "show nothing". An unknown non-empty key gets
     * the xinshou art instead.
     */
    public static int getTiredRes(String winTitlePinYin) {
        // This guard must stay before the switch, because switching on a null String throws a
        // NullPointerException.
        if (TextUtils.isEmpty(winTitlePinYin)) {
            return 0;
        }
        int resId;
        switch (winTitlePinYin) {
            case "xinshou":
                resId = R.drawable.online_xolsc_win_title_small_xinshou;
                break;
            case "nengshou":
                resId = R.drawable.online_xolsc_win_title_small_nengshou;
                break;
            case "gaoshou":
                resId = R.drawable.online_xolsc_win_title_small_gaoshou;
                break;
            case "xueba":
                resId = R.drawable.online_xolsc_win_title_small_xueba;
                break;
            case "xueba1":
                resId = R.drawable.online_xolsc_win_title_small_xueba1;
                break;
            case "xueba2":
                resId = R.drawable.online_xolsc_win_title_small_xueba2;
                break;
            case "xueba3":
                resId = R.drawable.online_xolsc_win_title_small_xueba3;
                break;
            case "xuesheng":
                resId = R.drawable.online_xolsc_win_title_small_xuesheng;
                break;
            case "xuesheng1":
                resId = R.drawable.online_xolsc_win_title_small_xuesheng1;
                break;
            case "xuesheng2":
                resId = R.drawable.online_xolsc_win_title_small_xuesheng2;
                break;
            case "xueshen":
                resId = R.drawable.online_xolsc_win_title_small_xueshen;
                break;
            case "shenwang":
                resId = R.drawable.online_xolsc_win_title_small_shenwang;
                break;
            // "wuchenghao" and every unrecognised key share the xinshou drawable, so a bad key
            // still renders something, and from the id alone it cannot be told apart from xinshou.
            case "wuchenghao":
            default:
                resId = R.drawable.online_xolsc_win_title_small_xinshou;
        }
        return resId;
    }

    /**
     * Uses the same key table and fallbacks as getTiredRes, with 0 for empty input and xinshou art
     * for unknown keys or "wuchenghao", but picks the message-style title drawables.
     */
    public static int getMsgWinTitleRes(String winTitlePinYin) {
        if (TextUtils.isEmpty(winTitlePinYin)) {
            return 0;
        }
        int resId;
        switch (winTitlePinYin) {
            case "xinshou":
                resId = R.drawable.online_xolsc_title_msg_xinshou;
                break;
            case "nengshou":
                resId = R.drawable.online_xolsc_title_msg_nengshou;
                break;
            case "gaoshou":
                resId = R.drawable.online_xolsc_title_msg_gaoshou;
                break;
            case "xueba":
                resId = R.drawable.online_xolsc_title_msg_xueba;
                break;
            case "xueba1":
                resId = R.drawable.online_xolsc_title_msg_xueba1;
                break;
            case "xueba2":
                resId = R.drawable.online_xolsc_title_msg_xueba2;
                break;
            case "xueba3":
                resId = R.drawable.online_xolsc_title_msg_xueba3;
                break;
            case "xuesheng":
                resId = R.drawable.online_xolsc_title_msg_xuesheng;
                break;
            case "xuesheng1":
                resId = R.drawable.online_xolsc_title_msg_xuesheng1;
                break;
            case "xuesheng2":
                resId = R.drawable.online_xolsc_title_msg_xuesheng2;
                break;
            case "xueshen":
                resId = R.drawable.online_xolsc_title_msg_xueshen;
                break;
            case "shenwang":
                resId = R.drawable.online_xolsc_title_msg_shenwang;
                break;
            // Falls back to the xinshou message drawable, so a new title key added without a case
            // here silently shows xinshou art.
            case "wuchenghao":
            default:
                resId = R.drawable.online_xolsc_title_msg_xinshou;
        }
        return resId;
    }

    /**
     * Unlike the other per-key maps, the chat item has only one drawable per family: every
     * numbered xueba key and every numbered xuesheng key collapses to the base art. Example:
     * "xueba2" returns the same id as "xueba". Empty input still returns 0.
     */
    public static int getChatUserTitleResource(String winTitlePinYin) {
        if (TextUtils.isEmpty(winTitlePinYin)) {
            return 0;
        }
        int resId;
        switch (winTitlePinYin) {
            case "xinshou":
                resId = R.drawable.online_xolsc_chat_item_title_xinshou;
                break;
            case "nengshou":
                resId = R.drawable.online_xolsc_chat_item_title_nengshou;
                break;
            case "gaoshou":
                resId = R.drawable.online_xolsc_chat_item_title_gaoshou;
                break;
            // These stacked labels have no statements, so all four keys fall through to the single
            // assignment below them.
            case "xueba":
            case "xueba1":
            case "xueba2":
            case "xueba3":
                resId = R.drawable.online_xolsc_chat_item_title_xueba;
                break;
            case "xuesheng":
            case "xuesheng1":
            case "xuesheng2":
                resId = R.drawable.online_xolsc_chat_item_title_xuesheng;
                break;
            case "xueshen":
                resId = R.drawable.online_xolsc_chat_item_title_xueshen;
                break;
            case "shenwang":
                resId = R.drawable.online_xolsc_chat_item_title_shenwang;
                break;
            // The default covers "wuchenghao" and any unknown key with the xinshou chat drawable.
            case "wuchenghao":
            default:
                resId = R.drawable.online_xolsc_chat_item_title_xinshou;
        }
        return resId;
    }

    /**
     * 座位区头衔
     */
    public static int getSeatWinTitleRes(String winTitlePinYin) {
        // Returns 0 for empty input rather than a drawable, so a seat with no title gets no image.
        // Unknown keys get the xinshou seat art.
        if (TextUtils.isEmpty(winTitlePinYin)) {
            return 0;
        }
        int resId;
        // Each of the twelve explicit keys maps to its own seat drawable. Numbered xueba and
        // xuesheng keys keep their own art here, unlike in the chat map.
        switch (winTitlePinYin) {
            case "xinshou":
                resId = R.drawable.online_xolsc_title_seat_xinshou;
                break;
            case "nengshou":
                resId = R.drawable.online_xolsc_title_seat_nengshou;
                break;
            case "gaoshou":
                resId = R.drawable.online_xolsc_title_seat_gaoshou;
                break;
            case "xueba":
                resId = R.drawable.online_xolsc_title_seat_xueba;
                break;
            case "xueba1":
                resId = R.drawable.online_xolsc_title_seat_xueba1;
                break;
            case "xueba2":
                resId = R.drawable.online_xolsc_title_seat_xueba2;
                break;
            case "xueba3":
                resId = R.drawable.online_xolsc_title_seat_xueba3;
                break;
            case "xuesheng":
                resId = R.drawable.online_xolsc_title_seat_xuesheng;
                break;
            case "xuesheng1":
                resId = R.drawable.online_xolsc_title_seat_xuesheng1;
                break;
            case "xuesheng2":
                resId = R.drawable.online_xolsc_title_seat_xuesheng2;
                break;
            case "xueshen":
                resId = R.drawable.online_xolsc_title_seat_xueshen;
                break;
            case "shenwang":
                resId = R.drawable.online_xolsc_title_seat_shenwang;
                break;
            // Every key outside the twelve explicit cases, including "wuchenghao", lands here.
            case "wuchenghao":
            default:
                resId = R.drawable.online_xolsc_title_seat_xinshou;
        }
        return resId;
    }

    /**
     * 座位区头衔边框
     */
    public static int getSeatWinTitleBorderRes(String winTitlePinYin) {
        // Pairs with getSeatWinTitleRes: the same key yields the matching border. Both methods
        // return 0 for empty input, so a caller can show or hide the image and its border
        // together.
        if (TextUtils.isEmpty(winTitlePinYin)) {
            return 0;
        }
        int resId;
        switch (winTitlePinYin) {
            case "xinshou":
                resId = R.drawable.online_xolsc_title_seat_border_xinshou;
                break;
            case "nengshou":
                resId = R.drawable.online_xolsc_title_seat_border_nengshou;
                break;
            case "gaoshou":
                resId = R.drawable.online_xolsc_title_seat_border_gaoshou;
                break;
            case "xueba":
                resId = R.drawable.online_xolsc_title_seat_border_xueba;
                break;
            case "xueba1":
                resId = R.drawable.online_xolsc_title_seat_border_xueba1;
                break;
            case "xueba2":
                resId = R.drawable.online_xolsc_title_seat_border_xueba2;
                break;
            case "xueba3":
                resId = R.drawable.online_xolsc_title_seat_border_xueba3;
                break;
            case "xuesheng":
                resId = R.drawable.online_xolsc_title_seat_border_xuesheng;
                break;
            case "xuesheng1":
                resId = R.drawable.online_xolsc_title_seat_border_xuesheng1;
                break;
            case "xuesheng2":
                resId = R.drawable.online_xolsc_title_seat_border_xuesheng2;
                break;
            case "xueshen":
                resId = R.drawable.online_xolsc_title_seat_border_xueshen;
                break;
            case "shenwang":
                resId = R.drawable.online_xolsc_title_seat_border_shenwang;
                break;
            // Unknown keys get the xinshou border, which matches the xinshou image that
            // getSeatWinTitleRes gives for the same key.
            case "wuchenghao":
            default:
                resId = R.drawable.online_xolsc_title_seat_border_xinshou;
        }
        return resId;
    }

    /**
     * Picks the achievement border drawables, keyed the same way as the seat border map. Empty
     * input returns 0, and an unknown key or "wuchenghao" falls back to xinshou.
     */
    public static int getPlaybackAchievementTitleBorderRes(String winTitlePinYin) {
        if (TextUtils.isEmpty(winTitlePinYin)) {
            return 0;
        }
        int resId;
        switch (winTitlePinYin) {
            case "xinshou":
                resId = R.drawable.online_xolsc_achievement_title_border_xinshou;
                break;
            case "nengshou":
                resId = R.drawable.online_xolsc_achievement_title_border_nengshou;
                break;
            case "gaoshou":
                resId = R.drawable.online_xolsc_achievement_title_border_gaoshou;
                break;
            case "xueba":
                resId = R.drawable.online_xolsc_achievement_title_border_xueba;
                break;
            case "xueba1":
                resId = R.drawable.online_xolsc_achievement_title_border_xueba1;
                break;
            case "xueba2":
                resId = R.drawable.online_xolsc_achievement_title_border_xueba2;
                break;
            case "xueba3":
                resId = R.drawable.online_xolsc_achievement_title_border_xueba3;
                break;
            case "xuesheng":
                resId = R.drawable.online_xolsc_achievement_title_border_xuesheng;
                break;
            case "xuesheng1":
                resId = R.drawable.online_xolsc_achievement_title_border_xuesheng1;
                break;
            case "xuesheng2":
                resId = R.drawable.online_xolsc_achievement_title_border_xuesheng2;
                break;
            case "xueshen":
                resId = R.drawable.online_xolsc_achievement_title_border_xueshen;
                break;
            case "shenwang":
                resId = R.drawable.online_xolsc_achievement_title_border_shenwang;
                break;
            case "wuchenghao":
            default:
                resId = R.drawable.online_xolsc_achievement_title_border_xinshou;
        }
        return resId;
    }

    /**
     * Uses a different key set from the other maps: "mengxin", "xuesheng", "xueshen" and its
     * numbered forms, "gaoshou", "nengshou", "chaoshen" and "dashen". Unlike the other maps it
     * never returns 0. Empty input and any unmatched key, including "xinshou" or "xueba", both
     * yield the mengxin drawable.
     */
    public static int getCurrentTireRes(String winTitlePinYin) {
        // Null is caught here before the switch, which would throw on a null String.
        if (TextUtils.isEmpty(winTitlePinYin)) {
            return R.drawable.online_seat_box_win_title_mengxin;
        } else {
            switch (winTitlePinYin) {
                case "mengxin":
                    return R.drawable.online_seat_box_win_title_mengxin;
                case "xuesheng":
                    return R.drawable.online_seat_box_win_title_xuesheng;
                case "xueshen":
                // The numbered xueshen keys all share the base xueshen drawable. checkTitle does
                // not accept "xueshen1" through "xueshen3".
                case "xueshen1":
                case "xueshen2":
                case "xueshen3":
                    return R.drawable.online_seat_box_win_title_xueshen;
                case "gaoshou":
                    return R.drawable.online_seat_box_win_title_gaosheou;
                case "nengshou":
                    return R.drawable.online_seat_box_win_title_nengshou;
                case "chaoshen":
                    return R.drawable.online_seat_box_win_title_chaosheng;
                case "dashen":
                    return R.drawable.online_seat_box_win_title_dashen;
                default:
                    return R.drawable.online_seat_box_win_title_mengxin;
            }
        }
    }


    /**
     * Picks one of four drawables for a title key by type: 1 gives the one ending in _frame, 2 the
     * plain one, 3 the one ending in _dark and 4 the one ending in _big. Empty input returns 0. A
     * key without a case, such as "wuchenghao", also returns 0 rather than the xinshou fallback
     * the other maps use.
     */
    public static int getTireResByType(String winTitlePY, int type) {
        if (TextUtils.isEmpty(winTitlePY)) {
            return 0;
        }
        // The switch selects only the key; within each case, type chooses the drawable.
        switch (winTitlePY) {
            // No case ends in break. When type is outside 1–4, none of the ifs returns, so control
            // falls through every later case to default. Example: ("xueba", 7) passes through
            // xueba1 to shenwang without a match and returns 0. A type from 1 to 4 always returns
            // inside its own case. Any new case must keep all four type checks, or some types
            // would fall into the next key's drawables.
            case "xinshou":
                if (type == 1) {
                    return R.drawable.online_xolsc_incentive_title_xinshou_frame;
                } else if (type == 2) {
                    return R.drawable.online_xolsc_incentive_title_xinshou;
                } else if (type == 3) {
                    return R.drawable.online_xolsc_incentive_title_xinshou_dark;
                } else if (type == 4) {
                    return R.drawable.online_xolsc_incentive_title_xinshou_big;
                } 
            case "xuesheng":
                if (type == 1) {
                    return R.drawable.online_xolsc_incentive_title_xuesheng_frame;
                } else if (type == 2) {
                    return R.drawable.online_xolsc_incentive_title_xuesheng;
                } else if (type == 3) {
                    return R.drawable.online_xolsc_incentive_title_xuesheng_dark;
                } else if (type == 4) {
                    return R.drawable.online_xolsc_incentive_title_xuesheng_big;
                } 
            case "xuesheng1":
                if (type == 1) {
                    return R.drawable.online_xolsc_incentive_title_xuesheng_1_frame;
                } else if (type == 2) {
                    return R.drawable.online_xolsc_incentive_title_xuesheng_1;
                } else if (type == 3) {
                    return R.drawable.online_xolsc_incentive_title_xuesheng_1_dark;
                } else if (type == 4) {
                    return R.drawable.online_xolsc_incentive_title_xuesheng_1_big;
                } 
            case "xuesheng2":
                if (type == 1) {
                    return R.drawable.online_xolsc_incentive_title_xuesheng_2_frame;
                } else if (type == 2) {
                    return R.drawable.online_xolsc_incentive_title_xuesheng_2;
                } else if (type == 3) {
                    return R.drawable.online_xolsc_incentive_title_xuesheng_2_dark;
                } else if (type == 4) {
                    return R.drawable.online_xolsc_incentive_title_xuesheng_2_big;
                } 
            case "xueshen":
                if (type == 1) {
                    return R.drawable.online_xolsc_incentive_title_xueshen_frame;
                } else if (type == 2) {
                    return R.drawable.online_xolsc_incentive_title_xueshen;
                } else if (type == 3) {
                    return R.drawable.online_xolsc_incentive_title_xueshen_dark;
                } else if (type == 4) {
                    return R.drawable.online_xolsc_incentive_title_xueshen_big;
                } 
            case "xueba":
                if (type == 1) {
                    return R.drawable.online_xolsc_incentive_title_xueba_frame;
                } else if (type == 2) {
                    return R.drawable.online_xolsc_incentive_title_xueba;
                } else if (type == 3) {
                    return R.drawable.online_xolsc_incentive_title_xueba_dark;
                } else if (type == 4) {
                    return R.drawable.online_xolsc_incentive_title_xueba_big;
                } 
            case "xueba1":
                if (type == 1) {
                    return R.drawable.online_xolsc_incentive_title_xueba_1_frame;
                } else if (type == 2) {
                    return R.drawable.online_xolsc_incentive_title_xueba_1;
                } else if (type == 3) {
                    return R.drawable.online_xolsc_incentive_title_xueba_1_dark;
                } else if (type == 4) {
                    return R.drawable.online_xolsc_incentive_title_xueba_1_big;
                } 
            case "xueba2":
                if (type == 1) {
                    return R.drawable.online_xolsc_incentive_title_xueba_2_frame;
                } else if (type == 2) {
                    return R.drawable.online_xolsc_incentive_title_xueba_2;
                } else if (type == 3) {
                    return R.drawable.online_xolsc_incentive_title_xueba_2_dark;
                } else if (type == 4) {
                    return R.drawable.online_xolsc_incentive_title_xueba_2_big;
                } 
            case "xueba3":
                if (type == 1) {
                    return R.drawable.online_xolsc_incentive_title_xueba_3_frame;
                } else if (type == 2) {
                    return R.drawable.online_xolsc_incentive_title_xueba_3;
                } else if (type == 3) {
                    return R.drawable.online_xolsc_incentive_title_xueba_3_dark;
                } else if (type == 4) {
                    return R.drawable.online_xolsc_incentive_title_xueba_3_big;
                }
            case "gaoshou":
                if (type == 1) {
                    return R.drawable.online_xolsc_incentive_title_gaoshou_frame;
                } else if (type == 2) {
                    return R.drawable.online_xolsc_incentive_title_gaoshou;
                } else if (type == 3) {
                    return R.drawable.online_xolsc_incentive_title_gaoshou_dark;
                } else if (type == 4) {
                    return R.drawable.online_xolsc_incentive_title_gaoshou_big;
                } 
            case "nengshou":
                if (type == 1) {
                    return R.drawable.online_xolsc_incentive_title_nengshou_frame;
                } else if (type == 2) {
                    return R.drawable.online_xolsc_incentive_title_nengshou;
                } else if (type == 3) {
                    return R.drawable.online_xolsc_incentive_title_nengshou_dark;
                } else if (type == 4) {
                    return R.drawable.online_xolsc_incentive_title_nengshou_big;
                }
            case "shenwang":
                if (type == 1) {
                    return R.drawable.online_xolsc_incentive_title_shenwang_frame;
                } else if (type == 2) {
                    return R.drawable.online_xolsc_incentive_title_shenwang;
                } else if (type == 3) {
                    return R.drawable.online_xolsc_incentive_title_shenwang_dark;
                } else if (type == 4) {
                    return R.drawable.online_xolsc_incentive_title_shenwang_big;
                } 
            // Reached for unknown keys and, through fall-through, for any type outside 1–4 with a
            // known key. 0 means no drawable.
            default:
                return 0;   
        }
    }
}
