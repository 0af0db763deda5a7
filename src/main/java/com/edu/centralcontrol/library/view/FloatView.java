/*
 * Manages one shared full-screen overlay window that stacks a password lock screen, a rest layer,
 * an eye-tint layer, a dimming layer and a transparent layer. createFloatView inflates the layout
 * and adds the window once, and the static params marks that the window exists. Open methods show
 * a layer and set the window flags; close methods hide a layer, or remove the whole window when no
 * other layer is visible. Flags either capture touches while the lock, rest or transparent layer
 * is up, or let touches pass through when only tint or dim remains. Open methods need
 * createFloatView to have run first.
 */
package com.edu.centralcontrol.library.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu.centralcontrol.library.R;
import com.edu.centralcontrol.library.util.Constants;
import com.edu.centralcontrol.library.util.SharedPrefUtil;
import com.edu.centralcontrol.library.util.Utils;

//锁屏等大功能 全屏幕按钮的View的展示
public class FloatView implements View.OnClickListener {
    // 此对象
    private static volatile FloatView instance;
    // WindowManager
    private static WindowManager wmView;
    // 锁屏 护眼 亮度
    private ConstraintLayout brightnessLayout;
    /**
     * lockScLayout is the whole lock screen; lockLayout is the tap target inside it that onClick
     * swaps for solutionLockLayout, where the password is entered.
     */
    private ConstraintLayout lockLayout, resetLayout, eyeLayout, transparentLayout,lockScLayout,solutionLockLayout;
    private ImageView enter;
    private EditText editPwd;
    private TextView errorHint;
    private View lockView;
    /**
     * Non-null exactly while the overlay window is added; removeView resets it to null, so the
     * next createFloatView builds and adds a fresh window.
     */
    public static WindowManager.LayoutParams params = null;
    // 透明度
    private static float ALPHA = 0.2f;
    /**
     * Context from the first getInstance call; used for the WindowManager and the stored password
     * lookup.
     */
    private Context mContext;
    //大屏锁屏 解锁的监听
    private FloatViewListener mListener;
    private ImageView ivLock;


    /**
     * Double-checked creation: only the first caller's context is kept, and later calls ignore
     * their argument.
     */
    public static FloatView getInstance(Context mContext) {
        if (instance == null) {
            synchronized (FloatView.class) {
                if (instance == null) {
                    instance = new FloatView(mContext);
                }
            }
        }
        return instance;
    }

    public FloatView(Context context) {
        mContext = context;
    }

    public static WindowManager getWindowManager() {
        return wmView;
    }

