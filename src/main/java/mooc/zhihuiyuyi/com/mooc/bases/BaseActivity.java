package mooc.zhihuiyuyi.com.mooc.bases;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.d;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.util.PermissionUtils;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested each time any subclass is created.
        PermissionUtils.requestPermissions(this, "Manifest.permission.WRITE_EXTERNAL_STORAGE",
                "Manifest.permission.CAMERA");

        // The retry, error, empty and no-network settings are applied on every activity creation,
        // after super.onCreate.
        LoadingLayout.getConfig().a("出错啦~请稍后重试！")
                .b("抱歉，暂无数据")
                .c("无网络连接，请检查您的网络···")
                .e(R.mipmap.not_fail)
                .f(R.mipmap.x_empty)
                .g(R.mipmap.not_net)
                .b(R.color.colorAccent)
                .a(14)
                .d("点我重试哦")
                .c(14)
                .d(R.color.colorAccent)
                .a(150,40);


        d.a(true);
    }

}
