/*
 * Holds the ad slot ids from the config and makes them Parcelable. The outer bean writes its
 * nested AidListBean as one parcelable, and AidListBean writes its seven ids as strings. Reading
 * must follow the exact order of writing, so a new field goes at the same place in both the parcel
 * constructor and writeToParcel.
 */
package com.garrilix.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ad slot ids from the config; kept in MMKV as a Parcelable by AdCodeIdUtils.
 */
public class AdIdConfigBean implements Parcelable {

    private AidListBean aid_list;

    public AidListBean getAid_list() {
        return aid_list;
    }

    public AdIdConfigBean() {
    }

    protected AdIdConfigBean(Parcel in) {
        // readParcelable needs the nested class's loader to find its CREATOR; a null aid_list
        // written here reads back as null.
        aid_list = in.readParcelable(AidListBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(aid_list, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are stored, so the flags are 0.
        return 0;
    }

    /**
     * Parcel lookup finds this public static field by its exact name CREATOR.
     */
    public static final Creator<AdIdConfigBean> CREATOR = new Creator<AdIdConfigBean>() {
        @Override
        public AdIdConfigBean createFromParcel(Parcel in) {
            return new AdIdConfigBean(in);
        }

        @Override
        public AdIdConfigBean[] newArray(int size) {
            return new AdIdConfigBean[size];
        }
    };

    public static class AidListBean implements Parcelable {
        private String splash_id;
        private String cp_id;
        private String cqp_id;
        private String cqp_hj_id;
        private String feed_id;
        private String reward_id;
        private String five_s_reward_id;

        public String getSplash_id() {
            return splash_id;
        }

        public String getCp_id() {
            return cp_id;
        }

        public String getCqp_id() {
            return cqp_id;
        }

        public String getCqp_hj_id() {
            return cqp_hj_id;
        }

        public String getFeed_id() {
            return feed_id;
        }

        public String getReward_id() {
            return reward_id;
        }

        public String getFive_s_reward_id() {
            return five_s_reward_id;
        }

        public AidListBean() {
        }

        /**
         * Reads in the same order as writeToParcel below; since every field is a String, swapping
         * two lines would swap their ids without any error.
         */
        protected AidListBean(Parcel in) {
            splash_id = in.readString();
            cp_id = in.readString();
            cqp_id = in.readString();
            cqp_hj_id = in.readString();
            feed_id = in.readString();
            reward_id = in.readString();
            five_s_reward_id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null ids are written as null and read back as null.
            dest.writeString(splash_id);
            dest.writeString(cp_id);
            dest.writeString(cqp_id);
            dest.writeString(cqp_hj_id);
            dest.writeString(feed_id);
            dest.writeString(reward_id);
            dest.writeString(five_s_reward_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AidListBean> CREATOR = new Creator<AidListBean>() {
            @Override
            public AidListBean createFromParcel(Parcel in) {
                return new AidListBean(in);
            }

            @Override
            public AidListBean[] newArray(int size) {
                return new AidListBean[size];
            }
        };
    }
}
