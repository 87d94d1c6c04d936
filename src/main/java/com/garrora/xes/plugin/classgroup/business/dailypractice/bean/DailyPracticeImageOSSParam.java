package com.garrora.xes.plugin.classgroup.business.dailypractice.bean;

import java.io.Serializable;

public class DailyPracticeImageOSSParam implements Serializable {

    public String access_key_id;//OSS访问Key
    public String access_key_secret;//OSS密钥
    public String bucket_name;//OSS所使用的Bucket
    public String endpoint;//OSS Bucket 所在的区域
    public String oss_url;//OSS 根地址
    public String folder_name;//OSS 文件夹名
}
