/* Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry here serves: only what the app calls. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				// Only compares ids here; the SDK's registerApp registers the app with WeChat.
				return appId.equals(id);
			}

			@Override
			public boolean sendReq(BaseReq req) {
				SendMessageToWX.Req r = (SendMessageToWX.Req) req;
				Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm")
						.putExtra("appId", appId)
						.putExtra("transaction", r.transaction)
						.putExtra("scene", r.scene)
						.putExtra("description", r.message.description);
				if (r.message.mediaObject instanceof WXImageObject) {
					intent.putExtra("image", ((WXImageObject) r.message.mediaObject).imageData);
				}
				try {
					context.startActivity(intent);
					return true;
				} catch (RuntimeException e) {
					return false;
				}
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("errCode")) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("errCode", 0);
				resp.transaction = intent.getStringExtra("transaction");
				// Never calls onReq here, unlike the SDK, which passes WeChat's requests there.
				handler.onResp(resp);
				return true;
			}
		};
	}
}
