/*
 * Copies connection settings (hostname, backup IP, URL, protocol, port) between the RtmModel and
 * PMDefs forms of ChatSdkPropertyEntity, in both directions. Each transform overload builds a new
 * target object and assigns the five fields one by one, and Java picks the overload from the
 * argument's static type. transformList and convertList run whole lists through those overloads,
 * one list method per direction.
 */
package com.elbevio.mars_channel.convert;

import com.ixlatra.chatsdk.PMDefs;
import com.elbevio.base_channel.model.RtmModel;

import java.util.ArrayList;

public class ChatSdkPropertyEntityConverter {

    /**
     * The result is a fresh PMDefs entity, so the source object is left unchanged. A field added
     * to either model has to be copied here and in the reverse overload, or it is lost on a round
     * trip.
     */
    public static PMDefs.ChatSdkPropertyEntity transform(RtmModel.ChatSdkPropertyEntity ymModel) {
        PMDefs.ChatSdkPropertyEntity marsModel = new PMDefs.ChatSdkPropertyEntity();
        marsModel.hostname = ymModel.hostname;
        marsModel.backupIp= ymModel.backupIp;
        marsModel.url= ymModel.url;
        marsModel.protocol= ymModel.protocol;
        marsModel.port= ymModel.port;
        return marsModel;
    }

    public static RtmModel.ChatSdkPropertyEntity transform(PMDefs.ChatSdkPropertyEntity marsModel) {
        RtmModel.ChatSdkPropertyEntity ymModel = new RtmModel.ChatSdkPropertyEntity();
        ymModel.hostname = marsModel.hostname;
        ymModel.backupIp= marsModel.backupIp;
        ymModel.url= marsModel.url;
        ymModel.protocol= marsModel.protocol;
        ymModel.port= marsModel.port;
        return ymModel;
    }

    /**
     * A null list gives null rather than an empty list. Otherwise the result is a new list of the
     * same size and order; for example, three inputs give three converted entries at the same
     * indexes.
     */
    public static ArrayList<PMDefs.ChatSdkPropertyEntity> transformList(ArrayList<RtmModel.ChatSdkPropertyEntity> dataList) {
        if (dataList == null) return null;
        ArrayList<PMDefs.ChatSdkPropertyEntity> datas = new ArrayList<>();
        for (RtmModel.ChatSdkPropertyEntity data : dataList) {
            datas.add(transform(data));
        }
        return datas;
    }

    /**
     * This is transformList in the reverse direction. Because the loop variable is a PMDefs
     * entity, each call resolves to the overload that returns the RtmModel entity.
     */
    public static ArrayList<RtmModel.ChatSdkPropertyEntity> convertList(ArrayList<PMDefs.ChatSdkPropertyEntity> dataList) {
        if (dataList == null) return null;
        ArrayList<RtmModel.ChatSdkPropertyEntity> datas = new ArrayList<>();
        for (PMDefs.ChatSdkPropertyEntity data : dataList) {
            datas.add(transform(data));
        }
        return datas;
    }
}
