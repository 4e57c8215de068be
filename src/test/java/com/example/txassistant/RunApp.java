/*
 * Runs the app the way a user would see it, on Robolectric's simulated clock with native graphics.
 * run starts the launcher activity and then advances the main looper in 100 ms steps. After each
 * step it checks for an activity the app has started. When it finds one, it captures the current
 * screen, stops that activity and launches the new one with the same intent. show captures a
 * screen by drawing the activity's window and any showing dialogs into one bitmap, and it uses
 * printTexts to print the visible texts depth first. The screens field numbers the captures across
 * the run.
 */
package com.example.txassistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Runs the app as its host does (not a test; surefire leaves it out): mvn -q test -Dtest=RunApp
 * Starts the server replacement, launches the manifest's launcher activity and lets the app go on, following the
 * activities it starts, until it waits for the user (10 s of app time with no new screen); prints the visible texts
 * of each screen and saves it as target/screen-N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    /**
     * App time that must pass with no new activity before the run ends: each loop pass counts 100
     * ms, so 100 passes in a row without a start end the run.
     */
    private static final long QUIET_MS = 10_000;
    /**
     * Incremented inside show before it is used, so the first capture is screen 1 and the printed
     * header matches the file name.
     */
    private int screens;

    @Test
    public void run() throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher activity; if the package declares none, this is null and launch
        // fails on getComponent.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = launch(intent);
        long quiet = 0;
        // Also stops when the current activity finishes without starting another, since nothing
        // would be left to follow.
        while (quiet < QUIET_MS && !controller.get().isFinishing()) {
            // Runs every main-looper task due within the next 100 ms of simulated time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Gives work on other threads real time to finish and post its results back to the
            // main looper before the next step.
            Thread.sleep(10);
            // Counts app time, not wall time, so QUIET_MS is measured on the simulated clock.
            quiet += 100;
            // Taking the intent removes it from the queue; intents without a component, such as
            // implicit ones, are dropped and not followed.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // Captured before pause so the image shows the screen that led to the new
                // activity.
                show(controller.get());
                controller.pause().stop();
                // An activity that did not finish itself stays stopped, as it would in the back
                // stack; only finishing ones are destroyed.
                if (controller.get().isFinishing()) controller.destroy();
                controller = launch(next);
                quiet = 0;
            }
        }
        // The screen left waiting for the user when the loop ends.
        show(controller.get());
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        // Resolves the activity class from the intent's explicit component; an unknown class name
        // propagates as ClassNotFoundException.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // decor view is laid out and has a size before show draws it.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Prints the texts of the activity's window and of the dialogs over it, and draws them into one PNG. */
    private void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("=== Screen " + ++screens + ": " + name);
        // With the qualifiers 360x640 dp at xhdpi (2x), the decor is about 720 by 1280 pixels; a
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Paints a white base so areas the window leaves transparent show as white in the PNG.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        printTexts(decor);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Skips any dialog in the list that is no longer showing.
            if (!dialog.isShowing()) continue;
            View d = dialog.getWindow().getDecorView();
            System.out.println("--- dialog");
            printTexts(d);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // Imitates the system dim behind a dialog: a dimAmount of 0.6 gives alpha 153 (0.6 ×
            // 255), which is drawn as black over everything already on the canvas.
            if ((attributes.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (attributes.dimAmount * 255), 0, 0, 0));
            }
            // save and restore keep each dialog's translation from shifting the next one.
            canvas.save();
            // Centres the dialog: a 720 px wide decor and a 600 px wide dialog give an x offset of
            // 60.
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, so the files land in the build's target
        // folder when Maven runs from the project root.
        File file = new File("target", "screen-" + screens + "-" + name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(" + file + ")");
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) return;
        // A WebView's page has no TextViews, so it is reported by the URL it last loaded.
        if (view instanceof WebView) System.out.println("[page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            // Falls back to the hint when the text is empty; the hint may also be null, which the
            // next line guards.
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            // Only an empty EditText's hint is put in brackets, to set a placeholder apart from
            // typed text.
            if (s != null && s.length() > 0) System.out.println(view instanceof EditText && t.getText().length() == 0 ? "[" + s + "]" : s);
        }
        if (view instanceof ViewGroup) {
            // Recurses in child order, so texts print top-down in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
