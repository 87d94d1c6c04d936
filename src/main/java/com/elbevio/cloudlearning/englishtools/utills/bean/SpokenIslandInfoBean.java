package com.elbevio.cloudlearning.englishtools.utills.bean;

import java.io.Serializable;

/**
 * A spoken-island task as the discover list's holders hand it to their listener.
 */
public class SpokenIslandInfoBean implements Serializable {
}
