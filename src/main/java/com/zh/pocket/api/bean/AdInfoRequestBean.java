package com.zh.pocket.api.bean;

/**
 * The body of "ad/info": the slot id, and the source that failed (-1: none tried yet).
 */
public class AdInfoRequestBean {

    private String adsense_id;

    /**
     * This defaults to 0 until setSource is called; -1 must be set explicitly for a first request.
     */
    private int source;

    public void setAdsense_id(String adsense_id) {
        this.adsense_id = adsense_id;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
