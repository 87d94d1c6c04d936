/*
 * Three fixed emoji tables plus a lookup from emoji id to drawable resource. Each CustomEmojiBean
 * entry pairs an id string, a drawable and a bracketed text tag. QUICK_EMOTION_CUSTOM_EMOJI_LIST
 * (5 entries) and KEYBOARD_CUSTOM_EMOJI_LIST (25 entries) have no ids in common.
 * CHAT_EMOJI_PANEL_EMOJI_LIST lists 28 of those 30 entries in its own order. getCustomEmojiResId
 * searches only the first two tables, which still covers every id in the third.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static data and a static lookup; nothing here keeps per-instance state.
 */
public class CustomEmojiData {
    /**
     * Double-brace initialisation builds an anonymous ArrayList subclass and fills it once when
     * the class loads. final fixes the reference only; the list contents can still be changed.
     */
    public static final List<CustomEmojiBean> QUICK_EMOTION_CUSTOM_EMOJI_LIST =
            new ArrayList<CustomEmojiBean>() {
                {
                    // Constructor arguments are, in order, the id used by getCustomEmojiResId, the
                    // drawable resource and a bracketed text tag.
                    add(new CustomEmojiBean("daxiao", R.drawable.online_xolsc_custom_emoji_daxiao, "[大笑]"));
                    add(new CustomEmojiBean("kouyi", R.drawable.online_xolsc_custom_emoji_kouyi, "[1]"));
                    add(new CustomEmojiBean("kouer", R.drawable.online_xolsc_custom_emoji_kouer, "[2]"));
                    add(new CustomEmojiBean("okkk", R.drawable.online_xolsc_custom_emoji_okkk, "[OK]"));
                    add(new CustomEmojiBean("liuliuliu", R.drawable.online_xolsc_custom_emoji_liuliuliu, "[666]"));
                }
            };

    /**
     * Ids here do not repeat any id in QUICK_EMOTION_CUSTOM_EMOJI_LIST, so the lookup order never
     * changes which drawable is returned.
     */
    public static final List<CustomEmojiBean> KEYBOARD_CUSTOM_EMOJI_LIST =
            new ArrayList<CustomEmojiBean>() {
                {
                    add(new CustomEmojiBean("dacall", R.drawable.online_xolsc_custom_emoji_dacall, "[打call]"));
                    add(new CustomEmojiBean("jiayou", R.drawable.online_xolsc_custom_emoji_jiayou, "[加油]"));
                    add(new CustomEmojiBean("biye", R.drawable.online_xolsc_custom_emoji_biye, "[比耶]"));
                    add(new CustomEmojiBean("dianzan", R.drawable.online_xolsc_custom_emoji_dianzan, "[点赞]"));
                    add(new CustomEmojiBean("bixin", R.drawable.online_xolsc_custom_emoji_bixin, "[比心]"));
                    add(new CustomEmojiBean("guzhang", R.drawable.online_xolsc_custom_emoji_guzhang, "[鼓掌]"));
                    add(new CustomEmojiBean("getle", R.drawable.online_xolsc_custom_emoji_getle, "[get了]"));
                    add(new CustomEmojiBean("yiwen", R.drawable.online_xolsc_custom_emoji_yiwen, "[疑问]"));
                    add(new CustomEmojiBean("qiuzhu", R.drawable.online_xolsc_custom_emoji_qiuzhu, "[求助]"));
                    add(new CustomEmojiBean("shihua", R.drawable.online_xolsc_custom_emoji_shihua, "[石化]"));
                    add(new CustomEmojiBean("shangkele", R.drawable.online_xolsc_custom_emoji_shangkele, "[上课了]"));
                    add(new CustomEmojiBean("xuedaole", R.drawable.online_xolsc_custom_emoji_xuedaole, "[学到了]"));
                    add(new CustomEmojiBean("zhongdian", R.drawable.online_xolsc_custom_emoji_zhongdian, "[重点]"));
                    add(new CustomEmojiBean("yibaifen", R.drawable.online_xolsc_custom_emoji_yibaifen, "[100分]"));
                    add(new CustomEmojiBean("wulianku", R.drawable.online_xolsc_custom_emoji_wulianku, "[捂脸哭]"));
                    add(new CustomEmojiBean("fanu", R.drawable.online_xolsc_custom_emoji_fanu, "[发怒]"));
                    add(new CustomEmojiBean("xiaoku", R.drawable.online_xolsc_custom_emoji_xiaoku, "[笑哭]"));
                    add(new CustomEmojiBean("daku", R.drawable.online_xolsc_custom_emoji_daku, "[大哭]"));
                    add(new CustomEmojiBean("ku", R.drawable.online_xolsc_custom_emoji_ku, "[酷]"));
                    add(new CustomEmojiBean("liuhan", R.drawable.online_xolsc_custom_emoji_liuhan, "[流汗]"));
                    add(new CustomEmojiBean("chigua", R.drawable.online_xolsc_custom_emoji_chigua, "[吃瓜]"));
                    add(new CustomEmojiBean("youdaoli", R.drawable.online_xolsc_custom_emoji_youdaoli, "[有道理]"));
                    add(new CustomEmojiBean("anzhongguancha", R.drawable.online_xolsc_custom_emoji_anzhongguancha, "[暗中观察]"));
                    add(new CustomEmojiBean("xin", R.drawable.online_xolsc_custom_emoji_xin, "[心]"));
                    add(new CustomEmojiBean("xinsui", R.drawable.online_xolsc_custom_emoji_xinsui, "[心碎]"));
                }
            };

