// Stand-in for com.tqltech.tqlpencomm.BLEException (TQL smart-pen SDK, not served by any registry): a Bluetooth failure.
package com.tqltech.tqlpencomm;

public class BLEException extends Exception {
    public BLEException(String message) {
        super(message);
    }
}
