package com.edu.classroom.edulibrary.effects;

/**
 * 对话框动画类型
 */
public enum Effectstype {
    Fadein(FadeIn.class);

    private Class<? extends BaseEffects> effectsClazz;

    Effectstype(Class<? extends BaseEffects> clazz) {
        effectsClazz = clazz;
    }

    public BaseEffects getAnimator() {
        try {
            return effectsClazz.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Can not init animatorClazz instance", e);
        }
    }
}
