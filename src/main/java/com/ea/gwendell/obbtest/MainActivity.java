package com.ea.gwendell.obbtest;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MainActivity extends Activity {

	private static final int WRITE_REQUEST_CODE = 2;
	private static final int READ_REQUEST_CODE = 1;

	@Override
	protected void onResume() {
		super.onResume();

		// Main expansion file (true) at version 1; the name must match the file the download
		// service saves, or the check below never passes.
		String obbName = Helpers.getExpansionAPKFileName(this, true, 1);
		// The size 13 must equal the stored file's length in bytes, with true failing the check on
		// a mismatch, so a partial file leads to a new download.
		if (Helpers.doesFileExist(this, obbName, 13, true)) {

			// The file exists but is not readable yet, so ask for storage permission
			if (Helpers.getFileStatus(this, obbName) == 2) {

				// Below Jelly Bean the read permission does not exist, so write access is
				// requested instead.
				String permission = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN ? Manifest.permission.READ_EXTERNAL_STORAGE: Manifest.permission.WRITE_EXTERNAL_STORAGE;
				ActivityCompat.requestPermissions(this, new String[]{permission}, READ_REQUEST_CODE);
				// Returning skips finish(), keeping the activity alive for the permission dialog;
				// onResume runs again afterwards and retries.
				return;
			}
			
			try (BufferedReader br = new BufferedReader(new FileReader(Helpers.generateSaveFileName(this, obbName)))) {
				// Only the first line is shown; readLine gives null for an empty file.
				String obbMessage = br.readLine();

				Toast.makeText(this, obbMessage, Toast.LENGTH_LONG).show();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {

			// Check to see if we can write to the external storage. If not, we request the permission
			// the activity will be recreated again during android app resume and if permission is
			// granted we'll request the download again
			if (!Helpers.canWriteOBBFile(this)) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_REQUEST_CODE);
				return;
			}

			try {
				Toast.makeText(this, R.string.downloading, Toast.LENGTH_LONG).show();
				DownloaderClientMarshaller.startDownloadServiceIfRequired(this.getApplicationContext(), PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0), TestDownloaderService.class);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		// Reached after a toast or after a download starts; permission requests return early and
		// never get here.
		finish();
	}
}
