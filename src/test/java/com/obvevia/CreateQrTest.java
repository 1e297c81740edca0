/*
 * Drives CreateQRActivity's list of twenty kinds and CreateQrDataActivity's form under
 * Robolectric, checking what each submission stores and which screen it opens. Each test starts
 * from a reset DatabaseHelper, fills fields through submit and reads the stored rows back through
 * Db.rows. The integer extra posotion chooses the kind: these cases use 1 for text, 4 for SMS, 9
 * for EAN-13, 11 for UPC-A, 12 for Code 39 and 13 for Code 93.
 */
package com.obvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.developerstock.qrbarcodescanner.R;
import com.obvevia.Entity.Student;
import com.obvevia.activities.CreateQRActivity;
import com.obvevia.activities.CreateQrDataActivity;
import com.obvevia.activities.DetailContentViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateQrTest {

    @Before
    public void setUp() throws Exception {
        // The helper is static, so without this reset, rows from an earlier test would show up
        // here.
        Db.reset();
    }

    private static CreateQrDataActivity form(int position) {
        // The extra key is spelled exactly as the activity reads it; setup runs the form through
        // resume.
        Intent intent = new Intent().putExtra("posotion", position);
        return Robolectric.buildActivity(CreateQrDataActivity.class, intent).setup().get();
    }

    /** Types each value into the field with that id, then taps the create button. */
    private static void submit(CreateQrDataActivity activity, Object... idsAndValues) {
        // Arguments come in id, value pairs, so the loop steps by two; with no arguments it only
        // taps the button.
        for (int i = 0; i < idsAndValues.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndValues[i])).setText((String) idsAndValues[i + 1]);
        }
        activity.findViewById(R.id.Db_button).performClick();
    }

    private static String storedValue(CreateQrDataActivity activity, int id, String typed) {
        submit(activity, id, typed);
        List<Student> rows = Db.rows();
        // The newest row is the last one, so repeated submissions in one test each read their own
        // result. Null means nothing was stored, as happens for a rejected code.
        return rows.isEmpty() ? null : rows.get(rows.size() - 1).getActualvalue();
    }

    /** The 20 kinds are listed and a tap opens the form with its position. */
    @Test
    public void listsTwentyKindsAndOpensTheTappedOne() {
        CreateQRActivity activity = Robolectric.buildActivity(CreateQRActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_create);
        assertEquals(20, list.getAdapter().getItemCount());
        // A RecyclerView creates view holders only during layout. 4000 pixels of height leaves
        // room for row 9, so findViewHolderForAdapterPosition does not return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);

        list.findViewHolderForAdapterPosition(9).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateQrDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("posotion", -1));
    }

    /** A text entry is stored and opens the detail screen with its extras. */
    @Test
    public void textEntryIsStoredAndShown() {
        CreateQrDataActivity activity = form(1);
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildCount());

        submit(activity, R.id.createqr_1, "hello world");

        List<Student> rows = Db.rows();
        assertEquals(1, rows.size());
        assertEquals("hello world", rows.get(0).getActualvalue());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailContentViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Text", next.getStringExtra("Value_title"));
        assertEquals("Text", next.getStringExtra("Pr_Title"));
        assertEquals(R.drawable.ic_text, next.getIntExtra("Imagetype", -1));
        assertEquals(rows.get(0).getDate(), next.getStringExtra("Value_Date"));
        assertEquals("hello world", next.getStringExtra("Actual_Value"));
        // 12 is the createid a created item carries; the detail screen shows Save only when it is
        // present.
        assertEquals(12, next.getIntExtra("createid", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldShowsItsErrorAndStoresNothing() {
        CreateQrDataActivity activity = form(1);
        submit(activity);
        assertEquals("Enter Text", ((EditText) activity.findViewById(R.id.createqr_1)).getError().toString());
        assertTrue(Db.rows().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void ean13AppendsItsCheckDigit() {
        // Worked example: weights 1,3,1,3 and so on over 590123412345 give
        // 5+27+0+3+2+9+4+3+2+9+4+15 = 83, and 90 - 83 = 7 is appended.
        assertEquals("5901234123457", storedValue(form(9), R.id.createqr_1, "590123412345"));
        // The weighted sum of these twelve digits is 80, a multiple of 10: the check digit is 0.
        assertEquals("5901234123440", storedValue(form(9), R.id.createqr_1, "590123412344"));
    }

    @Test
    public void upcAStoresOnlyAValidCode() {
        // For 03600029145, three times the odd-position digits (0+6+0+2+1+5 = 14, so 42) plus the
        // even-position ones (3+0+0+9+4 = 16) gives 58, so the check digit is 2. A final 3 is
        // rejected, and nothing is stored.
        assertNull(storedValue(form(11), R.id.createqr_1, "036000291453"));
        assertEquals("036000291452", storedValue(form(11), R.id.createqr_1, "036000291452"));
    }

    @Test
    public void code39IsStored() {
        CreateQrDataActivity activity = form(12);
        assertEquals("CODE-39", storedValue(activity, R.id.createqr_notes, "CODE-39"));
        assertEquals("CODE_39", Db.rows().get(0).getPermanat_title());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void code93CannotBeGenerated() {
        assertNull(storedValue(form(13), R.id.createqr_notes, "ABC"));
        // The form reports the failure with a toast instead of storing a row.
        assertEquals("can not generate", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsJoinsItsFieldsWithNewlines() {
        submit(form(4), R.id.createqr_1, "5550100", R.id.createqr_notes, "on my way");
        // The number field comes first, then the message, joined by a single newline.
        assertEquals("5550100\non my way", Db.rows().get(0).getActualvalue());
    }
}
