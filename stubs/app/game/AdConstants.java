package app.game;

/**
 * Stand-in for the ad service's request parameters: what AdRequestConfig and ConstantsHolder read.
 */
public final class AdConstants {
	public static final String TAG = "Ads";
	public static final String DEFAULT = "default";

	public static final class Builder {
	}

	AdConstants(Builder builder) {
	}
}
