/*
 * Keeps one process-wide list of hot words and hands them out in rotation. save replaces the list
 * and rewinds the cursor; getNext returns the word at the cursor modulo the list size, then
 * advances. All state is static and shared by every caller.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.garrora.xes.app.common.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 缓存热词列表，用于热词轮询展示
 */
public class HotWordsListCacheBean implements Serializable {

    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up here.
     */
    private static List<String> wordsList;
    private static int index;

    public static void save(List<String> list){
        wordsList = list;
        index = 0; //重新保存后index归零
    }


    /**
     *  轮询列表中的hotword
     * @return 列表中的下一个热词，列表为空时返回空串
     */
    public static String getNext(){
        if(!ListUtils.isEmpty(wordsList)){
            // With three words, index 0, 1, 2, 3 gives the words at 0, 1, 2, then 0 again.
            String word = wordsList.get(index % wordsList.size());
            index++; //每调用一次 index + 1
            return word;
        }
        return "";
    }


    /**
     * 获取缓存的数据
     */
    public static List<String> getWordsList() {
        // Returns the stored list itself, or null before any save.
        return wordsList;
    }

}
