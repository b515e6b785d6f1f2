package app.game;

/**
 * Stand-in for the ad service's banner sizes: the two the boards ask for.
 */
public enum BannerSize {
	BANNER, PRESET
}
