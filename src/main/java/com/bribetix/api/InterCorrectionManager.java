/*
 * Keeps the latest stored operation for each action code in one of three caches, chosen by the
 * bean's mType: a flat action-keyed cache, a per-channel per-uid cache, and a per-channel
 * per-media-id cache. addInterCorrection files beans. getInterCacheBean and removeInterCacheBean
 * look a bean up through a template bean that carries the same keys, and findInterCacheBean
 * searches media entries by the uid prefix of their media id. Each public method does its work
 * under mLock after its argument check, so the private helpers rely on the caller holding it.
 * clearResource(channelName) drops one channel, while clearResource() ends the manager for good.
 */
package com.bribetix.api;

import android.util.SparseArray;

import com.bribetix.bean.InterCorrectMediaBean;
import com.bribetix.bean.InterCorrectUserBean;
import com.bribetix.bean.InterCorrectionBean;
import com.bribetix.utils.OmniLog;

import java.util.HashMap;

/**
 * <p>房间/用户状态管理</p>
 */
public class InterCorrectionManager {

    private final static String TAG = "InterCorrectionManager";
    private final static String LOG_TAG = "INTER_CORRECT_WATCH";

    /**
     * These three values select the cache a bean goes to; a bean whose mType matches none of them
     * is neither stored nor found.
     */
    public final static int INTER_CORRECT_TYPE_NORMAL = 0x001;
    public final static int INTER_CORRECT_TYPE_USER = 0x002;
    public final static int INTER_CORRECT_TYPE_MEDIA = 0x003;

    public final static int INTER_CHANNEL_AV_SYNC_SOURCE = 0x1F4;

    public final static int INTER_AUDIO_REMOTE_MUTE = 0x3E8;

    public final static int INTER_VIDEO_REMOTE_SETUP_VIDEO = 0x5DC;
    public final static int INTER_VIDEO_REMOTE_MUTE = 0x5DD;
    public final static int INTER_VIDEO_REMOTE_RENDER_MODE = 0x5DE;
    public final static int INTER_VIDEO_REMOTE_MIRROR_MODE = 0x5DF;
    public final static int INTER_VIDEO_REMOTE_STREAM_TYPE = 0x5E0;

    /**
     * Action code to bean, used for the normal type; it ignores the channel and uid, so one bean
     * per action exists across the whole manager.
     */
    private SparseArray<InterCorrectionBean> mActionKeyMap = new SparseArray<>();
    /**
     * Channel name, then uid, then action code to bean, for the user type; inner levels are
     * created on first add and left in place, even if empty, after removals.
     */
    private HashMap<String, HashMap<Long, SparseArray<InterCorrectionBean>>> mUserKeyMap = new HashMap<>();
    /**
     * Channel name, then media id, then action code to bean, for the media type;
     * findInterCacheBean reads the media id as "uid:..." to search by uid.
     */
    private HashMap<String, HashMap<String, SparseArray<InterCorrectionBean>>> mMediaKeyMap = new HashMap<>();
    /**
     * Guards all three maps and mDestroyed; HashMap and SparseArray are not thread-safe, so every
     * read and write of them happens inside this lock.
     */
    private final Object mLock = new Object();
    /**
     * Once set, add, the lookups and both clearResource calls return early, and the maps above are null.
     */
    private boolean mDestroyed;

    /**
     * 增加一个需要互斥的操作
     */
    public void addInterCorrection(InterCorrectionBean bean) {
        if (bean == null) {
            OmniLog.w(LOG_TAG, TAG, "Add a new cache failed, InterCorrectionBean is null!");
            return;
        }

        // The destroyed check must sit inside the lock so it cannot race with clearResource()
        // nulling the maps.
        synchronized (mLock) {
            if (mDestroyed) {
                return;
            }
            OmniLog.d(LOG_TAG, TAG, "Add a new cache, bean = " + bean.toString());
            // The casts below follow mType, so a bean marked user or media must be an instance of
            // the matching subclass or a ClassCastException is thrown; an unknown type falls
            // through and is dropped silently.
            switch (bean.mType) {
                case INTER_CORRECT_TYPE_NORMAL:
                    // SparseArray.put replaces any bean already stored for the same action, so
                    // only the latest one is kept.
                    mActionKeyMap.put(bean.mAction, bean);
                    break;
                case INTER_CORRECT_TYPE_USER:
                    InterCorrectUserBean userBean = (InterCorrectUserBean) bean;
                    handleUserInterCorrection(userBean);
                    break;
                case INTER_CORRECT_TYPE_MEDIA:
                    InterCorrectMediaBean mediaBean = (InterCorrectMediaBean) bean;
                    handleUserMediaInterCorrection(mediaBean);
                    break;
            }
        }
    }

