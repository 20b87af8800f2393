/*
 * Resolves the ad unit ID to request for each ad format. Each getter returns the matching ID from
 * a cached config bean when that bean, its aid list and the specific ID are all present and
 * non-empty. Otherwise it falls back to a hard-coded constant from AdCodeIds, picking the old-user
 * or new-user set by the stored flag that isOldUser reads. The bean is loaded from MMKV once, when
 * the class is first used, and is replaced and persisted through setAdConfigBean, so later getter
 * calls see the newest bean. The feed-native getter checks the app config's test-ad switch before
 * anything else.
 */
package com.garrilix.common.ad;

import android.text.TextUtils;

import com.garrilix.common.bean.AdIdConfigBean;
import com.garrilix.common.model.AppConfigModel;
import com.garrilix.mvvm.utils.data.MMKVUtils;
import com.fenmevan.httplibrary.utils.LogUtil;

public class AdCodeIdUtils {

    public static final String AD_CLICK = "2";
    public static final String AD_FINISH = "3";
    public static final String AD_SHOW = "1";
    public static final String AD_TYPE_AL = "阿里";
    public static final String AD_TYPE_BANNER = "Banner";
    public static final String AD_TYPE_BD = "百度";
    public static final String AD_TYPE_FEED_AD = "信息流";
    public static final String AD_TYPE_FEED_AD_SMALL = "信息流_banner";
    public static final String AD_TYPE_FLOAT = "悬浮窗";
    public static final String AD_TYPE_FULL_VIDEO = "全屏视频";
    public static final String AD_TYPE_INTERACTION = "插屏";
    public static final String AD_TYPE_INTER_FULL_AD = "插全屏广告";
    public static final String AD_TYPE_KS = "快手";
    public static final String AD_TYPE_PDD = "拼多多";
    public static final String AD_TYPE_REWARD_VIDEO = "激励视频";
    public static final String AD_TYPE_SPLASH = "开屏";
    public static final String AD_TYPE_TA = "推啊";
    public static final String AD_TYPE_TT = "穿山甲";
    public static final String AD_TYPE_TX = "广点通";
    /**
     * Not final, so other code can reassign this key at runtime, unlike the constants above it.
     */
    public static String TAAppKey = "YOUR_TA_APP_KEY";
    public static final String AD_CACHE_CONFIG = "AD_CACHE_CONFIG";

    /**
     * Stays null until the static block restores a cached bean or setAdConfigBean supplies one;
     * every getter checks it and its aid list for null before reading an ID.
     */
    private static AdIdConfigBean mAdConfigBean;

