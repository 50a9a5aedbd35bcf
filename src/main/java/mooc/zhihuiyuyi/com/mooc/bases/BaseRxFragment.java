package mooc.zhihuiyuyi.com.mooc.bases;

import android.os.Bundle;

/**
 * Manages two containers. The one made in b is disposed in s, and the one made in c is disposed in
 * d. Each pair must alternate, and a repeat call throws.
 */
public class BaseRxFragment extends BaseFragment{

    private io.reactivex.disposables.a stopDisposables;
    private io.reactivex.disposables.a destroyDisposables;

    /**
     * Works only after b and before s; otherwise it throws. It always returns true.
     */
    public boolean addUntilDestroy(io.reactivex.disposables.b disposable) {
        if (destroyDisposables != null) {
            destroyDisposables.a(disposable);
        } else {
            throw new IllegalStateException("addUtilDestroy should be called between onCreate and onDestroy");
        }
        return true;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        if (destroyDisposables != null) {
            throw new IllegalStateException("onCreate called multiple times");
        }
        destroyDisposables = new io.reactivex.disposables.a();
    }

    @Override
    public void c() {
        super.c();
        if (stopDisposables != null) {
            throw new IllegalStateException("onStart called multiple times");
        }
        stopDisposables = new io.reactivex.disposables.a();
    }

    @Override
    public void d() {
        super.d();
        if (stopDisposables != null) {
            stopDisposables.dispose();
            // Set to null so the next c can create a fresh container without throwing.
            stopDisposables = null;
        } else {
            throw new IllegalStateException("onStop called multiple times or onStart not called");
        }
    }

    @Override
    public void s() {
        super.s();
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
