/*
 * Groups compile-time constants in nested static classes: upload path keys and their string type
 * codes, media source types, and request codes for media and file results.
 */
package com.garrora.saas.corebusiness.constant;

public class Constants {

    /**
     * 上传文件使用的赛选路径
     */
    public static class OssFilePathKey {

        /**
         * These values are spelled exactly like the matching fields of FilterPathsBean.
         */
        public static final String ELECTRONIC_SIGNATURE = "electronicSignature";
        public static final String FEEDBACK = "feedback";
        public static final String INTELLIGENT_JUDGE = "intelligentJudge";
        public static final String WRONG_TITLE = "wrongTitle";
    }

    /**
     * 上传文件使用的赛选路径
     */
    public static class OssFilePathKeyType {

        /**
         * String codes that pair by name with OssFilePathKey, one code for each of its four keys.
         */
        public static final String ELECTRONIC_SIGNATURE = "1";
        public static final String FEEDBACK = "2";

        public static final String INTELLIGENT_JUDGE = "3";
        public static final String WRONG_TITLE = "4";

    }

    // 媒体类型
    public static class MediaAndFileType {
        public static final int TYPE_CAMERA = 1;
        public static final int TYPE_PHOTO_ALBUM = 2;
        public static final int TYPE_CAMERA_VIDEO = 3;
        public static final int TYPE_PHOTO_VIDEO = 4;
    }

    public static class MediaResultCode {
        /**
         * Each code is distinct from the others, so a result handler can tell the request it
         * answers by code alone.
         */
        public static final int TAKE_PHOTO_NATIVE_RESULT_CODE = 100001;
        public static final int SELECT_PICTURE_NATIVE_RESULT_CODE = 100002;
        public static final int TAKE_PHOTO_AND_CROP_RESULT_CODE = 100003;
        public static final int TAKE_PHOTO_RESULT_CODE = 100004;
        public static final int SELECT_PICTURE_AND_CROP_RESULT_CODE = 100005;
        public static final int SELECT_PICTURE_RESULT_CODE = 100006;
        public static final int SELECT_MORE_PICTURE_RESULT_CODE = 100007;
        public static final int FILE_CHOOSER_RESULT_CODE = 100008;
        public static final int RECORD_VIDEO_RESULT_CODE = 100009;
        public static final int DOWNLOAD_FILE_RESULT_CODE = 1000010;


    }
}
