/*
 * While holding the presenter's lock, and only while the request status is -2, points the web view
 * client back at this presenter and then hands the request to the ResponseHandler.
 */
package app.game;

final class ResultDispatchRunnable
        implements Runnable {
    private AdWebPresenter presenter;
    private ResponseHandler responseHandler;

    @Override
    public final void run() {
        synchronized (this.presenter.lock) {
            if (this.presenter.request.status == -2) {
                this.presenter.webView.client.presenter = this.presenter;
                this.responseHandler.handle(this.presenter.request);
            }
        }
    }

    ResultDispatchRunnable(AdWebPresenter aPresenter, ResponseHandler aHandler) {
        this.presenter = aPresenter;
        this.responseHandler = aHandler;
    }
}
