package com.garrora.xol.base.business.utility;

import java.util.HashSet;
import java.util.Random;

/**
 * <p>
 * 功能描述: 随机生成指定范围内不重复数字的方法
 */
public class RandomUtil {
    /**
     * 随机指定范围内N个不重复的数 最简单最基本的方法
     *
     * @param min 指定范围最小值
     * @param max 指定范围最大 值
     * @param n   随机数个数
     * @param set 随机结果
     */
    public static void randomSet(int min, int max, int n, HashSet<Integer> set) {
        int span = max - min;
        // Returns with set unchanged when the range holds fewer distinct values than n; e.g. min
        // 1, max 3 gives span 2, so n can be at most 3.
        if (n > (span + 1))
            return;

        if (max < min)
            return;

        int size = set.size();
        if (n <= size)
            return;

        // Only the missing count is drawn. Duplicates collapse in the set, so the recursion
        // repeats until it holds n entries. Entries already in set count toward n.
        for (int i = 0; i < n - size; i++)
            /* 调用Math.random()方法，结果包含 max */
            set.add((int) (Math.random() * (span + 1)) + min);
        if (set.size() < n) {
            /* 递归 */
            randomSet(min, max, n, set);
        }
    }


    /**
     * 随机指定范围内N个不重复的数 利用数组原理,先生成一个 有序数组，数组下标对应的值为数组内元素大小 再随机生成 N次 数组下标，移动数组中的元素 如生成的 数组下标值处对应的元素值， 再移动到数组最后的对应的值为上一次下标的值。 这样就可以保证 随机生成的下标位置的值都没有被算过
     *
     * @param min 指定范围最小值
     * @param max 指定范围最大 值
     * @param n   随机数个数
     */
    public static int[] randomArray(int min, int max, int n) {
        int len = max - min + 1;
        if (max < min || n > len) {
            // Returns null, not an empty array, for an invalid range or too large n.
            return null;
        }

        // 初始化给定范围的待选数组
        int[] source = new int[len];
        for (int i = min; i < min + len; i++) {
            source[i - min] = i;
        }

        int[] result = new int[n];
        int index = 0;
        for (int i = 0; i < result.length; i++) {
            // 在待选数组中随机一个数对应的下标
            Random random=new Random();
            // The old len bounds the pick and the new len is used for the swap. The last unpicked
            // value moves into the used slot, so source[0..len) holds only unpicked values.
            index = random.nextInt(len--);
            // 将随机到的数放入结果集
            result[i] = source[index];
            // 将待选数组中被随机到的数，用待选数组(len-1)下标对应的數替换
            source[index] = source[len];
        }
        return result;
    }

    /**
     * 随机出 [0, randomMax) 范围内的数
     */
    public static int randomInt(int randomMax) {
        // randomMax must be positive, or Random.nextInt throws IllegalArgumentException.
        return new Random().nextInt(randomMax);
    }
}
