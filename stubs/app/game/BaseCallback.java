package app.game;

/**
 * Stand-in for the ad service's ad listener; onAdClosed() is called when the ad closes.
 */
public abstract class BaseCallback {
	public abstract void onAdClosed();
}
