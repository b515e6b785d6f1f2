/*
 * A callback with one method, which receives an AdResult.
 */
package app.game;

public interface ResultCallback {

    void onResult(AdResult result);
}
