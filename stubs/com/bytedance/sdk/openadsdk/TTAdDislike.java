package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here): the "not interested" choice.
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {

        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