    /**
     * The same beans as the other two lists, reordered. Every entry except "shihua" and
     * "zhongdian" from the keyboard list is included, so each id here still resolves through
     * getCustomEmojiResId.
     */
    public static final List<CustomEmojiBean> CHAT_EMOJI_PANEL_EMOJI_LIST =
            new ArrayList<CustomEmojiBean>() {
                {
                    add(new CustomEmojiBean("kouyi", R.drawable.online_xolsc_custom_emoji_kouyi, "[1]"));
                    add(new CustomEmojiBean("kouer", R.drawable.online_xolsc_custom_emoji_kouer, "[2]"));
                    add(new CustomEmojiBean("liuliuliu", R.drawable.online_xolsc_custom_emoji_liuliuliu, "[666]"));
                    add(new CustomEmojiBean("okkk", R.drawable.online_xolsc_custom_emoji_okkk, "[OK]"));
                    add(new CustomEmojiBean("qiuzhu", R.drawable.online_xolsc_custom_emoji_qiuzhu, "[求助]"));
                    add(new CustomEmojiBean("daxiao", R.drawable.online_xolsc_custom_emoji_daxiao, "[大笑]"));
                    add(new CustomEmojiBean("yibaifen", R.drawable.online_xolsc_custom_emoji_yibaifen, "[100分]"));
                    add(new CustomEmojiBean("daku", R.drawable.online_xolsc_custom_emoji_daku, "[大哭]"));
                    add(new CustomEmojiBean("fanu", R.drawable.online_xolsc_custom_emoji_fanu, "[发怒]"));
                    add(new CustomEmojiBean("dacall", R.drawable.online_xolsc_custom_emoji_dacall, "[打call]"));
                    add(new CustomEmojiBean("chigua", R.drawable.online_xolsc_custom_emoji_chigua, "[吃瓜]"));
                    add(new CustomEmojiBean("wulianku", R.drawable.online_xolsc_custom_emoji_wulianku, "[捂脸哭]"));
                    add(new CustomEmojiBean("liuhan", R.drawable.online_xolsc_custom_emoji_liuhan, "[流汗]"));
                    add(new CustomEmojiBean("yiwen", R.drawable.online_xolsc_custom_emoji_yiwen, "[疑问]"));
                    add(new CustomEmojiBean("dianzan", R.drawable.online_xolsc_custom_emoji_dianzan, "[点赞]"));
                    add(new CustomEmojiBean("guzhang", R.drawable.online_xolsc_custom_emoji_guzhang, "[鼓掌]"));
                    add(new CustomEmojiBean("bixin", R.drawable.online_xolsc_custom_emoji_bixin, "[比心]"));
                    add(new CustomEmojiBean("biye", R.drawable.online_xolsc_custom_emoji_biye, "[比耶]"));
                    add(new CustomEmojiBean("getle", R.drawable.online_xolsc_custom_emoji_getle, "[get了]"));
                    add(new CustomEmojiBean("xin", R.drawable.online_xolsc_custom_emoji_xin, "[心]"));
                    add(new CustomEmojiBean("xinsui", R.drawable.online_xolsc_custom_emoji_xinsui, "[心碎]"));
                    add(new CustomEmojiBean("xuedaole", R.drawable.online_xolsc_custom_emoji_xuedaole, "[学到了]"));
                    add(new CustomEmojiBean("ku", R.drawable.online_xolsc_custom_emoji_ku, "[酷]"));
                    add(new CustomEmojiBean("anzhongguancha", R.drawable.online_xolsc_custom_emoji_anzhongguancha, "[暗中观察]"));
                    add(new CustomEmojiBean("youdaoli", R.drawable.online_xolsc_custom_emoji_youdaoli, "[有道理]"));
                    add(new CustomEmojiBean("jiayou", R.drawable.online_xolsc_custom_emoji_jiayou, "[加油]"));
                    add(new CustomEmojiBean("xiaoku", R.drawable.online_xolsc_custom_emoji_xiaoku, "[笑哭]"));
                    add(new CustomEmojiBean("shangkele", R.drawable.online_xolsc_custom_emoji_shangkele, "[上课了]"));
                }
            };

    /**
     * Looks up the drawable for an id with a linear scan: the quick list first, then the keyboard
     * list, and the first equal id wins. For example, "okkk" is found in the first loop, "fanu" in
     * the second, and an unknown id falls through to 0.
     */
    public static int getCustomEmojiResId(String emojiId) {
        for (CustomEmojiBean emojiSet : QUICK_EMOTION_CUSTOM_EMOJI_LIST) {
            if (emojiSet.getEmojiId().equals(emojiId)) {
                return emojiSet.getEmojiResId();
            }
        }
        // Reached only when the quick list has no match; CHAT_EMOJI_PANEL_EMOJI_LIST is never
        // searched, since all its ids appear in these two lists.
        for (CustomEmojiBean emojiSet : KEYBOARD_CUSTOM_EMOJI_LIST) {
            if (emojiSet.getEmojiId().equals(emojiId)) {
                return emojiSet.getEmojiResId();
            }
        }


        // 0 means no entry matched; callers must treat it as missing, since 0 is not a valid
        // Android resource id.
        return 0;
    }
}
