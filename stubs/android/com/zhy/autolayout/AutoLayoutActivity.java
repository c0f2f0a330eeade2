// Stand-in for com.zhy.autolayout.AutoLayoutActivity (AutoLayout library, not served by a registry):
// the base activity of the common screens. Here a plain FragmentActivity without the layout scaling.
package com.zhy.autolayout;

import android.support.v4.app.FragmentActivity;

public class AutoLayoutActivity extends FragmentActivity {
}
