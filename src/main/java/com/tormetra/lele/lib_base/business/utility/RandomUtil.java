/*
 * Produces random integers in an inclusive range [min, max] in three ways: filling a caller's set
 * with distinct values, drawing an array without repeats, or returning one bounded value.
 */
package com.tormetra.lele.lib_base.business.utility;

import java.util.HashSet;
import java.util.Random;

public class RandomUtil {

    /**
     * 产生n个不相同的数字
     */
    public static void randomSet(int min, int max, int n, HashSet<Integer> set) {
        // Returns without changing the set when the range holds fewer than n values, when min is
        // greater than max, or when the set already has n or more entries.
        if (n > (max - min + 1) || max < min || n <= set.size()) {
            return;
        }

        int size = set.size();
        // Each pass adds only the missing count and the set absorbs duplicates, so the recursion
        // below repeats until the size reaches n.
        for (int i = 0; i < (n - size); i++) {
            set.add((int) (Math.random() * (max - min + 1)) + min);
        }

        if (set.size() < n) {
            randomSet(min, max, n, set);
        }

    }

    /**
     * 产生n个随机数  min <= t <= max
     */
    public static int[] randomArray(int min, int max, int n) {
        int len = max - min + 1;

        if (max < min || n > len) {
            return null;
        }

        //初始化给定范围的待选数组
        int[] source = new int[len];
        for (int i = min; i < min + len; i++) {
            source[i - min] = i;
        }

        int[] result = new int[n];
        Random rd = new Random();
        int index = 0;
        for (int i = 0; i < result.length; i++) {
            //待选数组0到(len-1)随机一个下标
            index = rd.nextInt(len--);
            //将随机到的数放入结果集
            result[i] = source[index];
            //将待选数组中被随机到的数，用待选数组(len-1)下标对应的数替换
            source[index] = source[len];
        }
        return result;
    }

    /**
     * 获取0到randomMax-1之间的随机数
     */
    public static int randomInt(int randomMax) {
        // Random.nextInt throws IllegalArgumentException when randomMax is not positive.
        return new Random().nextInt(randomMax);
    }
}
