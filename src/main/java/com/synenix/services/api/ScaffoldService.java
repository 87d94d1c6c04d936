/*
 * Joins the ICommon hooks with IService and adds one getter that returns a ViewGroup container.
 */
package com.synenix.services.api;

import android.view.ViewGroup;

import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.IService;

public interface ScaffoldService extends ICommon, IService {
    ViewGroup getInteractionGraffitiContainer();
}
