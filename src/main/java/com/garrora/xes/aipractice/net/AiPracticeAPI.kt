package com.garrora.xes.aipractice.net

import com.garrora.xes.aipractice.bean.AiPracticeBean
import com.garrora.xes.aipractice.bean.PermissionSwitchBean
import com.garrora.xes.app.netbusiness.model.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The AI practice tab's requests: its menu (modules, their groups and entries) and the user's permission switches
 * of entries that ask for one. Path chosen: neither path is named anywhere in the tree; both follow the app's
 * backstage scheme.
 */
interface AiPracticeAPI {

    @GET("/backstage/xes/ai/v1/practice/menu")
    suspend fun getAiPracticeMenu(): BaseResponse<List<AiPracticeBean>>

    /** Body: "types" (the switch ids) and "uid". */
    @POST("/backstage/xes/user/v1/userConfig/queryByUidAndType")
    suspend fun queryUserConfigByUidAndType(@Body query: MutableMap<String, Any?>): BaseResponse<List<PermissionSwitchBean>>
}
