/*
 * Stores InteractionTemplateMapInfo objects as Gson JSON in MMKV, one entry per template under
 * "template_" plus its ID. A separate index entry holds a JSON set of the known IDs. Saving and
 * removing write the template entry first and then rewrite the whole index. getAllTemplateIds,
 * getAllTemplates, getTemplateCount and clearAll all work from the index, while hasTemplate checks
 * the entry key directly. Storage and parse failures are caught; reads then return null or an
 * empty collection.
 */
package com.garrora.xol.base.business.global;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrora.xol.base.business.utility.MMKVUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TemplateStorage {
    private static final String TAG = "TemplateStorage";
    private static final String TEMPLATE_KEY_PREFIX = "template_";
    private static final String TEMPLATE_INDEX_KEY = "template_index";
    
    /**
     * volatile lets the double-checked locking in getInstance publish the fully built instance to
     * other threads. The second null check inside the lock stops two threads that both saw null
     * from each creating an instance.
     */
    private static volatile TemplateStorage instance;
    private final Gson gson;
    
    private TemplateStorage() {
        this.gson = new Gson();
    }
    
    public static TemplateStorage getInstance() {
        if (instance == null) {
            synchronized (TemplateStorage.class) {
                if (instance == null) {
                    instance = new TemplateStorage();
                }
            }
        }
        return instance;
    }
    
    /**
     * 保存模板数据
     * @param templateId 模板ID
     * @param templateInfo 模板信息
     */
    public void saveTemplate(String templateId, InteractionTemplateMapInfo templateInfo) {
        // A null or empty ID is ignored. Saving an ID that already exists overwrites its entry,
        // and the index stays a set, so the ID is not duplicated. If the put throws, the index
        // update is skipped and the exception is discarded. A null templateInfo is stored as
        // Gson's "null" text, which getTemplate reads back as null.
        if (TextUtils.isEmpty(templateId)) {
            return;
        }
        
        try {
            String json = gson.toJson(templateInfo);
            MMKVUtils.Companion.getInstance().put(TEMPLATE_KEY_PREFIX + templateId, json);
            
            // 更新索引
            updateTemplateIndex(templateId);
        } catch (Exception e) {
        }
    }
    
    /**
     * 获取模板数据
     * @param templateId 模板ID
     * @return 模板信息，如果不存在返回null
     */
    public InteractionTemplateMapInfo getTemplate(String templateId) {
        if (TextUtils.isEmpty(templateId)) {
            return null;
        }
        
        try {
            // A null string means no template. Stored JSON that fails to parse also gives null,
            // through the catch.
            String json = MMKVUtils.Companion.getInstance().getString(TEMPLATE_KEY_PREFIX + templateId);
            if (json != null) {
                return gson.fromJson(json, InteractionTemplateMapInfo.class);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * 获取所有模板ID
     * @return 模板ID集合
     */
    public Set<String> getAllTemplateIds() {
        // Parses the index with a TypeToken, because a raw Set.class would lose the String element
        // type. A missing index or a parse failure gives a new empty HashSet, which lets the index
        // updaters add to the result directly.
        try {
            String indexJson = MMKVUtils.Companion.getInstance().getString(TEMPLATE_INDEX_KEY, null);
            if (indexJson != null) {
                Type type = new TypeToken<Set<String>>(){}.getType();
                return gson.fromJson(indexJson, type);
            }
        } catch (Exception e) {
        }
        return new HashSet<>();
    }
    
    /**
     * 获取所有模板数据
     * @return 模板ID到模板信息的映射
     */
    public Map<String, InteractionTemplateMapInfo> getAllTemplates() {
        // Loads each indexed ID with getTemplate and keeps only non-null results. An ID whose
        // entry is missing or unreadable is left out instead of failing the whole call. Example:
        // with index {a, b} and only a stored, the map has one entry, a.
        try {
            Set<String> templateIds = getAllTemplateIds();
            Map<String, InteractionTemplateMapInfo> templates = new HashMap<>();
            
            for (String templateId : templateIds) {
                InteractionTemplateMapInfo template = getTemplate(templateId);
                if (template != null) {
                    templates.put(templateId, template);
                }
            }
            
            return templates;
        } catch (Exception e) {
            return Collections.emptyMap();
        }
    }
    
    /**
     * 删除指定模板
     * @param templateId 模板ID
     */
    public void removeTemplate(String templateId) {
        // Removing an ID that is not known still rewrites the index, unchanged.
        if (TextUtils.isEmpty(templateId)) {
            return;
        }
        
        try {
            // 删除模板数据
            MMKVUtils.Companion.getInstance().remove(TEMPLATE_KEY_PREFIX + templateId);
            
            // 从索引中移除
            removeFromTemplateIndex(templateId);
        } catch (Exception e) {
        }
    }
    
    /**
     * 清空所有模板数据
     */
    public void clearAll() {
        // Removes each indexed entry and then the index itself. An entry under the prefix whose ID
        // is not in the index stays stored.
        try {
            Set<String> templateIds = getAllTemplateIds();
            for (String templateId : templateIds) {
                MMKVUtils.Companion.getInstance().remove(TEMPLATE_KEY_PREFIX + templateId);
            }
            MMKVUtils.Companion.getInstance().remove(TEMPLATE_INDEX_KEY);
        } catch (Exception e) {
        }
    }
    
    /**
     * 检查模板是否存在
     * @param templateId 模板ID
     * @return 是否存在
     */
    public boolean hasTemplate(String templateId) {
        // Checks the entry key directly, not the index. It can therefore disagree with
        // getAllTemplateIds, for example when an entry was saved but the index write after it
        // failed.
        if (TextUtils.isEmpty(templateId)) {
            return false;
        }
        return MMKVUtils.Companion.getInstance().contains(TEMPLATE_KEY_PREFIX + templateId);
    }
    
    /**
     * 获取模板数量
     * @return 模板数量
     */
    public int getTemplateCount() {
        // Counts the IDs in the index, not the stored entries.
        return getAllTemplateIds().size();
    }
    
    /**
     * 更新模板索引
     * @param templateId 模板ID
     */
    private void updateTemplateIndex(String templateId) {
        // Reads the current index, adds the ID and writes the whole set back as JSON. Any
        // exception here reaches saveTemplate's catch.
        Set<String> templateIds = getAllTemplateIds();
        templateIds.add(templateId);
        MMKVUtils.Companion.getInstance().put(TEMPLATE_INDEX_KEY, gson.toJson(templateIds));
    }
    
    /**
     * 从模板索引中移除
     * @param templateId 模板ID
     */
    private void removeFromTemplateIndex(String templateId) {
        // Works like the index update above but removes the ID; removing an ID that is absent
        // leaves the set unchanged.
        Set<String> templateIds = getAllTemplateIds();
        templateIds.remove(templateId);
        MMKVUtils.Companion.getInstance().put(TEMPLATE_INDEX_KEY, gson.toJson(templateIds));
    }
}
