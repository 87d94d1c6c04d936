/*
 * Groups APM performance managers under the base initialization contract without adding members.
 */
package com.elbevio.jazhanghui.activity.performance.funs

interface IPerformanceApmManager : IPerformanceBaseManager