    static {
        // Runs once, on first use of the class; if reading from storage throws, the error is only
        // printed and the field stays null, so every getter returns its fallback constant.
        try {
            mAdConfigBean = MMKVUtils.getParcelable(AD_CACHE_CONFIG, AdIdConfigBean.class, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAdConfigBean(AdIdConfigBean adIdConfigBean) {
        // The in-memory field is assigned before the write, so the new config takes effect in this
        // process even if persisting it throws.
        mAdConfigBean = adIdConfigBean;
        try {
            MMKVUtils.put(AD_CACHE_CONFIG, mAdConfigBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getTTAppId() {
        // Read straight from AdCodeIds and never taken from the cached config.
        return AdCodeIds.AD_APP_ID;
    }

    public static String getMSDKSplashId() {
        // TextUtils.isEmpty treats both null and "" as missing, so an empty splash_id in the
        // config falls through to the constants; for example, with the old-user flag stored as
        // true the result is OLD_SPLASH.
        if (mAdConfigBean != null && mAdConfigBean.getAid_list() != null && !TextUtils.isEmpty(mAdConfigBean.getAid_list().getSplash_id())) {
            return mAdConfigBean.getAid_list().getSplash_id();
        }
        return isOldUser() ? AdCodeIds.OLD_SPLASH : AdCodeIds.NEW_SPLASH;
    }

    public static String getDDSplashId() {
        // Ignores the cached config entirely and only chooses between the old and new splash
        // constants.
        return isOldUser() ? AdCodeIds.OLD_SPLASH : AdCodeIds.NEW_SPLASH;
    }

    public static String getMSDKInteractionAdId() {
        if (mAdConfigBean != null && mAdConfigBean.getAid_list() != null && !TextUtils.isEmpty(mAdConfigBean.getAid_list().getCp_id())) {
            return mAdConfigBean.getAid_list().getCp_id();
        }
        return isOldUser() ? AdCodeIds.OLD_INTER : AdCodeIds.NEW_INTER;
    }

    public static String getMSDKFullScreenVideoId() {
        // This method, getSignMSDKInterstitialFullAdId and getMSDKInterstitialFullAdId all read
        // cqp_id and fall back to the same constants, so they always return the same ID.
        if (mAdConfigBean != null && mAdConfigBean.getAid_list() != null && !TextUtils.isEmpty(mAdConfigBean.getAid_list().getCqp_id())) {
            return mAdConfigBean.getAid_list().getCqp_id();
        }
        return isOldUser() ? AdCodeIds.OLD_FULL : AdCodeIds.NEW_FULL;
    }

    public static String getMSDKFeedAdId() {
        if (mAdConfigBean != null && mAdConfigBean.getAid_list() != null && !TextUtils.isEmpty(mAdConfigBean.getAid_list().getFeed_id())) {
            return mAdConfigBean.getAid_list().getFeed_id();
        }
        return isOldUser() ? AdCodeIds.OLD_FEED : AdCodeIds.NEW_FEED;
    }

    public static String getMSDKFeedAdViewId() {
        // Shares getMSDKFeedAdId's lookup, so both always resolve to the same ID.
        return getMSDKFeedAdId();
    }

    public static String getMSDKNativeFeedAdViewId() {
        if (mAdConfigBean != null && mAdConfigBean.getAid_list() != null && !TextUtils.isEmpty(mAdConfigBean.getAid_list().getFeed_id())) {
            return mAdConfigBean.getAid_list().getFeed_id();
        }
        return isOldUser() ? AdCodeIds.OLD_FEED : AdCodeIds.NEW_FEED;
    }

    public static String getSignMSDKInterstitialFullAdId() {
        if (mAdConfigBean != null && mAdConfigBean.getAid_list() != null && !TextUtils.isEmpty(mAdConfigBean.getAid_list().getCqp_id())) {
            return mAdConfigBean.getAid_list().getCqp_id();
        }
        return isOldUser() ? AdCodeIds.OLD_FULL : AdCodeIds.NEW_FULL;
    }

    public static String getMSDKFeedNativeAdId() {
        // AppConfigModel.mAppConfigBean must be set before this call, because it is dereferenced
        // without a null check; when the test flag is on, the cached config is skipped.
        if (AppConfigModel.mAppConfigBean.isUse_test_ad()) {
            return getTestMSDKFeedNativeAdId();
        }
        if (mAdConfigBean != null && mAdConfigBean.getAid_list() != null && !TextUtils.isEmpty(mAdConfigBean.getAid_list().getFeed_id())) {
            return mAdConfigBean.getAid_list().getFeed_id();
        }
        return isOldUser() ? AdCodeIds.OLD_FEED : AdCodeIds.NEW_FEED;
    }

    public static String getMSDKInterstitialFullAdId() {
        if (mAdConfigBean != null && mAdConfigBean.getAid_list() != null && !TextUtils.isEmpty(mAdConfigBean.getAid_list().getCqp_id())) {
            return mAdConfigBean.getAid_list().getCqp_id();
        }
        return isOldUser() ? AdCodeIds.OLD_FULL : AdCodeIds.NEW_FULL;
    }

    public static String getMixInterstitialFullAdId() {
        // Reads the separate cqp_hj_id key, but its fallback is the same FULL constant used by the
        // other full-screen getters.
        if (mAdConfigBean != null && mAdConfigBean.getAid_list() != null && !TextUtils.isEmpty(mAdConfigBean.getAid_list().getCqp_hj_id())) {
            return mAdConfigBean.getAid_list().getCqp_hj_id();
        }
        return isOldUser() ? AdCodeIds.OLD_FULL : AdCodeIds.NEW_FULL;
    }

    public static String getTestMSDKFeedNativeAdId() {
        return "";
    }

    public static String getMSDKRewardVideoId() {
        if (mAdConfigBean != null && mAdConfigBean.getAid_list() != null && !TextUtils.isEmpty(mAdConfigBean.getAid_list().getReward_id())) {
            return mAdConfigBean.getAid_list().getReward_id();
        }
        return isOldUser() ? AdCodeIds.OLD_REWARD : AdCodeIds.NEW_REWARD;
    }

    public static String getMSDKFiveSecondSKipRewardVideoId() {
        // With no five-second ID configured, this returns the same constant as
        // getMSDKRewardVideoId.
        if (mAdConfigBean != null && mAdConfigBean.getAid_list() != null && !TextUtils.isEmpty(mAdConfigBean.getAid_list().getFive_s_reward_id())) {
            return mAdConfigBean.getAid_list().getFive_s_reward_id();
        }
        return isOldUser() ? AdCodeIds.OLD_REWARD : AdCodeIds.NEW_REWARD;
    }


    public static boolean isOldUser() {
        // Read from MMKV on every call rather than cached, and defaults to false when the key is
        // absent, so the NEW_ constants are the default fallback.
        boolean oldUser = MMKVUtils.getBool("KEY_IS_OLD_USER", false);
        LogUtil.e("AdCodeIdUtils", "AdCodeUtils isOldUser = " + oldUser);
        return oldUser;
    }

    /**
     * 默认为1
     */
    public static boolean isMarket() {
        // A missing key defaults to 1 and so returns true; any other stored value, such as 0,
        // returns false.
        int toolSwitch = MMKVUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        LogUtil.e("AdCodeIdUtils", "AdCodeUtils toolSwitch = " + toolSwitch);
        return toolSwitch == 1 ? true : false;
    }

}
