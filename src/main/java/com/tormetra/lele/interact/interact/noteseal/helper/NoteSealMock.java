/*
 * Builds placeholder data for the note-seal screens from default-constructed NoteSealData objects.
 * It produces either a flat list of the requested length, or groups numbered from 1 that each hold
 * six empty students. A count of zero or less gives an empty list.
 */
package com.tormetra.lele.interact.interact.noteseal.helper;

import com.tormetra.lele.interact.interact.noteseal.model.NoteSealData;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealStuData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NoteSealMock {

    /**
     * 获取我的集章本列表mock数据
     *
     * @param itemNum 条目数目
     * @return List<NoteSealData>
     */
    public static List<NoteSealData> getMyNoteMock(int itemNum) {
        List<NoteSealData> dataList = new ArrayList<>();
        for (int i = 0; i < itemNum; i++) {
            dataList.add(new NoteSealData());
        }
        return dataList;
    }

    /**
     * 获取学生集章本列表mock数据
     *
     * @param groupNum 小组数目
     * @return List<NoteSealStuData>
     */
    public static List<NoteSealStuData> getStuNoteMock(int groupNum) {
        List<NoteSealStuData> mainGroupList = new ArrayList<>();
        for (int i = 0; i < groupNum; i++) {
            NoteSealStuData noteSealStuData = new NoteSealStuData();
            noteSealStuData.setGroupId(i + 1);
            new Random().nextInt(6);
            List<NoteSealData> stuList = new ArrayList<>();
            // Six students per group, one more than mergeNoteSealDataList will fill by appending.
            for (int j = 0; j < 6; j++) {
                NoteSealData noteSealData = new NoteSealData();
                stuList.add(noteSealData);
            }
            noteSealStuData.setStudentList(stuList);
            mainGroupList.add(noteSealStuData);
        }
        return mainGroupList;
    }
}
