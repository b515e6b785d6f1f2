package app.game;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports an "onshow" event, carrying the ad's version, to the ad request.
 */
final class ShowEventReporter implements AdEvents.EventHandler {
  /**
   * The configuration this reporter was created with.
   */
  private AdConfig adConfig;

  /**
   * Sends the ad config version as the only parameter of the "onshow" event; the version is read
   * from the request, not from the stored adConfig.
   */
  @Override
  public final void reportShow(AdRequestInfo adRequestInfo) {
    Map<String, String> urlParameters = new HashMap<String, String>(1);
    urlParameters.put("version", adRequestInfo.config.version);
    JSONObject eventParameters;
    try {
      eventParameters = DisplayUtils.toJson(urlParameters);
    } catch (JSONException e) {
      Log.w("Ads", "Could not convert parameters to JSON.");
      // When the JSON conversion fails, the event is dropped after a warning rather than sent
      // without parameters.
      return;
    }
    adRequestInfo.reportEvent("onshow", eventParameters);
  }

  ShowEventReporter(AdConfig adConfig) {
    this.adConfig = adConfig;
  }
}
