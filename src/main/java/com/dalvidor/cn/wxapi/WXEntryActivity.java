/*
 * Receives WeChat's callback intents. It passes each intent to the shared WeChat API, which calls
 * onReq or onResp; both close the activity. Login answers go to WechatUtils.onLoginResp, and the
 * pay subclass overrides onResp.
 */
package com.dalvidor.cn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalvidor.cn.utils.social.WechatUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Started by WeChat with the answer to a login request.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handles the intent that started the activity.
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // False means the intent is not one the API can parse; no callback will come, so the
        // activity closes here.
        if (!WechatUtils.getApi(this).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not acted on; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only auth responses are forwarded; any other response type is dropped, and the activity
        // closes either way.
        if (resp instanceof SendAuth.Resp) {
            WechatUtils.onLoginResp(resp);
        }
        finish();
    }
}
