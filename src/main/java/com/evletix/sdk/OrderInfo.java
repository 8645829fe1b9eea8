/*
 * Immutable record of a paid order that payFaster builds from the pay service's order number, the
 * fixed pay way and the requested amount, then hands to the listener.
 */
package com.evletix.sdk;

/**
 * A paid order, as payFaster reports it.
 */
public class OrderInfo {
	private final String orderId;
	private final String payWay;
	private final String orderAmount;

	public OrderInfo(String orderId, String payWay, String orderAmount) {
		this.orderId = orderId;
		this.payWay = payWay;
		this.orderAmount = orderAmount;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPayWay() {
		return payWay;
	}

	public String getOrderAmount() {
		return orderAmount;
	}
}
