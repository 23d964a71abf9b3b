/*
 * Entry activity that receives WeChat SDK results. onCreate and onNewIntent both hand the incoming
 * intent to the SDK, which calls back onResp. A successful auth response is rebroadcast with its
 * code to receivers in this package. A successful share posts event 19. Denials, cancels and other
 * error codes end the activity at once.
 */
package com.tallevia.etermclouds.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.di.AndroidUtils

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Receives WeChat SDK callbacks and finishes once a result is handled.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Assigned in onCreate, which runs before any onNewIntent call can use it.
     */
    private lateinit var wxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The false third argument turns off the SDK's signature check for this handle.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Because the activity is reused here rather than recreated, getIntent is updated to the
        // newest delivery.
        setIntent(intent)
        wxApi.handleIntent(intent, this);
    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            // A denied auth or a user cancel ends the activity without broadcasting anything.
            BaseResp.ErrCode.ERR_AUTH_DENIED,
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                finish()
                return
            }
            BaseResp.ErrCode.ERR_OK -> {
                // Branches on the kind of request this response answers; any other type goes
                // straight to finish.
                when (baseResp.type) {
                    ConstantsAPI.COMMAND_SENDAUTH -> {
                        // The type check smart-casts the response so its code can be read; on a
                        // mismatch nothing is sent, but the activity still finishes.
                        if (baseResp is SendAuth.Resp) {
                            baseResp.code.let { code ->
                                val intent = Intent()
                                intent.action = "com.tallevia.dragonli.hybridappACTION_ADD_WX_CODE"
                                // Limits delivery to receivers inside this app's own package.
                                intent.setPackage(packageName)
                                intent.putExtra("CODE", code)
                                sendBroadcast(intent)
                            }
                        }
                    }
                    ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                        AndroidUtils.postEvent(19)
                    }

                }
                // Reached for every successful response, whether or not its type matched.
                finish()
            }
            else -> finish()
        }
    }

    /**
     * Requests from WeChat are ignored; only responses drive this activity.
     */
    override fun onReq(baseReq: BaseReq) {
    }
}
