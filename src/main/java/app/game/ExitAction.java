package app.game;

final class ExitAction extends BaseCallback {
    private AdActivity activity;

    ExitAction(AdActivity target) {
        super();
        this.activity = target;
    }

	@Override
	public final void clearState() {
		// If a result screen is pending, it is opened before this activity closes.
		if (this.activity.loaded) {
			this.activity.startActivity(this.activity.intent);
		}
		this.activity.finish();
	}
}
