package com.jalvebex.bbx.manager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Shared part of the managers in this package, after UserManager: each onStatusChange value goes
 * to the current subscribers of asManagerStatusObservable. PublishSubject replays nothing.
 */
public class StatusManager<T> {
    private final PublishSubject<T> mManagerStatusObserver = PublishSubject.create();

    public void onStatusChange(T status) {
        this.mManagerStatusObserver.onNext(status);
    }

    public Observable<T> asManagerStatusObservable() {
        return this.mManagerStatusObserver;
    }
}
