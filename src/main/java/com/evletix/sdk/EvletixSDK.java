package com.evletix.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

/**
 * The pay SDK: initSDK keeps the app's parameters, and payFaster asks the user in a PayDialog and
 * pays through the pay service.
 */
public class EvletixSDK {
	public static final int CODE_SUCCESS = 0;
	public static final int CODE_FAILED = 1;
	public static final int CODE_CANCELLED = 2;
	public static final String PAY_WAY = "快捷支付";

	private static final EvletixSDK INSTANCE = new EvletixSDK();
	private boolean debug;
	private SDKParam param;
	private int dialogStyle = PayDialog.DIALOG_STYLE_DEFAULT;

	public static EvletixSDK defaultSDK() {
		return INSTANCE;
	}

	/**
	 * The app key and the channel id are both required. mmStyle picks PayDialog's MM layout, and
	 * debug logs every answer.
	 */
	public void initSDK(Context context, boolean debug, SDKParam param,
			SDKCallbackListener<String> listener, boolean mmStyle) throws CallbackListenerNullException {
		if (listener == null)
			throw new CallbackListenerNullException();
		this.debug = debug;
		this.param = param;
		dialogStyle = mmStyle ? PayDialog.DIALOG_STYLE_MM : PayDialog.DIALOG_STYLE_DEFAULT;
		if (TextUtils.isEmpty(param.getAppKey()) || TextUtils.isEmpty(param.getChannelId()))
			answer(listener, CODE_FAILED, "app key and channel id are required");
		else
			answer(listener, CODE_SUCCESS, "init ok");
	}

	public void payFaster(Context context, final PaymentInfo payInfo,
			final SDKCallbackListener<OrderInfo> listener) throws CallbackListenerNullException {
		if (listener == null)
			throw new CallbackListenerNullException();
		final AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.show();
		if (dialogStyle == PayDialog.DIALOG_STYLE_MM) {
			// PayDialog's MM layout splits an explicit pixel width between its two buttons.
			dlg.getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
					WindowManager.LayoutParams.WRAP_CONTENT);
		}
		View.OnClickListener pay = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
				String orderId = PayService.pay(param.getAppKey(), param.getChannelId(), payInfo.getAmount());
				if (orderId == null)
					answer(listener, CODE_FAILED, null);
				else
					answer(listener, CODE_SUCCESS, new OrderInfo(orderId, PAY_WAY, payInfo.getAmount()));
			}
		};
		View.OnClickListener cancel = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
				answer(listener, CODE_CANCELLED, null);
			}
		};
		dlg.getWindow().setContentView(
				new PayDialog(context, dlg, "支付金额：" + payInfo.getAmount() + "元", pay, cancel, dialogStyle));
	}

	private <T> void answer(SDKCallbackListener<T> listener, int code, T data) {
		if (debug)
			Log.d("EvletixSDK", "answer " + code + ": " + data);
		listener.callback(code, data);
	}
}
