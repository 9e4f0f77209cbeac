/*
 * For each error it receives, decides whether to retry after a fixed 2000 ms timer or to emit the
 * error. The attempt count is kept in the shared ConcatMapper.
 */
package app.data.remote.api;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryDelayFunction implements Function {

    public final ConcatMapper state;

    public RetryDelayFunction(ConcatMapper state) {
        this.state = state;
    }

    @Override
    public Object apply(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        ConcatMapper fallback = state;

        // delayMillis serves as an attempt limit, and -1 means no limit. With counter at 0 and
        // delayMillis 3, the first two errors retry and the third is emitted.
        if (fallback.delayMillis != -1L) {
            int attempts = ++fallback.counter;
            if (attempts >= fallback.delayMillis) {
                // Retries used up: emit the error
                return Flowable.error(throwable);
            }
        }

        // Retry after a fixed 2 second delay
        TimeUnit unit = TimeUnit.MILLISECONDS;
        return Flowable.timer(2000L, unit);
    }
}
