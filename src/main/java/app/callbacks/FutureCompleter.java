package app.callbacks;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.ResolvableFuture;

/**
 * Completes a future from a callback: a is a tag, b the future handed out, c the future that
 * tells of cancellation (the three are cleared once completed), d whether completing was tried.
 */
public final class FutureCompleter {
    public Object a;
    public SafeFuture b = new SafeFuture();
    public ResolvableFuture<Void> c = ResolvableFuture.create();
    public boolean d;

    /** The future handed out; its result lives in c. */
    public static final class SafeFuture {
        public final Result c = new Result();
    }

    /** h sets the value and i the failure; each returns false when already completed. */
    public static final class Result extends AbstractResolvableFuture<Object> {
        public boolean h(Object value) {
            return set(value);
        }

        public boolean i(Throwable failure) {
            return setException(failure);
        }
    }
}
