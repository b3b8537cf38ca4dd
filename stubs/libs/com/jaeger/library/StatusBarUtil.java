// Stand-in for com.jaeger.statusbarutil's StatusBarUtil, which no registry here serves: only what this app calls.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lays the content out under a transparent status bar, draws a black veil of the given alpha
 * over the status bar area, and pushes a chosen view down by the status bar's height.
 */
public final class StatusBarUtil {

    /** Id of the translucent view added on top of the decor view. */
    private static final int FAKE_STATUS_BAR_ID = View.generateViewId();

    /** Views already pushed down, so a second call does not push them again. */
    private static final Map<View, Boolean> OFFSET_VIEWS =
            Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    private StatusBarUtil() {
    }

    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        // A null activity makes this stub return without doing anything, unlike the library, which
        // calls getWindow() on the activity straight away and so throws on null.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // The content must reach under the status bar instead of being padded below it.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(false);
        }

        int height = getStatusBarHeight(activity);
        addTranslucentView(decor, statusBarAlpha, height);
        if (needOffsetView != null) {
            pushDown(needOffsetView, height);
        }
    }

    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTranslucentForImageView(activity, statusBarAlpha, needOffsetView);
    }

    /** Dark status bar icons, for a light background. */
    public static void setLightMode(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = window.getDecorView().getWindowInsetsController();
            if (controller == null) {
                controller = window.getInsetsController();
            }
            if (controller != null) {
                controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                return;
            }
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static void addTranslucentView(View decor, int alpha, int height) {
        if (!(decor instanceof ViewGroup)) {
            return;
        }
        ViewGroup decorGroup = (ViewGroup) decor;
        int a = Math.max(0, Math.min(255, alpha));
        View fake = decorGroup.findViewById(FAKE_STATUS_BAR_ID);
        if (fake == null) {
            fake = new View(decor.getContext());
            fake.setId(FAKE_STATUS_BAR_ID);
            fake.setClickable(false);
            fake.setFocusable(false);
            decorGroup.addView(fake, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        fake.setBackgroundColor(Color.argb(a, 0, 0, 0));
        fake.setVisibility(View.VISIBLE);
        fake.bringToFront();
    }

    private static void pushDown(View view, int height) {
        if (OFFSET_VIEWS.containsKey(view)) {
            return;
        }
        OFFSET_VIEWS.put(view, Boolean.TRUE);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += height;
            view.setLayoutParams(lp);
        } else {
            // This stub gives a view whose layout params have no margins extra top padding and,
            // for a fixed height, a taller height, unlike the library, which casts the params to
            // MarginLayoutParams and so throws for such a view.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                    view.getPaddingRight(), view.getPaddingBottom());
            if (lp != null && lp.height > 0) {
                lp.height += height;
                view.setLayoutParams(lp);
            }
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id != 0) {
            int h = activity.getResources().getDimensionPixelSize(id);
            if (h > 0) {
                return h;
            }
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                activity.getResources().getDisplayMetrics());
    }
}
