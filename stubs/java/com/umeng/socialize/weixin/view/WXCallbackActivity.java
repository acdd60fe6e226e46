/* Plain stand-in for the Umeng share SDK's WeChat callback screen (com.umeng.socialize): WeChat is an outside service,
   so this activity only closes itself; only the members this app calls. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
