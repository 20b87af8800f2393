// Stand-in for the ad SDK activity com.qq.e.ads.RewardvideoPortraitADActivity (SDK not available here); never started.
package com.qq.e.ads;

import android.app.Activity;

public class RewardvideoPortraitADActivity extends Activity {
}
