// Stand-in for MM billing's listener (a billing service is not rebuilt): the two callbacks that
// the Purchase stand-in answers.
package mm.purchasesdk;

public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, String paycode);
}
