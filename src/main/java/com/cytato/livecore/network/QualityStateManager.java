/*
 * Collects stream quality samples in memory, grouped by stream URL, with separate maps for
 * publishing and for playing. It is used through one lazily created shared instance. Each save
 * appends a sample to the list for its URL, creating the list on first use. reset clears both maps
 * and discards the instance, so the next getInstance starts empty. It also records which stream
 * service produced the samples.
 */
package com.cytato.livecore.network;

import com.cytato.livesdk.entity.WCRLiveStreamQuality;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 维护拉推流质量状态的类
 *
 *
 */
public class QualityStateManager {

  private static volatile QualityStateManager sInstance;
  private Map<String, CopyOnWriteArrayList<WCRLiveStreamQuality>> currentPublishQualitys = Collections.synchronizedMap(new HashMap<>());
  private Map<String, CopyOnWriteArrayList<WCRLiveStreamQuality>> currentPlayQualitys = Collections.synchronizedMap(new HashMap<>());

  private String currentStreamService;  //记录当前是哪个服务商的质量

  /**
   * Double-checked locking: the volatile field makes the constructed instance visible to other
   * threads once assigned.
   */
  public static QualityStateManager getInstance() {
    if (sInstance == null) {
      synchronized (QualityStateManager.class) {
        if (sInstance == null) {
          sInstance = new QualityStateManager();
        }
      }
    }

    return sInstance;
  }

  /**
   * Clears the maps before dropping the instance, so callers still holding the old reference see
   * empty maps. The service name is not cleared but returns to null in the next instance.
   */
  public void reset() {
    currentPublishQualitys.clear();
    currentPlayQualitys.clear();
    sInstance = null;
  }

  public Map<String, CopyOnWriteArrayList<WCRLiveStreamQuality>> getCurrentPublishQualitys() {
    return currentPublishQualitys;
  }

  public void setSdkType(String currentStreamService) {
    this.currentStreamService = currentStreamService;
  }

  public String getCurrentStreamService() {
    return currentStreamService;
  }

  public CopyOnWriteArrayList<WCRLiveStreamQuality> getCurrentPublishQualitys(String streamUrl) {
    return currentPublishQualitys.get(streamUrl);
  }

  /**
   * Synchronized so that two saves for a new URL cannot each create a list and lose one sample.
   */
  public synchronized void saveCurrentPublishQuality(String streamUrl, WCRLiveStreamQuality quality) {
    CopyOnWriteArrayList<WCRLiveStreamQuality> qualitys = currentPublishQualitys.get(streamUrl);
    if (qualitys == null) {
      qualitys = new CopyOnWriteArrayList<>();
      currentPublishQualitys.put(streamUrl, qualitys);
    }

    qualitys.add(quality);
  }

  public synchronized void saveCurrentPlayQuality(String streamUrl, WCRLiveStreamQuality quality) {
    CopyOnWriteArrayList<WCRLiveStreamQuality> qualitys = currentPlayQualitys.get(streamUrl);
    if (qualitys == null) {
      qualitys = new CopyOnWriteArrayList<>();
      currentPlayQualitys.put(streamUrl, qualitys);
    }

    qualitys.add(quality);
  }

  public Map<String, CopyOnWriteArrayList<WCRLiveStreamQuality>> getCurrentPlayQualitys() {
    return currentPlayQualitys;
  }
}
