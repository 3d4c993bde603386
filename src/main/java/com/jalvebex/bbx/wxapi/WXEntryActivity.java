/*
 * Receives WeChat SDK results for login and sharing: onCreate hands the launching intent to the
 * shared API object, which reports back through onResp. A successful login first exchanges the
 * auth code through WeChatApi, then passes its access token to UserInfoApi, and reports a
 * logged-in status only after both requests succeed. Failures at either step close the activity
 * without a message.
 */
package com.jalvebex.bbx.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jalvebex.bbx.apis.UserInfoApi;
import com.jalvebex.bbx.apis.WeChatApi;
import com.jalvebex.bbx.app.MyApp;
import com.jalvebex.bbx.manager.BooleanManager;
import com.jalvebex.bbx.utils.SystemUtil;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import javax.annotation.Nullable;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * The response type is compared with these to tell a login result from a share result.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = ConstantsAPI.COMMAND_SENDAUTH; //登录
    private static final int RETURN_MSG_TYPE_SHARE = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX; //分享
    private WeChatApi weChatApi = new WeChatApi();
    private UserInfoApi userInfoApi = new UserInfoApi();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this activity as handler routes the SDK result to onReq or onResp.
        MyApp.mWxApi.handleIntent(getIntent(), this);
        // Prepares userInfoApi for the profile request made after the token exchange.
        userInfoApi.context = getApplicationContext();
        userInfoApi.appUniqueMark = SystemUtil.getDeviceId(this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only denial, cancel and success are acted on; other codes leave the activity open.
        switch (resp.errCode) {
            //用户拒绝授权
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Denial and cancel share this branch, and any type other than share is reported
                // as a failed login.
                if (RETURN_MSG_TYPE_SHARE == resp.getType()) {
                    ToastUtils.showShort("分享失败");
                    finish();
                } else {
                    ToastUtils.showShort("登录失败");
                    finish();
                }
                break;
            //发送成功
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN: //微信登录回调
                        // The cast holds because this branch only runs for auth responses.
                        String code = ((SendAuth.Resp) resp).code;
                        // A response arriving while an exchange is in flight is ignored and the
                        // activity stays open.
                        if (weChatApi.isLoading()) {
                            return;
                        }
                        weChatApi.code = code;
                        weChatApi.loadData(new OnRequestListener() {
                            @Override
                            public void onBefore() {

                            }

                            @Override
                            public void onSuccess() {
                                // The access token from the first request authorizes the second.
                                userInfoApi.token = weChatApi.access_token;
                                if (userInfoApi.isLoading()) {
                                    return;
                                }
                                userInfoApi.loadData(new OnRequestListener() {
                                    @Override
                                    public void onBefore() {
                                    }

                                    @Override
                                    public void onSuccess() {
                                        // Reports a true status through the shared BooleanManager
                                        // before closing.
                                        BooleanManager.getInstance().onStatusChange(true);
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(Throwable e) {
                                        finish();
                                    }

                                    @Override
                                    public void onNetWorkError() {
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                finish();
                            }

                            @Override
                            public void onNetWorkError() {
                                finish();
                            }
                        });
                        break;
                    // A successful share only needs a toast, with no further request.
                    case RETURN_MSG_TYPE_SHARE: //微信分享回调
                        ToastUtils.showShort("微信分享成功");
                        finish();
                        break;
                }
                break;
        }
    }
}
