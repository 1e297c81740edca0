/*
 * Runs ScanImageFragment inside a resumed MainActivity and feeds it results the way the camera or
 * an image picker would. Live Result objects go to handleResult, and picked files go to
 * onActivityResult with request code 1. Each accepted result must store exactly one row and open
 * DetailContentViewActivity with that row's fields; a rejected one must store nothing and start
 * nothing. The camera tests read the scanner view's private camera wrapper by reflection and wait
 * for its background open to finish.
 */
package com.obvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.developerstock.qrbarcodescanner.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.obvevia.Entity.Student;
import com.obvevia.activities.DetailContentViewActivity;
import com.obvevia.activities.MainActivity;
import com.obvevia.fragments.ScanImageFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.CameraWrapper;

/** The scanner as the launcher shows it: controls, live results and picked images. */
@RunWith(RobolectricTestRunner.class)
public class ScanImageFragmentTest {
    /**
     * Picked images are written to this folder, which is removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ScanImageFragment fragment;

    @Before
    public void setUp() throws Exception {
        Db.reset();
        // The phone's two cameras with the permission granted, and the beep's media, as
        // Robolectric needs them declared.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Ids 0 and 1 get facing 0 and 1, the back and front constants, so the switch button has a
        // second camera to move to.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
        }
        // The beep resource is declared with a duration of 50 ms and no preparation delay, so
        // playing it after a result works under Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.developerstock.qrbarcodescanner/" + R.raw.beep),
                new ShadowMediaPlayer.MediaInfo(50, 0));
        // The controller is kept so a test can pause the activity later.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        fragment = (ScanImageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.scan_container);
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    /** The camera the scanner view holds, once the camera thread has opened it (null when stopped). */
    private CameraWrapper camera(boolean wait) throws Exception {
        Field field = BarcodeScannerView.class.getDeclaredField("mCameraWrapper");
        field.setAccessible(true);
        // The loop polls up to 300 times at 10 ms each, about three seconds, idling the main
        // looper each time so that work the camera thread posts back can run. With wait false, the
        // field is read only once.
        for (int i = 0; i < 300 && wait && field.get(view(R.id.scannerview)) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (CameraWrapper) field.get(view(R.id.scannerview));
    }

    private int icon(int id) {
        // The resource id that the background drawable was created from shows which flash icon is
        // set.
        return ((ShadowDrawable) Shadow.extract(view(id).getBackground())).getCreatedFromResId();
    }

    private void assertDetailOpened(String title, String format, String value) {
        List<Student> rows = Db.rows();
        // Exactly one row is expected, because a result must not be stored twice.
        assertEquals(1, rows.size());
        assertEquals(title, rows.get(0).getValueTitle());
        assertEquals(format, rows.get(0).getPermanat_title());
        assertEquals(value, rows.get(0).getActualvalue());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailContentViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(title, next.getStringExtra("Value_title"));
        assertEquals(format, next.getStringExtra("Pr_Title"));
        // Each result checked through this helper carries the barcode icon as its image type.
        assertEquals(R.drawable.ic_barcode, next.getIntExtra("Imagetype", -1));
        assertEquals(rows.get(0).getDate(), next.getStringExtra("Value_Date"));
        assertEquals(value, next.getStringExtra("Actual_Value"));
    }

    private void assertNothingStored() {
        assertTrue(Db.rows().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Flash on and off, camera switch and back, camera stopped on pause. */
    @Test
    public void controlsSwitchFlashAndCameraAndPauseStopsTheCamera() throws Exception {
        // The scanner opens camera 0 first.
        assertEquals(0, camera(true).mCameraId);

        view(R.id.lightButton).performClick();
        assertEquals(R.drawable.ic_flash_on_black_24dp, icon(R.id.lightButton));
        assertEquals("Flashlight turned on", ShadowToast.getTextOfLatestToast());
        view(R.id.lightButton).performClick();
        assertEquals(R.drawable.ic_flash_off_black_24dp, icon(R.id.lightButton));
        assertEquals("Flashlight turned off", ShadowToast.getTextOfLatestToast());

        view(R.id.CameraPosition).performClick();
        // Each switch reopens the scanner on the other camera, so the id goes to 1 and then back
        // to 0.
        assertEquals(1, camera(true).mCameraId);
        view(R.id.CameraPosition).performClick();
        assertEquals(0, camera(true).mCameraId);

        controller.pause();
        // Pausing releases the camera, so the wrapper is read without waiting.
        assertNull(camera(false));
    }

    /** A live EAN-13 result is stored in its slot and shown. */
    @Test
    public void liveResultIsStoredAndShown() {
        fragment.handleResult(new Result("5901234123457", null, null, BarcodeFormat.EAN_13));
        // The format name is shown in a toast before the row is stored; an EAN-13 result gets the
        // title Product.
        assertEquals("Format EAN_13", ShadowToast.getTextOfLatestToast());
        assertDetailOpened("Product", "EAN_13", "5901234123457");
    }

    /** A live QR code lands in the slot of what it holds: plain text, a link, an address, a number. */
    @Test
    public void liveQrCodeLandsInTheSlotOfItsContent() {
        fragment.handleResult(new Result("hello", null, null, BarcodeFormat.QR_CODE));
        // Plain text gets Text as its permanent title, checked here from the stored row.
        assertEquals("Text", Db.rows().get(0).getPermanat_title());
        String[][] slots = {{"https://example.com/a", "URL"}, {"BEGIN:VCARD\nFN:Ann\nEND:VCARD", "Contact"},
                {"mailto:ann@example.com", "Email"}, {"tel:+15551234", "Phone"}};
        // Each kind of content opens the detail screen with its own format title and its text
        // unchanged: a link maps to URL, a vCard to Contact, mailto to Email and tel to Phone.
        for (String[] slot : slots) {
            fragment.handleResult(new Result(slot[0], null, null, BarcodeFormat.QR_CODE));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(slot[1], next.getStringExtra("Pr_Title"));
            assertEquals(slot[0], next.getStringExtra("Actual_Value"));
        }
    }

    @Test
    public void liveResultWithEmptyTextStoresNothing() {
        // Empty text is dropped before storing, whatever the format.
        fragment.handleResult(new Result("", null, null, BarcodeFormat.CODE_128));
        assertNothingStored();
    }

    private void pick(BitMatrix code) throws Exception {
        // Set bits become black pixels and unset bits white, giving a black-on-white PNG the
        // decoder can read.
        BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = folder.newFile("picked.png");
        ImageIO.write(image, "png", file);
        // Request code 1 with RESULT_OK and a file URI is the pick result the fragment handles.
        fragment.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A picked image with a CODE_128 barcode goes through the reader pass, is stored and shown. */
    @Test
    public void pickedImageIsDecodedStoredAndShown() throws Exception {
        // The detector could not be set up in this environment, so the picked image is decoded by
        // the reader pass instead.
        assertTrue(ShadowToast.showedToast("could not setup the detector"));
        pick(new MultiFormatWriter().encode("SCAN-128", BarcodeFormat.CODE_128, 400, 120));
        assertDetailOpened("Text", "CODE_128", "SCAN-128");
    }

    @Test
    public void pickedImageWithoutCodeStoresNothing() throws Exception {
        // A new BitMatrix has every bit clear, so the image is all white and holds no code.
        pick(new BitMatrix(300, 200));
        assertNothingStored();
    }

    @Test
    public void pickedItemThatIsNoImageStoresNothing() throws Exception {
        File file = folder.newFile("notes.txt");
        Files.write(file.toPath(), "not an image".getBytes());
        // As on a phone, data that is no image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        fragment.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertNothingStored();
        // The failed load is reported by a toast and nothing else happens.
        assertEquals("Failed to load Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledPickDoesNothing() {
        // A cancelled pick carries no data, and the fragment must neither store a row nor show the
        // load error.
        fragment.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertNothingStored();
        assertFalse(ShadowToast.showedToast("Failed to load Image"));
    }
}
