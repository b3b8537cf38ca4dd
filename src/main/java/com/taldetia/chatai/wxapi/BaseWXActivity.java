/*
 * Subclasses implement onReq and onResp. This base only routes the incoming intent to the shared
 * WeChatManager, both when the activity starts and when an existing instance is brought back with
 * a new intent.
 */
package com.taldetia.chatai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taldetia.chatai.BuildConfig;
import com.taldetia.chatai.wx.WeChatManager;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat starts its callback screens with the answer in the intent; this hands it to the SDK,
 * which calls onReq or onResp.
 */
public abstract class BaseWXActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatManager.getInstance(this, BuildConfig.WX_APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest reply when the activity is reused for
        // another answer.
        setIntent(intent);
        WeChatManager.getInstance(this, BuildConfig.WX_APP_ID).handleIntent(intent, this);
    }
}
