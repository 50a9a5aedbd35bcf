/*
 * Shows the current user's forum posts in a list. When the view is created it binds the views,
 * builds the adapter over forumList, adds a footer, reads the login type and user id from
 * preferences, and only then requests the posts for that id. The reply either fills the adapter
 * or, when its state is "0", hides the list and footer and shows a separate layout instead. The
 * loading layout shows the request's progress and result, and its reload action sends the request
 * again.
 */
package mooc.zhihuiyuyi.com.mooc.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.MyForumAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxFragment;
import mooc.zhihuiyuyi.com.mooc.beans.MyForum;
import mooc.zhihuiyuyi.com.mooc.classchat.activity.CardDetailsActivity;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;

public class MyCardFragment extends BaseRxFragment {


    @BindView(R.id.mRecyclerView_myCrad)
    RecyclerView mRecyclerViewMyCrad;
    @BindView(R.id.mLinearLayout_mine_Card)
    LinearLayout mLinearLayoutMineCard;
    @BindView(R.id.mLoadingLayout_mycard_fragment)
    LoadingLayout mLoadingLayoutMycardFragment;

    private Unbinder unbinder;
    private MyForumAdapter adapter;
    /**
     * Backing list handed to the adapter; adapter.addData appends fetched posts to it.
     */
    private List<MyForum.DataBean> forumList = new ArrayList<>();
    /**
     * Defaults: loginType 3 and an empty userId, which are kept unless the stored login type is 0
     * or 1.
     */
    private int loginType = 3;
    private String userId = "";

    private void initViews() {
        mRecyclerViewMyCrad.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fields outlive the fragment's view, so the list is emptied each time the view is rebuilt
        // so old posts do not show twice.
        forumList.clear();
        adapter = new MyForumAdapter(forumList);
        mRecyclerViewMyCrad.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到帖子的详情
                Intent intent = new Intent(getContext(), CardDetailsActivity.class);
                // Forum id of the tapped row, turned into a String by concatenation with "", sent
                // as the "aid" extra.
                intent.putExtra("aid", "" + ((MyForum.DataBean) MyCardFragment.this.adapter.getData().get(position)).getForum_id());
                startActivity(intent);
            }
        });
        mLoadingLayoutMycardFragment.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Sends the same request again for the userId that is already loaded.
                loadForumList();
            }
        });
    }

    /**
     * Assigned in addFooter; the success callback hides it, so the footer must be added before the
     * first load.
     */
    private TextView footerTextView;
    private void loadForumList() {
        // Without a connection no request is made and the layout shows its No_Network state.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            mLoadingLayoutMycardFragment.setStatus(LoadingLayout.Loading);
            // The subscription is registered through addUntilDestroy; the reply is handled by the
            // first Consumer and failures by the second.
            addUntilDestroy(RetrofitClient.getInstance(getActivity()).getApiService()
                    .getMyForum(userId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<MyForum>() {
                        @Override
                        public void accept(MyForum forum) throws Exception {
                            // State "0" swaps the list for the empty-content layout; any other
                            // state appends the returned posts.
                            if (forum.getState().equals("0")) {
                                mRecyclerViewMyCrad.setVisibility(View.GONE);
                                footerTextView.setVisibility(View.GONE);
                                mLinearLayoutMineCard.setVisibility(View.VISIBLE);
                                mLoadingLayoutMycardFragment.setStatus(LoadingLayout.Success);
                            } else {
                                adapter.addData(forum.getData());
                                mLoadingLayoutMycardFragment.setStatus(LoadingLayout.Success);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failures are logged and shown as the Empty state, not as a separate
                            // error.
                            Logger.debug("MyCard", "throuwable" + throwable.getMessage());
                            mLoadingLayoutMycardFragment.setStatus(LoadingLayout.Empty);
                        }
                    }));
        } else {
            mLoadingLayoutMycardFragment.setStatus(LoadingLayout.No_Network);
        }
    }

    private void loadUserInfo() {
        // Stored login type with a default of 3; only types 0 and 1 lead to reading a user id,
        // each with its own last argument.
        loginType = (Integer) PrefsUtils.get(getActivity(), "logining", 3, 3);
        if (loginType == 0) {
            userId = (String) PrefsUtils.get(getActivity(), "user_id", userId, 0);
        } else if (loginType == 1) {
            userId = (String) PrefsUtils.get(getActivity(), "user_id", userId, 1);
        }
    }

    private void addFooter(LayoutInflater inflater) {
        // The RecyclerView's parent supplies layout params and attachToRoot is false, so the view
        // is attached only when the adapter adds it as the footer.
        View footerView = inflater.inflate(R.layout.footer_recyclerview_mycard_fragment,
                (ViewGroup) mRecyclerViewMyCrad.getParent(), false);
        footerTextView = footerView.findViewById(R.id.textView_mycard_footer);
        adapter.addFooterView(footerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_card, container, false);
        // Binding must come first, because every later step uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        addFooter(inflater);
        // Runs before loadForumList so that the request uses the stored user id.
        loadUserInfo();
        loadForumList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        unbinder.unbind();
    }


}
