/*
 * Unchecked exception thrown for each failed loading step, so it reaches Rx subscribers as an
 * error without being declared.
 */
package com.evrirex.jiuzhang.modules.camera.utils;

public class TppPsException extends RuntimeException {

    public TppPsException(String message)
    {
        super(message);
    }

    public TppPsException(String message, Throwable cause) {
        super(message, cause);
    }

    public TppPsException(Throwable cause) {
        super(cause);
    }
}
