/*
 * Pairs a bitmap with a rotation in degrees reduced modulo 360. It caches the bitmap's width and
 * height and the size of its bounding box after rotation. setBitmap refreshes all four sizes
 * whenever a non-null bitmap is set.
 */
package com.mivorio.dev86290.app252348;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap {
   Bitmap bitmap;
   int rotation;
   int width;
   int height;
   int rotatedWidth;
   int rotatedHeight;

   public RotatedBitmap(Bitmap bitmap, int rotation) {
      // Java's % keeps the sign, so 450 becomes 90 and -90 stays -90.
      this.rotation = rotation % 360;
      this.setBitmap(bitmap);
   }

   public final int getRotation() {
      return this.rotation % 360;
   }

   public final void setBitmap(Bitmap value) {
      this.bitmap = value;
      // A null bitmap keeps the previous sizes.
      if(this.bitmap != null) {
         this.width = value.getWidth();
         this.height = value.getHeight();
         this.computeRotatedBounds();
      }
   }

   // Size of the bitmap's bounding box after rotation.
   final void computeRotatedBounds() {
      Matrix matrix = new Matrix();
      matrix.preTranslate(-this.width / 2, -this.height / 2);
      matrix.postRotate(this.rotation);
      matrix.postTranslate(this.width / 2, this.width / 2);
      RectF rect = new RectF(0.0F, 0.0F, this.width, this.height);
      matrix.mapRect(rect);
      // Translations do not change the rectangle's size, so only the rotation matters: a 200x100
      // bitmap rotated 90 degrees gives 100x200.
      this.rotatedWidth = (int)rect.width();
      this.rotatedHeight = (int)rect.height();
   }
}
