/*
 * Checks, under Robolectric, that the launcher opens MainActivity with the expected title, icon
 * and layout contents. Each test gets a fresh activity from Launch.start(), so the checks also
 * depend on the manifest's launcher entry. Text views are compared against the string resources
 * they should show, and image buttons against the drawable they were created from. The request
 * fields must keep the text typed into them. The last test walks every nested class of R and
 * checks that each id found in the packed resources maps back to its own package, type and name.
 */
package nl.drabezo.radio_zwetsbal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import java.lang.reflect.Field;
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

    /**
     * The cast needs viewId to name a TextView or a subclass, such as Button or EditText.
     */
    private void assertShows(int viewId, int stringId) {
        assertEquals(activity.getString(stringId), ((TextView) activity.findViewById(viewId)).getText().toString());
    }

    @Test
    public void launcherStartsMainScreen() {
        assertSame(MainActivity.class, activity.getClass());
        assertNotNull(activity.<ScrollView>findViewById(R.id.scroll));
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(R.mipmap.icon, activity.getApplicationInfo().icon);
    }

    @Test
    public void introductionShowsTextAndButtons() {
        assertShows(R.id.introText, R.string.introText);
        assertShows(R.id.CallButton, R.string.call);
        assertShows(R.id.myButton, R.string.facebook);
    }

    @Test
    public void listenShowsStatusButtonsAndProgrammeDetails() {
        // The status view must start with no text at launch.
        assertEquals("", activity.<TextView>findViewById(R.id.statusView).getText().toString());
        ImageButton play = activity.findViewById(R.id.playButton);
        ImageButton stop = activity.findViewById(R.id.stopButton);
        // The shadow records which drawable resource id created each button image, so the check
        // compares resources rather than pixels.
        assertEquals(R.drawable.play, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.stop, shadowOf(stop.getDrawable()).getCreatedFromResId());
        assertShows(R.id.labelRadioProgramName, R.string.radioProgramName);
        assertShows(R.id.labelRadioProgramTime, R.string.radioProgramTime);
        assertShows(R.id.labelRadioProgramDjs, R.string.radioProgramDjs);
    }

    @Test
    public void requestLabelsShowTheirStringsAndFieldsKeepTypedText() {
        // Each row holds the label's view id, the label's string id and the id of the matching
        // edit field.
        int[][] rows = {
            {R.id.labelRequestName, R.string.requestName, R.id.editRequestName},
            {R.id.labelRequestEmail, R.string.requestEmail, R.id.editRequestEmail},
            {R.id.labelRequestTelNumber, R.string.requestTelNumber, R.id.editRequestTelNumber},
            {R.id.labelRequestArtist, R.string.requestArtist, R.id.editRequestArtist},
            {R.id.labelRequestTitel, R.string.requestTitle, R.id.editRequestTitle},
            {R.id.labelRequestFor, R.string.requestFor, R.id.editRequestFor},
            {R.id.labelRequestMessage, R.string.requestMessage, R.id.editRequestMessage},
        };
        for (int[] row : rows) {
            assertShows(row[0], row[1]);
            EditText field = activity.findViewById(row[2]);
            // The typed text includes the field id, so each row writes a distinct value.
            field.setText("typed " + row[2]);
            assertEquals("typed " + row[2], field.getText().toString());
        }
        assertShows(R.id.buttonRequestSend, R.string.requestSend);
    }

    @Test
    public void everyPackedResourceResolvesUnderItsOwnId() throws IllegalAccessException {
        Resources resources = activity.getResources();
        int resolved = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Non-int fields are skipped, and so is R.styleable, whose int fields are
                // attribute indices rather than resource ids.
                if (field.getType() != int.class || type == R.styleable.class) {
                    continue;
                }
                String name;
                // Ids missing from the packed resource table throw NotFoundException; they are
                // skipped and not counted.
                try {
                    name = resources.getResourceName(field.getInt(null));
                } catch (Resources.NotFoundException absent) {
                    continue;
                }
                // The name must read package:type/entry. For example, field main in R.layout must
                // resolve to the package name followed by ":layout/main".
                assertEquals(activity.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(), name);
                resolved++;
            }
        }
        // This pins the number of ids that resolved, so adding or removing a resource changes the
        // count and this value must change with it.
        assertEquals(61, resolved);
    }
}
