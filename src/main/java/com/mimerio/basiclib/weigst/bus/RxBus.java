/*
 * Process-wide event bus on a serialized PublishSubject: post may be called from any thread, and
 * doSubscribe filters events by class and delivers them on the Android main thread. Subscribers
 * receive only events posted after they subscribe. Callers store returned Disposables under an
 * owner with addSubscription and release them all at once with unSubscribe.
 */
package com.mimerio.basiclib.weigst.bus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：任意线程 post，订阅者在主线程收到；订阅按持有者保存，unSubscribe 一次解除
 */
public class RxBus {
    /**
     * volatile lets the double-checked locking in getIntanceBus publish a fully built instance.
     */
    private static volatile RxBus intanceBus;

    /**
     * toSerialized lets several threads call onNext at once while delivery stays one event at a
     * time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    /**
     * Keyed by owner through equals and hashCode, and touched only inside synchronized methods.
     */
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus getIntanceBus() {
        if (intanceBus == null) {
            synchronized (RxBus.class) {
                if (intanceBus == null) {
                    intanceBus = new RxBus();
                }
            }
        }
        return intanceBus;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Disposable doSubscribe(Class<T> type, Consumer<T> next, Consumer<Throwable> error) {
        // ofType passes instances of type, subclasses included; an exception thrown by next goes
        // to error and ends that subscription.
        return bus.ofType(type).observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
    }

    public synchronized void addSubscription(Object owner, Disposable disposable) {
        CompositeDisposable disposables = subscriptions.get(owner);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            subscriptions.put(owner, disposables);
        }
        disposables.add(disposable);
    }

    public synchronized void unSubscribe(Object owner) {
        // The entry is removed before disposing, so a later addSubscription for the same owner
        // starts a new group; an unknown owner does nothing.
        CompositeDisposable disposables = subscriptions.remove(owner);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
