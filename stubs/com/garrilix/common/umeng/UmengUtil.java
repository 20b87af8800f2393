// Stand-in for the maker's analytics helper com.garrilix.common.umeng.UmengUtil: events are only logged.
package com.garrilix.common.umeng;

import android.content.Context;
import android.util.Log;

public class UmengUtil {

    private static final UmengUtil INSTANCE = new UmengUtil();

    public static UmengUtil getInstance() {
        return INSTANCE;
    }

    public void reportToUmengByType(Context context, String type) {
        Log.d("UmengUtil", "event " + type);
    }
}
