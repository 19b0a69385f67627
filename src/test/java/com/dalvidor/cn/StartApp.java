/*
 * Resolves the launcher class from the package manager's launch intent, so it follows whatever
 * activity the manifest marks as launcher. It then builds that activity visible and paints its
 * decor view into a bitmap. Any dialog showing at that point is laid out at screen size and drawn
 * over a dimmed layer. The visible texts of both are printed before the PNG is written.
 */
package com.dalvidor.cn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test suite): the backend stand-in on this machine,
 * then the manifest's launcher activity under Robolectric. Prints the texts on screen and writes
 * target/start-screen.png (blank unless run with -Drobolectric.graphicsMode=NATIVE, whose native
 * library Robolectric ships for x86_64 Linux only).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + TestSupport.SERVER.url());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so the decor view has a real size; Bitmap.createBitmap
        // rejects a width or height of zero.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        // Taken right after setup, so it is the dialog the launcher opened while starting, if any.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("screen: " + launcher.getSimpleName() + texts(screen));
        if (dialog != null && dialog.isShowing()) {
            View content = dialog.getWindow().getDecorView();
            // The dialog's window is not drawn with the activity's, so its decor is measured and
            // laid out at the screen's size by hand before drawing.
            content.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
            content.layout(0, 0, screen.getWidth(), screen.getHeight());
            // Alpha 120 of 255 darkens the screen by about 47 percent under the dialog.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            content.draw(canvas);
            System.out.println("dialog: " + texts(content));
        }
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start-screen.png");
    }

    /**
     * Walks the tree depth first in child order, adding " [text]" for each TextView with text that
     * is shown. isShown also checks the ancestors, so texts in hidden branches are left out.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() > 0 && view.isShown() ? " [" + text + "]" : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
