/* Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry here serves: only what the app calls. */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	/** Hands the request on to the WeChat app; false when it cannot be started. */
	boolean sendReq(BaseReq req);

	/** Reads WeChat's answer from the Intent and gives it to handler.onResp; false when it holds none. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
