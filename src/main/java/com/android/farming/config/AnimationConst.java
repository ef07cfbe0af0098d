/*
 * Four shared TranslateAnimation objects that move a view by its own height. fromY and toY are
 * fractions of the view's height, so -1 is one full height above its place and 0 is its laid-out
 * position. Each is a single static instance, so every picker that starts one shares it, including
 * its duration.
 */
package com.android.farming.config;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Shared slide animations for pickers and panels. Callers set the duration before each start.
 * top*: the view slides down out of its top edge (open) or back up into it (close).
 * bottom*: the view slides up from its bottom edge (open) or back down (close).
 */
public class AnimationConst {

    public static Animation topOpen = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);

    public static Animation topClose = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);

    /**
     * Starts one height below (1) and ends in place (0); bottomClose runs the same path in
     * reverse.
     */
    public static Animation bottomOpen = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);

    public static Animation bottomClose = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
}
