/*
 * Ad callback that starts the game again through DifficultyActivity.startGame, using the
 * listener's activity, once the ad closes.
 */
package app.game;

final class ResetCallback extends BaseCallback {
    private AdClickListener source;

    ResetCallback(AdClickListener ac) {
        super();
        this.source = ac;
    }

	@Override
	public final void onAdClosed() {
		DifficultyActivity.startGame(this.source.activity);
	}
}