    /**
     * 获取已经存储的互斥操作
     */
    public InterCorrectionBean getInterCacheBean(InterCorrectionBean tempBena) {
        if (tempBena == null) {
            OmniLog.w(LOG_TAG, TAG, "Get inter cache bean failed, InterCorrectionEnum is null!");
            return null;
        }
        synchronized (mLock) {
            // getStoredBean checks mDestroyed itself, so a destroyed manager yields null here.
            InterCorrectionBean bean = getStoredBean(tempBena, false);
            return bean;
        }
    }

    /**
     * 删除内部缓存
     */
    public InterCorrectionBean removeInterCacheBean(InterCorrectionBean tempBena) {
        if (tempBena == null) {
            OmniLog.w(LOG_TAG, TAG, "Get inter cache bean failed, InterCorrectionEnum is null!");
            return null;
        }
        synchronized (mLock) {
            // Same lookup as getInterCacheBean, but the stored entry is also deleted; the bean
            // that was there, or null, is returned.
            InterCorrectionBean bean = getStoredBean(tempBena, true);
            return bean;
        }
    }

    /**
     * Only the media type is searched; the normal and user types always return null. A
     * non-positive targetUid is rejected before locking.
     */
    public InterCorrectionBean findInterCacheBean(int type, int action, String channelName, long targetUid) {
        if (targetUid <= 0) {
            OmniLog.w(LOG_TAG, TAG, "Get inter cache bean failed, InterCorrectionEnum is null!");
            return null;
        }
        synchronized (mLock) {
            if (mDestroyed) {
                return null;
            }
            switch (type) {
                case INTER_CORRECT_TYPE_NORMAL:
                    return null;
                case INTER_CORRECT_TYPE_USER:
                    return null;
                case INTER_CORRECT_TYPE_MEDIA:
                    // A null channelName is a valid HashMap key, so it only matches a channel that
                    // was stored under null.
                    HashMap<String, SparseArray<InterCorrectionBean>> channelMediaBeans = mMediaKeyMap.get(channelName);
                    if (channelMediaBeans == null) {
                        return null;
                    }

                    // 媒体键格式为 "uid:..."，按前缀的 uid 匹配
                    String targetKey = null;
                    // The first key whose prefix matches wins, and HashMap iteration order is
                    // unspecified, so if several media ids share a uid the chosen one is not
                    // fixed.
                    for (String key : channelMediaBeans.keySet()) {
                        // Example: key "42:cam" splits into ["42", "cam"] and yields uid 42; a key
                        // with no colon gives a single element and is skipped.
                        String[] keyStrs = key.split(":");
                        if (keyStrs == null || keyStrs.length < 2) {
                            continue;
                        }

                        // A prefix that does not parse as a long leaves -1, which can never equal
                        // targetUid because values of 0 or below were rejected above.
                        long sourceUid = -1;
                        try {
                            sourceUid = Long.parseLong(keyStrs[0]);
                        } catch (Exception e) {
                        }

                        if (sourceUid == targetUid) {
                            targetKey = key;
                            break;
                        }
                    }

                    // Returns the bean for the action under the matched media id, or null if that
                    // id's cache is empty or lacks the action.
                    if (targetKey != null) {
                        SparseArray<InterCorrectionBean> targetMbs = channelMediaBeans.get(targetKey);
                        if (targetMbs != null && targetMbs.size() > 0) {
                            return targetMbs.get(action);
                        }
                    }

                    return null;

            }
        }
        // Reached only for a type code outside the three known ones.
        return null;
    }


