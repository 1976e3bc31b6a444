package com.zh.pocket.api;

/**
 * The envelope of every server answer: code 1 is success, any other code comes with a message.
 */
public class ResponseBean {

    /**
     * A code missing from the answer reads 0, which is not success.
     */
    private int code;

    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
