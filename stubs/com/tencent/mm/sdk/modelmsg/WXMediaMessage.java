/* Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry here serves: only what the app calls. */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
	public String description;
	/** A WXImageObject or a WXTextObject. */
	public Object mediaObject;
}
