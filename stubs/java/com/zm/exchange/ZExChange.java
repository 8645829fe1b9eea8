// Stand-in for the exchange-code server (a server that can't be had here): it keeps the codes
// issued to it and accepts each one once.
package com.zm.exchange;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ZExChange {
	public interface ZExChangeListener {
		void onResult(int result, String msg);
	}

	private static final ZExChange INSTANCE = new ZExChange();
	/** Issued codes, each mapped to whether it has been used. */
	private final Map<String, Boolean> codes = new HashMap<String, Boolean>();

	public static ZExChange getInstance() {
		return INSTANCE;
	}

	public synchronized void issue(String code) {
		codes.putIfAbsent(code, false);
	}

	public synchronized void doCheck(Context context, String appId, String channel, String code,
			ZExChangeListener listener) {
		Boolean used = codes.get(code);
		if (used == null) {
			listener.onResult(0, "unknown code");
		} else if (used) {
			listener.onResult(0, "code already used");
		} else {
			codes.put(code, true);
			listener.onResult(1, "ok");
		}
	}
}
