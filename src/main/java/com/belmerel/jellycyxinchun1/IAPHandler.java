package com.belmerel.jellycyxinchun1;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows the outcome of an MM order on the UI thread and reports it to native code for mTag.
 */
public class IAPHandler extends Handler {
	public static final int NOT_PAID = 0;
	public static final int PAID = 1;
	private final Activity context;

	public IAPHandler(Activity context) {
		super(context.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		boolean paid = msg.what == PAID;
		Toast.makeText(context, paid ? "支付成功" : "支付失败！！！", Toast.LENGTH_LONG).show();
		jellymania.buyCallBack(jellymania.mTag, paid);
	}
}
