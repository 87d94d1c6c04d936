/*
 * Holds the fixed tables of custom emoji and a lookup from emoji id to drawable resource. Each
 * entry pairs an id string, a drawable and a bracketed display name. The quick list is built once,
 * when the class loads. The lookup searches only that quick list.
 */
package com.tormetra.lele.seats.messagebox;

import com.tormetra.lele.seats.R;

import java.util.ArrayList;
import java.util.List;

public class CustomEmojiData {

    /**
     * Double-brace initialisation: an anonymous ArrayList subclass fills itself with twenty
     * entries in this order. Each entry is id, drawable, then bracketed display name.
     */
    public static final List<CustomEmojiBean> QUICK_EMOTION_CUSTOM_EMOJI_LIST =
            new ArrayList<CustomEmojiBean>() {
        {
            add(new CustomEmojiBean("kouyi", R.mipmap.lele_custom_emoji_kouyi, "[1]"));
            add(new CustomEmojiBean("kouer", R.mipmap.lele_custom_emoji_kouer, "[2]"));
            add(new CustomEmojiBean("666", R.mipmap.lele_custom_emoji_liuliuliu, "[666]"));
            add(new CustomEmojiBean("ok", R.mipmap.lele_custom_emoji_ok, "[ok]"));
            add(new CustomEmojiBean("qiuzhu", R.mipmap.lele_custom_emoji_qiuzhu, "[求助]"));
            add(new CustomEmojiBean("dacall", R.mipmap.lele_custom_emoji_dacall, "[打call]"));
            add(new CustomEmojiBean("jiayou", R.mipmap.lele_custom_emoji_jiayou, "[加油]"));
            add(new CustomEmojiBean("yihuo", R.mipmap.lele_custom_emoji_yihuo, "[疑惑]"));
            add(new CustomEmojiBean("manfen", R.mipmap.lele_custom_emoji_manfen, "[满分]"));
            add(new CustomEmojiBean("wulianku", R.mipmap.lele_custom_emoji_wulianku, "[捂脸哭]"));
            add(new CustomEmojiBean("fanu", R.mipmap.lele_custom_emoji_fanu, "[发怒]"));
            add(new CustomEmojiBean("daku", R.mipmap.lele_custom_emoji_daku, "[大哭]"));
            add(new CustomEmojiBean("baibai", R.mipmap.lele_custom_emoji_baibai, "[拜拜]"));
            add(new CustomEmojiBean("dianzan", R.mipmap.lele_custom_emoji_dianzan, "[点赞]"));
            add(new CustomEmojiBean("bixin", R.mipmap.lele_custom_emoji_bixin, "[比心]"));
            add(new CustomEmojiBean("biye", R.mipmap.lele_custom_emoji_biye, "[比耶]"));
            add(new CustomEmojiBean("hai", R.mipmap.lele_custom_emoji_hai, "[嗨]"));
            add(new CustomEmojiBean("chonga", R.mipmap.lele_custom_emoji_chonga, "[冲啊]"));
            add(new CustomEmojiBean("meidong", R.mipmap.lele_custom_emoji_meidong, "[没懂]"));
            add(new CustomEmojiBean("haobang", R.mipmap.lele_custom_emoji_haobang, "[好棒]"));

        }
    };

    /**
     * An anonymous ArrayList subclass with no initialiser, so this list starts empty.
     */
    public static final List<CustomEmojiBean> KEYBOARD_CUSTOM_EMOJI_LIST =
            new ArrayList<CustomEmojiBean>() {

    };

    /**
     * Linear scan by id over the quick list only; for example, "ok" returns the ok drawable.
     */
    public static int getCustomEmojiResId(String emojiId) {
        for (CustomEmojiBean item : QUICK_EMOTION_CUSTOM_EMOJI_LIST) {
            if (item.getEmojiId().equals(emojiId)) {
                return item.getEmojiResId();
            }
        }
        // No match, including a null id, gives 0, which is not a valid resource id.
        return 0;
    }
}
