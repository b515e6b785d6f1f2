package app.game;

/**
 * Callback that receives an ad activity.
 */

@Deprecated
public interface ResultCallback2 {
  /**
   * Receives the ad activity that the callback is reporting.
   */
  public void onResult(AdScreens.AdActivity activity);
}
