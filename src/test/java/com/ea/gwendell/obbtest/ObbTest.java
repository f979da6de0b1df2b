/*
 * Robolectric tests check how MainActivity handles the expansion file in the app's OBB folder,
 * looking at its toast, finishing state or permission request. They also drive the alarm receiver
 * and downloader service directly. Files are written through obbFile before start(), because every
 * assertion runs right after setup.
 */
package com.ea.gwendell.obbtest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ObbTest {

	private final Application app = RuntimeEnvironment.getApplication();

	// Robolectric's storage outlives a test: each test names its own.
	private File obbFile(String storage) {
		ShadowEnvironment.addExternalDir(storage);
		// The name follows the main-file pattern of Helpers.getExpansionAPKFileName, with version
		// 1 and this package.
		return new File(app.getObbDir(), "main.1.com.ea.gwendell.obbtest.obb");
	}

	private Activity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private PendingIntent startedDownloaderClient() {
		// Taking the intent removes it from the queue, so a second call would see the next started
		// service.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(TestDownloaderService.class.getName(), started.getComponent().getClassName());
		return started.getParcelableExtra("EPI");
	}

	@Test
	public void showsFirstLineOfObb() throws Exception {
		Files.writeString(obbFile("read").toPath(), "Hello OBB!\nxy");
		assertTrue(start().isFinishing());
		assertEquals("Hello OBB!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void asksWriteWhenObbFolderIsAFile() throws Exception {
		File dir = obbFile("blocked").getParentFile();
		// The folder is deleted and a plain file is made in its place, so canWriteOBBFile finds no
		// directory and mkdirs fails because the path exists.
		assertTrue(dir.delete() && dir.createNewFile());
		Activity activity = start();
		assertFalse(activity.isFinishing());
		assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
	}

	@Test
	public void downloadsInPlaceOfWrongSizeObb() throws Exception {
		File file = obbFile("partial");
		// Seven bytes are written; the test expects this file to be deleted, as doesFileExist does
		// on a length mismatch when deletion is enabled.
		Files.writeString(file.toPath(), "partial");
		assertTrue(start().isFinishing());
		assertFalse(file.exists());
		assertEquals(app.getString(R.string.downloading), ShadowToast.getTextOfLatestToast());
		assertNotNull(startedDownloaderClient());
	}

	@Test
	public void alarmRestartsDownloader() {
		PendingIntent client = PendingIntent.getActivity(app, 0, new Intent(), 0);
		new TestAlarmReceiver().onReceive(app, new Intent().putExtra("EPI", client));
		// assertSame proves the receiver forwards the very PendingIntent it got.
		assertSame(client, startedDownloaderClient());
	}

	@Test
	public void downloaderStopsOnRefusedLicence() {
		Service service = Robolectric.buildService(TestDownloaderService.class).create().startCommand(0, 1).get();
		assertTrue(shadowOf(service).isStoppedBySelf());
		// The stub logs getPublicKey(), so this checks the key TestDownloaderService returns.
		assertTrue(ShadowLog.getLogsForTag("DownloaderService").get(0).msg.contains("YOUR_BASE64_PUBLIC_KEY"));
	}
}
