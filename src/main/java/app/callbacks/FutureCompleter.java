package app.callbacks;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.ResolvableFuture;

/**
 * Completes a future from a callback: the tag, the future handed out and the future that tells
 * of cancellation are cleared once completed; attemptedSetting tells whether completing was tried.
 */
public final class FutureCompleter {
    public Object tag;
    public SafeFuture future = new SafeFuture();
    public ResolvableFuture<Void> cancellationFuture = ResolvableFuture.create();
    public boolean attemptedSetting;

    /** The future handed out; its result lives in delegate. */
    public static final class SafeFuture {
        public final Result delegate = new Result();
    }

    /** Sets the value or the failure; each returns false when already completed. */
    public static final class Result extends AbstractResolvableFuture<Object> {
        @Override
        public boolean set(Object value) {
            return super.set(value);
        }

        @Override
        public boolean setException(Throwable failure) {
            return super.setException(failure);
        }
    }
}
