/* Stand-in for the ad and more-games SDK (com.wyh.framework): opens a more-games page through an Intent. */
package com.wyh.framework;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CoreService {
	/** Banner position: centred along the bottom. */
	public static final int CENTER_BOTTOM = 81;

	public static void startMoreActivity(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=" + activity.getPackageName())));
	}
}
