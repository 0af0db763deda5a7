package com.edu.classroom.edulibrary.effects;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 淡入：透明度 0 -> 1
 */
public class FadeIn extends BaseEffects {

    @Override
    protected void setupAnimation(AnimatorSet animatorSet, View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1));
    }
}
