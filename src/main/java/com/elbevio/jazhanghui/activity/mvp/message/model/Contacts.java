/*
 * Serializable pair of friends and joined-team data that ContactsFragment reads.
 */
package com.elbevio.jazhanghui.activity.mvp.message.model;

import java.io.Serializable;
import java.util.List;

public class Contacts implements Serializable {
    public List<FriendsBean> friends;
    public JoinTeamBean join_team;
}
