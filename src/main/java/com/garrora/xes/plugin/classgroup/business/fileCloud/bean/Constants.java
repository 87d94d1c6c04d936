/*
 * Int codes and String keys shared by other classes; nothing here holds state or runs logic.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.bean;

public class Constants {
    public static final int REQUEST_CODE = 42;
    public static final String IMAGE_FILE_PATH = "image_file_path";
    /**
     * PERMISSION_CODE differs from REQUEST_CODE (42) and REQUEST_CODE_TO_DETAIL (1), so the three
     * values never collide in a shared switch.
     */
    public static final int PERMISSION_CODE = 42042;
    public static final String THUMB_WIDTH = "thumb_width";
    public static final String THUMB_HEIGHT = "thumb_height";
    //从课中进入时候的标示
    public static final String EXTRA_FROM_CLASS_SKETCH = "extra_from_class_sketch";
    public static final int REQUEST_CODE_TO_DETAIL = 1;
    /**
     * Both paths share the /imlib prefix and differ only in the last segment.
     */
    public static final String FILE_PATH = "/imlib/filePath";
    public static final String FILE_NAME = "/imlib/filename";



    public static final String KEY_SAVE_TO_DB = "key_save_to_db";  //键值是否保存到数据库
    public static final String THUMB_PATH = "thumb_path";
    public static final String TITLE_NAME = "title_name";



    //登录同步数据广播
    public static final String LOGIN_SYNC_STATUS = "registLoginSyncStatusReceiver";
}
