/*
 * Runs shared setup in onCreate for subclassing activities: it requests storage and camera
 * permissions, sets the tip texts, images, colours, sizes and reload button on the configuration
 * returned by the static LoadingLayout.getConfig, and turns on AppCompat vector drawables from
 * resources.
 */
package mooc.zhihuiyuyi.com.mooc.bases;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.util.PermissionUtils;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PermissionUtils.requestPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);

        LoadingLayout.getConfig().setErrorText("出错啦~请稍后重试！")
                .setEmptyText("抱歉，暂无数据")
                .setNoNetworkText("无网络连接，请检查您的网络···")
                .setErrorImage(R.mipmap.not_fail)
                .setEmptyImage(R.mipmap.x_empty)
                .setNoNetworkImage(R.mipmap.not_net)
                .setAllTipTextColor(R.color.colorAccent)
                .setAllTipTextSize(14)
                .setReloadButtonText("点我重试哦")
                .setReloadButtonTextSize(14)
                .setReloadButtonTextColor(R.color.colorAccent)
                .setReloadButtonWidthAndHeight(150,40);


        // This is a process-wide AppCompat flag, letting vector drawables be loaded from resources
        // on older Android versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

}
