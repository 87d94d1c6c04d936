package com.synenix.services.api.system;

import com.garrora.service_provider.IService;

/**
 * Customer service H5 panel: load a url for a type, hide it, and handle pop status.
 */
public interface ICustomerService extends IService {

	/**
	 * Load h5 page for specify type.
	 *
	 * @param url
	 * @param type
	 */
	void load(final String url, final String type);

	void hide();

	void handlePopStatue();
}
