/*
 * Handles pinch zoom for TouchImageView by changing the view's shared fields directly. saveScale,
 * matrix, matrixValues and the right and bottom pan limits are also read by ImageTouchListener.
 * Each scale event multiplies saveScale by the detector's factor and clamps it to [minScale,
 * maxScale]. It then recomputes how far the image may pan and applies the effective factor to the
 * matrix. When zooming out, the translation is pulled back so that no gap opens at an edge.
 */
package com.mivorio.dev86290.app252348;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

final class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
   final TouchImageView imageView;

   private ImageScaleListener(TouchImageView imageView) {
      this.imageView = imageView;
   }

   ImageScaleListener(TouchImageView imageView, byte ignored) {
      this(imageView);
   }

   @Override
   public final boolean onScaleBegin(ScaleGestureDetector detector) {
      // Mode 2 marks a pinch; the touch listener pans only in mode 1, so dragging stops while
      // scaling.
      this.imageView.mode = 2;
      return true;
   }

   @Override
   public final boolean onScale(ScaleGestureDetector detector) {
      float origScale = this.imageView.saveScale;
      float dscale = detector.getScaleFactor();
      // saveScale is the total zoom so far; the branches below keep it within [minScale,
      // maxScale].
      this.imageView.saveScale *= dscale;
      if(this.imageView.saveScale > this.imageView.maxScale) {
         this.imageView.saveScale = this.imageView.maxScale;
         // The factor is recomputed so the matrix lands exactly on the limit: with saveScale 2.8,
         // a factor of 1.25 and maxScale 3, saveScale becomes 3 and dscale becomes 3/2.8 ≈ 1.071.
         dscale = this.imageView.maxScale / origScale;
      } else if(this.imageView.saveScale < this.imageView.minScale) {
         this.imageView.saveScale = this.imageView.minScale;
         dscale = this.imageView.minScale / origScale;
      }

      // right and bottom are the widest negative translation allowed at this zoom. For example,
      // viewWidth 400, saveScale 2 and redundantXSpace 0 give right = 800 - 400 - 0 = 400, so
      // MTRANS_X must stay in [-400, 0].
      this.imageView.right = this.imageView.viewWidth * this.imageView.saveScale - this.imageView.viewWidth - this.imageView.redundantXSpace * 2.0F * this.imageView.saveScale;
      this.imageView.bottom = this.imageView.viewHeight * this.imageView.saveScale - this.imageView.viewHeight - this.imageView.redundantYSpace * 2.0F * this.imageView.saveScale;
      // Scale around the gesture focus only when the image exceeds the view in both directions.
      if(this.imageView.origWidth * this.imageView.saveScale > this.imageView.viewWidth && this.imageView.origHeight * this.imageView.saveScale > this.imageView.viewHeight) {
         this.imageView.matrix.postScale(dscale, dscale, detector.getFocusX(), detector.getFocusY());
         this.imageView.matrix.getValues(this.imageView.matrixValues);
         float xTrans = this.imageView.matrixValues[Matrix.MTRANS_X];
         float yTrans = this.imageView.matrixValues[Matrix.MTRANS_Y];
         // Only shrinking can open a gap, so each axis is pulled back inside [-right, 0] or
         // [-bottom, 0].
         if(dscale < 1.0F) {
            if(xTrans < -this.imageView.right) {
               this.imageView.matrix.postTranslate(-(xTrans + this.imageView.right), 0.0F);
            } else if(xTrans > 0.0F) {
               this.imageView.matrix.postTranslate(-xTrans, 0.0F);
            }

            if(yTrans < -this.imageView.bottom) {
               this.imageView.matrix.postTranslate(0.0F, -(yTrans + this.imageView.bottom));
            } else if(yTrans > 0.0F) {
               this.imageView.matrix.postTranslate(0.0F, -yTrans);
            }
         }
      } else {
         // The image fits the view in at least one direction, so scaling is centred on the view
         // rather than on the gesture focus.
         this.imageView.matrix.postScale(dscale, dscale, this.imageView.viewWidth / 2.0F, this.imageView.viewHeight / 2.0F);
         if(dscale < 1.0F) {
            this.imageView.matrix.getValues(this.imageView.matrixValues);
            float xTrans = this.imageView.matrixValues[Matrix.MTRANS_X];
            float yTrans = this.imageView.matrixValues[Matrix.MTRANS_Y];
            // If the scaled width is under the view width, only the vertical translation is
            // corrected; otherwise only the horizontal one is.
            if(Math.round(this.imageView.origWidth * this.imageView.saveScale) < this.imageView.viewWidth) {
               if(yTrans < -this.imageView.bottom) {
                  this.imageView.matrix.postTranslate(0.0F, -(yTrans + this.imageView.bottom));
               } else if(yTrans > 0.0F) {
                  this.imageView.matrix.postTranslate(0.0F, -yTrans);
               }
            } else if(xTrans < -this.imageView.right) {
               this.imageView.matrix.postTranslate(-(xTrans + this.imageView.right), 0.0F);
            } else if(xTrans > 0.0F) {
               this.imageView.matrix.postTranslate(-xTrans, 0.0F);
            }
         }
      }

      // Returning true makes the detector measure the next factor from this event rather than from
      // the gesture start.
      return true;
   }
}
