// Stand-in for Google Play's expansion downloader library: starts the download service.
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;

public class DownloaderClientMarshaller {

	// 1: a licence check is required, as it always refuses
	public static int startDownloadServiceIfRequired(Context context, PendingIntent client, Class<?> serviceClass) throws NameNotFoundException {
		// Always starts; the library first checks whether downloading is needed.
		context.startService(new Intent(context, serviceClass).putExtra("EPI", client));
		return 1;
	}

	public static int startDownloadServiceIfRequired(Context context, Intent intent, Class<?> serviceClass) throws NameNotFoundException {
		return startDownloadServiceIfRequired(context, (PendingIntent) intent.getParcelableExtra("EPI"), serviceClass);
	}
}
