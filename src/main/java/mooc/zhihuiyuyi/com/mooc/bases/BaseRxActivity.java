/*
 * Collects the subscriptions registered through addRxDestroy and disposes them all together when
 * the activity is destroyed.
 */
package mooc.zhihuiyuyi.com.mooc.bases;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Disposes the subscriptions handed to addRxDestroy when the activity is destroyed.
 */
public class BaseRxActivity extends BaseActivity {

    private final CompositeDisposable destroyDisposables = new CompositeDisposable();

    public void addRxDestroy(Disposable disposable) {
        destroyDisposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once disposed, the composite disposes at once anything added later, so calling
        // addRxDestroy after onDestroy cancels that subscription immediately.
        destroyDisposables.dispose();
    }
}
