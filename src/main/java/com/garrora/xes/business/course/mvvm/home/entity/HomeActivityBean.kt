package com.garrora.xes.business.course.mvvm.home.entity

/**
 *
 * @FileName:com.garrora.xes.business.course.mvvm.home.entity.HomeActivityBean
 * @description:活动bean
 */
 data class HomeActivityBean (
     var backgroundImage: String,
     var moduleSubtitle:String,
     var moduleTitle:String,
     var regionList:ArrayList<Regional>
 )
