// Stand-in for the ad SDK activity com.baidu.mobads.sdk.api.MobRewardVideoActivity (SDK not available here); never started.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class MobRewardVideoActivity extends Activity {
}
