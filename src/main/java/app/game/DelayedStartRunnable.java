/*
 * Calls start on the given AdWebPresenter when run, so the start can be deferred to whatever
 * executes this Runnable.
 */
package app.game;

final class DelayedStartRunnable
        implements Runnable {

    private AdWebPresenter presenter;

    DelayedStartRunnable(AdWebPresenter aPresenter) {
        this.presenter = aPresenter;
    }

    @Override
    public final void run() {
        presenter.start();
    }
}
