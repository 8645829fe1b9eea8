package com.evletix.sdk;

/**
 * Receives the SDK's answer: code 0 is success, any other code a failure.
 */
public interface SDKCallbackListener<T> {
	void callback(int code, T data);
}
