/*
 * Exercises the paper list that MainActivity shows: the full table of papers with their icons, the
 * settings dialog that saves which papers to show, and the analytics hits sent for taps. Each test
 * starts from a newly built MainActivity whose main looper has been idled, so posted setup work
 * has run before the list is read.
 */
package com.teltezo.alltamilnewspapers.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltezo.alltamilnewspapers.ActivityClass.MainActivity;
import com.teltezo.alltamilnewspapers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllNewsListFragmentTest {

    private MainActivity main;
    private ListView list;

    @Before
    public void openMainActivity() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        list = main.findViewById(R.id.listview1);
    }

    private String rowText(int position) {
        // Builds a new row view from the adapter for the position instead of reading a visible
        // child, so rows that are off screen can be checked too.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.ltv1)).getText().toString();
    }

    @Test
    public void listsEveryPaperWithItsIconInTableOrderAndAsksForABanner() {
        assertEquals(15, list.getCount());
        assertEquals("தினமலர்", rowText(0));
        assertEquals("தின பூமி", rowText(14));
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(R.drawable.img3, shadowOf(((ImageView) first.findViewById(R.id.liv1)).getDrawable()).getCreatedFromResId());
        // Only checks that something was logged under the "Ads" tag, as the sign of a banner
        // request.
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    @Test
    public void settingsSaveTheCheckedPapersAndKeepThemWhenNoneIsChecked() {
        main.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = dialog.findViewById(R.id.dialog_listview);
        assertEquals(15, rows.getCheckedItemCount());
        rows.clearChoices();
        rows.setItemChecked(1, true);
        rows.setItemChecked(7, true);
        dialog.findViewById(R.id.b1).performClick();

        // With rows 1 and 7 checked, their titles are saved in table order as one comma-separated
        // string under the MyUserChoice key.
        String saved = "தினகரன்,தினமணி";
        assertEquals(saved, main.getSharedPreferences("MyUserChoice", Context.MODE_PRIVATE).getString("MyUserChoice", null));
        assertEquals(2, list.getCount());
        // The list shrinks to the two saved papers, and the row-7 paper now sits at position 1.
        assertEquals("தினமணி", rowText(1));

        main.findViewById(R.id.fab).performClick();
        dialog = ShadowDialog.getLatestDialog();
        rows = dialog.findViewById(R.id.dialog_listview);
        assertEquals(2, rows.getCheckedItemCount());
        // The dialog reopens with the saved choice, so the paper that was row 7 is checked again.
        assertTrue(rows.isItemChecked(7));
        rows.clearChoices();
        // Confirming with nothing checked must leave both the stored choice and the list as they
        // were.
        dialog.findViewById(R.id.b1).performClick();

        assertEquals(saved, main.getSharedPreferences("MyUserChoice", Context.MODE_PRIVATE).getString("MyUserChoice", null));
        assertEquals(2, list.getCount());
    }

    @Test
    public void tapsOnAPaperAndOnSettingsAreSentToAnalytics() {
        shadowOf(list).performItemClick(7);
        main.findViewById(R.id.fab).performClick();

        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("GAv4");
        // Exactly two hits arrive, the paper tap first and the settings tap second.
        assertEquals(2, hits.size());
        assertTrue(hits.get(0).msg.contains("தினமணி Newspaper Selected"));
        assertTrue(hits.get(1).msg.contains("Settings Clicked"));
    }
}
