/*
 * Callback with no arguments, for a click inside a web view.
 */
package com.tormetra.lele.lib_base.business.bridgewebview;

public interface IWebOnClickListener {

    void onClick();

}
