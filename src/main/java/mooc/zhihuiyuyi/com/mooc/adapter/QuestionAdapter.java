/*
 * Renders exam questions of three kinds, choice, judge and fill-in, each with its own layout. It
 * records the user's answers as quoted "id":"answer", fragments in two lists indexed by layout
 * position. Binding a row stores its question id through keepId, and the radio listeners and text
 * watchers read that id back when the user answers, overwrite the answer at the same index and
 * flag the position in answered. joinAnswers concatenates the fragments in position order, and
 * getAnswered exposes the flags. currentOption, currentAnswer and currentId are scratch values
 * shared by every row and listener, so each holds only what the latest bind or answer wrote.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.QuestionsBean;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.UrlBuilder;

/**
 * 试卷详情中 题目 Adapter
 *
 */

public class QuestionAdapter extends BaseMultiItemQuickAdapter<QuestionsBean.DataBean.ExampaperQuestionidBean, BaseViewHolder> {
    /**
     * Item-type codes mapped to layouts in the constructor; no layout is registered for type 2.
     */
    private final int typeChoice = 1;
    private final int typeJudge = 3;
    private final int typeFill = 4;
    //是否已回答
    private SparseBooleanArray answered = new SparseBooleanArray();
    //题目 id 集合
    private List<String> ids = new ArrayList<>();
    //答案集合
    private List<String> answers = new ArrayList<>();
    //当前答案
    private String currentAnswer = "";
    //当前题号 或 填空题的答案
    private String currentOption;
    // 当前题目 id
    private String currentId;
    /**
     * Holds the string last built by joinAnswers; nothing else writes it.
     */
    private String joinedAnswer = "";
    //引号
    private String quote = "\"";
    private String quoteSuffix = "\"";


    /**
     * The raw list's elements are read as question beans when rows bind, and each must report type
     * 1, 3 or 4 to get a filled row.
     */
    public QuestionAdapter(List data) {
        super(data);
        addItemType(typeChoice, R.layout.activity_test_question_item_choice);
        addItemType(typeJudge, R.layout.activity_test_question_item_judge);
        addItemType(typeFill, R.layout.activity_test_question_item_fill);
    }


    /**
     * @param index 0 1 2 3 4 5 6 7...
     */
    private void setOptionLetter(int index) {
        // Turns an option index into its letter: 0 gives A, 2 gives C and 5 gives F. Any other
        // index leaves currentOption holding the letter set before.
        switch (index) {
            case 0:
                currentOption = "A";
                break;
            case 1:
                currentOption = "B";
                break;
            case 2:
                currentOption = "C";
                break;
            case 3:
                currentOption = "D";
                break;
            case 4:
                currentOption = "E";
                break;
            case 5:
                currentOption = "F";
                break;
            default:
                break;

        }
    }

