/*
 * Cache path keys that join SEPARATOR, the SDK name and a folder name, for example FILE_CACHE_PATH
 * is "$$teacherApp$$image".
 */
package com.garrora.xes.plugin.classgroup.utils;

public class Consts {
    private static final String SDK_NAME = "teacherApp";

    public static final String SEPARATOR = "$$";//分隔符

    public static final String FILE_CACHE_PATH = SEPARATOR + SDK_NAME+ SEPARATOR+"image";//通用图片缓存
    public static final String CORRECT_PATH = SEPARATOR + SDK_NAME+ SEPARATOR+"correct";

    public static final String EVERYDAY_TASK_PATH = SEPARATOR + SDK_NAME+ SEPARATOR+"everyday_task";
}
