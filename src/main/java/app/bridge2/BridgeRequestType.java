/*
 * Lists the request kinds the bridge accepts, each tied to its wire string, plus one shared
 * response transformer.
 */
package app.bridge2;

import com.yandex.passport.internal.network.backend.requests.ResponseTransformer;

public enum BridgeRequestType {
  INIT_WEB_CALL_API("initWebCallApi"),
  READY_TO_SHOW("readyToShow"),
  OPEN_URL("openUrl"),
  REPORT_ERROR("reportError"),
  REPORT_EVENT("reportEvent"),
  UPDATE_AUTH("updateAuth"),
  DEBUG_LOG("debugLog"),
  RESPONSE("response"),
  SET_HEADER("setHeader"),
  CLOSE("close"),
  SHARE("share"),
  REFRESH_DATA("refreshData"),
  FORMS_ASSESSMENT_SUCCESS("formsAssessmentSuccess"),
  INDOOR_GEOLOCATION("indoorGeolocation"),
  SHOW_ERROR_SCREEN("showErrorScreen");

  /**
   * This enum has no toString override, so toString still gives the constant name, for example
   * "OPEN_URL" rather than "openUrl".
   */
  public final String wireName;

  /**
   * One instance shared by all constants, created when the enum class is initialized.
   */
  public static final ResponseTransformer config = new ResponseTransformer(28, false);

  BridgeRequestType(String wireName) {
    this.wireName = wireName;
  }
}
