package com.elbevio.cloudlearning.classlearn.bean;

import java.util.LinkedHashMap;

/**
 * 语文绘本的跳转参数：the task hands this payload on whole, as JSON, to the picture-book cover page (which reads it as
 * its LibPicBookParamBean), so every key the server sends is kept.
 */
public class JumpToChinesePicture extends LinkedHashMap<String, Object> {
}
