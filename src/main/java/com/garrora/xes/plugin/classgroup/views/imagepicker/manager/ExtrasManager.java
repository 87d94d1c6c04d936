/*
 * Intent extra keys for the picker flow; DisplayManager sends results under EXTRA_OWN_DATA,
 * EXTRA_OTHER_DATA and EXTRA_ORIGINAL_IMAGE. EXTRA_ORIGIN_IMAGE and EXTRA_ORIGINAL_IMAGE are
 * separate keys with different string values.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.manager;

public final class ExtrasManager {

    public static final String EXTRA_MEDIA_TYPE = "media_type";

    public static final String EXTRA_MULTI_MODE = "multi_mode";

    public static final String EXTRA_HAS_DIR = "has_dir";

    public static final String EXTRA_LIMIT_COUNT = "limit_count";

    public static final String EXTRA_OWN_DATA = "own_data";

    public static final String EXTRA_OTHER_DATA = "other_data";

    public static final String EXTRA_ORIGIN_IMAGE = "origin_image";

    public static final String EXTRA_ORIGINAL_IMAGE = "is_original_image";

    public static final String EXTRA_CROP_IMAGE_URL = "crop_image_url";

    public static final String EXTRA_POSITION = "position";

}
