package com.tormetra.lele.interact.interact.previewworksrank.logic;

import com.tormetra.lele.interact.interact.previewworksrank.model.PreviewWorkRankItemData;

import java.util.List;

/** Lookups in the preview works rank's student list. */
public class WorkRankDataHelper {

    /** Index of the first student with this id, or -1 when the list is null or lacks them. */
    public static int getStuPosition(List<PreviewWorkRankItemData> stuList, int stuId) {
        if (stuList != null) {
            for (int i = 0; i < stuList.size(); i++) {
                PreviewWorkRankItemData item = stuList.get(i);
                if (item != null && item.getStuId() == stuId) {
                    return i;
                }
            }
        }
        return -1;
    }
}
