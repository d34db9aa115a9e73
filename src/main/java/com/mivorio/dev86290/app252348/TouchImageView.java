/*
 * The constructor switches the view to a matrix scale type and attaches a scale listener and a
 * touch listener that share this view's fields. onMeasure resets the zoom and fits the drawable,
 * storing the gaps and extents the listeners then work from. Any zoom is lost each time the view
 * is measured again.
 */
package com.mivorio.dev86290.app252348;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that zooms with a pinch between minScale and maxScale, pans within its edges, and
 * clicks on a tap. Its mode is 0 at rest, 1 while dragging and 2 while pinching.
 */
public final class TouchImageView extends ImageView {

	int mode = 0;
	final Matrix matrix = new Matrix();
	/**
	 * Scratch space for the nine values of matrix.
	 */
	final float[] matrixValues = new float[9];
	final PointF last = new PointF();
	final PointF start = new PointF();
	float minScale = 1.0F;
	float maxScale = 3.0F;
	float saveScale = 1.0F;
	float redundantXSpace;
	float redundantYSpace;
	float right;
	float bottom;
	float origWidth;
	float origHeight;
	float viewWidth;
	float viewHeight;
	final ScaleGestureDetector scaleDetector;

	public TouchImageView(final Context context) {
		this(context, null);
	}

	public TouchImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this, (byte) 0));
		// ImageView applies setImageMatrix only in MATRIX mode.
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
		setOnTouchListener(new ImageTouchListener(this));
	}

	/** Fits the image into the view, centred, at scale 1. */
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		final Drawable drawable = getDrawable();
		// With no drawable or no intrinsic size, the matrix and saved sizes stay as they were.
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return;
		}
		final float imageWidth = drawable.getIntrinsicWidth();
		final float imageHeight = drawable.getIntrinsicHeight();
		// The smaller ratio fits the whole image: a 540 by 540 image in a 1080 by 1920 view gives
		// min(2, 3.56) = 2.
		final float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
		saveScale = 1.0F;
		redundantXSpace = (viewWidth - scale * imageWidth) / 2.0F;
		// That example leaves redundantXSpace 0 and redundantYSpace (1920 - 1080) / 2 = 420, so
		// origWidth and origHeight are both 1080.
		redundantYSpace = (viewHeight - scale * imageHeight) / 2.0F;
		matrix.setScale(scale, scale);
		matrix.postTranslate(redundantXSpace, redundantYSpace);
		origWidth = viewWidth - 2.0F * redundantXSpace;
		origHeight = viewHeight - 2.0F * redundantYSpace;
		// At saveScale 1 this is minus twice the gap: right 0 and bottom -840 in the example.
		right = viewWidth * saveScale - viewWidth - redundantXSpace * 2.0F * saveScale;
		bottom = viewHeight * saveScale - viewHeight - redundantYSpace * 2.0F * saveScale;
		setImageMatrix(matrix);
	}
}
