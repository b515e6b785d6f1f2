/*
 * Stands in for a Future that is already finished with a null result. get returns null at once,
 * with or without a timeout. isDone is always true, and cancel always fails, so isCancelled stays
 * false.
 */
package app.game;

import androidx.annotation.Keep;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@Keep
public final class NullFuture<T>
        implements Future<T> {
    private final T value = null;

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public final T get(long timeout, TimeUnit unit) {
        return value;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }
}
