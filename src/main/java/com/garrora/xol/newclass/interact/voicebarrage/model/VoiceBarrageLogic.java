/*
 * Static helpers that send voice-barrage requests through the shared AnyNetWorkManager and report
 * each outcome through a small callback interface. There are two upload variants: one hands the
 * API a file path, and the other builds a multipart WAV part itself. getBarrages turns the
 * response string into a BarrageModel. getActorBarrages reads the "stuInfoList" array into
 * BarrageItemBundle objects and copies stuName and answerContent into the name and content fields
 * that the barrage view displays. No state is held between calls, so each request stands on its
 * own.
 */
package com.garrora.xol.newclass.interact.voicebarrage.model;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.http.GsonManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.voicebarrage.subview.barrage.BarrageItemBundle;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoiceBarrageLogic {
	//上传录音
	public static void uploadWav(String actId, String actType, String lang,String filePath,final IUploadWavCallback callback) {
		// Storage and client id come from Constant and go out with every request, alongside the
		// caller's activity id, type and language.
		String appStorage = Constant.APP_STORAGE;
		String clientId = Constant.APP_CLIENTID;
		// Any response counts as success and its body is ignored; only an error from the
		// subscriber leads to uploadFail.
		AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().uploadWavFileV2(actId,actType,lang,clientId,appStorage,filePath), new CustomResourceSubscriber<Object>() {
			@Override
			public void onResponse(Object s) {
				callback.uploadSuccess();
			}

			@Override
			public void onErr(Throwable e) {
				callback.uploadFail();
			}
		});
	}

	//上传录音
	public static void uploadWavV1(String actId, String actType, String lang,File file,final IUploadWavCallback callback) {
		// The file is sent as an audio/x-wav body in a form part named "FILE" that keeps the
		// file's own name, and that part is what uploadWavFile receives.
		RequestBody requestBodyFile = RequestBody.create(MediaType.parse("audio/x-wav"), file);
		MultipartBody.Part file_part = MultipartBody.Part.createFormData("FILE", file.getName(), requestBodyFile);
		String appStorage = Constant.APP_STORAGE;
		String clientId = Constant.APP_CLIENTID;
		AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().uploadWavFile(actId,actType,lang,clientId,appStorage,file_part), new CustomResourceSubscriber() {
			@Override
			public void onResponse(Object s) {
				callback.uploadSuccess();
			}

			@Override
			public void onErr(Throwable e) {
				callback.uploadFail();
			}
		});
	}

	//获取弹幕数据
	public static void getBarrages(String actId, String sourceLiveId, String sourceInteractionId, final IBarrageCallback callback) {
		AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getBScreenRecommend(actId,sourceLiveId,sourceInteractionId), new CustomResourceSubscriber<String>() {
			@Override
			public void onResponse(String s) {
				// If parsing fails, the error is logged and getBarrageFail runs.
				try {
					// A malformed string makes this throw, so getBarrageSuccess is reached only
					// with a parsed model.
					BarrageModel barrageModel = GsonManager.getModel(BarrageModel.class,s);
					callback.getBarrageSuccess(barrageModel);
				} catch (Exception e) {
					AliyunLogManager.logger().addMainModule("VoiceBarrageLogic").addSubModule("onResponse").addObjContent("resolve_data_error").log();
					callback.getBarrageFail();
				}
			}

			@Override
			public void onErr(Throwable e) {
				callback.getBarrageFail();
			}
		});
	}

	//获取演员的语音弹幕作答信息
	public static void getActorBarrages(String sourceLiveId, String sourceInteractionId,int offset,final IActorBarrageCallback callback) {
		AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getActorVoiceBarrages(sourceLiveId,sourceInteractionId,offset), new CustomResourceSubscriber<String>() {
			@Override
			public void onResponse(String s) {
				try {
					LogUtil.e("VoiceBarrageLogic",() -> "获取演员的语音弹幕作答信息成功 data = "+s);
					JSONObject data = new JSONObject(s);
					// getJSONArray throws when "stuInfoList" is absent, which lands in the catch
					// below; getActorBarrageFail then runs.
					JSONArray stuList = data.getJSONArray("stuInfoList");
					// The array is turned back into a string so that GsonUtils can map each
					// element to a BarrageItemBundle; the result may be null or empty.
					List<BarrageItemBundle> actorList = GsonUtils.parseJsonArrayWithGson(stuList.toString(),BarrageItemBundle.class);
					/**
					 * 接口返回的字段与弹幕展示用的字段不一致，这里做一次转换
					 */
					if(actorList != null && actorList.size() > 0){
						for(BarrageItemBundle bundle : actorList){
							bundle.name = bundle.stuName;
							bundle.content = bundle.answerContent;
						}
					}
					// With a null callback the parsed list is simply dropped.
					if(callback != null){
						callback.getActorBarrageSuccess(actorList);
					}
				} catch (Exception e) {
					AliyunLogManager.logger().addMainModule("VoiceBarrageLogic").addSubModule("onResponse").addObjContent("resolve_data_error").log();
					if(callback != null){
						callback.getActorBarrageFail();
					}
				}
			}

			@Override
			public void onErr(Throwable e) {
				callback.getActorBarrageFail();
			}
		});
	}

	public interface IUploadWavCallback {
		void uploadSuccess();
		void uploadFail();
	}

	public interface IBarrageCallback {
		void getBarrageSuccess(BarrageModel barrageModel);
		void getBarrageFail();
	}

	/**
	 * actorList can be null or empty, because the success path passes on whatever the parse
	 * returned.
	 */
	public interface IActorBarrageCallback{
		void getActorBarrageSuccess(List<BarrageItemBundle> actorList);
		void getActorBarrageFail();
	}
}
