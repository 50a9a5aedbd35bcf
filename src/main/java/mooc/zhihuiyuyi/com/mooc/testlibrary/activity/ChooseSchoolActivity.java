/*
 * Shows one level of a cascading school, college, major and course picker and returns the tapped
 * entry to the caller. onCreate reads the level ("type"), a label ("typeName") and an id from the
 * launching intent. prepareQuery then chooses between the top-level request and the child request,
 * and it chooses the parent id to send. Either response is appended to the adapter. Tapping a row
 * stores the name, and for the first three levels it also stores the id under the next level's
 * preference key. It then sets a result code from 10041 to 10044 with the name and id, and
 * finishes.
 */
package mooc.zhihuiyuyi.com.mooc.testlibrary.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.SchoolChooseAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.SchoolBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;

public class ChooseSchoolActivity extends BaseRxActivity {
    @BindView(R.id.back_toolbar)
    TextView    backToolbar;
    @BindView(R.id.title_toolbar)
    TextView    titleToolbar;
    @BindView(R.id.mRecyclerView_choose)
    RecyclerView mRecyclerViewChoose;
    @BindView(R.id.mLoadingLayout_choose)
    LoadingLayout mLoadingLayoutChoose;
    @BindView(R.id.mLinearLayout_choose)
    LinearLayout  mLinearLayoutChoose;
    private SchoolChooseAdapter schoolAdapter;
    /**
     * The list handed to the adapter; the click handler looks rows up here by position.
     */
    private ArrayList<SchoolBean.DataBean> schoolList = new ArrayList<>();
    /**
     * Set from the "type" extra and matched against the four level labels in both switches. A
     * missing extra leaves it null, and switching on a null String throws NullPointerException.
     */
    private String type = "";
    private String schoolName = "";
    private String typeName = "";
    /**
     * parentId and queryType are the two arguments that loadChildSchools sends to
     * getCascadingSelect.
     */
    private String parentId = "";
    private String intentId = "";
    private String queryType = "";
    private List<SchoolBean.DataBean> schools = new ArrayList<>();
    private String TAG = "ChooseCurrlculumActivityS";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        ButterKnife.bind(this);
        // The extras must be read before prepareQuery, which depends on type, typeName and
        // intentId.
        type = getIntent().getStringExtra("type");
        typeName = getIntent().getStringExtra("typeName");
        intentId = getIntent().getStringExtra("id");
        prepareQuery(type);
        initView();
    }

    private void initView() {
        //初始化数据
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        backToolbar.setTypeface(iconfont);
        titleToolbar.setText("");

        mRecyclerViewChoose.setLayoutManager(new LinearLayoutManager(this));
        schoolAdapter = new SchoolChooseAdapter(schoolList);
        schoolAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRecyclerViewChoose.setAdapter(schoolAdapter);
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                schoolName = schoolList.get(position).getName();
                // Stored with the same trailing 2 that prepareQuery uses when it reads "name"
                // back, so a later launch can compare it against typeName.
                PrefsUtils.put(view.getContext(), "name", schoolName, 2);
                Intent intent = new Intent();
                intent.putExtra("name", schoolList.get(position).getName());
                intent.putExtra("id", schoolList.get(position).getId());
                // Each level saves the picked id under the key the next level reads as its parent.
                // A school id goes to "college", a college id to "major", and a major id to
                // "course". A course saves nothing. An unknown type sets no result, so finish()
                // returns the activity's default result.
                switch (type) {
                    case "学校":
                        PrefsUtils.put(view.getContext(), "college", schoolList.get(position).getId(), 2);
                        setResult(10041, intent);
                        break;
                    case "学院":
                        PrefsUtils.put(view.getContext(), "major", schoolList.get(position).getId(), 2);
                        setResult(10042, intent);
                        break;
                    case "专业":
                        PrefsUtils.put(view.getContext(), "course", schoolList.get(position).getId(), 2);
                        setResult(10043, intent);
                        break;
                    case "课程":
                        setResult(10044, intent);
                        break;
                    default:
                        break;
                }
                finish();
            }
        });
    }

    /**
     * First loads the last picked name and the stored "college" id, using the current field values
     * as defaults. When typeName equals that stored name, the parent id comes from the preference
     * for this level. Otherwise it comes from the "id" extra. For example, with type "专业" and a
     * matching name, queryType is "major" and parentId is the stored "major" id. A type outside
     * the four labels starts no request. For the three child levels, a null typeName throws on
     * equals.
     */
    private void prepareQuery(String type) {
        schoolName = (String) PrefsUtils.get(this, "name", schoolName, 2);
        parentId = (String) PrefsUtils.get(this, "college", parentId, 2);

        switch (type) {
            case "学校":
                loadSchools();
                break;
            case "学院":
                if (typeName.equals(schoolName)) {
                    queryType = "college";
                    parentId = (String) PrefsUtils.get(this, "college", parentId, 2);
                    loadChildSchools();
                } else {
                    queryType = "college";
                    parentId = intentId;
                    loadChildSchools();
                }
                break;
            case "专业":
                if (typeName.equals(schoolName)) {
                    queryType = "major";
                    parentId = (String) PrefsUtils.get(this, "major", parentId, 2);
                    loadChildSchools();
                } else {
                    queryType = "major";
                    parentId = intentId;
                    loadChildSchools();
                }
                break;
            case "课程":
                if (typeName.equals(schoolName)) {
                    queryType = "course";
                    parentId = (String) PrefsUtils.get(this, "course", parentId, 2);
                    loadChildSchools();
                } else {
                    queryType = "course";
                    parentId = intentId;
                    loadChildSchools();
                }
                break;
        }

    }

    /**
     * Requests the top-level list, which takes no parent. The subscription goes to addRxDestroy
     * from the base class.
     */
    private void loadSchools() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mLoadingLayoutChoose.setStatus(LoadingLayout.Loading);
            addRxDestroy(RetrofitClient.getInstance(this).getApiService().getSchoolList()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<SchoolBean>() {
                        @Override
                        public void accept(SchoolBean schoolBean) throws Exception {
                            // State 0 hides the list and shows mLinearLayoutChoose instead, and
                            // state 1 appends the data. Any other state changes neither view, yet
                            // the loading layout still ends in Success.
                            if (schoolBean.getState() == 0) {
                                mRecyclerViewChoose.setVisibility(View.GONE);
                                mLinearLayoutChoose.setVisibility(View.VISIBLE);
                            } else if (schoolBean.getState() == 1) {
                                mLinearLayoutChoose.setVisibility(View.GONE);
                                schoolAdapter.addData(schoolBean.getData());
                            }
                            mLoadingLayoutChoose.setStatus(LoadingLayout.Success);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mLoadingLayoutChoose.setStatus(LoadingLayout.Error);
                        }
                    })
            );
        } else {
            // No request is made when offline, and this activity sets no reload listener, so
            // nothing retries here.
            mLoadingLayoutChoose.setStatus(LoadingLayout.No_Network);
        }

    }

    /**
     * Handles the response the same way as loadSchools, but sends parentId and queryType and logs
     * the whole response.
     */
    private void loadChildSchools() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mLoadingLayoutChoose.setStatus(LoadingLayout.Loading);
            addRxDestroy(RetrofitClient.getInstance(this).getApiService().getCascadingSelect(parentId, queryType)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<SchoolBean>() {
                        @Override
                        public void accept(SchoolBean schoolBean) throws Exception {
                            if (schoolBean.getState() == 0) {
                                mRecyclerViewChoose.setVisibility(View.GONE);
                                mLinearLayoutChoose.setVisibility(View.VISIBLE);
                            } else if (schoolBean.getState() == 1) {
                                mLinearLayoutChoose.setVisibility(View.GONE);
                                schoolAdapter.addData(schoolBean.getData());
                            }
                            Logger.debug(TAG, schoolBean.toString());
                            mLoadingLayoutChoose.setStatus(LoadingLayout.Success);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mLoadingLayoutChoose.setStatus(LoadingLayout.Error);
                        }
                    }));
        } else {
            mLoadingLayoutChoose.setStatus(LoadingLayout.No_Network);
        }
    }


    @OnClick(R.id.back_toolbar)
    public void onViewClicked() {
        finish();
    }
}
