/*
 * Static helpers walk a PlaybackCoursewareBean's bundle list and each bundle's catalog items to
 * build flat lists. They produce one CatalogInfo per bundle, InteractionItem wrappers for items of
 * two interaction types with their bundle's name and offsets, or the items themselves sorted by
 * offsetTime, optionally filtered by type. Each list method builds a new ArrayList, returns it
 * empty for a null bean or null bundle list, and skips null bundles and null items, so callers
 * never receive null. The returned CatalogItem objects are the bean's own instances.
 */
package com.garrora.xol.online.playback.common.vm;

import com.garrora.xol.online.playback.common.model.CatalogItem;
import com.garrora.xol.online.playback.common.model.CoursewareBundleData;
import com.garrora.xol.online.playback.common.model.PlaybackCoursewareBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 播放课件工具类
 * 提供从PlaybackCoursewareBean中提取目录列表和互动卡片列表的功能
 */
public class PlaybackCoursewareUtil {

    /**
     * 从PlaybackCoursewareBean中提取所有目录信息列表
     * 
     * @param coursewareBean 播放课件数据
     * @return 目录信息列表，包含目录名称、开始时间和结束时间
     */
    public static List<CatalogInfo> extractCatalogInfos(PlaybackCoursewareBean coursewareBean) {
        // Bundles keep their input order. A bundle whose catalog items are null still yields an
        // entry here, unlike in the other list methods.
        List<CatalogInfo> catalogInfos = new ArrayList<>();
        
        if (coursewareBean == null || coursewareBean.getCoursewareBundleData() == null) {
            return catalogInfos;
        }
        
        for (CoursewareBundleData bundleData : coursewareBean.getCoursewareBundleData()) {
            if (bundleData != null) {
                CatalogInfo catalogInfo = new CatalogInfo(
                    bundleData.getCatalogName(),
                    bundleData.getStartOffset(),
                    bundleData.getStopOffset()
                );
                catalogInfos.add(catalogInfo);
            }
        }
        
        return catalogInfos;
    }

    /**
     * 从PlaybackCoursewareBean中提取所有互动卡片类型的对象列表
     * 包括：vodInteraction 和 recordInteraction
     * 
     * @param coursewareBean 播放课件数据
     * @return 互动卡片项列表，包含每个互动卡片及其所属目录的信息
     */
    public static List<InteractionItem> extractInteractionItems(PlaybackCoursewareBean coursewareBean) {
        // The result follows bundle order and then item order within each bundle; it is not sorted
        // by offsetTime.
        List<InteractionItem> interactionItems = new ArrayList<>();
        
        if (coursewareBean == null || coursewareBean.getCoursewareBundleData() == null) {
            return interactionItems;
        }
        
        for (CoursewareBundleData bundleData : coursewareBean.getCoursewareBundleData()) {
            if (bundleData == null || bundleData.getCatalogItems() == null) {
                continue;
            }
            
            String catalogName = bundleData.getCatalogName();
            // Read once per bundle and copied into every InteractionItem made from that bundle.
            long catalogStartOffset = bundleData.getStartOffset();
            long catalogStopOffset = bundleData.getStopOffset();
            
            for (CatalogItem catalogItem : bundleData.getCatalogItems()) {
                // Items with a null type are skipped before the string comparisons.
                if (catalogItem == null || catalogItem.getType() == null) {
                    continue;
                }
                
                String type = catalogItem.getType();
                // These are the same two types that isInteractionType accepts, so a new
                // interaction type has to be added in both places.
                if ("vodInteraction".equals(type) || "recordInteraction".equals(type)) {
                    InteractionItem interactionItem = new InteractionItem(
                        catalogItem,
                        catalogName,
                        catalogStartOffset,
                        catalogStopOffset
                    );
                    interactionItems.add(interactionItem);
                }
            }
        }
        
        return interactionItems;
    }

    /**
     * 从PlaybackCoursewareBean中获取所有实体列表按offsetTime排序
     * 包括所有类型的课件项目
     * 
     * @param coursewareBean 播放课件数据
     * @return 按offsetTime排序后的CatalogItem列表，保留完整的对象信息
     */
    public static List<CatalogItem> extractAllItemsSortedByOffsetTime(PlaybackCoursewareBean coursewareBean) {
        // Items from all bundles are collected first, so items from different bundles interleave
        // once sorted.
        List<CatalogItem> allItems = new ArrayList<>();
        
        if (coursewareBean == null || coursewareBean.getCoursewareBundleData() == null) {
            return allItems;
        }
        
        // 遍历所有目录项，收集所有的CatalogItem实体
        for (CoursewareBundleData bundleData : coursewareBean.getCoursewareBundleData()) {
            if (bundleData == null || bundleData.getCatalogItems() == null) {
                continue;
            }
            
            for (CatalogItem catalogItem : bundleData.getCatalogItems()) {
                if (catalogItem != null) {
                    allItems.add(catalogItem);
                }
            }
        }
        
        // 按offsetTime排序
        Collections.sort(allItems, new Comparator<CatalogItem>() {
            @Override
            public int compare(CatalogItem item1, CatalogItem item2) {
                if (item1 == null && item2 == null) return 0;
                if (item1 == null) return -1;
                if (item2 == null) return 1;
                return Long.compare(item1.getOffsetTime(), item2.getOffsetTime());
            }
        });
        
        return allItems;
    }

