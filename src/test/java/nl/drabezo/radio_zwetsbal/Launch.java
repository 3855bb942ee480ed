/*
 * Starts the app through the same intent the home screen uses, running under Robolectric, and
 * prints the app label and every view in the window that has an id. MainActivityTest also calls
 * start(), so every test begins from the launcher entry instead of naming an activity class
 * directly. print walks the view tree depth first, from the window's decor view down.
 */
package nl.drabezo.radio_zwetsbal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the home screen does and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Resolves the launcher activity of the app's package, starts it and returns it. */
    static Activity start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager builds this intent from the manifest's launcher entry, so the class
        // started follows the manifest rather than a hard-coded name.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, so its layout is inflated
        // before the caller looks at it.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void main() throws ClassNotFoundException {
        Activity activity = start();
        System.out.println("label: " + activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Views without an id are not printed, but the loop below still visits their children.
        if (view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + " "
                    + view.getClass().getSimpleName()
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
