package com.drarenor.app.data.exceptions;

/**
 * A data error with its error code.
 */
public class DWDataException extends RuntimeException {

    private final String code;

    public DWDataException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
