/*
 * Builds an Adapter from parallel title and icon arrays and checks the row it makes for position
 * 1. That row should show the second title, a typeface other than the default, and the second
 * icon.
 */
package com.teltezo.alltamilnewspapers.AdapterClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltezo.alltamilnewspapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    @Test
    public void rowsShowTitleAndIconInTheBebasFont() {
        Application app = RuntimeEnvironment.getApplication();
        Adapter adapter = new Adapter(app, new String[] {"One", "Two"}, new Integer[] {R.drawable.img1, R.drawable.img2});
        View row = adapter.getView(1, null, new FrameLayout(app));

        TextView title = row.findViewById(R.id.ltv1);
        assertEquals("Two", title.getText().toString());
        // Only asserts that some custom typeface was applied, not which one.
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        // The icon is expected as the ImageView's background rather than its drawable, so the
        // check reads getBackground.
        assertEquals(R.drawable.img2, shadowOf(((ImageView) row.findViewById(R.id.liv1)).getBackground()).getCreatedFromResId());
    }
}
