/*
 * Keeps two pairs of city and grade for each course kind: the pair the user picked and the pair
 * that is shown. The shown getters are NonNull while the picked ones are Nullable, so a shown
 * value exists even when the user has picked nothing. Separate listener lists per kind report
 * which of city and grade changed. The tab config is requested through requestHomeTabConfig, and
 * isTabConfigResponse and OnTabConfigResponseListener tell whether and when it arrived.
 */
package com.elbevio.business.abstraction.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbevio.business.spi.ISPI;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.XesGradeBean;

/**
 * The home page's tabs and the city and grade chosen for its two kinds of course pages
 * (nationwide and city-specific), found through ServiceLoader (getImplementation).
 */
public interface IHomeBaseInfoManager extends ISPI {

    /** The home page's tabs; id is sent to the server as tabType, uniqueName names the tab in an Intent. */
    enum HomeTab {
        /**
         * Ids run 1 to 5 in declaration order, one more than ordinal(); getId, not ordinal(),
         * gives the value sent as tabType.
         */
        TAB_SPECIFIC_CITY_CLASS_RECOMMEND(1, "specific_city_class_recommend"),
        TAB_NATIONWIDE_CLASS_RECOMMEND(2, "nationwide_class_recommend"),
        TAB_CLASSROOM(3, "classroom"),
        TAB_AI(4, "ai"),
        TAB_MINE(5, "mine");

        private final int id;
        /**
         * Each tab's uniqueName is different, so it can identify one tab in an Intent.
         */
        private final String uniqueName;

        HomeTab(int id, String uniqueName) {
            this.id = id;
            this.uniqueName = uniqueName;
        }

        public int getId() {
            return id;
        }

        @NonNull
        public String getUniqueName() {
            return uniqueName;
        }
    }

    interface OnHomeTabTypeChangedListener {
        void onHomeTabTypeChanged();
    }

    interface OnCityOrGradeChangedListener {
        /**
         * The two flags say which of city and grade changed, so a listener can skip work for the
         * one that did not.
         */
        void onCityOrGradeChanged(boolean cityChanged, boolean gradeChanged);
    }

    interface OnTabConfigResponseListener {
        void onTabConfigResponse();
    }

    void init(@NonNull Context context);

    boolean isTabConfigResponse();

    /**
     * This may be null, so callers check it or isTabConfigResponse before reading the config.
     */
    @Nullable TabConfigBean getTabConfigBean();

    @NonNull HomeTab[] getHomeTabs();

    void setHomeTabs(@NonNull HomeTab[] value);

    /** The tab whose id requests send: the course tab shown, whichever tab is selected. */
    @NonNull HomeTab getHomeTab4Request();

    @NonNull HomeTab getHomeSelectedTab();

    void setHomeSelectedTab(@NonNull HomeTab homeSelectedTab);

    void requestHomeTabConfig(boolean forceRefresh);

    boolean isSpecialCity(@Nullable String cityCode);

    @NonNull XesCityUtils.City getSpecificTypeShowCity();

    @NonNull XesGradeBean getSpecificTypeShowGrade();

    @NonNull XesCityUtils.City getNationwideTypeShowCity();

    @NonNull XesGradeBean getNationwideTypeShowGrade();

    @Nullable XesCityUtils.City getUserSelectedNationwideTypeCity();

    @Nullable XesGradeBean getUserSelectedNationwideTypeGrade();

    void setUserSelectedNationwideTypeCity(@Nullable XesCityUtils.City city);

    void setUserSelectedNationwideTypeGrade(@Nullable XesGradeBean grade);

    void setUserSelectedNationwideTypeCityAndGrade(@Nullable XesCityUtils.City city, @Nullable XesGradeBean grade);

    @Nullable XesCityUtils.City getUserSelectedSpecificTypeCity();

    @Nullable XesGradeBean getUserSelectedSpecificTypeGrade();

    void setUserSelectedSpecificTypeCity(@Nullable XesCityUtils.City city);

    void setUserSelectedSpecificTypeGrade(@Nullable XesGradeBean grade);

    void setUserSelectedSpecificTypeCityAndGrade(@Nullable XesCityUtils.City city, @Nullable XesGradeBean grade);

    /**
     * Listener add and remove accept null by contract.
     */
    void addOnHomeTabTypeChangedListener(@Nullable OnHomeTabTypeChangedListener listener);

    void removeOnHomeTabTypeChangedListener(@Nullable OnHomeTabTypeChangedListener listener);

    void addOnNationwideTypeCityOrGradeChangedListener(@Nullable OnCityOrGradeChangedListener listener);

    void removeOnNationwideTypeCityOrGradeChangedListener(@Nullable OnCityOrGradeChangedListener listener);

    void addOnSpecificTypeCityOrGradeChangedListener(@Nullable OnCityOrGradeChangedListener listener);

    void removeOnSpecificTypeCityOrGradeChangedListener(@Nullable OnCityOrGradeChangedListener listener);

    void addOnTabConfigResponseListener(@Nullable OnTabConfigResponseListener listener);

    void removeOnTabConfigResponseListener(@Nullable OnTabConfigResponseListener listener);

}
