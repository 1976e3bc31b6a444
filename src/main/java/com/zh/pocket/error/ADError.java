/*
 * Pairs an error code with a message. The library's own failures are shared constants with codes
 * 40001 to 40006, while source errors are built from the code and message the ad SDK gives.
 */
package com.zh.pocket.error;

/**
 * An ad's failure: a code and a message, from an ad source or from this library.
 */
public class ADError {

    /**
     * ADError defines no equals, so these constants can only be matched by identity.
     */
    public static final ADError RENDER_FAIL = new ADError(40001, "ad render failed");

    public static final ADError TIMEOUT = new ADError(40002, "ad load timed out");

    public static final ADError VIDEO_PLAY_ERROR = new ADError(40003, "ad video failed to play");

    public static final ADError NO_AD_PROVIDER = new ADError(40004, "no ad provider for this ad source");

    public static final ADError AD_INFO_UNAVAILABLE = new ADError(40005, "ad info unavailable");

    public static final ADError NO_AD = new ADError(40006, "the ad source returned no ad");

    private final int code;

    private final String message;

    public ADError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // For example, NO_AD prints as ADError{code=40006, message=the ad source returned no ad},
        // which is the form the example screen's onFailed output takes.
        return "ADError{code=" + code + ", message=" + message + "}";
    }
}
