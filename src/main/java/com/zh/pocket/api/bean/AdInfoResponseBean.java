package com.zh.pocket.api.bean;

/**
 * The data of "ad/info": the ad source that is to serve the slot.
 */
public class AdInfoResponseBean {

    /**
     * If the answer has no source, this reads 0.
     */
    private int source;

    public int getSource() {
        return source;
    }
}
