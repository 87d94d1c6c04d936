/*
 * Receives a group class list on success, or a throwable and a string on failure.
 */
package com.garrora.xes.plugin.classgroup.imbuild.listener;

import com.garrora.xes.plugin.classgroup.imbuild.im.bean.GroupClassListBean;

public interface GroupListDataListener {
    void onFailure( Throwable throwable, String s);

    void onSuccess( GroupClassListBean groupClassListBean);
}
