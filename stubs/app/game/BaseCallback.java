package app.game;

/**
 * Stand-in for the ad service's ad listener. clearState() is its "ad closed" call.
 */
public abstract class BaseCallback {
	public abstract void clearState();
}
