package com.elbevio.cloudlearning.bcmpt.bean;

import java.util.HashMap;

/** The app's global config map (getGlobalConfigMapListApp): each config key with its value. */
public class GlobalConfigBean extends HashMap<String, Object> {
}