    /**
     * Clears one channel's user and media caches; the normal action cache is shared by all
     * channels and stays as it is.
     */
    public void clearResource(String channelName) {
        synchronized (mLock) {
            // The log line is written before the destroyed check, so it also appears after full
            // teardown.
            OmniLog.i(LOG_TAG, TAG, "Clear channel resource, channelName = " + channelName);
            if (mDestroyed) {
                return;
            }

            // Removing the channel first means later lookups miss at once; the inner maps are then
            // emptied as well.
            HashMap<Long, SparseArray<InterCorrectionBean>> channelUserCache = mUserKeyMap.remove(channelName);
            if (channelUserCache != null) {
                for (HashMap.Entry<Long, SparseArray<InterCorrectionBean>> item : channelUserCache.entrySet()) {
                    SparseArray<InterCorrectionBean> itemValues = item.getValue();
                    if (itemValues == null) {
                        continue;
                    }
                    itemValues.clear();
                }
                channelUserCache.clear();
            }

            HashMap<String, SparseArray<InterCorrectionBean>> channelMediaCache = mMediaKeyMap.remove(channelName);
            if (channelMediaCache != null) {
                for (HashMap.Entry<String, SparseArray<InterCorrectionBean>> item : channelMediaCache.entrySet()) {
                    SparseArray<InterCorrectionBean> itemValues = item.getValue();
                    if (itemValues == null) {
                        continue;
                    }
                    itemValues.clear();
                }
                channelMediaCache.clear();
            }
        }
    }

    /**
     * One-way teardown: mDestroyed is set and the maps are set to null, so every later add, lookup
     * or clear returns early.
     */
    public void clearResource() {
        synchronized (mLock) {
            if (mDestroyed) {
                return;
            }
            // The flag is set before the maps are nulled so that, under the same lock, no other
            // method ever reaches a null map.
            mDestroyed = true;
            OmniLog.i(LOG_TAG, TAG, "Clear all channel resource");
            if (mActionKeyMap != null) {
                mActionKeyMap.clear();
                mActionKeyMap = null;
            }

            if (mUserKeyMap != null) {
                for (HashMap.Entry<String, HashMap<Long, SparseArray<InterCorrectionBean>>> item : mUserKeyMap.entrySet()) {
                    HashMap<Long, SparseArray<InterCorrectionBean>> channelMap = item.getValue();
                    if (channelMap == null) {
                        continue;
                    }
                    for (HashMap.Entry<Long, SparseArray<InterCorrectionBean>> channelItem : channelMap.entrySet()) {
                        SparseArray<InterCorrectionBean> itemValues = channelItem.getValue();
                        if (itemValues == null) {
                            continue;
                        }
                        itemValues.clear();
                    }
                    channelMap.clear();
                }
                mUserKeyMap.clear();
                mUserKeyMap = null;
            }

            if (mMediaKeyMap != null) {
                for (HashMap.Entry<String, HashMap<String, SparseArray<InterCorrectionBean>>> item : mMediaKeyMap.entrySet()) {
                    HashMap<String, SparseArray<InterCorrectionBean>> channelMap = item.getValue();
                    if (channelMap == null) {
                        continue;
                    }
                    for (HashMap.Entry<String, SparseArray<InterCorrectionBean>> channelItem : channelMap.entrySet()) {
                        SparseArray<InterCorrectionBean> itemValues = channelItem.getValue();
                        if (itemValues == null) {
                            continue;
                        }
                        itemValues.clear();
                    }
                    channelMap.clear();
                }
                mMediaKeyMap.clear();
                mMediaKeyMap = null;
            }

        }
    }

