package com.lanrinex.makunatlib.util;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;

/** Slide-in panels of the reader. */
public class Animation {
    private final Context context;

    public Animation(Context context) {
        this.context = context;
    }

    /** Slides from one panel to the other: "from" leaves to the left, "to" comes in from the right. */
    public void leftRightAnimation(View from, View to) {
        TranslateAnimation out = new TranslateAnimation(0, -from.getWidth(), 0, 0);
        out.setDuration(300);
        from.startAnimation(out);
        from.setVisibility(View.GONE);
        TranslateAnimation in = new TranslateAnimation(to.getWidth() > 0 ? to.getWidth() : from.getWidth(), 0, 0, 0);
        in.setDuration(300);
        to.setVisibility(View.VISIBLE);
        to.startAnimation(in);
    }

    /** Shows the menu over the main view if hidden, hides it if shown. */
    public void showhideAnimation(View main, View menu) {
        boolean show = menu.getVisibility() != View.VISIBLE;
        TranslateAnimation a = show ? new TranslateAnimation(-main.getWidth(), 0, 0, 0)
                : new TranslateAnimation(0, -menu.getWidth(), 0, 0);
        a.setDuration(300);
        menu.setVisibility(show ? View.VISIBLE : View.GONE);
        menu.startAnimation(a);
    }
}
