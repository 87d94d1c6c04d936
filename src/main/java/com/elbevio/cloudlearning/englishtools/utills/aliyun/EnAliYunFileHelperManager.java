/*
 * Starts file uploads through the shared AliYunFileHelper singleton: one local file is checked and
 * uploaded directly, with each callback relayed to an optional listener, while a list of files
 * goes to the EnAliYunFileConcurrentManager singleton, which onDestroy also reaches.
 */
package com.elbevio.cloudlearning.englishtools.utills.aliyun;

import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.FileUploadSuccessModule;
import com.elbevio.cloudlearning.bcmpt.manager.AliYunFileHelper;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;

import java.util.List;

/**
 * description : 上传文件 串行
 */
public class EnAliYunFileHelperManager {
	/**
	 * 提交一个文件
	 */
	public static void initDataSerial(String userId, String bizCode, String url, final EnAliYunSerialListener listener) {
        // A null, empty or non-file path reports onDataFailure at once and never reaches the
        // uploader.
        if (StringUtils.isNullOrEmpty(url) || !FileUtil.isFile(url)) {
			if(listener!=null){
				listener.onDataFailure();
			}
            return;
        }
		// The student id is read from ClUserInfo at call time; each callback null-checks the
		// listener, so a null listener still uploads silently.
		AliYunFileHelper.getInstance().initData(bizCode, userId, ClUserInfo.getInstance().getStudentId(), url, new AliYunFileHelper.AliYunUploadListener() {
			@Override
			public void progress(long current, long total) {
				if(listener!=null){
					listener.progress(current,total);
				}
			}

			@Override
			public void success(FileUploadSuccessModule successModule) {
                if (listener != null) {
					listener.success(successModule);
                }
			}

			@Override
			public void failure(String errorCode, String errorMsg) {
                if (listener != null) {
					listener.failure(errorCode, errorMsg);
                }
			}
		});
	}

	/**
	 * 提交多个文件
	 */
	public static void initDataConcurrent(final List<String> urlList, String userId, String bizCode,
	                                      final EnAliYunConcurrentListener listener) {
		EnAliYunFileConcurrentManager.INSTANCE.startSubmit(urlList,userId,bizCode,listener);

	}

	/**
	 * Instance method, yet it only acts on the shared concurrent manager, not on this object.
	 */
	public void onDestroy(){
		EnAliYunFileConcurrentManager.INSTANCE.onDestroy();
	}
}
