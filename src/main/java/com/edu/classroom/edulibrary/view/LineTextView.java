/*
 * A TextView that draws its own text spread evenly across its width, with the first character near
 * the left edge, the last near the right edge and the others centred in equal slots. setText
 * builds the paint, measures character sizes and splits the text into single characters. onDraw
 * refreshes the view size and draws each character.
 */
package com.edu.classroom.edulibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.util.PublicUtils;

/**
 * 距离  和头尾设置固定值
 */
public class LineTextView extends TextView {
    private Context context;
    private int textSize = 15;
    private Paint paint;
    /**
     * 每个文字的宽高
     */
    private int oneWidth, oneHeight, charCount, viewWidth, viewHeight;
    private String[] chars;
    private String text;

    public LineTextView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Re-reads the width and height on every draw so the layout follows the current view size;
        // this also clears any padding.
        init();
        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        // Nothing is drawn until setText has run with a non-empty string.
        if (charCount == 0) return;
        // Each character gets an equal slot. For a width of 300 and 5 characters, slots are 60
        // wide and character 2 is drawn at 120 + 30 - oneWidth / 2.
        int oneViewWidth = viewWidth / charCount;
        //字体在容器里居中
        int baseline = (viewHeight - oneHeight) / 2 + oneHeight;
        //每个字偏移
        int offset = oneWidth / 2;
        for (int i = 0; i < charCount; i++) {
            // The last character is right-aligned with a 2 dp inset, and the first is drawn 2 dp
            // from the left edge.
            if (i == charCount - 1) {
                //文字和头尾的间隔  通过外部填充大小来控制
                canvas.drawText(chars[i], viewWidth - oneWidth - dip2px(context, 2), baseline, paint);
            } else if (0 == i || i == charCount - 1) {
                canvas.drawText(chars[i], oneViewWidth * i + dip2px(context, 2), baseline, paint);
            } else {
                canvas.drawText(chars[i], oneViewWidth * i + oneViewWidth / 2 - offset, baseline, paint);
            }

        }
    }

    private void init() {
        setPadding(0, 0, 0, 0);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    public void setText(String lineText) {
        if (lineText == null) return;
        paint = new Paint();
        // 设置渲染效果  可以不做配置
        paint.setDither(true);
        // 设置抗锯齿
        paint.setAntiAlias(true);
        //设置颜色
        paint.setColor(context.getResources().getColor(R.color.dialog_text));
        //设置文字大小
        paint.setTextSize(PublicUtils.dip2px(context, textSize));
        text = lineText;
        charCount = lineText.length();
        //测试下面 为了取一个较大尺寸字  防止出现截图问题
        oneWidth = firstCharBounds("汉").width();
        // The line height comes from the first character of the actual text; empty text gets 0.
        oneHeight = charCount == 0 ? 0 : firstCharBounds(lineText).height();
        String[] c = new String[charCount];
        for (int i = 0; i < charCount; i++) {
            c[i] = lineText.substring(i, i + 1);
        }
        chars = c;
        invalidate();
    }

    /**
     * 外层设置大小后 再被调用
     *
     * @param testSize
     */
    public void setTestSize(int testSize) {
        // Rebuilds the paint at the new size by re-running setText on the stored text.
        textSize = testSize;
        if (text != null)
            setText(text);
    }

    /**
     * Measures only the first character of the string, and needs the paint that setText creates.
     */
    public Rect firstCharBounds(String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, 1, rect);
        return rect;
    }


    /**
     * Converts dp to pixels with rounding. For example, 2 dp at density 1.5 gives 3.5, which
     * truncates to 3.
     */
    public static int dip2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
