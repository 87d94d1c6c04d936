package com.tormetra.lele.courseware.business;

/**
 * 沿用 AbsRecoveryMgr 的默认行为
 */
public final class LikePlaybackMccRecoveryMgr extends AbsRecoveryMgr {
}
