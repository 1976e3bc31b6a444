package com.zh.pocket.api.bean;

import java.util.List;

/**
 * The ad config: the app id of each ad source, the slot id of each placement at each source, and
 * the launch interval in seconds.
 */
public class ConfigResponseBean {

    /**
     * A list missing from the JSON stays null under Gson.
     */
    private List<AdSourceDTO> adSource;

    private List<AdDTO> ad;

    /**
     * In seconds: 30 here means 30 000 ms.
     */
    private long launchIntervalTime;

    public List<AdSourceDTO> getAdSource() {
        return adSource;
    }

    public List<AdDTO> getAd() {
        return ad;
    }

    public long getLaunchIntervalTime() {
        return launchIntervalTime;
    }

    public static class AdSourceDTO {

        private int source;

        private String appId;

        public int getSource() {
            return source;
        }

        public String getAppId() {
            return appId;
        }
    }

    public static class AdDTO {

        /**
         * The placement id, as passed in as adsenseId.
         */
        private String id;

        private int source;

        /**
         * The placement's slot id at that source, which the factories pass to the ads as codeId.
         */
        private String sourceId;

        public String getId() {
            return id;
        }

        public int getSource() {
            return source;
        }

        public String getSourceId() {
            return sourceId;
        }
    }
}
