/*
 * Event bus built on RxRelay with two channels. post sends to a PublishRelay that only current
 * subscribers see, while postSticky stores into a BehaviorRelay that replays its latest value to
 * each new subscriber. Both relays are serialized, so posts from several threads are delivered one
 * at a time. The subscribe methods narrow a channel to one event class and its subclasses.
 */
package com.valvito.freshsale.utils;

import android.support.annotation.NonNull;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * 提供事件总线功能的类
 */
public class RxBus {

    private final Relay<Object> bus;
    private final Relay<Object> stickyBus;

    @Inject
    public RxBus() {
        bus = PublishRelay.create().toSerialized();
        stickyBus = BehaviorRelay.create().toSerialized();
    }

    /**
     * 发送消息
     *
     * @param event 消息实体
     */
    public void post(@NonNull final Object event) {

        // An event posted while nobody subscribes is dropped, not queued; a later subscriber sees
        // only sticky events.
        if (bus.hasObservers()) {
            bus.accept(event);
        }
    }

    /**
     * 发送sticky事件
     * @param event
     */
    public void postSticky(@NonNull Object event) {
        stickyBus.accept(event);
    }

    /**
     * 获取某种事件类型的被观察者
     *
     * @param eventType 事件类型的类，Observable只能接收这一类及它的子类事件
     * @param <T>       事件类型
     * @return 被观察者
     */
    public <T> Observable<T> subscribe(@NonNull final Class<T> eventType) {

        // isInstance also passes subclasses, so subscribing to Event.NoneEvent receives every
        // event type in Event. Relays never complete or error, so the stream stays open until the
        // subscriber disposes it.
        return bus
                .filter(o -> o != null)
                .filter(eventType::isInstance)
                .cast(eventType);
    }

    /**
     * 获取能够在ui线程中订阅消息的被观察者
     *
     * @param eventType 事件类型
     * @param <T>       事件类型
     */
    public <T> Observable<T> subscribeOnUi(@NonNull final Class<T> eventType) {

        return subscribe(eventType)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public <T> Observable<T> stickySubscribeOnUi(@NonNull final Class<T> eventType) {
        return stickyBus.filter(o -> {
            return o != null;
        })
                .filter(eventType::isInstance)
                .cast(eventType)
                .doOnNext(o -> postSticky(Event.NoneEvent.emitNoneEvent()));
    }
}
