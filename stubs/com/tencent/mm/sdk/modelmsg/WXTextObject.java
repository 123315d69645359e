/* Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry here serves: only what the app calls. */
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject {
	public String text;
}
