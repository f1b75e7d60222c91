/*
 * Robolectric tests for the UnityUtil singleton: a restart must finish the activity, kill the
 * process and start the launcher with clear-top, and the version code must read from package info.
 */
package com.wellefen.FateAndwar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Process;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class UnityUtilTest {
	
	@Test
	public void restartApplication() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		ComponentName launcher = new ComponentName(activity, "Launcher");
		ShadowPackageManager manager = shadowOf(activity.getPackageManager());
		// The MAIN action and LAUNCHER category filter make this component resolvable as the
		// launch activity that the restart is expected to start.
		manager.addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		manager.addIntentFilterForActivity(launcher, filter);
		UnityUtil util = UnityUtil.getInstance();
		// onCreate must come before restartApplication.
		util.onCreate(activity);
		util.restartApplication();
		assertTrue(activity.isFinishing());
		// The process kill may happen after the call returns, so poll up to five seconds; the
		// loop's assertion fails once the deadline passes.
		long end = System.currentTimeMillis() + 5000;
		while (!ShadowProcess.wasKilled(Process.myPid()))
			assertTrue(System.currentTimeMillis() < end);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(launcher, started.getComponent());
		assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertThrows(NullPointerException.class, util::restartApplication);
	}
	
	@Test
	public void getVersionCode() {
		Context context = RuntimeEnvironment.getApplication();
		ShadowPackageManager manager = shadowOf(context.getPackageManager());
		manager.getInternalMutablePackageInfo(context.getPackageName()).versionCode = 42;
		assertEquals("42", UnityUtil.getInstance().getVersionCode(context));
		// With the package removed, the version code comes back empty instead of throwing.
		manager.removePackage(context.getPackageName());
		assertEquals("", UnityUtil.getInstance().getVersionCode(context));
	}
}
