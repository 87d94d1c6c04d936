/*
 * Holds prompt text and two PayChannel lists, one folded and one unfolded.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;
import java.util.List;

public class PayChannelListBean implements Serializable {

    public String promptContent;
    public List<PayChannel> folded;
    public List<PayChannel> unfolded;
}
