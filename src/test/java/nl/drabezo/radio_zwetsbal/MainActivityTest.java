package nl.drabezo.radio_zwetsbal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.ScrollView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Activity activity;

    @Before
    public void startFromLauncher() throws ClassNotFoundException {
        activity = Launch.start();
    }

    @Test
    public void launcherStartsMainScreen() {
        assertSame(MainActivity.class, activity.getClass());
        assertNotNull(activity.<ScrollView>findViewById(R.id.scroll));
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(R.mipmap.icon, activity.getApplicationInfo().icon);
    }
}
