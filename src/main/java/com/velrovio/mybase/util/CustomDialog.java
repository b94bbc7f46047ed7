/*
 * A Dialog whose content view, size and outside-touch behaviour are gathered by its Builder and
 * applied in onCreate. The Builder inflates a layout through view(), then lets the caller attach
 * click listeners, text and hints to views inside it before build(). Size setters take raw values,
 * dp or dimension resources and store pixels. build() picks the themed constructor only when a
 * style was set.
 */
package com.velrovio.mybase.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 自定义布局的对话框
 * 
 */
public class CustomDialog extends Dialog {

	private Context context;

	private int height, width;

	private View contentView;

	/**
	 * Only copies the builder's values; they are applied to the window later, in onCreate.
	 */
	private CustomDialog(Builder builder) {
		super(builder.context);
		this.context = builder.context;
		this.height = builder.height;
		this.width = builder.width;
		this.cancelOnTouchOutside = builder.cancelOnTouchOutside;
		this.contentView = builder.contentView;
	}

	private CustomDialog(Builder builder, int themeResId) {
		super(builder.context, themeResId);
		this.context = builder.context;
		this.height = builder.height;
		this.width = builder.width;
		this.cancelOnTouchOutside = builder.cancelOnTouchOutside;
		this.contentView = builder.contentView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(contentView);
		setCanceledOnTouchOutside(cancelOnTouchOutside);
		Window window = this.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// Size and gravity go onto the window attributes after the content is set; a width or
		// height never set on the builder stays 0.
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.height = height;
		layoutParams.width = width;
		window.setAttributes(layoutParams);
	}

	private boolean cancelOnTouchOutside;

	/**
	 * Builder类, 用于构造CustomDialog
	 * 
	 * 
	 */
	public static final class Builder {
		/**
		 * -1 means no style was chosen, and build() then uses the constructor without a theme.
		 */
		private int styleRes = -1;
		private Context context;
		private boolean cancelOnTouchOutside;
		private int height, width;
		private View contentView;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Must be called before addViewOnclick, addViewVaule, addEditTextHintViewVaule or getView,
		 * because they all search contentView.
		 */
		public Builder view(int resourceId) {
			contentView = LayoutInflater.from(context).inflate(resourceId,
					null);
			return this;
		}

		/**
		 * Takes the value unchanged, so pixel counts or the WindowManager.LayoutParams size
		 * constants can be passed.
		 */
		public Builder heightParams(int val) {
			height = val;
			return this;
		}

		public Builder widthParams(int val) {
			width = val;
			return this;
		}
		
		
		public Builder heightpx(int val) {
			height = val;
			return this;
		}

		public Builder widthpx(int val) {
			width = val;
			return this;
		}
		
		public Builder heightdp(int val) {
			// Converts through DensityUtil.dip2px using the builder's context.
			height = DensityUtil.dip2px(context, val);
			return this;
		}

		public Builder widthdp(int val) {
			width = DensityUtil.dip2px(context, val);
			return this;
		}
		
		public Builder heightDimenRes(int val) {
			// getDimensionPixelOffset returns the dimension as whole pixels, dropping any
			// fraction.
			height = context.getResources().getDimensionPixelOffset(val);
			return this;
		}

		public Builder widthDimenRes(int val) {
			width = context.getResources().getDimensionPixelOffset(val);
			return this;
		}
		
		public Builder style(int styleRes) {
			this.styleRes = styleRes;
			return this;
		}

		public Builder cancelTouchout(boolean val) {
			cancelOnTouchOutside = val;
			return this;
		}

		public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
			contentView.findViewById(viewRes).setOnClickListener(listener);
			return this;
		}

		/**
		 * The view found by this id must be a TextView or a subclass, or the cast throws
		 * ClassCastException.
		 */
		public Builder addViewVaule(int viewRes, String vaule) {
			((TextView) contentView.findViewById(viewRes)).setText(vaule);
			return this;
		}

		public Builder addEditTextHintViewVaule(int viewRes, String vaule) {
			((EditText) contentView.findViewById(viewRes)).setHint(vaule);
			return this;
		}
		
		public View getView(int viewRes) {
			return contentView.findViewById(viewRes);
		}
		

		/**
		 * A style set with style() selects the themed Dialog constructor.
		 */
		public CustomDialog build() {
			if (styleRes != -1) {
				return new CustomDialog(this, styleRes);
			} else {
				return new CustomDialog(this);
			}
		}

	}

}
