/*
 * Dispatches one AdMessage through presenter.once while holding presenter.lock, so it cannot
 * interleave with other code that locks the same presenter.
 */
package app.game;

final class SyncDispatchRunnable
        implements Runnable {

    private AdWebPresenter presenter;
    private AdMessage message;

    SyncDispatchRunnable(AdWebPresenter aPresenter, AdMessage aMessage) {
        this.presenter = aPresenter;
        this.message = aMessage;
    }

    @Override
    public final void run() {
        synchronized (presenter.lock) {
            presenter.once.dispatch(this.message);
        }
    }
}
