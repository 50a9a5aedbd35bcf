package mooc.zhihuiyuyi.com.mooc.bases;

import android.os.Bundle;

/**
 * Manages two containers. The one made in onCreate is disposed in onDestroy, and the one made in
 * onStart is disposed in onStop. Each pair must alternate, and a repeat call throws.
 */
public class BaseRxFragment extends BaseFragment{

    private io.reactivex.disposables.CompositeDisposable stopDisposables;
    private io.reactivex.disposables.CompositeDisposable destroyDisposables;

    /**
     * Works only after onCreate and before onDestroy; otherwise it throws. It always returns true.
     */
    public boolean addUntilDestroy(io.reactivex.disposables.Disposable disposable) {
        if (destroyDisposables != null) {
            destroyDisposables.add(disposable);
        } else {
            throw new IllegalStateException("addUtilDestroy should be called between onCreate and onDestroy");
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (destroyDisposables != null) {
            throw new IllegalStateException("onCreate called multiple times");
        }
        destroyDisposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (stopDisposables != null) {
            throw new IllegalStateException("onStart called multiple times");
        }
        stopDisposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (stopDisposables != null) {
            stopDisposables.dispose();
            // Set to null so the next onStart can create a fresh container without throwing.
            stopDisposables = null;
        } else {
            throw new IllegalStateException("onStop called multiple times or onStart not called");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (destroyDisposables != null) {
            destroyDisposables.dispose();
            // Set to null so a later addUntilDestroy throws instead of adding to a disposed
            // container.
            destroyDisposables = null;
        } else {
            throw new IllegalStateException("onDestroy called multiple times or onCreate not called");
        }
    }
}