    /**
     * Creates the channel and uid levels on demand, then stores the bean by action. The caller has
     * already checked mDestroyed under the lock, so mUserKeyMap is not null here.
     */
    private void handleUserInterCorrection(InterCorrectUserBean bean) {
        HashMap<Long, SparseArray<InterCorrectionBean>> storedChannelHashMap = mUserKeyMap.get(bean.mChannelName);
        if (storedChannelHashMap == null) {
            HashMap<Long, SparseArray<InterCorrectionBean>> temp = new HashMap<>();
            mUserKeyMap.put(bean.mChannelName, temp);
            SparseArray<InterCorrectionBean> tempArray = new SparseArray<>();
            temp.put(bean.mUid, tempArray);
            tempArray.put(bean.mAction, bean);
            return;
        }

        SparseArray<InterCorrectionBean> userBeans = storedChannelHashMap.get(bean.mUid);
        if (userBeans == null) {
            userBeans = new SparseArray<>();
            storedChannelHashMap.put(bean.mUid, userBeans);
            userBeans.put(bean.mAction, bean);
            return;
        }

        // Existing channel and uid: the bean replaces any earlier one with the same action.
        userBeans.put(bean.mAction, bean);
    }

    /**
     * Same three-level insert as the user cache, keyed by mMediaId instead of mUid.
     */
    private void handleUserMediaInterCorrection(InterCorrectMediaBean bean) {
        HashMap<String, SparseArray<InterCorrectionBean>> storedChannelHashMap = mMediaKeyMap.get(bean.mChannelName);
        if (storedChannelHashMap == null) {
            HashMap<String, SparseArray<InterCorrectionBean>> temp = new HashMap<>();
            mMediaKeyMap.put(bean.mChannelName, temp);
            SparseArray<InterCorrectionBean> tempArray = new SparseArray<>();
            temp.put(bean.mMediaId, tempArray);
            tempArray.put(bean.mAction, bean);
            return;
        }

        SparseArray<InterCorrectionBean> userBeans = storedChannelHashMap.get(bean.mMediaId);
        if (userBeans == null) {
            userBeans = new SparseArray<>();
            storedChannelHashMap.put(bean.mMediaId, userBeans);
            userBeans.put(bean.mAction, bean);
            return;
        }

        userBeans.put(bean.mAction, bean);
    }

    /**
     * Finds the action-keyed cache the template bean points to and returns its entry for mAction,
     * deleting it when remove is true. The caller must hold mLock.
     */
    private InterCorrectionBean getStoredBean(InterCorrectionBean tempBean, boolean remove) {
        // After teardown the maps are null, so this early return is what keeps the lookups below
        // from dereferencing them.
        if (mDestroyed) {
            return null;
        }

        String channelName = tempBean.mChannelName;

        // 获取存储的内部缓存
        SparseArray<InterCorrectionBean> sbs = null;
        InterCorrectionBean bean = null;
        // For the normal type the template's channel and uid are not used; only mAction matters.
        if (tempBean.mType == INTER_CORRECT_TYPE_NORMAL) {
            sbs = mActionKeyMap;
        } else if (tempBean.mType == INTER_CORRECT_TYPE_USER) {
            // A missing channel or uid level means nothing was stored, so null is returned without
            // creating any map.
            HashMap<Long, SparseArray<InterCorrectionBean>> storedChannelHashMap = mUserKeyMap.get(channelName);
            if (storedChannelHashMap == null) {
                return null;
            }

            SparseArray<InterCorrectionBean> stored = storedChannelHashMap.get(((InterCorrectUserBean) tempBean).mUid);
            if (stored == null) {
                return null;
            }

            sbs = stored;
        } else if (tempBean.mType == INTER_CORRECT_TYPE_MEDIA) {
            HashMap<String, SparseArray<InterCorrectionBean>> storedChannelHashMap = mMediaKeyMap.get(channelName);
            if (storedChannelHashMap == null) {
                return null;
            }

            SparseArray<InterCorrectionBean> stored = storedChannelHashMap.get(((InterCorrectMediaBean) tempBean).mMediaId);
            if (stored == null) {
                return null;
            }
            sbs = stored;
            bean = stored.get(tempBean.mAction);
        }

        // sbs stays null only for an unknown type, which then returns null.
        if (sbs != null) {
            bean = sbs.get(tempBean.mAction);
            // Only the action entry is deleted; the now-empty SparseArray and channel map stay in
            // their parent maps until clearResource runs.
            if (remove) {
                sbs.remove(tempBean.mAction);
            }
        }
        return bean;
    }
}
