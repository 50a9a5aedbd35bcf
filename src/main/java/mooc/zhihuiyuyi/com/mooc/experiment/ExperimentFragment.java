/*
 * Fragment for the experiment tab: it inflates its layout, lets ButterKnife bind the toolbar
 * views, sets the title and routes the two toolbar clicks. The Unbinder returned by bind in
 * onCreateView is kept in a field and released in onDestroyView, which clears the bound view
 * references.
 */
package mooc.zhihuiyuyi.com.mooc.experiment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxFragment;
import mooc.zhihuiyuyi.com.mooc.search.SearchAllActivity;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

public class ExperimentFragment extends BaseRxFragment {

    @BindView(R.id.title_toolbar_main)
    TextView titleToolbarMain;
    private Unbinder unbinder;

    private void initTitle() {
        titleToolbarMain.setText("实验");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_experiment, container, false);
        // Binding must come before initTitle, since titleToolbarMain stays null until the binding
        // fills it.
        unbinder = ButterKnife.bind(this, view);
        initTitle();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and click listeners; a second unbind on the same Unbinder
        // throws.
        unbinder.unbind();
    }

    @OnClick({R.id.notice_toolbar_main, R.id.search_toolbar_main})
    public void onViewClicked(View view) {
        // Notice only shows a toast; search opens SearchAllActivity.
        switch (view.getId()) {
            case R.id.notice_toolbar_main:
                ToastUtils.showShort(getActivity(),"暂未开通!");
                break;
            case R.id.search_toolbar_main:
                startActivity(new Intent(getContext(), SearchAllActivity.class));
                break;
        }
    }
}
