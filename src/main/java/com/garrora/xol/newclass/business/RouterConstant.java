/*
 * Route path strings for the dispatch-related pages, kept as shared constants.
 */
package com.garrora.xol.newclass.business;

public class RouterConstant {

    //派单页
    public static final String DISPATCH_ROUTER = "/online/dispatchActivity";

    public static final String DISPATCH_PMS_STATUS_ROUTER = "/online/pmsStatsuActivity";

    public static final String DISPATCH_NEW_SIGN_ROUTER = "/online/singActivity";

}
