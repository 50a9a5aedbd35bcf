/*
 * Shows the thinking question for a chapter that is announced by a local broadcast. onCreateView
 * binds the text view and registers a receiver for the action "com.yuyi.mocc.id". Each broadcast
 * stores its "id" extra in chapterId and posts message 3. The handler shows fixed texts for the
 * markers "x" and "y" and otherwise requests the question, whose reply sets the text.
 * onDestroyView unregisters the receiver.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.functions.Consumer;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxFragment;
import mooc.zhihuiyuyi.com.mooc.beans.ThinkBeans;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;

/**
 * 这是教学视频的思考题界面 Fragment
 */

public class ThinkFragment extends BaseRxFragment {
  @BindView(R.id.TextView_Think_fragment)
  TextView mTextViewThinkFragment;
  private String thinkId;


  private String TAG = "ThinkFragment";
  IntentFilter intentFilter;
  /**
   * Set in registerReceiver and needed again in onDestroyView() to unregister that same receiver.
   */
  LocalBroadcastManager broadcastManager;
  private IdReceiver receiver;
  //广播传来的小节id
  private String chapterId;
  /**
   * 根据收到的id更新界面
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 3:
          //设置数据
          if (chapterId.equals("x")) {
            mTextViewThinkFragment.setText("大纲没有思考题哦！");
          } else if (chapterId.equals("y")) {
            mTextViewThinkFragment.setText("当前小节未学习过，无法查看哦！");
          } else {
            loadThinkContent();
          }
          Logger.debug("devLinShi", "获取到的id 是：" + chapterId);
          break;
      }
    }
  };

  /**
   * 从网络加载数据
   */
  private void loadThinkContent() {
    addUntilDestroy(RetrofitClient.getInstance(getActivity().getApplicationContext())
        .getApiService()
        .getChapterThink(chapterId)
        .compose(RxSchedulers.<ThinkBeans>applySchedulers())
        .subscribe(new Consumer<ThinkBeans>() {
          @Override
          public void accept(ThinkBeans thinkBeans) throws Exception {
            Logger.debug("devLinShi", "获取的数据是：" + thinkBeans.toString());

            // State 1 shows the text with carriage returns removed, or a fallback when it is
            // empty. State 0 shows a no-data text. Any other state, and any error, leaves the text
            // as it was and only logs.
            if (thinkBeans.getState() == 1) {
              //获取数据成功了
              String thinkText = thinkBeans.getData().getChapters_think().replaceAll("\r", "");
              if (thinkText.equals("")) {
                mTextViewThinkFragment.setText("当前小节没有思考题!");
              } else {
                mTextViewThinkFragment.setText(thinkText);
              }

              Logger.debug("devthink", "获取到的：" + thinkText);
            } else if (thinkBeans.getState() == 0) {
              //当前小节没有数据
              mTextViewThinkFragment.setText("当前小节暂时没有思考题！");
              Logger.debug("devthink", "暂时没有思考题");
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            //获取数据失败
            Logger.debug("devthink", "ThinkFragment_throwable:" + throwable.getMessage());
          }
        }));
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_think, container, false);
    // Binding happens before the receiver is registered, so a broadcast that arrives early finds
    // the text view set.
    ButterKnife.bind(this, view);
    //获取id
    thinkId = getArguments().getString("think");
    registerReceiver();
    return view;
  }


  /**
   * 注册广播接收器
   */
  public void registerReceiver() {
    //注册广播接收器
    broadcastManager = LocalBroadcastManager.getInstance(getActivity());
    intentFilter = new IntentFilter();
    intentFilter.addAction("com.yuyi.mocc.id");
    receiver = new IdReceiver();
    // Each call creates a new receiver and replaces the field. onDestroyView() unregisters only the last one,
    // so calls must pair one to one with onDestroyView().
    broadcastManager.registerReceiver(receiver, intentFilter);
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // This unregisters only the receiver held in the field, which is the one created by the most
    // recent registerReceiver call.
    broadcastManager.unregisterReceiver(receiver);
  }


  /**
   * 里面的广播类
   */
  class IdReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The filter already limits delivery to this action. The check keeps other intents from
      // touching chapterId if the receiver is registered more widely.
      if (intent.getAction().equals("com.yuyi.mocc.id")) {
        chapterId = intent.getStringExtra("id");
        // Work is handed to the handler's thread as a later message instead of running inside
        // onReceive.
        handler.sendEmptyMessage(3);
      }
    }
  }
}
