package app.game;

/**
 * Loading this class forces AdConstants to initialise.
 */
public final class ConstantsHolder {
    static {
        // Reading the field makes sure AdConstants is initialised
        String s = AdConstants.DEFAULT;
    }
}
