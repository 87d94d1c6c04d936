package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** The app's global config map (getGlobalConfigMapListApp). */
public class GlobalConfigBean implements Serializable {
}
