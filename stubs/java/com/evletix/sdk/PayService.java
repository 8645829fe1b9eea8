// Stand-in for the pay service behind EvletixSDK (a billing service is not rebuilt): it answers
// unpaid unless a test's own call to setPaid says otherwise.
package com.evletix.sdk;

public class PayService {
	private static boolean paid;
	private static int orders;

	public static void setPaid(boolean paid) {
		PayService.paid = paid;
	}

	/** Returns the order number of a paid order, or null when the order is not paid. */
	static synchronized String pay(String appKey, String channelId, String amount) {
		return paid ? String.format("%s%08d", channelId, ++orders) : null;
	}
}
