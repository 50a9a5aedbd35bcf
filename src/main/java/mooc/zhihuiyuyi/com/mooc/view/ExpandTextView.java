/*
 * Folds a TextView to a set number of lines, ending in an ellipsis, and switches between folded
 * and full height on every tap.
 */
package mooc.zhihuiyuyi.com.mooc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text shown folded to maxLineCount lines; a tap unfolds it, another folds it again.
 */
public class ExpandTextView extends TextView implements View.OnClickListener {

    /**
     * Integer.MAX_VALUE until setMaxLineCount is called, so until then folding still shows every
     * line.
     */
    private int maxLineCount = Integer.MAX_VALUE;
    private boolean expanded;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(this);
    }

    public void setMaxLineCount(int maxLineCount) {
        this.maxLineCount = maxLineCount;
        setMaxLines(expanded ? Integer.MAX_VALUE : maxLineCount);
    }

    public void setContent(String content) {
        // New text always starts folded, whatever state the previous text was in.
        expanded = false;
        setMaxLines(maxLineCount);
        setText(content);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : maxLineCount);
    }
}
