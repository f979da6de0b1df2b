/*
 * Configures the expansion downloader library's base service with a public key, a salt and the
 * alarm receiver class that is used to start it again.
 */
package com.ea.gwendell.obbtest;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class TestDownloaderService extends DownloaderService{

	// You must use the public key belonging to your publisher account
	private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	private static final byte[] SALT = new byte[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 };
	
	@Override
	public String getPublicKey() {
		return BASE64_PUBLIC_KEY;
	}

	@Override
	public byte[] getSALT() {
		return SALT;
	}

	/**
	 * Returns a fully qualified class name, which the library can use to find TestAlarmReceiver.
	 */
	@Override
	public String getAlarmReceiverClassName() {
		return TestAlarmReceiver.class.getName();
	}
}
