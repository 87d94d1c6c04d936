/*
 * Copies live-session details (nickname, live ID, business and sub-business IDs, class ID,
 * location) between RtmModel.LiveInfo and PMDefs.LiveInfo. Each transform overload creates a new
 * target object and assigns the six fields. The list methods pass every element through the
 * overload that matches the direction.
 */
package com.elbevio.mars_channel.convert;

import com.ixlatra.chatsdk.PMDefs;
import com.elbevio.base_channel.model.RtmModel;

import java.util.ArrayList;

public class LiveInfoConverter {

    /**
     * Only these six fields are copied, so any other field of either LiveInfo keeps its default
     * value in the new object.
     */
    public static PMDefs.LiveInfo transform(RtmModel.LiveInfo ymModel){
        PMDefs.LiveInfo marsModel = new PMDefs.LiveInfo();
        marsModel.nickname = ymModel.nickname;
        marsModel.liveId = ymModel.liveId;
        marsModel.businessId = ymModel.businessId;
        marsModel.subBusinessId = ymModel.subBusinessId;
        marsModel.classId = ymModel.classId;
        marsModel.location = ymModel.location;
        return marsModel;
    }

    public static RtmModel.LiveInfo transform(PMDefs.LiveInfo marsModel){
        RtmModel.LiveInfo ymModel = new RtmModel.LiveInfo();
        ymModel.nickname = marsModel.nickname;
        ymModel.liveId = marsModel.liveId;
        ymModel.businessId = marsModel.businessId;
        ymModel.subBusinessId = marsModel.subBusinessId;
        ymModel.classId = marsModel.classId;
        ymModel.location = marsModel.location;
        return ymModel;
    }

    /**
     * A null list yields null, and an empty list yields a new empty list. Otherwise the result
     * keeps the size and order of the input.
     */
    public static ArrayList<PMDefs.LiveInfo> transformList(ArrayList<RtmModel.LiveInfo> dataList) {
        if (dataList == null) return null;
        ArrayList<PMDefs.LiveInfo> datas = new ArrayList<>();
        for (RtmModel.LiveInfo data : dataList) {
            datas.add(transform(data));
        }
        return datas;
    }

    /**
     * This is the reverse of transformList. The loop's element type selects the overload that
     * returns RtmModel.LiveInfo.
     */
    public static ArrayList<RtmModel.LiveInfo> convertList(ArrayList<PMDefs.LiveInfo> dataList) {
        if (dataList == null) return null;
        ArrayList<RtmModel.LiveInfo> datas = new ArrayList<>();
        for (PMDefs.LiveInfo data : dataList) {
            datas.add(transform(data));
        }
        return datas;
    }
}
