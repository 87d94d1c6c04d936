/*
 * Process-wide singleton, created eagerly and shared through getInstance, that holds transfer
 * actions, a customer service strategy and a city group ids model for other code to set and read.
 */
package com.elbevio.business.model;

import java.util.ArrayList;
import java.util.List;

/**
 * <智齿数据解析相关>
 */

public class SobotGroup {
	private List<String> mTransferActions = new ArrayList<>();
	private CustomerServiceStrategy customerServiceStrategy;
	private CityGroupIdsModel cityGroupIdsModel;

	private SobotGroup() {

	}

	public static SobotGroup getInstance() {
		return ourInstance;
	}

	private static final SobotGroup ourInstance = new SobotGroup();


	/**
	 * Null or empty lists are ignored, so the previous list stays, initially empty; a non-empty
	 * list is stored by reference rather than copied.
	 */
	public void setTransferAction(List<String> actions) {
		if (actions != null && actions.size() > 0) {
			mTransferActions = actions;
		}
	}

	public List<String> getTransferAction()  {
		return mTransferActions;
	}

	public CustomerServiceStrategy getCustomerServiceStrategy() {
		return customerServiceStrategy;
	}

	public void setCustomerServiceStrategy(CustomerServiceStrategy customerServiceStrategy) {
		this.customerServiceStrategy = customerServiceStrategy;
	}

	public CityGroupIdsModel getCityGroupIdsModel() {
		return cityGroupIdsModel;
	}

	public void setCityGroupIdsModel(CityGroupIdsModel cityGroupIdsModel) {
		this.cityGroupIdsModel = cityGroupIdsModel;
	}
}
