/*
 * Holds one widget payload kept on disk with its app version, expiry instant, optional time zone
 * and content string, and is read and written through WidgetDiskCacheSerializer.
 */
package app.model2

import kotlinx.datetime.TimeZone
import kotlinx.datetime.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = WidgetDiskCacheSerializer::class)
internal class WidgetDiskCache {

  constructor(appVersion: String, expiresAt: Instant, timeZone: TimeZone?, content: String) {
    this.appVersion = appVersion
    this.expiresAt = expiresAt
    this.timeZone = timeZone
    this.content = content
  }

  @OptIn(InternalSerializationApi::class)
  internal constructor(seen: Int, appVersion: String?, expiresAt: Instant?, timeZone: TimeZone?, content: String?) {
    // Bits 1, 2, 4 and 8 mark appVersion, expiresAt, timeZone and content as read, and all four
    // are required: a mask of 11 (timeZone absent) throws even though timeZone itself may be null.
    if (15 != (seen and 15)) {
      throwMissingFieldException(seen, 15, WidgetDiskCacheSerializer.descriptor);
    }
    this.appVersion = appVersion!!
    this.expiresAt = expiresAt!!
    this.timeZone = timeZone
    this.content = content!!
  }

  companion object

  val appVersion: String

  val expiresAt: Instant

  val timeZone: TimeZone?

  val content: String
}
