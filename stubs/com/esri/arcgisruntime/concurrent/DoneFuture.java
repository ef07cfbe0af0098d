// Part of the stand-in for the ArcGIS Runtime 100.x (no real engine): a ListenableFuture whose
// work is already done, handed back by the stand-in map view and symbols.
package com.esri.arcgisruntime.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class DoneFuture<V> implements ListenableFuture<V> {

    private final V value;
    private final Throwable error;

    public DoneFuture(V value) {
        this(value, null);
    }

    public DoneFuture(V value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    @Override
    public void addDoneListener(Runnable listener) {
        listener.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get() throws ExecutionException {
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
