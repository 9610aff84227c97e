/*
 * Lists the bridge event kinds, each tied to the string used for it on the wire.
 */
package app.bridge2;

public enum BridgeEventType {
  RESPONSE("response"),
  UPDATE_CONFIG("updateConfig"),
  HEADER_BUTTON_TAPPED("headerButtonTapped"),
  INDOOR_GEOLOCATION_CHANGED("indoorGeolocationChanged"),
  REFRESH_DATA("refreshData"),
  LANG_CHANGED("langChanged");

  public final String wireName;

  BridgeEventType(String wireName) {
    this.wireName = wireName;
  }

  /**
   * Returns the wire name, so concatenating or formatting an event yields its protocol string.
   */
  @Override
  public final String toString() {
    return this.wireName;
  }
}
