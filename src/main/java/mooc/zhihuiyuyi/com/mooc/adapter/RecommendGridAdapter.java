/*
 * Supplies grid cells for the home page's recommended courses, each showing the course's name,
 * creator, description and cover. The adapter starts with an empty list, so the grid shows nothing
 * until setRecommends supplies data and triggers a refresh. getView inflates a cell and caches its
 * child views only when no recycled view is passed in. It then rebinds all four from the item at
 * the given position on every call.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.HomePageBean;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;

public class RecommendGridAdapter extends BaseAdapter {

    private Context context ;
    private List<HomePageBean.DataBean.RecommendBean> recommends;

    public RecommendGridAdapter(Context context) {
        this.context = context;
        // An empty list lets getCount return 0 before any data arrives.
        recommends = new ArrayList<>();
    }

    public void setRecommends(List<HomePageBean.DataBean.RecommendBean> list){
        // The list is kept by reference; notifyDataSetChanged makes the grid re-query the count
        // and rebind its visible cells.
        this.recommends = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return recommends.size();
    }

    @Override
    public Object getItem(int i) {
        return recommends.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        RecommendViewHolder viewHolder = null;
        // New cells get a holder filled by view lookups; recycled cells reuse the one stored in
        // their tag.
        if(convertView == null){
            viewHolder = new RecommendViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.mygridview_homepage_recommed, viewGroup,false);
            viewHolder.coverImage = convertView.findViewById(R.id.ImageView_MyGridView_homepage_new);
            viewHolder.nameText = convertView.findViewById(R.id.TextView_MyGridView_homepage_1);
            viewHolder.creatorText = convertView.findViewById(R.id.TextView_MyGridView_homepage_2);
            viewHolder.descriptionText = convertView.findViewById(R.id.TextView_MyGridView_homepage_3);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (RecommendViewHolder) convertView.getTag();
        }
        // Appending "" turns each value into a String; a null value becomes the text "null".
        viewHolder.nameText.setText(recommends.get(i).getCourse_name() + "");
        viewHolder.creatorText.setText(recommends.get(i).getCreateusername() + "");
        viewHolder.descriptionText.setText(recommends.get(i).getCourse_description() + "");
        // The cover path is joined directly to the fixed host prefix, with a placeholder shown
        // until the image loads.
        ImageLoader2.loadUrlWithPlaceholder(context, "http://admin.example/"+recommends.get(i).getCourse_cover(), viewHolder.coverImage);
        return convertView;
    }


    /**
     * Caches the cell's cover and three text views.
     */
    class RecommendViewHolder{
        ImageView coverImage;
        TextView nameText;
        TextView creatorText;
        TextView descriptionText;
    }
}