    /**
     * Returns at once if the window already exists, so repeated calls do not add a second overlay.
     */
    public FloatView createFloatView(Context context, int width, int height) {
        if (params != null) {
            return instance;
        }
        wmView = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        lockView = LayoutInflater.from(context).inflate(R.layout.lock_screen_view, null);
        lockScLayout = lockView.findViewById(R.id.lockLayout);
        resetLayout = lockView.findViewById(R.id.resetLayout);
        eyeLayout = lockView.findViewById(R.id.eyeLayout);
        lockLayout = lockView.findViewById(R.id.lock_layout);
        brightnessLayout = lockView.findViewById(R.id.brightLayout);
        transparentLayout = lockView.findViewById(R.id.transparentLayout);
        ivLock = lockView.findViewById(R.id.iv_lock);
        solutionLockLayout = lockView.findViewById(R.id.solution_lock_layout);

        lockLayout.setOnClickListener(this);
        resetLayout.setOnClickListener(this);
        enter = lockView.findViewById(R.id.lock_enter);
        enter.setOnClickListener(this);
        editPwd = lockView.findViewById(R.id.lock_edit);
        errorHint = lockView.findViewById(R.id.tv_error);

        // Hides the error hint as soon as the user edits the password after a failed attempt.
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                errorHint.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Pressing Done on the keyboard runs the same check as tapping the enter button; returning
        // false keeps the default editor action handling.
        editPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    enter.performClick();
                }
                return false;
            }
        });

        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        params.format = PixelFormat.RGBA_8888;
        // No FLAG_NOT_FOCUSABLE here, so the window can take focus and receive keyboard input for
        // the password field.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // Fixed pixel size replaces the MATCH_PARENT values given to the constructor.
        params.width = 3840;
        params.height = 2160;
        Log.e("锁屏宽高", params.width + ",,," + params.height);
        wmView.addView(lockView, params);
        return instance;
    }

    /**
     * Moves the window up by the status bar height so the overlay also covers that strip; does
     * nothing before the window exists.
     */
    public void updateXy() {
        if (params == null) {
            return;
        }
        int height = Utils.getStatusBarHeight(lockView);
        params.y = -height;
        wmView.updateViewLayout(lockView, params);
    }

    /**
     * 关闭锁屏界面匹配显示
     */
    public void closeLock() {
        if (wmView != null) {
            // If the lock screen is the only layer left, the whole window is removed instead of
            // just hiding it.
            if (eyeLayout.getVisibility() == View.GONE && resetLayout.getVisibility() == View.GONE && brightnessLayout.getVisibility() == View.GONE && transparentLayout.getVisibility() == View.GONE) {
                removeView();
            } else {
                lockScLayout.setVisibility(View.GONE);
                // With no tint or dim layer showing, the flags set by openRest or openTransparent
                // are left as they are.
                if ((eyeLayout == null || eyeLayout.getVisibility() != View.VISIBLE)
                        && (brightnessLayout == null || brightnessLayout.getVisibility() != View.VISIBLE)) {
                    return;
                }
                if (resetLayout != null && resetLayout.getVisibility() == View.GONE) {
                    if (transparentLayout != null && transparentLayout.getVisibility() == View.GONE) {
                        // Only tint or dim layers remain, so the window stops taking touches and
                        // input reaches the apps behind it. The flags are replaced, not combined.
                        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                        wmView.updateViewLayout(lockView, params);
                    }
                }
            }
        }
    }

    /**
     * 移除
     */
    private void removeView() {
        // Clears wmView and params together, so every close method's wmView check and
        // createFloatView's params check see the window as gone.
        if (wmView != null) {
            wmView.removeView(lockView);
            wmView = null;
            params = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lock_layout) {
            lockLayout.setVisibility(View.GONE);
            solutionLockLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.resetLayout) {
            closeRest();
        } else {
            // The only other registered listener is the enter button. The input is compared with
            // the stored password, or with a default when none is stored.
            SharedPrefUtil spUtil = new SharedPrefUtil(mContext, Constants.SP_NAME);
            String password = spUtil.getString(Constants.SP_PWD, "123456");
            String inputPwd = editPwd.getText().toString();
            if (inputPwd != null && password.equals(inputPwd)) {
                // closeLock runs before the listener is notified, so the lock layer is already
                // hidden when onClickUnLock fires.
                closeLock();
                if (mListener != null) mListener.onClickUnLock();
            } else {
                // Clearing the field fires the text watcher, which hides the hint; making the hint
                // visible afterwards keeps it on screen.
                editPwd.setText("");
                errorHint.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 关闭眼睛矫正界面匹配显示
     */
    public void closeEye() {
        if (wmView != null) {
            // Hiding the eye layer leaves the flags unchanged, even if only the dim layer is left.
            if (lockScLayout.getVisibility() == View.GONE && resetLayout.getVisibility() == View.GONE && brightnessLayout.getVisibility() == View.GONE && transparentLayout.getVisibility() == View.GONE) {
                removeView();
            } else {
                eyeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 关闭护眼
     */
    public void closeRest() {
        if (wmView != null) {
            // Same pattern as closeLock: remove the window if the rest layer was the last one
            // shown, otherwise hide it and release touches when only tint or dim remains.
            if (lockScLayout.getVisibility() == View.GONE && eyeLayout.getVisibility() == View.GONE && brightnessLayout.getVisibility() == View.GONE && transparentLayout.getVisibility() == View.GONE) {
                removeView();
            } else {
                resetLayout.setVisibility(View.GONE);
                if ((eyeLayout.getVisibility() == View.VISIBLE || brightnessLayout.getVisibility() == View.VISIBLE) && lockScLayout.getVisibility() == View.GONE && transparentLayout.getVisibility() == View.GONE) {
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                    wmView.updateViewLayout(lockView, params);
                }
            }
        }
    }

    /**
     * 锁屏
     */
    public void lock() {
        // Always starts from the tap target with the password form hidden and empty, and restores
        // the touch-capturing flags even if a tint had made the window untouchable.
        lockScLayout.setVisibility(View.VISIBLE);
        lockLayout.setVisibility(View.VISIBLE);
        solutionLockLayout.setVisibility(View.GONE);
        editPwd.setText("");
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        wmView.updateViewLayout(lockView, params);
    }

    /**
     * 眼睛矫正
     *
     * @param degree 0-100
     */
    public void openEye(int degree) {
        // Scales the cap ALPHA by degree; for example, degree 50 gives 0.2 × 0.5 = 0.1, and degree
        // 100 gives the maximum of 0.2.
        eyeLayout.setAlpha(ALPHA * ((float) degree / 100));
        eyeLayout.setVisibility(View.VISIBLE);
        // While the lock or rest layer is up, the window keeps capturing touches; otherwise the
        // tint lets them through.
        if (lockScLayout.getVisibility() == View.GONE && resetLayout.getVisibility() == View.GONE) {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        wmView.updateViewLayout(lockView, params);
    }

    /**
     * 屏幕亮度
     * 暗一些
     *
     * @param degree 0-100
     */
    public void openBrightness(int degree) {
        // Example: degree 30 gives alpha 0.7, so a lower degree means a darker cover, and degree
        // 100 makes the layer fully transparent.
        brightnessLayout.setAlpha(1 - degree / 100F);//（值越大越暗）
        brightnessLayout.setVisibility(View.VISIBLE);
        // 在护眼和锁屏 关闭的情况下 放开焦点 和 触摸
        if (lockScLayout.getVisibility() == View.GONE && resetLayout.getVisibility() == View.GONE) {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        wmView.updateViewLayout(lockView, params);
    }

    public void openRest() {
        resetLayout.setVisibility(View.VISIBLE);
        // Restores the touch-capturing flags, so a window left untouchable by a tint blocks input
        // again while this layer shows.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        wmView.updateViewLayout(lockView, params);
    }

    public void openTransparent() {
        transparentLayout.setVisibility(View.VISIBLE);
        // Same flags as openRest: the transparent layer also captures touches.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        wmView.updateViewLayout(lockView, params);
    }

    public void closeTransparent() {
        if (wmView != null) {
            if (lockScLayout.getVisibility() == View.GONE && eyeLayout.getVisibility() == View.GONE && brightnessLayout.getVisibility() == View.GONE && resetLayout.getVisibility() == View.GONE) {
                removeView();
            } else {
                transparentLayout.setVisibility(View.GONE);
                // Release touches only if a tint or dim layer is still shown and neither the lock
                // nor the rest layer is.
                if ((eyeLayout.getVisibility() == View.VISIBLE || brightnessLayout.getVisibility() == View.VISIBLE) && lockScLayout.getVisibility() == View.GONE && resetLayout.getVisibility() == View.GONE) {
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                    wmView.updateViewLayout(lockView, params);
                }
            }
        }
    }

    /**
     * A single listener is kept; a new one replaces the old.
     */
    public void setOnFloatViewListener(FloatViewListener listener){
        mListener = listener;
    }

    /**
     * 解锁回调
     */
    public interface FloatViewListener {
        void onClickUnLock();
    }

}
