/*
 * Holds the AdSettings passed to the constructor; nothing here reads or changes it.
 */
package app.game;

@Keep
public final class AdOptions {

    private AdSettings settings;

    public AdOptions(AdSettings settings) {
        this.settings = settings;
    }
}
