/*
 * Feeds a GridView with images given as drawable resource ids, which addImage appends one at a
 * time. addImage also supplies the context used for inflation and loading. Row views are reused
 * through a holder kept in the view's tag, so the item layout is inflated only when no recycled
 * view is offered.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;

/**
 * 用途：ViewPager每个页面的图片GridView的数据adapter
 */

public class GridImageAdapter extends BaseAdapter {
    class GridImageHolder {
        ImageView imageView;
    }

    /**
     * Resource ids in display order; grid position n shows entry n.
     */
    List<Integer> imageIds = new ArrayList<>();

    Context context;

    /**
     * 添加图片
     */
    public void addImage(Context context, int resId) {
        // The context from the latest call is kept. The count stays zero until the first call, so
        // getView never runs before a context exists.
        this.context = context;
        imageIds.add(resId);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageIds.size();
    }

    @Override
    public Object getItem(int position) {
        return imageIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, which stay stable because entries are only appended and never
        // reordered or removed.
        return position;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridImageHolder imageHolder;
        // A null convertView means nothing can be recycled, so the layout is inflated and its
        // holder is stored in the tag for later reuse.
        if (convertView == null) {
            imageHolder = new GridImageHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item, parent, false);
            imageHolder.imageView = convertView.findViewById(R.id.gridview_item_image);
            convertView.setTag(imageHolder);
        } else {
            imageHolder = (GridImageHolder) convertView.getTag();
        }
        if (imageIds != null) {
            // The entry is a drawable resource id rather than a URL, so it goes through the
            // resource loader.
            ImageLoader2.loadResId(context, imageIds.get(position), imageHolder.imageView);
        }
        return convertView;
    }
}
