package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** A message that may be shown on any page; BcmptInitor queues them first in, first out. */
public class EventEveryWhereCanShowBean implements Serializable {
}
