/*
 * Unchecked exception that carries a numeric code and a message, both of which can be changed
 * after construction.
 */
package com.solvetix.bk.weather.api;

public final class BKApiException extends RuntimeException {
    public int code;
    public String message;

    public BKApiException(int code, String message) {
        super();
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return code;
    }

    /**
     * super() sets no message of its own, so this override is what exposes the field through
     * getMessage and through Throwable's toString.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
