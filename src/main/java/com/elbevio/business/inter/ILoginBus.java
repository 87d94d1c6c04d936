/*
 * Contract for asking whether the current user is a guest.
 */
package com.elbevio.business.inter;

public interface ILoginBus {
	boolean isGuest();
}
