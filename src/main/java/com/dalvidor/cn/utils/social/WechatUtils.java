package com.dalvidor.cn.utils.social;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login over the WeChat SDK. The answer comes back through wxapi.WXEntryActivity.
 */
public class WechatUtils {
    /**
     * Placeholder app id, the one the code passes to init; replace with the registered id.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static String appId = APP_ID;
    private static IWXAPI api;
    private static IShareCallBack callBack;

    public static void init(Context context, String id) {
        appId = id;
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), id, true);
        api.registerApp(id);
    }

    public static IWXAPI getApi(Context context) {
        if (api == null) {
            init(context, appId);
        }
        return api;
    }

    /**
     * Asks WeChat for an auth code (scope snsapi_userinfo); callBack waits for the answer.
     */
    public static void login(Context context, IShareCallBack callBack) {
        WechatUtils.callBack = callBack;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        if (!getApi(context).sendReq(req)) {
            // WeChat missing or refused; the callback stays until an answer or the next login.
            callBack.Fail("请先安装微信");
        }
    }

    /**
     * Hands a login answer to the waiting callback: code on success, Cancel on cancel or denial,
     * Fail otherwise.
     */
    public static void onLoginResp(BaseResp resp) {
        IShareCallBack cb = callBack;
        callBack = null;
        if (cb == null) {
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                cb.loginSuccess(((SendAuth.Resp) resp).code, "", "", "", "wechat");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                cb.Cancel();
                break;
            default:
                cb.Fail(resp.errStr == null ? "微信登录失败" : resp.errStr);
                break;
        }
    }
}
