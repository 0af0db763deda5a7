package com.edu.classroom.edulibrary.effects;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * 对话框进入动画的基类：子类在setupAnimation中向AnimatorSet添加动画
 */
public abstract class BaseEffects {
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    private AnimatorSet mAnimatorSet = new AnimatorSet();

    protected abstract void setupAnimation(AnimatorSet animatorSet, View view);

    public void start(View view) {
        setupAnimation(mAnimatorSet, view);
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.start();
    }

    public BaseEffects setDuration(long duration) {
        this.mDuration = duration;
        return this;
    }
}
