/*
 * Provides an in-process event bus shared through one lazily created instance. post pushes any
 * object into a serialized PublishSubject, and registerRxBus subscribes a consumer that sees only
 * events of the given class, delivered on the Android main thread. Each resulting Disposable is
 * filed under a string tag, so unSubscribe with the same tag disposes every subscription
 * registered under it. Events posted before a subscription exists are not replayed to it.
 */
package com.edu.wx.centralcontrol.util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;

public class RxBus {
    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed bus.
     */
    private static volatile RxBus defaultInstance;

    /**
     * toSerialized lets post be called from several threads at once; a PublishSubject hands each
     * event only to the subscribers present at that moment.
     */
    private final Subject<Object> mSubject = PublishSubject.create().toSerialized();

    /**
     * 单例RxBus
     */
    public static RxBus getInstance() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 事件类型发送
     * @param o 事件
     */
    public void post(Object o) {
        mSubject.onNext(o);
    }

    /**
     * 事件接收
     * @param type 事件类型
     * @param <T>  事件的类型
     */
    private   <T> Flowable<T> toObservable(Class<T> type) {
        // BUFFER queues events without bound when a consumer falls behind. ofType passes instances
        // of the type and of its subclasses, so a posted Integer reaches Number or Object
        // subscribers but not String ones.
        return mSubject.toFlowable(BackpressureStrategy.BUFFER).ofType(type);
    }

    /**
     * 事件绑定
     * @param type  事件类型
     * @param next  处理事件订阅program
     * @param error 捕获事件订阅异常program
     * @param <T>   事件的类型
     */
    private  <T> Disposable doSubscribe(Class<T> type, Consumer<T> next, Consumer<Throwable> error) {
        // The subject emits on whichever thread calls post, so observeOn is what moves delivery to
        // the main thread; subscribeOn only moves the act of subscribing.
        return toObservable(type)
                //执行事件订阅动作
                .subscribeOn(Schedulers.io())
                //指定订阅结果在UI线程观察
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);
    }

    /**
     * 按标签保存订阅，以便取消订阅，防止内存泄漏
     */
    private HashMap<String, CompositeDisposable> mSubscriptionMap;

    /**
     * 判断是否有Observable订阅
     *
     * @return 有订阅/无订阅状态 ,true:有订阅; false:无订阅;
     */
    public boolean hasObservers() {
        // True if any subscriber at all is attached, whatever its tag or event type.
        return mSubject.hasObservers();
    }

    /**
     * 保存订阅
     *
     * @param eventType  订阅标签
     * @param disposable 订阅
     */
    private void addSubscription(Object eventType, Disposable disposable) {
        if (mSubscriptionMap == null) {
            mSubscriptionMap = new HashMap<>();
        }
        // Tags are compared by their string form, and concatenation turns a null tag into the key
        // "null"; unSubscribe builds its key the same way.
        String key = "" + eventType;
        if (mSubscriptionMap.get(key) != null) {
            mSubscriptionMap.get(key).add(disposable);
        } else {
            //一次性容器,可以持有多个并提供 添加和移除。
            CompositeDisposable disposables = new CompositeDisposable();
            disposables.add(disposable);
            mSubscriptionMap.put(key, disposables);
        }
    }

    /**
     * 取消订阅,一般在onDestroy中调用
     *
     * @param eventType 订阅标签
     */
    public void unSubscribe(Object eventType) {
        if (mSubscriptionMap == null) {
            return;
        }
        String key = "" + eventType;
        if (!mSubscriptionMap.containsKey(key)) {
            return;
        }
        if (mSubscriptionMap.get(key) != null) {
            // Disposing cancels every subscription under the tag. The entry is then removed
            // because a disposed CompositeDisposable would dispose anything added to it later.
            mSubscriptionMap.get(key).dispose();
        }

        mSubscriptionMap.remove(key);
    }

    /**
     * 一个默认的订阅方法(方便用lambda表达式)
     *
     * @param tag       订阅标签
     * @param eventType 事件类型
     * @param next      处理事件订阅program
     * @param error     捕获事件订阅异常program
     * @param <T>          处理事件的类型 例: String
     */
    public <T> void registerRxBus(String tag, Class<T> eventType, Consumer<T> next, Consumer<Throwable> error) {
        addSubscription(tag, doSubscribe(eventType, next, error));
    }
}
