package com.video.yx.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Test helpers: follow the screens an app opens, read what they show, save a picture. */
public final class Screens {

    private Screens() {
    }

    /** Opens the activity that `from` started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // a singleTop screen started from itself takes the intent in onNewIntent
            if (cls == from.getClass() && from.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP) {
                android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
                system.callActivityOnPause(from);
                system.callActivityOnNewIntent(from, intent);
                system.callActivityOnResume(from);
                return (T) from;
            }
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Prints the screen's name and texts (the start command's output). */
    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + ": " + texts(activity));
    }

    /** Draws the screen into a PNG file (real pixels under the native graphics mode). */
    public static void savePng(Activity activity, File file) throws Exception {
        savePng(activity.getWindow().getDecorView(), file);
    }

    /** Draws a dialog's window into a PNG file. */
    public static void savePng(android.app.Dialog dialog, File file) throws Exception {
        savePng(dialog.getWindow().getDecorView(), file);
    }

    private static void savePng(View root, File file) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from io threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met within 10 s");
    }

    /** Holds a finger on a view where it shows, long enough for a long press. */
    public static void longPress(View v) {
        waitForFrames(v::isShown);
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen) || seen.isEmpty()) throw new AssertionError(name(v) + " does not show on the screen");
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, seen.exactCenterX(), seen.exactCenterY(), 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(
                    android.view.ViewConfiguration.getTapTimeout() + android.view.ViewConfiguration.getLongPressTimeout() + 50));
        }
    }

    /**
     * Taps a view as a finger would, at the screen's size: scrolled to (as a user scrolls), it must show there, and the
     * touch goes to whatever lies at its centre.
     */
    public static void tap(View v) {
        scrollTo(v);
        Rect seen = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(seen) || seen.isEmpty()) {
            throw new AssertionError(name(v) + " does not show on the screen");
        }
        View root = v.getRootView();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, seen.exactCenterX(), seen.exactCenterY(), 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        // a list acts on its row's tap once the row has shown itself pressed
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration() + 17));
    }

    /** Drags a finger up from a view's centre, as a user pulls a list up to load more. */
    public static void pullUp(View v) {
        Rect seen = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(seen)) throw new AssertionError(name(v) + " does not show on the screen");
        float x = seen.exactCenterX(), y = seen.exactCenterY(), dp = v.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        float[] ys = {y, y - 20 * dp, y - 80 * dp, y - 160 * dp, y - 200 * dp, y - 200 * dp};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, ys[i], 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
        }
    }

    /** Scrolls a list to its last row, then drags a finger up over it, as a user pulls up at the end to load more. */
    public static void pullUpAtTheEnd(RecyclerView list) {
        waitForFrames(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitForFrames(() -> list.canScrollVertically(-1) && !list.canScrollVertically(1));
        pullUp(list);
    }

    /** A view of the window showing on top that holds one (a dialog, a sheet or a popup over the screen). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T dialogView(int id) {
        List<View> roots = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return (T) v;
        }
        throw new AssertionError("no dialog shows view " + id);
    }

    /** Taps the words a window shows (the topmost window first), such as an item of a pop-up list. */
    public static void tapText(String text) {
        frame();
        List<View> roots = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            ArrayList<View> found = new ArrayList<>();
            roots.get(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(v -> !v.isShown() || !text.contentEquals(((TextView) v).getText()));
            // the words in sight first (a pager keeps its neighbour pages beside the screen)
            found.sort(java.util.Comparator.comparing(v -> !v.getGlobalVisibleRect(new Rect())));
            if (!found.isEmpty()) {
                tap(found.get(0));
                return;
            }
        }
        throw new AssertionError("no window shows " + text);
    }

    /** Whether the view shows whole where it stands (unscrolled): not cut by the screen, a list or a sheet. */
    public static boolean whole(View v) {
        frame();
        Rect seen = new Rect();
        return v.isShown() && v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth() && seen.height() == v.getHeight();
    }

    /** Whether the screen shows these words whole, unscrolled. */
    public static boolean showsWhole(Activity activity, String text) {
        return showsWhole(activity.getWindow().getDecorView(), text);
    }

    /** Whether the dialog shows these words whole, unscrolled. */
    public static boolean showsWhole(android.app.Dialog dialog, String text) {
        return showsWhole(dialog.getWindow().getDecorView(), text);
    }

    private static boolean showsWhole(View root, String text) {
        frame();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(v -> text.contentEquals(((TextView) v).getText()) && whole(v));
    }

    /** Scrolls a list to a row, as a user would, and taps it. */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitForFrames(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Scrolls to a view as a user would and checks it shows whole there (a row cut off by its list, an input at the window's edge fail). */
    public static void seeWhole(View v) {
        scrollTo(v);
        if (v.getHeight() == 0 || !whole(v)) {
            throw new AssertionError(name(v) + " does not show whole on the screen (" + v.getWidth() + "x" + v.getHeight() + ")");
        }
    }

    /** Scrolls the screen to a view, as a user scrolls, and waits until it stands still. */
    private static void scrollTo(View v) {
        frame();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        settle(v);
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
    }

    /**
     * Lets frames pass, each drawn as a screen draws it (pagers and scrollers move while they are drawn), until the view
     * stands still on the screen, as a user waits for a screen to stop moving before tapping it.
     */
    private static void settle(View v) {
        int[] last = null;
        for (int i = 0; i < 60; i++) {
            frame();
            View root = v.getRootView();
            android.graphics.Picture picture = new android.graphics.Picture();
            root.draw(picture.beginRecording(Math.max(1, root.getWidth()), Math.max(1, root.getHeight())));
            picture.endRecording();
            int[] at = new int[2];
            v.getLocationInWindow(at);
            if (last != null && last[0] == at[0] && last[1] == at[1]) return;
            last = at;
        }
    }

    private static String name(View v) {
        return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
    }

    /** Like waitFor, but lets the clock run a frame each turn so lists lay out their rows. */
    public static void waitForFrames(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
            return condition.getAsBoolean();
        });
    }
}
