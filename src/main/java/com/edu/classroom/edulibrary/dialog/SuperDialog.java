/*
 * Shows a message dialog with a title, content, an optional hint and either a cancel/confirm pair
 * or a single acknowledge button, fading in over 700 ms each time it appears. Callers set text and
 * colors, then call one of the show methods, which fill the views and call show(). A button click
 * goes first to the OnClickButtonListener and then closes the dialog; confirm closes it only while
 * isSelfDismiss is true. After setContentDrawable, the content text works as a toggle whose state
 * is read through getIsDelete.
 */
package com.edu.classroom.edulibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.effects.BaseEffects;
import com.edu.classroom.edulibrary.effects.Effectstype;

public class SuperDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Show types for setShowType; only TYPE_KNOW changes the layout, and any other value leaves
     * the two-button row as it is.
     */
    public static int TYPE_CONFIRM_CANCEL = 1;

    public static int TYPE_KNOW = 2;
    private Context mContext;
    private TextView tv_yes;
    private TextView tv_no;
    private TextView tv_tittle;
    private TextView tv_content;
    private TextView tv_warning;
    private TextView know;
    private LinearLayout cancel_and_confirm_ll;
    private RelativeLayout layout_dialog;
    private int resId;
    private int pressResId;
    /**
     * Only the confirm button checks this flag; cancel and know always close the dialog.
     */
    private boolean isSelfDismiss = true;//点击按钮后是否将弹窗取消掉

    private OnClickButtonListener mListener;
    /**
     * Flipped by each content click after setContentDrawable; it starts false and is not reset
     * when the dialog is shown again.
     */
    private boolean isDel = false;

    public SuperDialog(Context context) {
        super(context, R.style.dialog_super);

        mContext = context;

        // The layout is set in the constructor, so every view below is found at once and the
        // setters work before show().
        setContentView(R.layout.super_dialog_layout);

        setCanceledOnTouchOutside(false);

        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        tv_content = (TextView) findViewById(R.id.content);
        tv_warning = (TextView) findViewById(R.id.tv_warning);
        cancel_and_confirm_ll = (LinearLayout) findViewById(R.id.cancel_and_confirm_ll);
        tv_no = (TextView) findViewById(R.id.no);
        tv_yes = (TextView) findViewById(R.id.yes);
        know = (TextView) findViewById(R.id.know);
        layout_dialog = (RelativeLayout) findViewById(R.id.dialog_ll);

        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
        know.setOnClickListener(this);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs on every show, so showing the same instance again replays the fade-in.
                start(Effectstype.Fadein);
            }
        });
    }

    @Override
    protected void onTouchOutside() {

    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss(), so it can still read dialog state such as
        // getIsDelete.
        if (v.getId() == R.id.yes) {
            if(mListener != null) {
                mListener.onConfirm();
            }
            if (isSelfDismiss) {
                dismiss();
            }
        }else if(v.getId() == R.id.no) {
            if(mListener != null) {
                mListener.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.know) {
            if(mListener != null) {
                mListener.onKnow();
            }
            dismiss();
        } else if(v.getId() == R.id.content) {
            isDel = !isDel;
            // Swaps the left drawable: when isDel is true it shows pressResId, and when false it
            // shows resId.
            tv_content.setCompoundDrawablesWithIntrinsicBounds(isDel ? pressResId : resId, 0, 0, 0);
        }
    }

    public boolean getIsDelete() {
        return isDel;
    }

    public void isSelfDismiss (boolean isDismiss) {
        isSelfDismiss = isDismiss;
    }

    private void start(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        animator.setDuration(700);
        animator.start(layout_dialog);
    }

    public void showSuperDialogWithBtn(String title, String content, String noStr, String yesStr) {
        tv_tittle.setText(title);
        tv_content.setText(content);
        tv_no.setText(noStr);
        tv_yes.setText(yesStr);
        show();
    }

    /**
     * Same as the four-text form, but it also fills the hint line.
     */
    public void showSuperDialogWithBtn(String title, String content, String hintStr, String noStr, String yesStr) {
        tv_tittle.setText(title);
        tv_content.setText(content);
        tv_warning.setText(hintStr);
        tv_no.setText(noStr);
        tv_yes.setText(yesStr);
        show();
    }

    public void showSuperDialogWithBtn(int title, int content, int no, int yes) {
        tv_tittle.setText(title);
        tv_content.setText(content);
        tv_no.setText(no);
        tv_yes.setText(yes);
        show();
    }

    /**
     * Draws the default drawable at the left of the content and registers the click that toggles
     * between the two drawables.
     */
    public void setContentDrawable(int defaultSrc, int selectedSrc) {
        resId = defaultSrc;
        pressResId = selectedSrc;
        tv_content.setCompoundDrawablesWithIntrinsicBounds(defaultSrc, 0, 0, 0);
        tv_content.setOnClickListener(this);
    }

    public void setConnectString(String spanString) {
        tv_content.setText(spanString);
    }

    public void showKnowText(int know) {
        this.know.setText(know);
        show();
    }

    public void showKnowText(String text) {
        this.know.setText(text);
        show();
    }

    public void showSuperDialogTittle(String title) {
        tv_tittle.setText(title);
        show();
    }

    public void showSuperDialogTittle(int title) {
        tv_tittle.setText(title);
        show();
    }

    /**
     * format must be a string resource with one placeholder; for example, "Delete %s?" with
     * "a.txt" gives "Delete a.txt?".
     */
    public void showContent (int format, String str) {
        String rightContent = mContext.getResources().getString(format);
        rightContent = String.format(rightContent, str);
        tv_content.setText(rightContent);
        show();
    }

    public void showSuperDialogContent(String content) {
        tv_content.setText(content);
        show();
    }

    public void showSuperDialogContent(int content) {
        tv_content.setText(content);
        show();
    }

    /**
     * Note the argument order: the yes color comes before the no color.
     */
    public void setTextColor(int tittleColor, int contentColor,int yesColor, int noColor) {
        tv_tittle.setTextColor(tittleColor);
        tv_content.setTextColor(contentColor);
        tv_no.setTextColor(noColor);
        tv_yes.setTextColor(yesColor);

    }

    public void setTextColor(int tittleColor, int contentColor) {
        tv_tittle.setTextColor(tittleColor);
        tv_content.setTextColor(contentColor);
    }

    public void setKnowColor(int color) {
        know.setTextColor(color);
    }

    /**
     * Switches to the single know button by hiding the cancel/confirm row; there is no branch that
     * switches back.
     */
    public void setShowType(int type) {
        if (type == TYPE_KNOW) {
            know.setVisibility(View.VISIBLE);
            cancel_and_confirm_ll.setVisibility(View.GONE);
        }
    }

    public void goneContent() {
        tv_content.setVisibility(View.GONE);
    }

    public void setHintText(int text, int color) {
        tv_warning.setText(text);
        tv_warning.setTextColor(color);
    }

    public void setOnClickButtonListener(OnClickButtonListener listener) {
        mListener = listener;
    }

    public interface OnClickButtonListener{

        void onConfirm();

        void onCancel();

        void onKnow();
    }

}
