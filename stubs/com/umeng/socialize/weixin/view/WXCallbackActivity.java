// Stand-in for Umeng's WeChat callback screen (not served by any registry): it takes the WeChat
// response and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onResp(BaseResp resp) {
        finish();
    }
}
