/*
 * Holds an immutable download request and carries it through a Parcel. The public constructor
 * works out the content type, inferring it from the uri when mimeType is null, and rejects a
 * custom cache key for types 0 to 2. It then stores a sorted, unmodifiable copy of the stream keys
 * and copies of both byte arrays. writeToParcel and the Parcel constructor must keep the same
 * field order, and equals and hashCode cover the same seven fields.
 */
package download.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import util.Assertions;
import util.UriUtils;

/**
 * Defines a request to download content.
 */
public final class DownloadRequest implements Parcelable {

  /**
   * Kind 0 makes the shared creator build a DownloadRequest through the Parcel constructor below.
   */
  public final static Parcelable.Creator<DownloadRequest> CREATOR = new DownloadParcelCreator(0);

  /**
   * A unique identifier for the content being downloaded.
   */
  public final String id;
  /**
   * The uri of the content to download.
   */
  public final Uri uri;
  /**
   * The MIME type of the content, or null if unknown.
   */
  public final String mimeType;
  /**
   * An immutable, sorted list of stream keys to download.
   */
  public final List streamKeys;
  /**
   * The encryption key set id.
   */
  public final byte[] keySetId;
  /**
   * Custom data attached to the request.
   */
  public final byte[] data;
  /**
   * Optional custom cache key.
   */
  public final String customCacheKey;

  public DownloadRequest(String id, Uri uri, String mimeType,
                         List streamKeys, byte[] keySetId, String customCacheKey, byte[] data) {

    int whichmime;
    if (mimeType == null) {
      whichmime = UriUtils.inferContentType(uri);
    } else {
      // getMimeType maps "application/x-rtsp" to 3 and any unlisted type to 4, so requests of
      // those types may keep a custom cache key.
      whichmime = getMimeType(mimeType);
    }
    // types 0, 1 and 2 cannot have a custom cache key
    if (whichmime == 0 || whichmime == 2 || whichmime == 1) {
      Assertions.checkArgument("customCacheKey must be null for type: " + whichmime, customCacheKey == null);
    }
    this.id = id;
    this.uri = uri;
    this.mimeType = mimeType;

    // Sorting a copy requires mutually comparable keys and leaves the caller's list untouched.
    ArrayList keys = new ArrayList<>(streamKeys);
    Collections.sort(keys);
    this.streamKeys = Collections.unmodifiableList(keys);
    this.customCacheKey = customCacheKey;
    this.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
    // A null data becomes UriUtils.EMPTY_BYTE_ARRAY, whereas a null keySetId stays null.
    this.data = data != null ? Arrays.copyOf(data, data.length) : UriUtils.EMPTY_BYTE_ARRAY;
  }

  /**
   * Reads the fields in exactly writeToParcel's order, and keeps the keys in the order they were
   * written instead of sorting them again.
   */
  public DownloadRequest(Parcel in) {
    this.id = in.readString();
    this.uri = Uri.parse(in.readString());
    this.mimeType = in.readString();

    int size = in.readInt();
    ArrayList streamKeys = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      streamKeys.add(in.readParcelable(DeletableAccountData.class.getClassLoader()));
    }
    this.streamKeys = Collections.unmodifiableList(streamKeys);
    this.keySetId = in.createByteArray();
    this.customCacheKey = in.readString();
    this.data = in.createByteArray();
  }

  private int getMimeType(String mimeType) {
    switch (mimeType) {
      case "application/dash+xml":
        return 0;
      case "application/vnd.ms-sstr+xml":
        return 1;
      case "application/x-mpegURL":
        return 2;
      case "application/x-rtsp":
        // The rtsp case breaks out of the switch to the return of 3 below it.
        break;
      default:
        return 4;
    }
    return 3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof DownloadRequest)) {
      return false;
    }
    DownloadRequest that = (DownloadRequest) o;
    // id and uri are dereferenced directly and must be non-null, while the nullable strings go
    // through UriUtils.areEqual and the arrays are compared by content.
    boolean isValid =   id.equals(that.id)
            && uri.equals(that.uri)
            && UriUtils.areEqual(mimeType, that.mimeType)
            && this.streamKeys.equals(that.streamKeys)
            && Arrays.equals(keySetId, that.keySetId)
            && UriUtils.areEqual(customCacheKey, that.customCacheKey)
            && Arrays.equals(data, that.data);
    return isValid;
  }

  @Override
  public int hashCode() {
    int mimeTypeHash = mimeType != null ? mimeType.hashCode() : 0;
    // Fields are folded in with multiplier 31 in the same order equals checks them, so equal
    // requests hash alike, and a null string adds 0.
    mimeTypeHash =  ((((31 * ((961 * id.hashCode()) + uri.hashCode())) + mimeTypeHash) * 31) + streamKeys.hashCode()) * 31;
    mimeTypeHash =  ((mimeTypeHash + Arrays.hashCode(keySetId)) * 31);
    int customCacheKeyHash = customCacheKey != null ? customCacheKey.hashCode() : 0;
    return ((customCacheKeyHash + mimeTypeHash) * 31) + Arrays.hashCode(data);
  }

  @Override
  public String toString() {
    return mimeType + ":" + id;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(uri.toString());
    dest.writeString(mimeType);

    // The count is written before the keys so the reader knows how many readParcelable calls to
    // make, and each key must be Parcelable for the cast.
    dest.writeInt(this.streamKeys.size());
    for (int i = 0; i < this.streamKeys.size(); i++) {
      dest.writeParcelable((Parcelable) this.streamKeys.get(i), 0);
    }
    dest.writeByteArray(keySetId);
    dest.writeString(customCacheKey);
    dest.writeByteArray(data);
  }

}
