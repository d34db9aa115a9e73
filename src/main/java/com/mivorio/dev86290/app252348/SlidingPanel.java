/*
 * hide clears open at once and runs a short downward slide with a PanelHideListener attached; show
 * sets open and makes the panel visible with no animation. open travels through SavedState and, on
 * restore, sets the visibility directly without animating.
 */
package com.mivorio.dev86290.app252348;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that slides away downwards and ends GONE, and shows again. Whether it is open survives a
 * configuration change.
 */
public final class SlidingPanel extends LinearLayout {

	boolean open = true;

	public SlidingPanel(final Context context) {
		this(context, null);
	}

	public SlidingPanel(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public void hide() {
		open = false;
		// Y goes from 0 to 1.0 of the panel's own height, so it moves its full height down.
		final Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
		slide.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
		slide.setAnimationListener(new PanelHideListener(this));
		startAnimation(slide);
	}

	public void show() {
		open = true;
		setVisibility(VISIBLE);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		final SavedState state = new SavedState(super.onSaveInstanceState());
		state.open = open;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(final Parcelable state) {
		// The cast holds because onSaveInstanceState always returns a SavedState.
		final SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		open = savedState.open;
		setVisibility(open ? VISIBLE : GONE);
	}

	static final class SavedState extends BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();

		boolean open;

		SavedState(final Parcelable superState) {
			super(superState);
		}

		SavedState(final Parcel in, final byte ignored) {
			super(in);
			// Read in the order writeToParcel writes: superclass state first, then open as 1 or 0.
			open = in.readInt() != 0;
		}

		@Override
		public void writeToParcel(final Parcel out, final int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(open ? 1 : 0);
		}
	}
}
