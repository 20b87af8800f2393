/*
 * Maps the data object of the config answer; Gson fills the fields by name, so the field names
 * must match the JSON keys exactly as they stand.
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * The "data" of the config answer.
 */
public class AppConfigBean {

    /**
     * Null when the answer has no tab_list, and HomeTabHelper.createTabDataList takes a non-null
     * list.
     */
    private List<TabBean> tab_list;
    private AppConfBean appConf;
    private UserDataBean user_data;
    private String kf_url;
    /**
     * The initializer keeps this non-null when the key is absent.
     */
    private String app_record_number = "";
    private String user_agreement_url;
    private String privacy_policy_url;
    private boolean use_test_ad;

    /**
     * true once this config came from the server (or the cache stood in for it) in this run.
     */
    public transient boolean newConfig;

    public List<TabBean> getTab_list() {
        return tab_list;
    }

    public AppConfBean getAppConf() {
        return appConf;
    }

    public UserDataBean getUser_data() {
        return user_data;
    }

    public String getKf_url() {
        return kf_url;
    }

    public String getApp_record_number() {
        return app_record_number;
    }

    public String getUser_agreement_url() {
        return user_agreement_url;
    }

    public String getPrivacy_policy_url() {
        return privacy_policy_url;
    }

    public boolean isUse_test_ad() {
        return use_test_ad;
    }

    public boolean isNewConfig() {
        return newConfig;
    }

    public void setNewConfig(boolean newConfig) {
        this.newConfig = newConfig;
    }

    /**
     * The numeric-looking values arrive as strings, so callers must parse them, and a missing key
     * leaves null.
     */
    public static class AppConfBean {
        // 开屏等待秒数
        private String kp_wait_time;
        // 全域点击广告类型
        private String universe_click_ad;
        private String universe_click_ad_num;
        private String use_mix_ad;

        public String getKp_wait_time() {
            return kp_wait_time;
        }

        public String getUniverse_click_ad() {
            return universe_click_ad;
        }

        public String getUniverse_click_ad_num() {
            return universe_click_ad_num;
        }

        public String getUse_mix_ad() {
            return use_mix_ad;
        }
    }

    public static class UserDataBean {
        /**
         * An int, so a missing key reads as 0.
         */
        private int collapse_switch;

        public int getCollapse_switch() {
            return collapse_switch;
        }
    }
}
