/*
 * Singleton giving access to CrossReportClassAPI through the shared NetManager base.
 */
package com.garrora.xes.business.crossreport.net

import com.garrora.saas.corebusiness.network.NetManager

object CrossReportNetManager: NetManager<CrossReportClassAPI>();
