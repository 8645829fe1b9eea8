// Stand-in for the ZM pay SDK's channel helper (a billing SDK is not rebuilt).
package com.zm.cccharge.ccuser;

import android.content.Context;

public class ZMPayChannel {
	public static final String MM_SUB_CHANNEL = "0000000000";

	public static class ccUtils {
		public static String getMMSubChannel(Context context) {
			return MM_SUB_CHANNEL;
		}
	}
}
