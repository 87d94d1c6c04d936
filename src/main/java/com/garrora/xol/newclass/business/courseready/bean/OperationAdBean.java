/*
 * Public ad fields: id, name, coin value, cover image URLs and a list of content URLs.
 */
package com.garrora.xol.newclass.business.courseready.bean;

import java.util.List;

public class OperationAdBean {
    public String adId;
    public String adName;
    public int coin;
    public String coverUrl;
    public String miniCoverUrl;
    public List<String> contentUrl;
}
