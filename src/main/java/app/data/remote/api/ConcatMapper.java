package app.data.remote.api;

import java.util.Objects;

import l.a.o.e.b.j_2;

/**
 * Every input gets a new RetryDelayFunction built from this instance, so any state it keeps on
 * this mapper carries over from one input to the next.
 */
public class ConcatMapper implements l.a.n.c {
    public final long delayMillis;
    public int counter;

    public ConcatMapper(final long delayMillis, final long maxRetries) {
        this.delayMillis = delayMillis;
        this.counter = 0;
    }

    @Override
    public Object apply(Object input) throws Exception {
        l.a.c inputObservable = (l.a.c) input;
        // The function is created before the null check on the input, so it exists even when that
        // check throws.
        RetryDelayFunction retryDelayFunction = new RetryDelayFunction(this);
        Objects.requireNonNull(inputObservable);
        int bufferSize = l.a.c.b_3;
        l.a.o.b.b.a(bufferSize, "maxConcurrency");
        l.a.o.b.b.a(bufferSize, "bufferSize");
        // Flat-maps every emitted item through the retry delay function; a scalar source is mapped directly.
        l.a.c result;
        // A scalar source is read once, here. A null value takes the first branch and is never
        // passed to retryDelayFunction.
        if (inputObservable instanceof l.a.o.c.e) {
            Object value = ((l.a.o.c.e) inputObservable).call();
            result = value == null
                    ? l.a.q.a.C(l.a.o.e.b.b.c_3)
                    : l.a.q.a.C(new j_2<>(value, retryDelayFunction));
        } else {
            result = l.a.q.a.C(new l.a.o.e.b.d<>(inputObservable,
                                                 retryDelayFunction,
                                                 false,
                                                 bufferSize,
                                                 bufferSize));
        }
        return result;
    }
}
