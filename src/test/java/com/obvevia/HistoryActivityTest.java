/*
 * Seeds the database through DatabaseQueryClass, opens HistoryActivity, and checks that each row
 * is listed and that tapping one sends its stored fields to DetailContentViewActivity. An empty
 * table gives an empty list.
 */
package com.obvevia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developerstock.qrbarcodescanner.R;
import com.obvevia.Entity.Student;
import com.obvevia.ORM.DatabaseQueryClass;
import com.obvevia.activities.DetailContentViewActivity;
import com.obvevia.activities.HistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every stored row is listed and a tap opens its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        // The helper is static, so it is reset before each test to start from an empty table.
        Db.reset();
    }

    private static RecyclerView list(HistoryActivity activity) {
        RecyclerView list = activity.findViewById(R.id.historyRecyclerView);
        // The list creates view holders only after it is measured and laid out; 800 pixels is tall
        // enough for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void listsStoredRowsAndOpensTheTappedOne() {
        DatabaseQueryClass db = new DatabaseQueryClass(RuntimeEnvironment.getApplication());
        db.insertStudent(new Student("URL", "URL", R.drawable.ic_link, "Dec 1, 2026", "https://example.org", 0));
        // Because the list keeps the stored order, the barcode row, inserted second, lands at
        // adapter position 1.
        db.insertStudent(new Student("Product", "EAN_13", R.drawable.ic_barcode, "Dec 2, 2026", "5901234123457", 0));

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        // Each row's label is the stored actual value, not the title.
        assertEquals("5901234123457", ((TextView) second.itemView.findViewById(R.id.album_name)).getText().toString());

        second.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailContentViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Product", next.getStringExtra("Value_title"));
        assertEquals("EAN_13", next.getStringExtra("Pr_Title"));
        // The extras hold the tapped row's own fields, so the detail screen shows that row and not
        // the first one.
        assertEquals(R.drawable.ic_barcode, next.getIntExtra("Imagetype", -1));
        assertEquals("Dec 2, 2026", next.getStringExtra("Value_Date"));
        assertEquals("5901234123457", next.getStringExtra("Actual_Value"));
    }

    @Test
    public void emptyHistoryListsNothing() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // With no rows the adapter has no items; nothing fails.
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }
}
