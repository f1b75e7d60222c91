/*
 * Keeps one shared instance holding the Activity passed to onCreate, which must run before
 * restartApplication; getVersionCode separately reads the installed package's version code as
 * text.
 */
package com.wellefen.FateAndwar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class UnityUtil {
	private static UnityUtil util = null;
	
	private Activity mActivity = null;	
	
	public static UnityUtil getInstance() {
		if (util == null) {
			util = new UnityUtil();		
		}
		return util;
	}
	
	private UnityUtil() {
		
	}
	
	public void onCreate(Activity activity) {
		mActivity = activity;
	}
	
	public void restartApplication() {
        // Keep a reference for the thread, since mActivity is cleared below
        final Activity activity = mActivity;
        new Thread() {
            public void run() {
                // Starts the app's own launch intent, then kills the current process, so a new
                // process runs the launch activity.
                Intent i = activity.getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }.start();
        // Runs on the calling thread, possibly before the background thread runs, which uses its
        // captured reference.
        mActivity.finish();
        mActivity = null;
    }
	
	public String getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        // Stays empty if the package lookup fails, so callers get an empty string instead of an
        // exception.
        String code = "";
        try {
           PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
           code = info.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
           e.printStackTrace();
        }
        return code;
    }

}
