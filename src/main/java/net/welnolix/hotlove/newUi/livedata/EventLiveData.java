/*
 * LiveData variant that delivers to lifecycle observers through observeForever on a wrapper
 * instead of the usual lifecycle binding. observe wraps each observer together with its owner and
 * registers the wrapper on the owner's lifecycle and as a forever observer. It records the wrapper
 * in observerMap, keyed by the caller's observer, and the wrapper removes itself once the owner
 * reaches DESTROYED. Nothing in this class sets active back to false, so values are forwarded even
 * while the owner is stopped. removeObserver and removeObservers consult the map, so callers can
 * remove by the original observer or by owner.
 */
package net.welnolix.hotlove.newUi.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * livedata  防止粘性事件
 */
public class EventLiveData<T> extends BaseLiveData<T> {

    private LinkedHashMap<Observer<? super T>, ObserverWrapper> observerMap = new LinkedHashMap<>();


    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // Observing again with the same owner is a no-op, so each observer is wrapped and
        // registered at most once.
        ObserverWrapper wrapper = observerMap.get(observer);
        if (wrapper != null) {
            // 如果相同的observer被绑定到不同owner上，直接抛异常
            if (wrapper.owner != owner) {
                throw new IllegalArgumentException("observer cannot observe for different owner");
            }
            return;
        }
        // observerMap保存的是原始的observer，而非wrapper。否则在removeObserver的时候因为
        // equals没有处理所以可能导致observer无法被回收
        wrapper = new ObserverWrapper(owner, observer);
        observerMap.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
        super.observeForever(wrapper);
        // active is set only after super.observeForever. Any value replayed synchronously during
        // that registration reaches the wrapper while active is still false and is dropped, so
        // only values set afterwards are delivered.
        wrapper.active=true;

    }

    @MainThread
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // Observers registered through observeForever directly are not in the map, so they fall
        // through to the plain super call.
        ObserverWrapper wrapper = observerMap.remove(observer);
        if (wrapper != null) {
            wrapper.owner.getLifecycle().removeObserver(wrapper);
            super.removeObserver(wrapper);
        } else {
            super.removeObserver(observer);
        }
    }

    @MainThread
    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        //普通循环迭代，会出现边迭代边修改map的问题  因此采用此种方式
        for (Iterator<Map.Entry<Observer<? super T>, ObserverWrapper>> iterator =
             observerMap.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry<Observer<? super T>, ObserverWrapper> entry = iterator.next();
            if (entry.getValue().owner == owner) {
                owner.getLifecycle().removeObserver(entry.getValue());
                super.removeObserver(entry.getValue());
                iterator.remove();
            }
        }


    }

    @MainThread
    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        // An observer already wrapped for an owner cannot also be registered forever; the check
        // only looks at the map, so a plain forever observer may still be added twice to super.
        if (observerMap.get(observer) != null) {
            throw new IllegalArgumentException("observer cannot observe for different owner");
        }
        super.observeForever(observer);
    }

    private class ObserverWrapper implements Observer<T> ,LifecycleEventObserver{
        private final LifecycleOwner owner;
        private final Observer<? super T> observer;
        boolean active;

        ObserverWrapper(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            if (active){
                observer.onChanged(t);
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
            // Goes by the owner's current state rather than the event. It removes through the
            // outer removeObserver with the original observer, which clears the map entry, the
            // lifecycle registration and the LiveData registration together.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
            }
        }
    }
}
