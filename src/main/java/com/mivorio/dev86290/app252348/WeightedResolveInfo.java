/*
 * Wraps a ResolveInfo with a float weight so that entries can be sorted with the highest weight
 * first. equals and hashCode compare only the weight. As a result, two entries for different
 * activities with the same weight are equal.
 */
package com.mivorio.dev86290.app252348;

import android.content.pm.ResolveInfo;

import java.math.BigDecimal;

public final class WeightedResolveInfo implements Comparable {
   public float weight;
   public final ResolveInfo resolveInfo;
   final ShareIntentBuilder owner;

   public WeightedResolveInfo(ShareIntentBuilder owner, ResolveInfo resolveInfo) {
      this.owner = owner;
      this.resolveInfo = resolveInfo;
   }

   // Orders by descending weight.
   @Override
   public final int compareTo(Object another) {
      WeightedResolveInfo other = (WeightedResolveInfo)another;
      // For non-negative weights the float bit patterns rise with the value, so the difference
      // orders like the weights. For example, this at 1.0 and other at 2.0 gives a positive
      // result, placing this after other.
      return Float.floatToIntBits(other.weight) - Float.floatToIntBits(this.weight);
   }

   @Override
   public final boolean equals(Object obj) {
      boolean result = true;
      if(this == obj) {
         result = true;
      } else if(obj == null) {
         result = false;
      } else if(this.getClass() != obj.getClass()) {
         result = false;
      } else {
         WeightedResolveInfo other = (WeightedResolveInfo)obj;
         if(Float.floatToIntBits(this.weight) != Float.floatToIntBits(other.weight)) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Built only from the weight's bits, matching equals, which also ignores resolveInfo.
      int result = 31;
      return result + Float.floatToIntBits(this.weight);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append("resolveInfo:").append(this.resolveInfo.toString());
      // BigDecimal shows the float's exact binary value; for example, 0.1f prints as
      // 0.100000001490116119384765625.
      builder.append("; weight:").append(new BigDecimal(this.weight));
      builder.append("]");
      return builder.toString();
   }
}
