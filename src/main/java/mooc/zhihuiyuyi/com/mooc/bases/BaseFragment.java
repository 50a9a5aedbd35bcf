package mooc.zhihuiyuyi.com.mooc.bases;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Overrides b only to pass it on; subclasses call super.b.
 */
public class BaseFragment extends Fragment{
	
	@Override
	public void b(Bundle savedInstanceState) {
		super.b(savedInstanceState);
	}
}
