package com.garrora.xes.business.transf.entity

/** The class-transfer list's course card: CourseBale under the name the transfer screens use. */
typealias TransfCourseBale = CourseBale
