package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** A message that may be shown on any page; BcmptInitor queues them first in, first out. */
public class EventEveryWhereCanShowBean implements Serializable {
    /** What to show, e.g. "showHonorDialog" (the medal upgrade dialog). */
    public String code;
    public int dialogType;
    public int messageType;
    /** The medal upgrade: the level before, the new level, the kind of honor and its name. */
    public int preHonor;
    public int newHonorLev;
    public int honorType;
    public String honorName;
}
