/*
 * Turns MM billing's order result into a PAID or NOT_PAID message for the IAPHandler. The message
 * is queued on the main looper, so the toast and the native callback run there and not inside the
 * billing callback.
 */
package com.belmerel.jellycyxinchun1;

import android.content.Context;
import android.util.Log;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * Receives MM billing's answers and hands the outcome of an order to the IAPHandler.
 */
public class IAPListener implements OnPurchaseListener {
	private final IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		Log.d("IAPListener", "init finished: " + code);
	}

	@Override
	public void onBillingFinish(int code, String paycode) {
		Log.d("IAPListener", "billing finished: " + code + " " + paycode);
		// Only ORDER_OK counts as paid; any other code, such as ORDER_FAILED, becomes NOT_PAID.
		iapHandler.obtainMessage(code == Purchase.ORDER_OK ? IAPHandler.PAID : IAPHandler.NOT_PAID)
				.sendToTarget();
	}
}
