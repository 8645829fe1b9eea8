// Stand-in for the ZM pay SDK's user helper (a billing SDK is not rebuilt): it keeps the channel that
// init gives it.
package com.zm.cccharge.ccuser;

import android.content.Context;

public class ZMPayUserHelper {
	private static final ZMPayUserHelper INSTANCE = new ZMPayUserHelper();
	private String channel;

	public static ZMPayUserHelper getInstance(Context context) {
		return INSTANCE;
	}

	public void init(String appId, String channel) {
		this.channel = channel;
	}

	public String getChannel() {
		return channel;
	}
}
