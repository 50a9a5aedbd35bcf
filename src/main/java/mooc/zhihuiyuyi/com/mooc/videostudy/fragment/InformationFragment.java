/*
 * Shows reference material for the section whose id arrives by local broadcast. onCreateView binds
 * the views, registers IdReceiver for action com.yuyi.mocc.id and makes the related-data text open
 * OfficeTestActivity once a URL is known. Each broadcast stores its id in receivedId and posts
 * message 2 to handler, which either shows a fixed notice for the ids "x" and "y" or calls
 * loadInformation to fetch that section's material. receivedId and relevantUrl are shared between
 * these steps, and onDestroyView unbinds the views and unregisters the receiver.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.functions.Consumer;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxFragment;
import mooc.zhihuiyuyi.com.mooc.beans.InformationBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.videostudy.informationactivity.OfficeTestActivity;

public class InformationFragment extends BaseRxFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.LinearLayout_InformationFragment)
    LinearLayout mLinearLayoutInformationFragment;

    @BindView(R.id.TextView_InformationFragment_document)
    TextView mTextViewInformationFragmentDocument;

    @BindView(R.id.TextView_InformationFragment_relevant)
    TextView mTextViewInformationFragmentRelevant;

    /**
     * Notice text shown in place of mLinearLayoutInformationFragment for the ids "x" and "y".
     */
    @BindView(R.id.TextView_InformationFragment_x_y)
    TextView mTextViewInformationFragmentXY;

    private String informationId;

    /**
     * Starts empty, so tapping the related-data text does nothing until a load supplies a URL.
     */
    private String relevantUrl = "";

    public InformationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_information, container, false);

        Bundle bundle = getArguments();
        // getArguments() must be non-null, or this line throws.
        informationId = bundle.getString("information");
        // Registered once per view creation and paired with the unregister in onDestroyView.
        registerReceiver();
        unbinder = ButterKnife.bind(this, rootView);

        mTextViewInformationFragmentRelevant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!relevantUrl.equals("")) {
                    Intent intent = new Intent(getActivity(), OfficeTestActivity.class);
                    intent.putExtra("url", relevantUrl);
                    startActivity(intent);
                }
            }
        });

        return rootView;
    }

    private void loadInformation() {
        // Requests material for the id from the latest broadcast; the reply is applied in the
        // consumers below.
        addUntilDestroy(RetrofitClient.getInstance(getActivity())
                .getApiService()
                .getChapterMaterial(receivedId)
                .compose(RxSchedulers.<InformationBean>applySchedulers())
                .subscribe(new Consumer<InformationBean>() {
                    @Override
                    public void accept(InformationBean informationBean) throws Exception {
                        Logger.debug("inforZhs", "获得数据成功：" + informationBean.toString());

                        if (informationBean.getData().getChapters_document().equals("")) {
                            mTextViewInformationFragmentDocument.setText("该小节暂时没有参考文献");
                        } else {
                            mTextViewInformationFragmentDocument.setText("" + informationBean.getData().getChapters_document());
                        }
                        // An empty chapters_relevant_data shows a placeholder and also clears
                        // relevantUrl, so a link from an earlier section cannot be opened.
                        if (informationBean.getData().getChapters_relevant_data().equals("")) {
                            mTextViewInformationFragmentRelevant.setText("该小节暂时没有参考资料");
                            relevantUrl = "";
                        } else {
                            mTextViewInformationFragmentRelevant.setText("点击查看详细资料");
                            relevantUrl = informationBean.getData().getChapters_relevant_data();
                        }

                        // Content becomes visible only on success, undoing the notice state the
                        // handler sets for "x" or "y".
                        mLinearLayoutInformationFragment.setVisibility(View.VISIBLE);
                        mTextViewInformationFragmentXY.setVisibility(View.GONE);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure is only logged, so the views keep whatever the previous
                        // broadcast left on screen.
                        Logger.debug("inforZhs", "获取数据失败了，原因是：" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here stops broadcasts from reaching the handler after its bound views have
        // been cleared.
        localBroadcastManager.unregisterReceiver(receiver);
    }

    LocalBroadcastManager localBroadcastManager;
    IntentFilter receiverFilter;
    private IdReceiver receiver;
    private String receivedId;

    public void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        receiverFilter = new IntentFilter();
        receiverFilter.addAction("com.yuyi.mocc.id");
        receiver = new IdReceiver();
        localBroadcastManager.registerReceiver(receiver, receiverFilter);
    }

    class IdReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.yuyi.mocc.id")) {
                // The id is stored rather than used here; handleMessage reads receivedId when
                // message 2 is processed.
                receivedId = intent.getStringExtra("id");
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    Logger.debug("caiduile",receivedId);
                    // For example receivedId "x" hides the content layout and shows a fixed notice
                    // without a request, while any other id such as "12" calls loadInformation.
                    if (receivedId.equals("x")) {
                        mLinearLayoutInformationFragment.setVisibility(View.GONE);
                        mTextViewInformationFragmentXY.setVisibility(View.VISIBLE);
                        mTextViewInformationFragmentXY.setText("大纲没有资料哦");
                    } else if (receivedId.equals("y")) {
                        mLinearLayoutInformationFragment.setVisibility(View.GONE);
                        mTextViewInformationFragmentXY.setVisibility(View.VISIBLE);
                        mTextViewInformationFragmentXY.setText("当前小节未学习过，无法查看哦！");
                    } else {
                        loadInformation();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
