package mooc.zhihuiyuyi.com.mooc.videostudy.callbacks;

/**
 * CatalogueFragment reads signedUp only when loginType is 0; it ignores 1.
 */
public interface OnStatusListener {
    void onStatusChanged(boolean signedUp,int loginType);
}
