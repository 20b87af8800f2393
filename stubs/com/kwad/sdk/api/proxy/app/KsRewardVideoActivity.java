// Stand-in for the ad SDK activity com.kwad.sdk.api.proxy.app.KsRewardVideoActivity (SDK not available here); never started.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class KsRewardVideoActivity extends Activity {
}
