/*
 * Handles touches on TouchImageView. Each event goes first to the scale detector, which can switch
 * mode to 2. Afterwards a one-finger drag in mode 1 moves the shared matrix, clamped by the right
 * and bottom limits that ImageScaleListener computes. A release within 3 pixels of the press point
 * becomes a click. Mode becomes 1 on ACTION_DOWN and returns to 0 on up or pointer up. After every
 * event the matrix is applied to the view and the view is redrawn.
 */
package com.mivorio.dev86290.app252348;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

final class ImageTouchListener implements View.OnTouchListener {
   final TouchImageView imageView;

   ImageTouchListener(TouchImageView imageView) {
      this.imageView = imageView;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent rawEvent) {
      // The detector sees the event before the mode is checked, so a pinch can set mode 2 and
      // suppress panning.
      this.imageView.scaleDetector.onTouchEvent(rawEvent);
      this.imageView.matrix.getValues(this.imageView.matrixValues);
      float xTrans = this.imageView.matrixValues[Matrix.MTRANS_X];
      float yTrans = this.imageView.matrixValues[Matrix.MTRANS_Y];
      PointF point = new PointF(rawEvent.getX(), rawEvent.getY());
      float deltaX = 0.0F;
      float deltaY = 0.0F;
      switch(rawEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
         // last is the previous point for drag deltas; start stays at the press point for click
         // detection.
         this.imageView.last.set(rawEvent.getX(), rawEvent.getY());
         this.imageView.start.set(this.imageView.last);
         this.imageView.mode = 1;
         break;
      case MotionEvent.ACTION_UP:
         this.imageView.mode = 0;
         int xDiff = (int)Math.abs(point.x - this.imageView.start.x);
         int yDiff = (int)Math.abs(point.y - this.imageView.start.y);
         // A release close to the press point counts as a click.
         if(xDiff < 3 && yDiff < 3) {
            this.imageView.performClick();
         }
      // ACTION_UP has no break and falls through to here; these actions leave the matrix as it is.
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_OUTSIDE:
      case MotionEvent.ACTION_POINTER_DOWN:
      default:
         break;
      case MotionEvent.ACTION_MOVE:
         if(this.imageView.mode == 1) {
            float dragX = point.x - this.imageView.last.x;
            float dragY = point.y - this.imageView.last.y;
            // Rounded scaled sizes decide which axes may pan: if the width fits the view only y
            // moves, if the height fits only x moves, otherwise both move.
            float scaledAbsWidth = Math.round(this.imageView.origWidth * this.imageView.saveScale);
            float scaledAbsHeight = Math.round(this.imageView.origHeight * this.imageView.saveScale);
            // Clamp the drag so the image stays within the view bounds.
            if(scaledAbsWidth < this.imageView.viewWidth) {
               // Example: yTrans -50 and dragY 80 would give 30 > 0, so deltaY becomes 50 and the
               // top edge stops at 0.
               if(yTrans + dragY > 0.0F) {
                  deltaY = -yTrans;
               } else if(yTrans + dragY < -this.imageView.bottom) {
                  deltaY = -(yTrans + this.imageView.bottom);
               } else {
                  deltaY = dragY;
               }
            } else if(scaledAbsHeight < this.imageView.viewHeight) {
               if(xTrans + dragX > 0.0F) {
                  deltaX = -xTrans;
               } else if(xTrans + dragX < -this.imageView.right) {
                  deltaX = -(xTrans + this.imageView.right);
               } else {
                  deltaX = dragX;
               }
            } else {
               if(xTrans + dragX > 0.0F) {
                  deltaX = -xTrans;
               } else if(xTrans + dragX < -this.imageView.right) {
                  deltaX = -(xTrans + this.imageView.right);
               } else {
                  deltaX = dragX;
               }

               if(yTrans + dragY > 0.0F) {
                  deltaY = -yTrans;
               } else if(yTrans + dragY < -this.imageView.bottom) {
                  deltaY = -(yTrans + this.imageView.bottom);
               } else {
                  deltaY = dragY;
               }
            }

            this.imageView.matrix.postTranslate(deltaX, deltaY);
            // Updating last makes the next move's delta relative to this point, not to the press
            // point.
            this.imageView.last.set(point.x, point.y);
         }
         break;
      // Lifting a second finger ends panning until a new ACTION_DOWN sets mode 1 again.
      case MotionEvent.ACTION_POINTER_UP:
         this.imageView.mode = 0;
      }

      // Applied on every event, so matrix changes made by the scale listener during this event
      // also appear.
      this.imageView.setImageMatrix(this.imageView.matrix);
      this.imageView.invalidate();
      return true;
   }
}
