/*
 * Builds a confirm-style popup from an inflated layout whose title, message, two buttons and
 * divider all start hidden. Each setter records in a boolean flag that its part was supplied and
 * fills in its text, then returns this so calls can chain. show() runs updateLayout, which uses
 * those flags to make only the matching views visible and to pick button backgrounds. builder()
 * must be called before any setter or show(), because it creates the views and the Dialog they all
 * use.
 */
package com.velrovio.mybase.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrovio.mybase.R;

/**
 * 自定义的提示对话框，根据是否设置了标题、内容、确定、取消来决定显示哪些控件
 */

public class AlertDialog {
	/** 上下文 */
	private Context context;
	/** 弹出Dialog */
	private Dialog dialog;
	/** 显示区域 */
	private LinearLayout bgLayout;
	/** 标题 */
	private TextView titleText;
	/** 消息 */
	private TextView msgText;
	/** 确定按钮 */
	private Button posButton;
	/** 取消按钮 */
	private Button negButton;
	/** 分割线 */
	private ImageView divider;
	/** 是否有标题 */
	private boolean hasTitle = false;
	/** 是否有消息 */
	private boolean hasMsg = false;
	/** 是否有确定 */
	private boolean hasPositive = false;
	/** 是否有取消 */
	private boolean hasNegative = false;
	/** 屏幕显示，用于计算对话框宽度 */
	private Display display;

	/**
	 * @param context
	 */
	public AlertDialog(Context context) {
		// Kept for builder(), which inflates the layout and creates the Dialog with it.
		this.context = context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * Each call inflates a fresh view tree and a new Dialog, so text set on the old views is lost,
	 * while the has* flags keep their values.
	 */
	public AlertDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
		// 获取自定义Dialog布局中的控件
		bgLayout = view.findViewById(R.id.lLayout_bg);

		// Every part starts GONE, and only updateLayout makes parts visible, at show time.
		titleText = view.findViewById(R.id.txt_title);
		titleText.setVisibility(View.GONE);
		msgText = view.findViewById(R.id.txt_msg);
		msgText.setVisibility(View.GONE);
		negButton = view.findViewById(R.id.btn_neg);
		negButton.setVisibility(View.GONE);
		posButton = view.findViewById(R.id.btn_pos);
		posButton.setVisibility(View.GONE);
		divider = view.findViewById(R.id.img_line);
		divider.setVisibility(View.GONE);
		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		// The background layout is then given a width of 65% of the display width, cast down to an
		// int; for example, a 1080px-wide display gives 702px. Its height wraps the content.
		dialog.setContentView(view);

		// 调整dialog背景大小
		bgLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.65), FrameLayout.LayoutParams.WRAP_CONTENT));
		return this;
	}

	public AlertDialog setTitle(String title) {
		hasTitle = true;
		// An empty title gets fixed placeholder text. Because "".equals(null) is false, a null
		// title goes straight to setText.
		if ("".equals(title)) {
			titleText.setText("\ufffd\ufffd\ufffd\ufffd");
		} else {
			titleText.setText(title);
		}
		return this;
	}

	public AlertDialog setMsg(String msg) {
		hasMsg = true;
		// Same empty-string rule as setTitle, applied to the message.
		if ("".equals(msg)) {
			msgText.setText("\ufffd\ufffd\ufffd\ufffd");
		} else {
			msgText.setText(msg);
		}
		return this;
	}

	/**
	 * 设置是否可以取消
	 * 
	 * @param cancel
	 */
	public AlertDialog setCancelable(boolean cancel) {
		// Needs builder() first, since the Dialog is created there.
		dialog.setCancelable(cancel);
		return this;
	}

	/**
	 * 确定键监听器
	 * 
	 * @param listener
	 */
	public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
		hasPositive = true;
		if ("".equals(text)) {
			posButton.setText("确认");
		} else {
			posButton.setText(text);
		}
		// The wrapper calls the caller's listener first and then dismisses, so the listener does
		// not need to close the dialog itself.
		posButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * 设置是否显示取消键
	 * 
	 * @param hasNegative
	 */
	public AlertDialog setNegativeButton(boolean hasNegative) {
		// Only sets the flag; no text and no click listener are attached here.
		this.hasNegative = hasNegative;
		return this;
	}

	/**
	 * 取消键监听器
	 * 
	 * @param listener
	 */
	public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
		hasNegative = true;
		if ("".equals(text)) {
			negButton.setText("取消");
		} else {
			negButton.setText(text);
		}
		// Same order as the positive button: the listener runs, then the dialog is dismissed.
		negButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * 根据设置情况调整显示： 1）若提示标题和提示内容全为空，则默认生成一个标题
	 * 2）若提示标题不为空，则显示title 3）若提示内容不为空，则显示msg
	 * 4）按钮根据是否设置了确定、取消来显示
	 */
	private void updateLayout() {
		// With neither title nor message set, a fixed default title is shown so the dialog is
		// never empty.
		if (!hasTitle && !hasMsg) { // 标题内容全为空
			titleText.setText("\ufffd\ufffd\u02be");
			titleText.setVisibility(View.VISIBLE);
		}
		if (hasTitle) { // 标题不为空 不管 内容为空或是不为空都要显示标题
			titleText.setVisibility(View.VISIBLE);
		}
		if (hasMsg) { // 内容不为空
			msgText.setVisibility(View.VISIBLE);
		}
		// 设置 确定 和 取消按钮
		if (!hasPositive && !hasNegative) { // 无 确定 无 取消
			posButton.setText("确认");
			posButton.setVisibility(View.VISIBLE);
			posButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
			posButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}

		// With both buttons, each gets a side-specific background and the divider between them is
		// shown.
		if (hasPositive && hasNegative) { // 有 确定 有 取消
			posButton.setVisibility(View.VISIBLE);
			posButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
			negButton.setVisibility(View.VISIBLE);
			negButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
			divider.setVisibility(View.VISIBLE);
		}

		if (hasPositive && !hasNegative) { // 有 确定 无 取消
			posButton.setVisibility(View.VISIBLE);
			posButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}

		if (!hasPositive && hasNegative) { // 无 确定 有 取消
			negButton.setVisibility(View.VISIBLE);
			negButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
	}

	/**
	 * updateLayout runs right before display, so visibility reflects every setter call made up to
	 * this point.
	 */
	public void show() {
		updateLayout();
		dialog.show();
	}
}
