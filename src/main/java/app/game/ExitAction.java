/*
 * Ad callback that, when the ad closes, opens the activity's stored result intent if one is
 * pending, then finishes the activity.
 */
package app.game;

final class ExitAction extends BaseCallback {
    private AdActivity activity;

    ExitAction(AdActivity target) {
        super();
        this.activity = target;
    }

	@Override
	public final void onAdClosed() {
		if (this.activity.resultPending) {
			this.activity.startActivity(this.activity.resultIntent);
		}
		this.activity.finish();
	}
}
