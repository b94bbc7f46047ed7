/*
 * A Dialog that sets a content layout and sizes its window in dp, scaled by the screen density and
 * centered. The three-argument constructor uses defaults of 160 by 120 dp.
 */
package com.velrovio.mybase.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义的 载入对话框；
 * 
 * 
 */
public class LoadingDialog extends Dialog {

	/**
	 * Sets no layout, style or size.
	 */
	public LoadingDialog(Context context) {
		super(context);
	}

	public LoadingDialog(Context context, int layout, int style) {
		this(context, defaultWidth, defaultHeight, layout, style);
	}

	/**
	 * Default width and height in dp, used by the three-argument constructor.
	 */
	private static int defaultWidth;
	private static int defaultHeight;
	static{
		defaultWidth = 160;
		defaultHeight = 120;
	}
	public LoadingDialog(Context context, int width, int height, int layout, int style) {
		super(context, style);
		// set content
		setContentView(layout);
		// set window params
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// set width,height by density and gravity
		float density = getDensity(context);
		// Converts dp to pixels by multiplying by density and truncating; at density 2.0, 160 by
		// 120 becomes 320 by 240 pixels.
		params.width = (int) (width * density);
		params.height = (int) (height * density);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}

	public float getDensity(Context context) {
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		return dm.density;
	}
}
