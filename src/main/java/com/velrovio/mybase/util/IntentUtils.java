/*
 * Static helpers that start activities through Intents: the dialer, clear-top launches by class or
 * by class name, launches carrying string extras given as alternating key/value varargs, and
 * result helpers that also finish the activity.
 */
package com.velrovio.mybase.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Vector;

public class IntentUtils {

	public enum LoginIntentType {
		OTHER, HOME
	}

	public static String getClassName(Activity activity) {
		// Joins the package name and the local class name with a dot, for example "app.pkg" and
		// "ui.Main" give "app.pkg.ui.Main".
		return activity.getPackageName() + "." + activity.getLocalClassName();
	}

	public static void toDialActivity(Context context, String number) {
		// ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
		context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number)));
	}

	/**
	 * 
	 * @param context
	 * @param name
	 * @param type
	 *            OTHER 清除顶部并单例启动；HOME 仅清除顶部
	 */
	public static void startActivityClearTop(Context context, String name, LoginIntentType type) {
		Class<?> mClass = null;
		try {
			// name must be a fully qualified class name; if the lookup fails, the stack trace is
			// printed and mClass stays null.
			mClass = Class.forName(name);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent intent = new Intent();
		// HOME clears the activities above the target; OTHER also adds SINGLE_TOP, so an existing
		// instance at the top receives the intent instead of being recreated.
		switch (type) {
		case HOME:
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			break;
		case OTHER:
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			break;
		}
		// Every launch through this method carries the boolean extra "action" set to true.
		intent.putExtra("action", true);
		intent.setClass(context, mClass);
		context.startActivity(intent);
	}

	public static void startActivityClearTop(Context context, Class<?> _class) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setClass(context, _class);
		context.startActivity(intent);
	}

	public static void startActivity(Context context, Class<?> _class) {
		context.startActivity(new Intent(context, _class));
	}

	public static void startActivityAndFinish(Context context, Class<?> _class) {
		// context must be an Activity, because it is cast before finish().
		context.startActivity(new Intent(context, _class));
		((Activity) context).finish();
	}

	public static void startActivity(Context context, Class<?> _class, String... values) {
		Intent intent = new Intent();
		Vector<String> key = new Vector<String>();
		Vector<String> keyValue = new Vector<String>();
		// Even indexes become keys and odd indexes become values: ("id","7","name","x") gives id=7
		// and name=x. values must come in pairs, since each key reads the value at the same
		// position.
		for (int i = 0; i < values.length; i++) {
			if (i % 2 == 0) {
				key.add(values[i]);
			} else {
				keyValue.add(values[i]);
			}
		}
		for (int i = 0; i < key.size(); i++) {
			intent.putExtra(key.get(i).toString(), keyValue.get(i).toString());
		}
		intent.setClass(context, _class);
		context.startActivity(intent);
	}

	public static void startActivityForResult(Activity context, Class<?> _class, int requestCode, String... values) {
		Intent intent = new Intent();
		Vector<String> key = new Vector<String>();
		Vector<String> keyValue = new Vector<String>();
		// Same key/value pairing as startActivity, with requestCode passed through to the result
		// callback.
		for (int i = 0; i < values.length; i++) {
			if (i % 2 == 0) {
				key.add(values[i]);
			} else {
				keyValue.add(values[i]);
			}
		}
		for (int i = 0; i < key.size(); i++) {
			intent.putExtra(key.get(i).toString(), keyValue.get(i).toString());
		}
		intent.setClass(context, _class);
		context.startActivityForResult(intent, requestCode);
	}

	public static void startActivityForResult(Activity context, Class<?> _class, int requestCode) {
		context.startActivityForResult(new Intent(context, _class), requestCode);
	}

	/**
	 * Records the result, then finishes the activity at once.
	 */
	public static void setResult(Activity context, int resultCode) {
		context.setResult(resultCode);
		context.finish();
	}

	public static void setResult(Activity context, int resultCode, Intent data) {
		context.setResult(resultCode, data);
		context.finish();
	}
}
