/*
 * Builds a pager of emoji grids: populateEmojiPages splits EmojiUtil.emojiIds into pages of 20,
 * each a seven-column GridView with its own GridImageAdapter, and sets them on the ViewPager when
 * the view is created. A tap on a grid cell reports the emoji's overall index to the listener set
 * via setOnEmojiSelectedListener, which must be set before any tap.
 */
package mooc.zhihuiyuyi.com.mooc.bases;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.GridImageAdapter;
import mooc.zhihuiyuyi.com.mooc.adapter.GridPagerAdapter;
import mooc.zhihuiyuyi.com.mooc.util.EmojiUtil;

public class EmojiFragment extends BaseFragment {

    private ViewPager viewPager;
    private EmojiSelectedListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_emoji, container, false);
        viewPager = view.findViewById(R.id.EmojiFragment_viewPager);

        populateEmojiPages();
        return view;
    }

    private void populateEmojiPages() {

        //装Grid的集合
        List<GridView> gridViews = new ArrayList<>();
        GridImageAdapter adapter = null;

        //遍历所有表情，每个GridView对应20个表情
        for (int i = 0; i < EmojiUtil.emojiIds.length; i++) {

            // Each index that is a multiple of 20 opens a new page; since index 0 does, adapter is
            // never null when the else branch adds to it. With 45 emojis this gives pages starting
            // at 0, 20 and 40, holding 20, 20 and 5.
            if (i % 20 == 0)
            {
                //gridView属性
                GridView gridView = new GridView(getActivity());
                gridView.setNumColumns(7);
                gridView.setHorizontalSpacing(10);
                gridView.setVerticalSpacing(10);

                //点击监听
                final int groupStart = i;
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The overall index is the page start plus the cell position, e.g. page
                        // start 40 and cell 3 give 43; on the first page it is the position
                        // itself.
                        if (groupStart >= 20)
                            listener.onEmojiSelected(groupStart + position);
                        else
                            listener.onEmojiSelected(position);
                    }
                });

                adapter = new GridImageAdapter();
                adapter.addImage(getActivity(), EmojiUtil.emojiIds[i]);
                gridView.setAdapter(adapter);
                gridViews.add(gridView);
            }
            else
                adapter.addImage(getActivity(), EmojiUtil.emojiIds[i]);
        }

        GridPagerAdapter pagerAdapter = new GridPagerAdapter();
        pagerAdapter.addPages(gridViews);

        viewPager.setAdapter(pagerAdapter);
    }

    public void setOnEmojiSelectedListener(EmojiSelectedListener listener) {
        this.listener = listener;
    }

    public interface EmojiSelectedListener {
        void onEmojiSelected(int index);
    }
}
