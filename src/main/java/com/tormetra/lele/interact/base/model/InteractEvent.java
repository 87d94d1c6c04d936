/*
 * Public-field record of one interaction event, holding its type, current state, parent state,
 * numeric event id and a version string, with no behavior of its own.
 */
package com.tormetra.lele.interact.base.model;

import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

public class InteractEvent{
    ///互动类型type
    public InteractEventType mType;
    ///互动状态state
    public InteractEventState mState;
    ///互动的eventId
    public long mActionId;
    /// 父状态
    public InteractEventState mMainState;

    public String version;
}
