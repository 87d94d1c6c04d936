package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Live tutor bubble input at the class's settlement: the teams formed and the team's rank. */
public class SettleAccountsBundle extends TutorBubbleBundle {
    public enum Scene {
        GuidePartner_Scene,//引导再次组队
        OutcomeFeedback_Scene,//组队结果
        CadetsTeam_Scene,//已入队，等待伙伴
        FullTeamFormation_Scene,//全员组队
        RankingIncentive_Scene//排名激励
    }

    public Scene mScene;
    /** Members in the class's teams, and the number of teams they formed. */
    public int memberCount;
    public int groupCount;
    /** The names of everyone in the team, and of the one student in it. */
    public String allName;
    public String oneName;
    /** Whether the one-member team is the student's own. */
    public boolean isSelfGroup;
    /** The team's rank (1 is first). */
    public int ranking;

    public SettleAccountsBundle() {
        super(ParentInputType.LIVE, InputType.TUTOR_BUBBLE_INPUT_TYPE_SETTLEACCOUNTS);
    }
}
