/*
 * An activity that only runs its base class's onCreate; it sets no layout and loads nothing.
 */
package mooc.zhihuiyuyi.com.mooc.search.searchresulstactivity;

import android.os.Bundle;

import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;

public class SQuestionResultActivity extends BaseRxActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
