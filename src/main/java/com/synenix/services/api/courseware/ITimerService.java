package com.synenix.services.api.courseware;

import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.IService;

/**
 * 倒计时Service
 */

public interface ITimerService extends ICommon, IService {


}
