// Stand-in for the ad SDK activity com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity (SDK not available here); never started.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}
