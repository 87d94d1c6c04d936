package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** One front-end global config entry (listFrontGlobalConfig). */
public class ConfigListBean implements Serializable {
}
