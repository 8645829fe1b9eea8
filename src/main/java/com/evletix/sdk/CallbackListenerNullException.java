package com.evletix.sdk;

/**
 * Thrown when the SDK is handed a null SDKCallbackListener.
 */
public class CallbackListenerNullException extends Exception {
	public CallbackListenerNullException() {
		super("SDKCallbackListener must not be null");
	}
}
