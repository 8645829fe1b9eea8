// Stand-in for MM billing's Purchase (a billing service is not rebuilt): every order is answered
// unpaid unless a test's own call to setPaid says otherwise.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	public static final int INIT_OK = 0;
	public static final int ORDER_OK = 0;
	public static final int ORDER_FAILED = 1;

	private static final Purchase INSTANCE = new Purchase();
	private boolean paid;
	private String lastPaycode;

	public static Purchase getInstance() {
		return INSTANCE;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, int count, String tradeId, boolean needInput,
			OnPurchaseListener listener) {
		lastPaycode = paycode;
		listener.onBillingFinish(paid ? ORDER_OK : ORDER_FAILED, paycode);
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public String getLastPaycode() {
		return lastPaycode;
	}
}
