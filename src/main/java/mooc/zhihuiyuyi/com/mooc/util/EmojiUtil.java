/*
 * Turns emoji text codes into inline images. The two parallel arrays map each bracketed code to a
 * drawable by index, and imageSpan sizes that drawable to a text view's text. The public methods
 * place it either over a single space for input or over every code found in a message.
 */
package mooc.zhihuiyuyi.com.mooc.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import mooc.zhihuiyuyi.com.mooc.R;

/**
 * The emoji: emojiTexts[i] is how emoji i is written in sent text, emojiIds[i] its image.
 */
public class EmojiUtil {

    public static final String[] emojiTexts = {
            "[微笑]", "[撇嘴]", "[发呆]", "[得意]", "[流泪]", "[害羞]", "[闭嘴]", "[睡觉]",
            "[大哭]", "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]", "[难过]", "[冷汗]",
            "[抓狂]", "[吐了]", "[偷笑]", "[可爱]", "[白眼]", "[傲慢]", "[饥饿]", "[困了]"};

    /**
     * This array must keep the same length and order as emojiTexts, and an index beyond either
     * array throws.
     */
    public static final int[] emojiIds = {
            R.drawable.emoji_0, R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3,
            R.drawable.emoji_4, R.drawable.emoji_5, R.drawable.emoji_6, R.drawable.emoji_7,
            R.drawable.emoji_8, R.drawable.emoji_9, R.drawable.emoji_10, R.drawable.emoji_11,
            R.drawable.emoji_12, R.drawable.emoji_13, R.drawable.emoji_14, R.drawable.emoji_15,
            R.drawable.emoji_16, R.drawable.emoji_17, R.drawable.emoji_18, R.drawable.emoji_19,
            R.drawable.emoji_20, R.drawable.emoji_21, R.drawable.emoji_22, R.drawable.emoji_23};

    private static ImageSpan imageSpan(Context context, TextView textView, int index) {
        Drawable drawable = ContextCompat.getDrawable(context, emojiIds[index]);
        int size = (int) textView.getTextSize();
        // Square bounds equal to the text size in pixels make the image as tall as the surrounding
        // text.
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable);
    }

    /**
     * One emoji for an editor: a single space drawn as the image, sized to the text view's text.
     */
    public static SpannableString buildEmojiSpan(Context context, TextView textView, int index) {
        SpannableString spannable = new SpannableString(" ");
        spannable.setSpan(imageSpan(context, textView, index), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * The text with each emoji text in it drawn as its image.
     */
    public static SpannableString toEmojiSpannable(Context context, TextView textView, String text) {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < emojiTexts.length; i++) {
            // Each search resumes at the end of the previous match, so repeats are found without
            // overlap: in "a[微笑][微笑]" the code is matched at 1 to 5 and then at 5 to 9.
            int start = text.indexOf(emojiTexts[i]);
            while (start >= 0) {
                int end = start + emojiTexts[i].length();
                spannable.setSpan(imageSpan(context, textView, i), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(emojiTexts[i], end);
            }
        }
        // Text containing no codes comes back with no spans, and a null text throws.
        return spannable;
    }
}
