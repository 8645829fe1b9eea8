package com.evletix.sdk;

/**
 * What payFaster is asked to charge.
 */
public class PaymentInfo {
	private String amount;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
