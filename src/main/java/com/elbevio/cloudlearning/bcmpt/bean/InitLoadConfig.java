package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** The home page's start-up config (initLoad). */
public class InitLoadConfig implements Serializable {
}
