/*
 * Receives an alarm broadcast and passes its intent to the expansion downloader library, which may
 * start TestDownloaderService to continue the download.
 */
package com.ea.gwendell.obbtest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class TestAlarmReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, TestDownloaderService.class);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, so the broadcast ends without starting the
            // service.
            e.printStackTrace();
        }
    }

}
