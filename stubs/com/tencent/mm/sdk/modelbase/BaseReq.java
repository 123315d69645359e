/* Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry here serves: only what the app calls. */
package com.tencent.mm.sdk.modelbase;

/**
 * A plain class here; the WeChat SDK's BaseReq is abstract.
 */
public class BaseReq {
	/** Tells requests apart; WeChat's answer carries it back. */
	public String transaction;
}
