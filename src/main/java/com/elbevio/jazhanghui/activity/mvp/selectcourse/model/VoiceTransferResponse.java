/*
 * Serializable holder for a single text string.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;

public class VoiceTransferResponse implements Serializable {
    public String text;
}
