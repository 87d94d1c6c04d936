package com.elbevio.cloudlearning.classlearn.util

/**
 * 视频答题后的满意度调查（NPS 页）的场景、时机和业务平台。Ids chosen: the tree gives these values nowhere.
 */
object NpsIdUtil {
    val sceneId: String = "classlearn_video_answer"
    val occasionIdVideoFinish: String = "video_finish"
    val occasionIdVideoExit: String = "video_exit"
    val bizPlatform: String = "xes_app"
}
