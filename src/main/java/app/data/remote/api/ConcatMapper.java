package app.data.remote.api;

import java.util.Objects;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * Every input gets a new RetryDelayFunction built from this instance, so any state it keeps on
 * this mapper carries over from one input to the next.
 */
public class ConcatMapper implements Function {
    public final long delayMillis;
    public int counter;

    public ConcatMapper(final long delayMillis, final long maxRetries) {
        this.delayMillis = delayMillis;
        this.counter = 0;
    }

    @Override
    public Object apply(Object input) throws Exception {
        Flowable inputObservable = (Flowable) input;
        // The function is created before the null check on the input, so it exists even when that
        // check throws.
        RetryDelayFunction retryDelayFunction = new RetryDelayFunction(this);
        Objects.requireNonNull(inputObservable);
        // Flat-maps every emitted item through the retry delay function; a scalar source is mapped directly.
        return inputObservable.flatMap(retryDelayFunction);
    }
}
