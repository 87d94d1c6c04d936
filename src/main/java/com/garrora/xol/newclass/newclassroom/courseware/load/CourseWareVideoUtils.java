/*
 * Static helpers that pick one CourseWareModel from a list by index, then pull its video list or
 * page resource and log through LogUtil.d. Each returns null on null input instead of throwing;
 * getPeiQiSource also returns null for an empty list or an index at or past the end.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import com.garrora.xol.base.business.utility.LogUtil;

import java.util.List;

public class CourseWareVideoUtils {
    private static final String TAG = "CourseWareVideoUtils";

    /**
    *@description 根据carouselRank获取配器对象
    *@param models 课件数据列表
    *@param carouselRank 索引
    *@return 对应的CourseWareModel，越界或列表为空时返回null
    */
    public static CourseWareModel getPeiQiSource(List<CourseWareModel> models,int carouselRank) {
        if (models == null || models.size() == 0) {
            return null;
        }
        // carouselRank must be non-negative, because a negative value passes both checks and
        // List.get throws. For example, with 3 models, rank 3 returns null and rank 2 returns the
        // third model.
        if (carouselRank >= models.size()){
            return null;
        }
        return models.get(carouselRank);
    }

    /*获取视频资源*/
    public static List<CourseWareModel.VideoResource> getVideoSource(CourseWareModel csModels){
        if (csModels != null) {
            List<CourseWareModel.VideoResource> videoResources = csModels.getVideoResource();
            // An empty list is turned into null, so callers see a single "nothing" value.
            if (videoResources != null && videoResources.size() > 0) {
                LogUtil.d(TAG, () -> "获取X视频资源，资源数 " + videoResources.size());
                return videoResources;
            }
        }
        return null;
    }

    /*获取课件页面资源*/
    public static CourseWareModel.CourseWarePageResource getCourseWareSource(CourseWareModel csModels){
        if (csModels != null) {
            // Unlike getVideoSource, this does no emptiness check and returns the stored page
            // resource even when it is null.
            CourseWareModel.CourseWarePageResource courseWarePageResource = csModels.getCourseWarePageResource();
            LogUtil.d(TAG, () -> "获取课件资源资源，资源数 " + courseWarePageResource);
            return courseWarePageResource;
        }
        return null;
    }

    /*列表为空时视为已完成，否则视为未完成*/
    public static boolean checkVideoIsFinished(List<CourseWareModel.VideoResource> videoResources) {
        boolean isFinished = true;
        if (videoResources != null && videoResources.size() != 0) {
            for (CourseWareModel.VideoResource videoResource : videoResources) {

            }
            isFinished = false;
        }

        return isFinished;
    }

    /*不执行任何下载*/
    public static void start(List<CourseWareModel.VideoResource> videoResources, long time,
            VideoDownLoadListener downLoadListener) {
    }

}