    /**
     * @return 返回单双引号的answer字符串
     */
    public String joinAnswers() {
        // Answers are appended in position order, and blanks at unanswered positions add nothing.
        // With ids "7" and "9" picked as B and A, the result is "7":"B","9":"A", including the
        // trailing comma of the last fragment.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < answers.size(); i++) {
            sb.append(answers.get(i));
        }
        joinedAnswer = sb.toString();
        return joinedAnswer;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsBean.DataBean.ExampaperQuestionidBean item) {
        bindQuestion(helper, item);
    }


    //绑定题目控件
    protected void bindQuestion(final BaseViewHolder helper, QuestionsBean.DataBean.ExampaperQuestionidBean item) {
        switch (helper.getItemViewType()) {
            case typeChoice:
                // The layout position is captured as final so the listener added below writes to
                // the index this row had when it was bound.
                final int position = helper.getLayoutPosition();
                // Binding a choice row keeps its answered flag, false until its first pick.
                answered.put(position, answered.get(position));
                helper.setText(R.id.title_question_item1, item.getQuestions_title());
                // The image is loaded and shown when the question has a path, and hidden otherwise.
                if (item.getQuestions_img() != null) {
                    ImageLoader2.loadUrlWithPlaceholder(mContext,
                            UrlBuilder.build("http://admin.example/" + item.getQuestions_img()),
                            helper.getView(R.id.img_exampaper_details_item1)
                    );
                    helper.getView(R.id.img_exampaper_details_item1).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_exampaper_details_item1).setVisibility(View.GONE);
                }
                RadioGroup mRadioGroup1 = helper.getView(R.id.mRadioGroup_exampaper_details_item1);
                // Runs before the child count is checked, so a group recycled from another
                // question is emptied and then rebuilt below.
                showQuestion(mRadioGroup1, item);
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                currentId = item.getQuestions_id();
                // Must run before the listener can fire. The listener reads ids.get(position) and
                // calls answers.set(position), and both need the lists already sized past this
                // index.
                keepId(position, currentId);
                // An empty first option means the question has no choices, so no buttons and no
                // listener are added; a group that still holds this question's buttons keeps them.
                if (mRadioGroup1.getChildCount() == 0 && !item.getQuestions_option().get(0).equals("")) {
                    for (int i = 0; i < item.getQuestions_option().size(); i++) {
                        RadioButton radN = new RadioButton(mContext);
                        // Each button's id is its option index, so checkedId in the listener maps
                        // straight to a letter through setOptionLetter.
                        radN.setId(i);
                        // One LayoutParams object serves every button, and each button gets a
                        // 32-pixel top margin.
                        lp.setMargins(0, 32, 0, 0);
                        radN.setText(item.getQuestions_option().get(i));
                        mRadioGroup1.addView(radN, lp);
                    }
                    mRadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                            setOptionLetter(checkedId);
                            Logger.debug("第", position + "个" + checkedId + "点击~");
                            Logger.debug("第", currentOption);
                            //单选题 answer 字段生成
                            currentAnswer = quote + ids.get(position) + quote + ":" + quote + currentOption + quote + ",";
                            // The first pick at a position sets its flag; every pick replaces
                            // the entry that binding reserved at that index.
                            if (answered.get(position)) {
                                Logger.debug("第", "未选中");
                                answers.set(position, currentAnswer);
                            } else {
                                Logger.debug("第", "选中");
                                answered.put(position, true);
                                answers.set(position, currentAnswer);
                            }
                            Logger.debug("第", "!S" + answers.get(position));
                        }
                    });
                }
                break;

            case typeJudge:
                // Judge rows follow the same steps as choice rows but have no image, and their
                // options map to letters the same way, so the first option gives A.
                final int position2 = helper.getLayoutPosition();
                answered.put(position2, answered.get(position2));
                helper.setText(R.id.title_question_item2, item.getQuestions_title());
                RadioGroup mRadioGroup2 = helper.getView(R.id.mRadioGroup_exampaper_details_item2);
                showQuestion(mRadioGroup2, item);
                RadioGroup.LayoutParams lp2 = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                currentId = item.getQuestions_id();
                keepId(position2, currentId);
                if (mRadioGroup2.getChildCount() == 0 && !item.getQuestions_option().get(0).equals("")) {
                    for (int j = 0; j < item.getQuestions_option().size(); j++) {
                        RadioButton radN2 = new RadioButton(mContext);
                        radN2.setId(j);
                        lp2.setMargins(0, 32, 0, 0);
                        radN2.setText(item.getQuestions_option().get(j));
                        mRadioGroup2.addView(radN2, lp2);
                    }
                    mRadioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                            answered.put(position2, true);
                            setOptionLetter(checkedId);
                            Logger.debug("第", position2 + "个" + checkedId + "JUDGE");
                            Logger.debug("第", currentOption + "JUDGE");
                            //判断题 answer 字段生成
                            currentAnswer = quote + ids.get(position2) + quote + ":" + quote + currentOption + quote + ",";
                            if (answered.get(position2)) {
                                answers.set(position2, currentAnswer);
                            } else {
                                answered.put(position2, true);
                                answers.add(position2, currentAnswer);
                            }
                        }
                    });
                }
                break;

            case typeFill:
                //填空题
                final int position3 = helper.getLayoutPosition();
                helper.setText(R.id.title_question_item3, item.getQuestions_title());
                EditText editText = helper.getView(R.id.editText_fill_item3);
                currentId = item.getQuestions_id();
                // Storing the id first lets the watcher find it by position once the user types.
                keepId(position3, currentId);
                answered.put(position3, answered.get(position3));
                // Every keystroke rebuilds this question's fragment from the whole current text. A
                // recycled field first drops the watcher of the question it showed before.
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The whole current text is the answer. Typing 42 for question id "5"
                        // gives "5":"42",, and clearing the field gives "5":"",.
                        currentOption = editable + "";
                        currentAnswer = quote + ids.get(position3) + quote + ":" + quote + currentOption + quote + ",";
                        if (answered.get(position3)) {
                            answers.set(position3, currentAnswer);
                        } else {
                            answered.put(position3, true);
                            answers.set(position3, currentAnswer);
                        }
                    }
                };
                editText.addTextChangedListener(watcher);
                // The watcher is kept in the tag so the next bind of this field can remove it
                // before adding its own.
                editText.setTag(watcher);
                break;
            default:
                break;
        }
    }

    /**
     * Each position holds one id and one answer, blank until answered, in whatever order rows
     * bind; binding again keeps them.
     */
    private void keepId(int position, String id) {
        // Both lists grow together with blanks up to the position. With two entries and position
        // 4, three blanks go into each list, leaving sizes of five.
        while (ids.size() <= position) {
            ids.add("");
            answers.add("");
        }
        // A later bind of the same position overwrites only the id and leaves any answer already
        // stored.
        ids.set(position, id);
    }

    /**
     * A group recycled from another question drops that question's buttons, pick and listener;
     * bound again to the same question it keeps them.
     */
    private static void showQuestion(RadioGroup group, Object question) {
        // The tag holds the question object the group was last built for, and it is compared by
        // reference rather than by contents.
        if (group.getTag() != question) {
            // The listener is dropped before clearCheck. Otherwise clearing the old pick would
            // call it and write an answer for the previous question.
            group.setOnCheckedChangeListener(null);
            group.clearCheck();
            group.removeAllViews();
            group.setTag(question);
        }
    }

    /**
     * @return 是否已回答的数组
     */
    public SparseBooleanArray getAnswered() {
        // Returns the adapter's own array rather than a copy, so answers given later show up in
        // it.
        return answered;
    }

}
