/*
 * Hosts the general search screen: a search box that hands its trimmed text to SAllResultActivity,
 * plus three text buttons that open the course, question and forum searches and one that closes
 * the screen. onCreate inflates the layout, binds the views through ButterKnife and only then
 * attaches the listeners, since setListeners reads the bound fields. onDestroy releases the
 * binding. The activity itself is the click listener for all four buttons, and onClick picks the
 * action by view id.
 */
package mooc.zhihuiyuyi.com.mooc.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.search.searchresulstactivity.SAllResultActivity;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

public class SearchAllActivity extends BaseRxActivity implements View.OnClickListener {


    /**
     * Set in onCreate. onDestroy calls unbind on it, which clears the bound view fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.TextView_Search_All_Canal)
    TextView mTextViewSearchAllCanal;
    @BindView(R.id.EditText_Search_All)
    EditText mEditTextSearchAll;
    @BindView(R.id.TextView_Search_All_Course)
    TextView mTextViewSearchAllCourse;
    @BindView(R.id.TextView_Search_All_Test)
    TextView mTextViewSearchAllTest;
    @BindView(R.id.TextView_Search_All_TieZi)
    TextView mTextViewSearchAllTieZi;


    private void setListeners() {
        mTextViewSearchAllCanal.setOnClickListener(this);
        mTextViewSearchAllCourse.setOnClickListener(this);
        mTextViewSearchAllTest.setOnClickListener(this);
        mTextViewSearchAllTieZi.setOnClickListener(this);

        // Only the keyboard's search action is acted on; any other action returns false.
        mEditTextSearchAll.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only text such as "   " trims to "", so it shows a toast
                    // and falls through to return false, letting the editor keep its default
                    // handling.
                    if ("".equals(mEditTextSearchAll.getText().toString().trim())) {
                        ToastUtils.showShort(SearchAllActivity.this, "请输入搜索的内容！");
                    } else {
                        String text = mEditTextSearchAll.getText().toString().trim();
                        Intent intent = new Intent(SearchAllActivity.this, SAllResultActivity.class);
                        // The result screen gets the query under the extra key "text".
                        intent.putExtra("text",text);
                        startActivity(intent);
                        // The box is cleared after the launch, so it is empty when this screen is
                        // shown again.
                        mEditTextSearchAll.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids not listed reach default and do nothing.
        switch (v.getId()) {
            case R.id.TextView_Search_All_Canal:
                finish();
                break;
            case R.id.TextView_Search_All_Course:
                startActivity(new Intent(this, SearchCourseActivity.class));
                break;
            case R.id.TextView_Search_All_Test:
                startActivity(new Intent(this, SearchQuestionActivity.class));
                break;
            case R.id.TextView_Search_All_TieZi:
                startActivity(new Intent(this, SearchForumActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * 重写onCreate函数,加载(填充)布局文件
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        // Binding must come before setListeners, which dereferences the bound view fields.
        unbinder = ButterKnife.bind(this);
        setListeners();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
