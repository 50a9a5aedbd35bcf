/*
 * Shows a submitted exam paper read-only, with a separate layout for each question kind. Choice
 * and judge rows rebuild their radio buttons as unclickable and check the one matching the
 * submitted answer letter. Fill-in rows show the submitted text. selectIndex turns the letter into
 * a button index through the shared selectedIndex field, and the check call that follows reads it.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.QuestionsBean;
import mooc.zhihuiyuyi.com.mooc.util.Logger;

/**
 * 考试已提交试卷详情 Adapter
 */
public class SubmittedQuestionAdapter extends BaseMultiItemQuickAdapter<QuestionsBean.DataBean.ExampaperQuestionidBean, BaseViewHolder> {
    private final int typeChoice = 1;
    private final int typeJudge = 3;
    private final int typeFill = 4;
    /**
     * Scratch value written by selectIndex and read right after. It carries over between binds, so
     * a letter outside A to F leaves the index from an earlier row.
     */
    private int selectedIndex;

    public SubmittedQuestionAdapter(List data) {
        super(data);
        addItemType(typeChoice, R.layout.activity_test_question_item_choice_my);
        addItemType(typeJudge, R.layout.activity_test_question_item_judge_my);
        addItemType(typeFill, R.layout.activity_test_question_item_fill_my);
    }


    /**
     * @param letter A;B;C;D
     */
    private void selectIndex(String letter) {
        // Maps A to 0 through F to 5, matching the ids the buttons get from their option index, so
        // "C" selects the third button. The answer must be non-null, because a switch on a null
        // string throws.
        switch (letter) {
            case "A":
                selectedIndex = 0;
                break;
            case "B":
                selectedIndex = 1;
                break;
            case "C":
                selectedIndex = 2;
                break;
            case "D":
                selectedIndex = 3;
                break;
            case "E":
                selectedIndex = 4;
                break;
            case "F":
                selectedIndex = 5;
                break;
            default:
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsBean.DataBean.ExampaperQuestionidBean item) {
        bindSubmitted(helper, item);
    }


    //绑定题目控件
    protected void bindSubmitted(final BaseViewHolder helper, QuestionsBean.DataBean.ExampaperQuestionidBean item) {
        switch (helper.getItemViewType()) {
            //单选题
            case typeChoice:
                helper.setText(R.id.title_question_item_my1, item.getQuestions_title());
                RadioGroup mRadioGroup1 = helper.getView(R.id.mRadioGroup_exampaper_details_item_my1);
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                Logger.debug("wbzQk", item.getSubmit_answer());
                // A recycled group drops the buttons and the check of the question it showed before.
                mRadioGroup1.clearCheck();
                mRadioGroup1.removeAllViews();
                // Buttons are added only when the first option is non-blank, and the list must
                // still hold at least one entry for that test.
                if (!item.getQuestions_option().get(0).equals("")) {
                    for (int i = 0; i < item.getQuestions_option().size(); i++) {
                        RadioButton radN = new RadioButton(mContext);
                        radN.setId(i);
                        lp.setMargins(0, 32, 0, 0);
                        // Unclickable buttons stop the user from changing the shown answer, while
                        // check() below can still mark one.
                        radN.setClickable(false);
                        radN.setText(item.getQuestions_option().get(i));
                        mRadioGroup1.addView(radN, lp);
                    }
                }
                // An empty submitted answer leaves every button unchecked, because the group was
                // cleared above.
                if (!item.getSubmit_answer().equals("")) {
                    selectIndex(item.getSubmit_answer());
                    // The button id equals the option index, so this checks the button whose
                    // position matches the letter.
                    mRadioGroup1.check(selectedIndex);
                }
                break;

            case typeJudge:
                helper.setText(R.id.title_question_item_my2, item.getQuestions_title());
                RadioGroup mRadioGroup2 = helper.getView(R.id.mRadioGroup_exampaper_details_item_my2);
                RadioGroup.LayoutParams lp2 = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                // Cleared and emptied for the same reason as the choice group, so a recycled group
                // shows none of its previous question.
                mRadioGroup2.clearCheck();
                mRadioGroup2.removeAllViews();
                if (!item.getQuestions_option().get(0).equals("")) {
                    for (int j = 0; j < item.getQuestions_option().size(); j++) {
                        RadioButton radN2 = new RadioButton(mContext);
                        radN2.setId(j);
                        radN2.setClickable(false);
                        lp2.setMargins(0, 32, 0, 0);
                        radN2.setText(item.getQuestions_option().get(j));
                        mRadioGroup2.addView(radN2, lp2);
                    }
                    // Unlike choice rows, judge rows check an answer only when option buttons were
                    // built.
                    if (!item.getSubmit_answer().equals("")) {
                        selectIndex(item.getSubmit_answer());
                        mRadioGroup2.check(selectedIndex);
                    }
                }
                break;

            // Fill-in rows have no buttons to rebuild and show the submitted text as it is.
            case typeFill:
                //填空题
                helper.setText(R.id.title_question_item_my3, item.getQuestions_title())
                .setText(R.id.submit_answer_question_item_my3,item.getSubmit_answer());
                break;
            default:
                break;
        }
    }
}
