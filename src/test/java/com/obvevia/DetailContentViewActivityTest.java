/*
 * Opens DetailContentViewActivity with the same five extras that the history and create screens
 * send. It then checks the shown fields, the code bitmap redrawn from the value in the format
 * named by Pr_Title, and the save, copy, search and share actions. The optional createid extra
 * marks an item as created, and only then does Save appear.
 */
package com.obvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.developerstock.qrbarcodescanner.R;
import com.obvevia.activities.DetailContentViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** One item shown and acted on. */
@RunWith(RobolectricTestRunner.class)
public class DetailContentViewActivityTest {

    private static DetailContentViewActivity show(String format, String value, boolean created) {
        // Value title, format, icon, date and value go under the keys the activity reads; only
        // Pr_Title and Actual_Value vary between tests.
        Intent intent = new Intent()
                .putExtra("Value_title", "Product")
                .putExtra("Pr_Title", format)
                .putExtra("Imagetype", R.drawable.ic_barcode)
                .putExtra("Value_Date", "Dec 17, 2026 10:00:00 AM")
                .putExtra("Actual_Value", value);
        if (created) {
            // 12 matches the createid that a created text item carries.
            intent.putExtra("createid", 12);
        }
        return Robolectric.buildActivity(DetailContentViewActivity.class, intent).setup().get();
    }

    private static String text(DetailContentViewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Bitmap code(DetailContentViewActivity activity) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.scanimage)).getDrawable();
        // A missing drawable means no code was drawn, which is what the failing-format tests check
        // for.
        return drawable == null ? null : drawable.getBitmap();
    }

    /** A text item shows its fields and its code redrawn as a 350x350 QR bitmap. */
    @Test
    public void textItemShowsItsFieldsAndItsCode() {
        DetailContentViewActivity activity = show("Text", "hello world", false);
        // Each extra lands in its own view: the date, the value, the value title in Texttype and
        // the format in qrcode_title.
        assertEquals("Dec 17, 2026 10:00:00 AM", text(activity, R.id.dateTextView));
        assertEquals("hello world", text(activity, R.id.textvalue));
        assertEquals("Product", text(activity, R.id.Texttype));
        assertEquals("Text", text(activity, R.id.qrcode_title));
        Bitmap bitmap = code(activity);
        assertEquals(350, bitmap.getWidth());
        assertEquals(350, bitmap.getHeight());
    }

    @Test
    public void barcodeIsDrawnInTheFormatItsTitleNames() {
        assertEquals(350, code(show("EAN_13", "5901234123457", false)).getHeight());

        // Thirteen letters cannot be encoded as EAN-13, so no image is set and a toast reports the
        // failure.
        assertNull(code(show("EAN_13", "ABCDEFGHIJKLM", false)));
        assertEquals("Could not Generate Bitmap", ShadowToast.getTextOfLatestToast());
    }

    /** Save shows for created items only and writes the PNG under external storage. */
    @Test
    public void saveShowsForCreatedItemsAndWritesThePng() {
        // Without createid the item counts as scanned, and Save stays hidden.
        assertEquals(View.GONE, show("Text", "scanned", false).findViewById(R.id.rv_save).getVisibility());

        DetailContentViewActivity activity = show("Text", "created", true);
        View save = activity.findViewById(R.id.rv_save);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        // The PNG lands in QrCodeImages under external storage; a non-empty file shows that the
        // bitmap was written.
        File png = new File(Environment.getExternalStorageDirectory(), "QrCodeImages/Image-QrImages.png");
        assertTrue(png.length() > 0);
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithNoCodeDrawnSaysItWasNotSaved() {
        DetailContentViewActivity activity = show("EAN_13", "ABCDEFGHIJKLM", true);
        activity.findViewById(R.id.rv_save).performClick();
        // With no bitmap on screen, the save fails and shows its own toast.
        assertEquals("Could not save Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copySearchAndShareCarryTheValue() {
        DetailContentViewActivity activity = show("Text", "find me", false);

        activity.findViewById(R.id.rv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the value into the first item of the primary clip.
        assertEquals("find me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.rv_Search).performClick();
        // Each click starts one activity, and getNextStartedActivity consumes it, so search and
        // share are checked one after the other.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("find me", search.getStringExtra(SearchManager.QUERY));

        activity.findViewById(R.id.rv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share is wrapped in a chooser; the actual send intent, carrying the value, is the
        // chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("find me", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
