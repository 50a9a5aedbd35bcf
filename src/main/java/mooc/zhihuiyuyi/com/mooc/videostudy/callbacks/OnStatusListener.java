package mooc.zhihuiyuyi.com.mooc.videostudy.callbacks;

/**
 * CatalogueFragment reads status only when errno is 0; it ignores 1.
 */
public interface OnStatusListener {
    void onStatusChanged(boolean status,int errno);
}
