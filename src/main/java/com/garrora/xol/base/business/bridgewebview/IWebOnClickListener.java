package com.garrora.xol.base.business.bridgewebview;

/** A click on the web view (the courseware page), without view or event details. */
public interface IWebOnClickListener {
    void onClick();
}
