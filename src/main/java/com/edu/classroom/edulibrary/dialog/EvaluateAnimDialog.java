/*
 * Shows a brief feedback dialog: an image and a text chosen by the evaluate code, plus an optional
 * chosen name. The content fades in when the dialog appears, and shoEvaluate shows it and cancels
 * it two seconds later. When overlay permission allows, the window type is raised so the dialog
 * can appear over other apps. The constructors build all views immediately through initView.
 */
package com.edu.classroom.edulibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.effects.BaseEffects;
import com.edu.classroom.edulibrary.effects.Effectstype;

public class EvaluateAnimDialog extends BaseDialog {

    private Context context;
    private RelativeLayout layout_dialog;
    /**
     * -1 selects the "you are selected" image and text; codes 0 to 7 pick an evaluation.
     */
    private int evaluate = -1;
    /**
     * When left empty, the name view's visibility is not changed from the layout.
     */
    private String chooseName = "";

    public EvaluateAnimDialog(Context context, int evaluate) {
        super(context, R.style.dialog_super);
        this.context = context;
        this.evaluate = evaluate;
        initView();
    }

    public EvaluateAnimDialog(Context context, int evaluate, String chooseName) {
        super(context, R.style.dialog_super);
        this.context = context;
        this.evaluate = evaluate;
        this.chooseName = chooseName;
        initView();
    }

    private void initView() {
        // With the overlay permission the dialog draws over other apps; without it the dialog
        // keeps the default in-app window type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Settings.canDrawOverlays(context)) {
                getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
        }
        setContentView(R.layout.dialog_evaluate_anim);
        setCanceledOnTouchOutside(false);

        layout_dialog = findViewById(R.id.dialog_ll);

        TextView tv_choose_name = findViewById(R.id.tv_choose_name);
        TextView tv_evaluate_text = findViewById(R.id.tv_evaluate_text);
        ImageView iv_evaluate_img = findViewById(R.id.imv_evaluate);

        // 显示被选中的名字
        if (!TextUtils.isEmpty(chooseName)) {
            tv_choose_name.setText(chooseName);
            tv_choose_name.setVisibility(View.VISIBLE);
        }

        // These defaults apply to any code outside -1 to 7; for example, 9 shows the answer-right
        // text and image.
        int evaluate_text_res = R.string.evaluate_answer_right;
        int evaluate_image_res = R.drawable.svg_evaluate_answer_right_anim;

        switch (evaluate) {
            // 被选中
            case -1:
                evaluate_text_res = R.string.you_on_select;
                evaluate_image_res = R.drawable.svg_you_on_select;
                break;
            case 0:
                evaluate_text_res = R.string.evaluate_answer_right;
                evaluate_image_res = R.drawable.svg_evaluate_answer_right_anim;
                break;
            case 1:
                evaluate_text_res = R.string.evaluate_brave_question;
                evaluate_image_res = R.drawable.svg_evaluate_brave_question_anim;
                break;
            case 2:
                evaluate_text_res = R.string.evaluate_help_others;
                evaluate_image_res = R.drawable.svg_evaluate_help_others_anim;
                break;
            case 3:
                evaluate_text_res = R.string.evaluate_think_much;
                evaluate_image_res = R.drawable.svg_evaluate_think_much_anim;
                break;
            case 4:
                evaluate_text_res = R.string.evaluate_be_careful;
                evaluate_image_res = R.drawable.svg_evaluate_be_careful_anim;
                break;
            case 5:
                evaluate_text_res = R.string.evaluate_listen_serious;
                evaluate_image_res = R.drawable.svg_evaluate_listen_serious_anim;
                break;
            case 6:
                evaluate_text_res = R.string.evaluate_good_job;
                evaluate_image_res = R.drawable.svg_evaluate_good_job_anim;
                break;
            case 7:
                evaluate_text_res = R.string.evaluate_come_on;
                evaluate_image_res = R.drawable.svg_evaluate_come_on_anim;
                break;
            default:
                break;
        }

        iv_evaluate_img.setImageDrawable(context.getResources().getDrawable(evaluate_image_res));
        tv_evaluate_text.setText(context.getResources().getString(evaluate_text_res));


        // The animation starts on show, so it runs against a layout that is already attached to
        // the window.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                start(Effectstype.Fadein);

            }
        });
    }


    @Override
    protected void onTouchOutside() {

    }

    private void start(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        // The fade lasts 700 ms, well within the 2000 ms that shoEvaluate keeps the dialog
        // visible.
        animator.setDuration(700);
        animator.start(layout_dialog);
    }

    public void shoEvaluate() {
        show();
        // The Handler binds to the calling thread's looper, so this must be called from a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cancel();
            }
        }, 2000);
    }

}
