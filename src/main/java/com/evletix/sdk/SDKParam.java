package com.evletix.sdk;

/**
 * The app key and channel id that initSDK requires.
 */
public class SDKParam {
	private String appKey;
	private String channelId;

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
}
