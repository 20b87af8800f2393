// Stand-in for the maker's ad callback com.garrilix.ad.msdk.presenter.IBestAdCallback (Java: every method has an empty default).
package com.garrilix.ad.msdk.presenter;

public interface IBestAdCallback {

    default void timeout(int type) {
    }

    default void show(int type, String ecpm) {
    }

    default void success(int type, String ecpm) {
    }

    default void skip(int type) {
    }

    default void failed(int type) {
    }

    default void showsuc(boolean success) {
    }

    default void loadsuc(boolean success) {
    }

    default void onAdShow() {
    }

    default void onAdFailed() {
    }

    default void onAdClose() {
    }
}
