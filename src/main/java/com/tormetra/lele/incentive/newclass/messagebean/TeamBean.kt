/*
 * Mutable holder for one group's id, coin count, name and icon URL.
 */
package com.tormetra.lele.incentive.newclass.messagebean

/**
 * FileName: TeamBean
 */
class TeamBean {
    public var groupId: Int = 0
    public var groupCoin: Int = 0
    public var groupName: String = ""
    public var iconUrl: String = ""
}
