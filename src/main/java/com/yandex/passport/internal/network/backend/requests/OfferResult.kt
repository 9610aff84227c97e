/*
 * Holds the offer status, two flags and a delay list; it is serializable through the plugin and
 * parcelable by hand.
 */
package com.yandex.passport.internal.network.backend.requests

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.EntityParcelCreator
import kotlinx.serialization.Serializable

@Serializable
data class OfferResult(
   val status: String,
   val isAccountBound: Boolean,
   val isPossible: Boolean,
   val offerDelays: MutableList<Int>
) : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun toString(): String {
      return "Result(status=$status, isAccountBound=$isAccountBound, isPossible=$isPossible, offerDelays=$offerDelays)"
   }

   /**
    * Writes status, then each Boolean as 1 or 0, then the list size followed by every delay. A
    * reader must consume them in exactly this order.
    */
   override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(this.status)
      out.writeInt(if (this.isAccountBound) 1 else 0)
      out.writeInt(if (this.isPossible) 1 else 0)
      out.writeInt(this.offerDelays.size)

      for (delay in this.offerDelays) {
         out.writeInt(delay)
      }
   }

   companion object {
      @Suppress("UNCHECKED_CAST")
      @JvmField
      val CREATOR: Parcelable.Creator<OfferResult> = EntityParcelCreator(9) as Parcelable.Creator<OfferResult>
   }
}
