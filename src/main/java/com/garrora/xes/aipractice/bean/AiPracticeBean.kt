/*
 * Mutable data holders for a three-level tree: a top-level group holds a list of SubGroupDTO, and
 * each subgroup holds a list of SubModuleDTO entries. AiPracticeAdapter reads the group's type
 * string to pick one of the three layout constants declared here. It then hands subGroup to a
 * nested category adapter. Most fields are nullable and start as null.
 */
package com.garrora.xes.aipractice.bean

class AiPracticeBean {

    /**
     * These are the RecyclerView view types that AiPracticeAdapter.getItemViewType returns for the
     * type strings "1", "2" and "3".
     */
    companion object{
        const val TYPE_AI = 1
        const val TYPE_SYNC_PRACTICE = 2
        const val TYPE_IMPROVE = 3
    }

    var id: String? = null
    var name: String? = null
    var code: String? = null
    /**
     * Kept as a string rather than an Int; the adapter matches it against "1", "2" and "3" and
     * falls back to TYPE_AI for anything else, including null.
     */
    var type: String? = null
    var headImg: String? = null
    var subModule: Any? = null
    /**
     * When this is null, the adapter builds its nested category adapter without calling setData on
     * it.
     */
    var subGroup: MutableList<SubGroupDTO>? = null

    class SubGroupDTO {
        var id: Int = 0
        var name: String? = null
        var code: String? = null
        var headImg: String? = null
        var order: Int = 0
        var subModule: MutableList<SubModuleDTO>? = null

        class SubModuleDTO {
            var id: Int = 0
            var bannerId: Any? = null
            var name: String? = null
            var gif: Any? = null
            var url: String? = null
            var icon: String? = null
            var backgroundImage: Any? = null
            var isEnabledTag: Boolean = false
            var tagUrl: Any? = null
            var urlType: String? = null
            var isSupportTourist: Boolean = false
            var isNeedCompleteInfo: Boolean = false
            var type: Any? = null
            var eventName: String? = null
            var fieldNameEN: Any? = null
            var fieldNameCN: Any? = null
            var eventId: String? = null
            var entryName: String? = null
            var subTitles: MutableList<String>? = null
            var headTag: String? = null
            var headTagStartTime: Any? = null
            var headTagEndTime: Any? = null
            var isTop: Boolean = false
            /**
             * These four fields, unlike most others here, are non-null strings, so readers need no
             * null check.
             */
            var sourcecode: String = ""
            var checkSwitch: String = ""
            var switchId: String = ""
            var powerText: String = ""
        }
    }
}
