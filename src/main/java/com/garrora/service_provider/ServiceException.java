/*
 * Unchecked exception ServiceProvider throws when a registration or lookup rule is broken.
 */
package com.garrora.service_provider;

public class ServiceException extends RuntimeException {


    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }


}