    /**
     * 判断是否为互动卡片类型
     * 
     * @param type CatalogItem的type字段
     * @return true 如果是互动卡片类型，false 否则
     */
    public static boolean isInteractionType(String type) {
        // equals is called on the constants, so a null type returns false instead of throwing.
        return "vodInteraction".equals(type) || "recordInteraction".equals(type);
    }

    /**
     * 从PlaybackCoursewareBean中按type过滤并排序所有实体
     * 
     * @param coursewareBean 播放课件数据
     * @param type 要过滤的type值，例如："vodInteraction"、"recordInteraction"
     * @return 按offsetTime排序后的指定类型的CatalogItem列表
     */
    public static List<CatalogItem> filterItemsByType(PlaybackCoursewareBean coursewareBean, String type) {
        List<CatalogItem> filteredItems = new ArrayList<>();
        
        // A null type returns an empty list, and matching is exact and case-sensitive.
        if (coursewareBean == null || coursewareBean.getCoursewareBundleData() == null || type == null) {
            return filteredItems;
        }
        
        // 遍历所有目录项，按type过滤CatalogItem实体
        for (CoursewareBundleData bundleData : coursewareBean.getCoursewareBundleData()) {
            if (bundleData == null || bundleData.getCatalogItems() == null) {
                continue;
            }
            
            for (CatalogItem catalogItem : bundleData.getCatalogItems()) {
                if (catalogItem == null) {
                    continue;
                }
                
                // 按type过滤
                if (type.equals(catalogItem.getType())) {
                    filteredItems.add(catalogItem);
                }
            }
        }
        
        // 按offsetTime排序
        Collections.sort(filteredItems, new Comparator<CatalogItem>() {
            @Override
            public int compare(CatalogItem item1, CatalogItem item2) {
                if (item1 == null && item2 == null) return 0;
                if (item1 == null) return -1;
                if (item2 == null) return 1;
                return Long.compare(item1.getOffsetTime(), item2.getOffsetTime());
            }
        });
        
        return filteredItems;
    }

    /**
     * 目录信息数据类
     * 封装目录的基本信息
     */
    public static class CatalogInfo {
        /**
         * Filled from one bundle by extractCatalogInfos, with the bundle's start and stop offsets
         * stored as long.
         */
        private String catalogName;
        private long startOffset;
        private long stopOffset;

        public CatalogInfo(String catalogName, long startOffset, long stopOffset) {
            this.catalogName = catalogName;
            this.startOffset = startOffset;
            this.stopOffset = stopOffset;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public long getStartOffset() {
            return startOffset;
        }

        public void setStartOffset(long startOffset) {
            this.startOffset = startOffset;
        }

        public long getStopOffset() {
            return stopOffset;
        }

        public void setStopOffset(long stopOffset) {
            this.stopOffset = stopOffset;
        }

        @Override
        public String toString() {
            return "CatalogInfo{" +
                    "catalogName='" + catalogName + '\'' +
                    ", startOffset=" + startOffset +
                    ", stopOffset=" + stopOffset +
                    '}';
        }
    }

    /**
     * 互动卡片项数据类
     * 使用 CatalogItem 实体及其关联的课件目录的基本信息
     */
    public static class InteractionItem {
        /**
         * Holds the bean's own CatalogItem instance as passed by extractInteractionItems, so
         * changes made through getCatalogItem show in the bean.
         */
        private CatalogItem catalogItem;
        private String catalogName;
        private long catalogStartOffset;
        private long catalogStopOffset;

        public InteractionItem(CatalogItem catalogItem, String catalogName, 
                             long catalogStartOffset, long catalogStopOffset) {
            this.catalogItem = catalogItem;
            this.catalogName = catalogName;
            this.catalogStartOffset = catalogStartOffset;
            this.catalogStopOffset = catalogStopOffset;
        }

        public CatalogItem getCatalogItem() {
            return catalogItem;
        }

        public void setCatalogItem(CatalogItem catalogItem) {
            this.catalogItem = catalogItem;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public long getCatalogStartOffset() {
            return catalogStartOffset;
        }

        public void setCatalogStartOffset(long catalogStartOffset) {
            this.catalogStartOffset = catalogStartOffset;
        }

        public long getCatalogStopOffset() {
            return catalogStopOffset;
        }

        public void setCatalogStopOffset(long catalogStopOffset) {
            this.catalogStopOffset = catalogStopOffset;
        }

        @Override
        public String toString() {
            // Guards a null catalogItem, which the setter allows, by printing a null type and an
            // offset of 0.
            return "InteractionItem{" +
                    "type='" + (catalogItem != null ? catalogItem.getType() : null) + '\'' +
                    ", offsetTime=" + (catalogItem != null ? catalogItem.getOffsetTime() : 0) +
                    ", catalogName='" + catalogName + '\'' +
                    '}';
        }
    }
}
