// Stand-in for the ZM pay SDK's user helper (a billing SDK is not rebuilt): it keeps what init
// gives it.
package com.zm.cccharge.ccuser;

import android.content.Context;

public class ZMPayUserHelper {
	private static final ZMPayUserHelper INSTANCE = new ZMPayUserHelper();
	private String appId;
	private String channel;

	public static ZMPayUserHelper getInstance(Context context) {
		return INSTANCE;
	}

	public void init(String appId, String channel) {
		this.appId = appId;
		this.channel = channel;
	}

	public String getChannel() {
		return channel;
	}
}
