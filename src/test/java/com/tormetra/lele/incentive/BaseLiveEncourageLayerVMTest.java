/*
 * Calls handlePomeloMessage directly with hand-built JSON bodies and message types, then checks
 * two outputs. One is the task lists passed to the DataRequest stub's teamTaskPublishList; the
 * other is the PK settlement LiveData on the shared PadEncourageViewModel. setUp builds a fresh
 * view model and layer VM for every test. It also stores student 42 in AppGlobal, which is the id
 * a settlement entry must carry to count as the student's own.
 */
package com.tormetra.lele.incentive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tormetra.lele.incentive.newclass.messagebean.BaseMessageBean;
import com.tormetra.lele.incentive.teamaward.model.TeamPkSettleAccountFinishData;
import com.tormetra.lele.incentive.teamaward.model.TeamSettlementOpenBoxData;
import com.tormetra.lele.incentive.teamtask.model.TeamBoxProgressData;
import com.tormetra.lele.incentive.teamtask.model.TeamRequestTaskListData;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of the encourage layer's messages: a team-task init message becomes each group's task with its
 * boxes; a team PK settlement is shown only when it is the student's own.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLiveEncourageLayerVMTest {

    /**
     * Each teamTaskPublishList call appends its list, so the size counts the publishes.
     */
    private final List<List<TeamRequestTaskListData>> published = new ArrayList<>();
    private PadEncourageViewModel viewModel;
    private BaseLiveEncourageLayerVM layerVM;

    @Before
    public void setUp() {
        UserInfo me = new UserInfo();
        me.stuId = 42;
        AppGlobal.getInstance().setUserInfo(me);
        viewModel = new PadEncourageViewModel(RuntimeEnvironment.getApplication());
        // Only teamTaskPublishList is recorded; the other callbacks are ignored by these tests.
        layerVM = new BaseLiveEncourageLayerVM(RuntimeEnvironment.getApplication(), viewModel, new BaseLiveEncourageLayerVM.DataRequest() {
            @Override
            public void notifyUpdateIncentiveData(BaseMessageBean messageBean) {
            }

            @Override
            public void notifyPanelInvert(int invertType) {
            }

            @Override
            public void teamTaskPublishList(List<TeamRequestTaskListData> data) {
                published.add(data);
            }

            @Override
            public void teamSettlementOpenBox(List<TeamSettlementOpenBoxData> data) {
            }
        });
    }

    /**
     * One box with its coin, rate, a description made from its name and a single sticker image.
     */
    private static JSONObject box(String name, int coin, double rate) throws Exception {
        return new JSONObject().put("name", name).put("coin", coin).put("desc", name + " box").put("rate", rate)
                .put("imgList", new JSONArray().put(new JSONObject().put("name", "sticker").put("id", 9)
                        .put("type", "item").put("iconUrl", "http://127.0.0.1/s.png")));
    }

    @Test
    public void aTeamTaskInitMessageGivesEachGroupItsTaskAndBoxes() throws Exception {
        JSONObject leDto = new JSONObject().put("totalCoin", 1000).put("groupCoin", 300).put("groupRate", 0.3)
                .put("boxDtoList", new JSONArray().put(box("small", 200, 0.2)).put(box("big", 1000, 1.0)));
        JSONObject body = new JSONObject().put("initList", new JSONArray()
                .put(new JSONObject().put("groupId", 5).put("leDto", leDto)));

        // "leLeInit" selects the team-task init handling; the body sits under the "body" key.
        layerVM.handlePomeloMessage(new JSONObject().put("body", body), "leLeInit", "1");

        assertEquals(1, published.size());
        TeamRequestTaskListData task = published.get(0).get(0);
        assertEquals(5, task.groupId);
        assertEquals(1000, task.totalCoin);
        assertEquals(300, task.groupCoin);
        // The double 0.3 is compared as a float within 1e-6.
        assertEquals(0.3f, task.groupRate, 1e-6);
        assertEquals(2, task.boxList.size());
        TeamBoxProgressData big = task.boxList.get(1);
        assertEquals("big", big.boxName);
        // The box's coin (1000) becomes its progress point, and its rate of 1.0 becomes
        // currentProgress.
        assertEquals(1000, big.currentProgressPoint);
        assertEquals(1.0f, big.currentProgress, 1e-6);
        // The image entry's name becomes the award name.
        assertEquals("sticker", big.imgList.get(0).awardName);
    }

    @Test
    public void aGroupWithoutBoxesDoesNotDropTheGroupsAfterIt() throws Exception {
        // Group 5 has an empty box list and is followed by group 6 with one box.
        JSONObject noBoxes = new JSONObject().put("totalCoin", 1000).put("boxDtoList", new JSONArray());
        JSONObject oneBox = new JSONObject().put("totalCoin", 1000)
                .put("boxDtoList", new JSONArray().put(box("small", 200, 0.2)));
        JSONObject body = new JSONObject().put("initList", new JSONArray()
                .put(new JSONObject().put("groupId", 5).put("leDto", noBoxes))
                .put(new JSONObject().put("groupId", 6).put("leDto", oneBox)));

        layerVM.handlePomeloMessage(new JSONObject().put("body", body), "leLeInit", "1");

        // One publish holding one task: group 5 is left out while group 6 is kept.
        assertEquals(1, published.size());
        assertEquals(1, published.get(0).size());
        TeamRequestTaskListData task = published.get(0).get(0);
        assertEquals(6, task.groupId);
        assertEquals(1, task.boxList.size());
        assertEquals("small", task.boxList.get(0).boxName);
    }

    @Test
    public void aTeamPkSettlementIsShownOnlyWhenItIsTheStudentsOwn() throws Exception {
        JSONObject other = new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("stuId", 7).put("rank", 1)));
        // The list holds only student 7, not 42, so nothing is posted to the LiveData.
        layerVM.handlePomeloMessage(new JSONObject().put("body", other), "PK_SETTLEMENT", "1");
        assertNull(viewModel.getPkSettleAccountFinishDataMutableLiveData().getValue());

        // The second list holds 42 at index 1, so the search must go beyond the first entry.
        JSONObject mine = new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("stuId", 7).put("rank", 1))
                .put(new JSONObject().put("stuId", 42).put("rank", 2).put("rightQueNum", 3).put("rightQuePoint", 30)
                        .put("rankPoint", 12).put("received", true)));
        layerVM.handlePomeloMessage(new JSONObject().put("body", mine), "PK_SETTLEMENT", "1");
        TeamPkSettleAccountFinishData data = viewModel.getPkSettleAccountFinishDataMutableLiveData().getValue();
        assertEquals(42, data.studentId);
        // rank maps to groupRank, rightQueNum to answerQuestionNum, rightQuePoint to
        // answerAcquirePoint and rankPoint to groupBankPoint.
        assertEquals(2, data.groupRank);
        assertEquals(3, data.answerQuestionNum);
        assertEquals(30, data.answerAcquirePoint);
        assertEquals(12, data.groupBankPoint);
        assertTrue(data.received);
    }
}
