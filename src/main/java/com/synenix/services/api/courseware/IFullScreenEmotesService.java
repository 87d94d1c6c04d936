package com.synenix.services.api.courseware;

import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.IService;

/**
 * 练习题全屏表情的接口
 */
public interface IFullScreenEmotesService extends ICommon, IService {

}
