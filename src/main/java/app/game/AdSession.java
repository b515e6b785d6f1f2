/*
 * Groups one named ad session's state: a shared lock object, a list of pending AdEvents, and an
 * AdLoader and an AdEventDispatcher that each get a reference back to this session.
 */
package app.game;

@Keep
public final class AdSession {
    final Object lock;

    AdRequestInfo request;
    public final AdEventDispatcher dispatcher;
    String name;
    public final AdLoader loader;
    SafeList<AdEvent> pending;

    public AdSession(String name) {
        this.lock = new Object();
        this.pending = new SafeList<AdEvent>();
        this.loader = new AdLoader(this);
        this.dispatcher = new AdEventDispatcher(this);
        this.name = name;
    }
}
