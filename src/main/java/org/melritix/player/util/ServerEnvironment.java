package org.melritix.player.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;

/**
 * Which server the engine talks to, and the encoding of the request's meta information.
 */
public class ServerEnvironment {
	/** True for a debuggable build, which uses the development server. */
	public static boolean isDevelopment(Context context) {
		// The platform sets this flag only for builds marked debuggable.
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/** The text as URL-safe Base64. */
	public static byte[] encode(String data) {
		// URL_SAFE writes '-' and '_' for '+' and '/'; NO_WRAP leaves out line breaks. Padding is
		// kept: "a" gives "YQ==".
		return Base64.encode(data.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
	}
}
