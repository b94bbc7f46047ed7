/*
 * Static helpers that animate a view: a timed alpha fade in or out that also sets the view's
 * visibility, and a fixed 300 ms rotation through ObjectAnimator.
 */
package com.velrovio.mybase.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimationUtils {
	public enum AnimationState {
		STATE_SHOW, STATE_HIDDEN
	}

	/**
	 * view 动画
	 * 
	 * @param view
	 * @param state
	 *            显示和隐藏
	 * @param durationMillis
	 *            时长
	 */
	public static void showAndHiddenAnimation(final View view, AnimationState state, long durationMillis) {
		// state picks the direction: STATE_SHOW fades from 0 to 1, and STATE_HIDDEN fades from 1
		// to 0.
		float fromAlpha = 0.0F;
		float toAlpha = 0.0F;
		if (state == AnimationState.STATE_SHOW) {
			// Visibility changes at once, before the fade begins.
			view.setVisibility(View.VISIBLE);
			toAlpha = 1.0F;
		} else if (state == AnimationState.STATE_HIDDEN) {
			view.setVisibility(View.GONE);
			fromAlpha = 1.0F;
		}
		AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnimation.setDuration(durationMillis);// 设置动画显示时间
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Clearing the animation at the end drops the alpha held by setFillAfter.
				view.clearAnimation();
			}
		});
		view.setAnimation(alphaAnimation);
		alphaAnimation.start();
	}

	/**
	 * 旋转
	 * 
	 * @param view
	 */
	public static void xuanzhuan(View view, float from, float to) {
		// Rotates the view from one angle to another, in degrees, over a fixed 300 ms.
		ObjectAnimator.ofFloat(view, "rotation", from, to).setDuration(300).start();
	}
}
