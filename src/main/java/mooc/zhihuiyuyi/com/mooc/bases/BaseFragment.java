package mooc.zhihuiyuyi.com.mooc.bases;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Overrides onCreate only to pass it on; subclasses call super.onCreate.
 */
public class BaseFragment extends Fragment{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
