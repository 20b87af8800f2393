// Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData (library not served here).
package me.hgj.jetpackmvvm.callback.livedata.event;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Event LiveData: an observer joining through observeInActivity / observeInFragment gets only
 * the values set after it joined, never the value already held. A value set while the owner is
 * stopped still arrives when it starts again, like any LiveData.
 */
public class EventLiveData<T> extends MutableLiveData<T> {

    /** Counts setValue calls (postValue ends in setValue on the main thread). */
    private int mVersion = 0;

    @Override
    public void setValue(T value) {
        mVersion++;
        super.setValue(value);
    }

    public void observeInActivity(@NonNull AppCompatActivity activity, @NonNull Observer<? super T> observer) {
        observe(activity, new EventObserver(observer));
    }

    /**
     * Tied to the fragment's view lifecycle, so it must be called while the view exists
     * (e.g. from onViewCreated).
     */
    public void observeInFragment(@NonNull Fragment fragment, @NonNull Observer<? super T> observer) {
        observe(fragment.getViewLifecycleOwner(), new EventObserver(observer));
    }

    private class EventObserver implements Observer<T> {
        private final Observer<? super T> observer;
        private int seenVersion = mVersion;

        EventObserver(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            if (mVersion > seenVersion) {
                seenVersion = mVersion;
                observer.onChanged(t);
            }
        }
    }
}
