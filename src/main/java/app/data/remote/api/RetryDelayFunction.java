package app.data.remote.api;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import l.a.i_2;
import l.a.o.e.b.m_2;

/**
 * Decides for each failure whether to retry after 2000 ms or pass the error on.
 */
public class RetryDelayFunction implements l.a.n.c {

    public final ConcatMapper state;

    public RetryDelayFunction(ConcatMapper state) {
        this.state = state;
    }

    @Override
    public Object apply(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        ConcatMapper fallback = state;

        // delayMillis works here as the attempt limit, and -1 means retry without limit. With
        // delayMillis 3 and counter at 0, the first two failures are retried and the third is
        // emitted.
        if (fallback.delayMillis != -1L) {
            // counter only grows and is never reset here, so the limit counts failures over the
            // whole life of state.
            int attempts = ++fallback.counter;
            if (attempts >= fallback.delayMillis) {
                // Retries used up: emit the error
                int bufferSize = l.a.c.b_3;
                Objects.requireNonNull(throwable, "throwable is null");
                l.a.o.b.a.e errorSupplier = new l.a.o.b.a.e<>(throwable);
                return new l.a.o.e.b.c<>(errorSupplier);
            }
        }

        // Retry after a fixed 2 second delay
        TimeUnit unit = TimeUnit.MILLISECONDS;
        int bufferSize = l.a.c.b_3;
        i_2 scheduler = l.a.s.a.a_4;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new m_2(Math.max(0L, 2000L), unit, scheduler);
    }
}
