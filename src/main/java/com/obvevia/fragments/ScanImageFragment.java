/*
 * Runs a barcode and QR scanning screen with two input paths: a live camera view that decodes
 * frames, and a gallery button that lets the user pick an image to decode. Every successful decode
 * on either path picks one index into the StringUtils arrays titles, Per_Title and CreateQrImages.
 * It builds a Student from the values at that index, inserts it through DatabaseQueryClass, copies
 * the same values into the intent_ fields and passes them to LaunchIntent, which opens
 * DetailContentViewActivity. Live results arrive in handleResult, which chooses the index from a
 * QR code's parsed content kind, or else from the ZXing format name. Gallery picks arrive in
 * onActivityResult, which runs the Play Services detector on a downscaled bitmap for QR and Data
 * Matrix, then ZXing on the full-size bitmap for the other formats. onCreateView must run first
 * because it builds the views and the detector the other methods use, and onResume and onPause
 * start and stop the camera.
 */
package com.obvevia.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.obvevia.Entity.Student;
import com.obvevia.ORM.DatabaseQueryClass;
import com.obvevia.ORM.Util.StringUtils;
import com.obvevia.activities.DetailContentViewActivity;
import com.developerstock.qrbarcodescanner.R;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Hashtable;

/**
 * Serves both as the scanner view's result handler and as the click listener for its three
 * buttons, so camera results and button taps both land in this one object and share its fields.
 */
public class ScanImageFragment extends Fragment implements me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler,View.OnClickListener{
    /**
     * Camera preview that decodes frames. It is found in onCreateView, started in onResume and
     * onClick, and stopped in onPause, in onClick and in every saving branch of handleResult.
     */
    private me.dm7.barcodescanner.zxing.ZXingScannerView mScannerView;
    /**
     * The flash, camera-switch and gallery buttons. onClick tells them apart by view id, and their
     * background drawables double as the visible state icons.
     */
    AppCompatImageView lightButton,CameraPosition,pickfromGallery;
    /**
     * True after the light button has switched the flash on. onClick flips it together with the
     * icon and the scanner's flash setting, so all three stay in step.
     */
    private boolean flashState;
    /**
     * False while camera id 0 is running and true after onClick has switched to camera id 1.
     * onResume sets it back to false because it restarts camera id 0.
     */
    private boolean Cameraorientation=false;
    /**
     * Play Services detector limited to QR and Data Matrix and used only for gallery images.
     * onCreateView builds it for each new view and onDestroyView releases it.
     */
    private BarcodeDetector detector;
    /**
     * Request code sent with the gallery pick. onActivityResult acts only on results that carry
     * this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_GALLERY = 1;
    /**
     * Text of the most recent ZXing decode of a gallery image. Each successful decode in
     * onActivityResult overwrites it, and every format branch there reads it.
     */
    public String barcode;
    /**
     * Values of the most recent saved scan. Each saving branch writes them just before calling
     * LaunchIntent and passes them straight to it as arguments; nothing else in this class reads
     * them.
     */
    String inent_title,intent_Permanant_title,intent_MainValue,intent_datevalue;int imagetype;

    /**
     * Builds the view and the detector but does not start the camera. That happens in onResume, so
     * the camera runs only while the fragment is resumed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.scanfragment, container, false);

        mScannerView = rootview.findViewById(R.id.scannerview);
        // A tolerance of 0.5 lets the scanner choose camera preview sizes whose aspect ratio
        // differs from the view's by up to that amount, instead of requiring a near-exact match.
        mScannerView.setAspectTolerance(0.5f);

        //for Vector Image showing in lower versions
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The three buttons are looked up here and all get this fragment as listener; onClick then
        // separates them by view id.
        lightButton = rootview.findViewById(R.id.lightButton);
        CameraPosition = rootview.findViewById(R.id.CameraPosition);
        pickfromGallery = rootview.findViewById(R.id.pickfromGallery);

        lightButton.setOnClickListener(this);
        pickfromGallery.setOnClickListener(this);
        CameraPosition.setOnClickListener(this);

        // The starting icons match the starting state: flash off, plus the switch-camera icon,
        // which onClick keeps for both camera ids.
        CameraPosition.setBackgroundResource(R.drawable.ic_switch_camera_black_24dp);
        lightButton.setBackgroundResource(R.drawable.ic_flash_off_black_24dp);
        pickfromGallery.setBackgroundResource(R.drawable.ic_image_gallery);

        // The formats are bit flags combined with |. Limiting the detector to QR_CODE and
        // DATA_MATRIX leaves every other symbology in a picked image to the ZXing pass in
        // onActivityResult.
        detector = new BarcodeDetector.Builder(getActivity())
                .setBarcodeFormats(Barcode.QR_CODE | Barcode.DATA_MATRIX)
                .build();

        // The detector may not be operational at first. The fragment still loads, and
        // onActivityResult checks isOperational again, so the Play Services pass is simply skipped
        // while it is unavailable.
        if (!detector.isOperational()){
            Toast.makeText(getActivity(), "could not setup the detector", Toast.LENGTH_SHORT).show();
        }

        return rootview;
    }


    /**
     * Each toggle reads its flag, updates the icon and the scanner, then flips the flag. The flag
     * therefore records what the last tap applied, and the next tap applies the opposite.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){

            // stopCamera runs before startCamera so the running camera is released before the
            // other id is opened. Example: the first tap after onResume finds the flag false,
            // stops camera 0, starts camera 1 and sets the flag true; the next tap returns to
            // camera 0.
            case R.id.CameraPosition:
                if (Cameraorientation==false){
                    CameraPosition.setBackgroundResource(R.drawable.ic_switch_camera_black_24dp);
                    mScannerView.stopCamera();
                    mScannerView.startCamera(1);
                    Cameraorientation=true;
                }else if (Cameraorientation==true){
                    CameraPosition.setBackgroundResource(R.drawable.ic_switch_camera_black_24dp);
                    mScannerView.stopCamera();
                    mScannerView.startCamera(0);
                    Cameraorientation=false;
                }
                break;
            // When flashState is false a tap turns the flash on, shows the on icon and a toast,
            // then sets the flag. When it is true the same steps turn everything off.
            case R.id.lightButton:
                if (!flashState) {
                    lightButton.setBackgroundResource(R.drawable.ic_flash_on_black_24dp);
                    Toast.makeText(getActivity(), "Flashlight turned on", Toast.LENGTH_SHORT).show();
                    mScannerView.setFlash(true);
                    flashState = true;
                } else if (flashState) {
                    lightButton.setBackgroundResource(R.drawable.ic_flash_off_black_24dp);
                    Toast.makeText(getActivity(), "Flashlight turned off", Toast.LENGTH_SHORT).show();
                    mScannerView.setFlash(false);
                    flashState = false;
                }
                break;
            // Only opens the system picker. The chosen image comes back later and asynchronously
            // through onActivityResult.
            case R.id.pickfromGallery:
                openGallery();
                break;
            default:
                break;

        }
    }

    /**
     * Walks the characters from left to right and stops at the first digit; the assignment inside
     * the if both records the answer and ends the loop. Null or empty input returns false without
     * looping. Example: "ab3c" sets the flag true at '3' and returns true, while "abc" ends the
     * loop with the flag still false.
     */
    public final boolean containsDigit(String s) {
        boolean containsDigit = false;

        if (s != null && !s.isEmpty()) {
            for (char c : s.toCharArray()) {
                if (containsDigit = Character.isDigit(c)) {
                    break;
                }
            }
        }

        return containsDigit;
    }

    /**
     * Handles a gallery pick in two independent passes over the same image: Play Services first,
     * then ZXing. An exception in the first pass only shows a toast and does not stop the second.
     * Because the detector covers only QR and Data Matrix, and the ZXing branches cover other
     * formats, each symbology is saved by at most one pass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must hold: a result for another request, or a cancelled pick, skips
        // everything and touches neither the database nor the detail screen.
        if (requestCode == REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK) {
            // Content Uri of the picked image. Both decoding passes and the media-scan broadcast
            // use it.
            Uri uri = data.getData();
            // Broadcasts a media-scan request for the picked Uri before decoding. Nothing below
            // waits for it or depends on its outcome.
            launchMediaScanIntent(uri);
            try {
                // Loads a bitmap reduced toward 600 pixels per side, which is enough for the
                // detector and much smaller than a full camera photo.
                Bitmap bitmap = decodeBitmapUri(getActivity(), uri);
                // If the detector is not operational or the image could not be decoded, this pass
                // does nothing and control moves on to the ZXing pass.
                if (detector.isOperational() && bitmap != null) {
                    Frame frame = new Frame.Builder().setBitmap(bitmap).build();
                    // detect returns every code found in the frame. An empty result means the loop
                    // body never runs and no toast is shown for this pass.
                    SparseArray<Barcode> barcodes = detector.detect(frame);
                    // Each detected code is handled on its own, so an image holding two codes
                    // inserts two rows and starts two detail activities.
                    for (int index = 0; index < barcodes.size(); index++) {
                        Barcode code = barcodes.valueAt(index);
                        // valueFormat describes the content (URL, TEXT, EMAIL and so on), not the
                        // symbology. The chain below maps each content type to a fixed index into
                        // the three StringUtils arrays.
                        int type = barcodes.valueAt(index).valueFormat;
                        // URL content uses index 0, the same index handleResult uses for QR
                        // content of kind URI, so a web address is saved the same way from a photo
                        // or from the camera.
                        if (type==Barcode.URL) {
                            // The timestamp is formatted once and then used for both the stored
                            // record and the detail screen, so the two show the same text.
                            String currentDateTimeString = DateFormat.getDateTimeInstance()
                                    .format(Calendar.getInstance().getTime());
                            // The Student is built with id -1 and a final argument of 0. The row
                            // id returned by insertStudent replaces the -1 only when it is
                            // positive, so a failed insert leaves -1 in the object.
                            Student std = new Student(-1, StringUtils.titles[0],StringUtils.Per_Title[0], StringUtils.CreateQrImages[0], currentDateTimeString,barcodes.valueAt(index).displayValue,0);
                            // A new DatabaseQueryClass is created for each insert, bound to the
                            // current activity.
                            long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                            // A row id of 0 or below leaves the object's id untouched, but the
                            // detail screen is opened either way because LaunchIntent is called
                            // after this check regardless.
                            if (newRowId > 0) {
                                std.setId(newRowId);
                            }

                            // The fields receive exactly the values just stored, so the detail
                            // screen shows what was inserted.
                            inent_title = StringUtils.titles[0];
                            intent_Permanant_title = StringUtils.Per_Title[0];
                            intent_datevalue= currentDateTimeString;
                            intent_MainValue = barcodes.valueAt(index).displayValue;
                            imagetype = StringUtils.CreateQrImages[0];

                            // LaunchIntent takes the plain values, not the Student, so the new row
                            // id is not sent to the detail screen.
                            LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);


                        } else if(type==Barcode.TEXT){
                            String currentDateTimeString = DateFormat.getDateTimeInstance()
                                    .format(Calendar.getInstance().getTime());

                            // Index 1 is shared by TEXT content, by PRODUCT content below, and by
                            // the catch-all branch of handleResult, so all of these are saved with
                            // the same titles and image type.
                            Student std = new Student(-1, StringUtils.titles[1],StringUtils.Per_Title[1], StringUtils.CreateQrImages[1], currentDateTimeString,barcodes.valueAt(index).displayValue,0);
                            long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                            if (newRowId > 0) {
                                std.setId(newRowId);
                            }

                            inent_title = StringUtils.titles[1];
                            intent_Permanant_title = StringUtils.Per_Title[1];
                            intent_datevalue= currentDateTimeString;
                            intent_MainValue = barcodes.valueAt(index).displayValue;
                            imagetype = StringUtils.CreateQrImages[1];

                            LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                        } else if(type==Barcode.CONTACT_INFO){
                            String currentDateTimeString = DateFormat.getDateTimeInstance()
                                    .format(Calendar.getInstance().getTime());
                            // Contact content uses index 2, matching the ADDRESSBOOK kind in
                            // handleResult.
                            Student std = new Student(-1, StringUtils.titles[2],StringUtils.Per_Title[2], StringUtils.CreateQrImages[2], currentDateTimeString,barcodes.valueAt(index).displayValue,0);
                            long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                            if (newRowId > 0) {
                                std.setId(newRowId);
                            }

                            inent_title = StringUtils.titles[2];
                            intent_Permanant_title = StringUtils.Per_Title[2];
                            intent_datevalue= currentDateTimeString;
                            intent_MainValue = barcodes.valueAt(index).displayValue;
                            imagetype = StringUtils.CreateQrImages[2];

                            LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                        } else if(type==Barcode.EMAIL){
                            String currentDateTimeString = DateFormat.getDateTimeInstance()
                                    .format(Calendar.getInstance().getTime());
                            // Email content uses index 3, matching the EMAIL_ADDRESS kind in
                            // handleResult.
                            Student std = new Student(-1, StringUtils.titles[3],StringUtils.Per_Title[3], StringUtils.CreateQrImages[3], currentDateTimeString,barcodes.valueAt(index).displayValue,0);
                            long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                            if (newRowId > 0) {
                                std.setId(newRowId);
                            }

                            inent_title = StringUtils.titles[3];
                            intent_Permanant_title = StringUtils.Per_Title[3];
                            intent_datevalue= currentDateTimeString;
                            intent_MainValue = barcodes.valueAt(index).displayValue;
                            imagetype = StringUtils.CreateQrImages[3];

                            LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                        }else if(type==Barcode.SMS){
                            String currentDateTimeString = DateFormat.getDateTimeInstance()
                                    .format(Calendar.getInstance().getTime());

                            // SMS content uses index 4 on both the gallery and camera paths.
                            Student std = new Student(-1, StringUtils.titles[4],StringUtils.Per_Title[4], StringUtils.CreateQrImages[4], currentDateTimeString,barcodes.valueAt(index).displayValue,0);
                            long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                            if (newRowId > 0) {
                                std.setId(newRowId);
                            }

                            inent_title = StringUtils.titles[4];
                            intent_Permanant_title = StringUtils.Per_Title[4];
                            intent_datevalue= currentDateTimeString;
                            intent_MainValue = barcodes.valueAt(index).displayValue;
                            imagetype = StringUtils.CreateQrImages[4];

                            LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                        } else if(type==Barcode.GEO){
                            String currentDateTimeString = DateFormat.getDateTimeInstance()
                                    .format(Calendar.getInstance().getTime());
                            // Geographic content uses index 5 on both paths.
                            Student std = new Student(-1, StringUtils.titles[5],StringUtils.Per_Title[5], StringUtils.CreateQrImages[5], currentDateTimeString,barcodes.valueAt(index).displayValue,0);
                            long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                            if (newRowId > 0) {
                                std.setId(newRowId);
                            }

                            inent_title = StringUtils.titles[5];
                            intent_Permanant_title = StringUtils.Per_Title[5];
                            intent_datevalue= currentDateTimeString;
                            intent_MainValue = barcodes.valueAt(index).displayValue;
                            imagetype = StringUtils.CreateQrImages[5];

                            LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                        }else if(type==Barcode.PHONE){
                            String currentDateTimeString = DateFormat.getDateTimeInstance()
                                    .format(Calendar.getInstance().getTime());
                            // Phone content uses index 6, matching the TEL kind in handleResult.
                            Student std = new Student(-1, StringUtils.titles[6],StringUtils.Per_Title[6], StringUtils.CreateQrImages[6], currentDateTimeString,barcodes.valueAt(index).displayValue,0);
                            long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                            if (newRowId > 0) {
                                std.setId(newRowId);
                            }

                            inent_title = StringUtils.titles[6];
                            intent_Permanant_title = StringUtils.Per_Title[6];
                            intent_datevalue= currentDateTimeString;
                            intent_MainValue = barcodes.valueAt(index).displayValue;
                            imagetype = StringUtils.CreateQrImages[6];

                            LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                        }else if(type==Barcode.WIFI){
                            String currentDateTimeString = DateFormat.getDateTimeInstance()
                                    .format(Calendar.getInstance().getTime());
                            // WiFi content uses index 7 on both paths. The stored value is the raw
                            // displayValue string, not a parsed network record.
                            Student std = new Student(-1, StringUtils.titles[7],StringUtils.Per_Title[7], StringUtils.CreateQrImages[7], currentDateTimeString,barcodes.valueAt(index).displayValue,0);
                            long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                            if (newRowId > 0) {
                                std.setId(newRowId);
                            }

                            inent_title = StringUtils.titles[7];
                            intent_Permanant_title = StringUtils.Per_Title[7];
                            intent_datevalue= currentDateTimeString;
                            intent_MainValue = barcodes.valueAt(index).displayValue;
                            imagetype = StringUtils.CreateQrImages[7];

                            LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                        }else if(type==Barcode.PRODUCT){
                            // products are stored as plain text
                            String currentDateTimeString = DateFormat.getDateTimeInstance()
                                    .format(Calendar.getInstance().getTime());
                            Student std = new Student(-1, StringUtils.titles[1],StringUtils.Per_Title[1], StringUtils.CreateQrImages[1], currentDateTimeString,barcodes.valueAt(index).displayValue,0);
                            long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                            if (newRowId > 0) {
                                std.setId(newRowId);
                            }

                            inent_title = StringUtils.titles[1];
                            intent_Permanant_title = StringUtils.Per_Title[1];
                            intent_datevalue= currentDateTimeString;
                            intent_MainValue = barcodes.valueAt(index).displayValue;
                            imagetype = StringUtils.CreateQrImages[1];

                            LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                        } else if(code.format==Barcode.DATA_MATRIX){

                            // This test checks the symbology, not the content type, and is reached
                            // only when valueFormat matched none of the checks above. A Data
                            // Matrix that holds a URL, for example, is saved by the URL branch at
                            // index 0 and never shows this toast.
                            Toast.makeText(getActivity(), "type detected datamatrix", Toast.LENGTH_SHORT).show();

                            String currentDateTimeString = DateFormat.getDateTimeInstance()
                                    .format(Calendar.getInstance().getTime());
                            // Index 18 is the same one handleResult uses for DATA_MATRIX, so a
                            // Data Matrix whose content matched none of the earlier checks gets
                            // the same record from a photo as from the camera.
                            Student std = new Student(-1, StringUtils.titles[18],StringUtils.Per_Title[18], StringUtils.CreateQrImages[18], currentDateTimeString,barcodes.valueAt(index).displayValue,0);
                            long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                            if (newRowId > 0) {
                                std.setId(newRowId);
                            }

                            inent_title = StringUtils.titles[18];
                            intent_Permanant_title = StringUtils.Per_Title[18];
                            intent_datevalue= currentDateTimeString;
                            intent_MainValue = barcodes.valueAt(index).displayValue;
                            imagetype = StringUtils.CreateQrImages[18];

                            LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                        } else if(type==Barcode.ISBN){
                            // ISBN values are stored as EAN_13
                            String currentDateTimeString = DateFormat.getDateTimeInstance()
                                    .format(Calendar.getInstance().getTime());
                            // Because the Data Matrix test comes first, an ISBN value inside a
                            // Data Matrix code is saved at index 18, not here.
                            Student std = new Student(-1, StringUtils.titles[9],StringUtils.Per_Title[9], StringUtils.CreateQrImages[9], currentDateTimeString,barcodes.valueAt(index).displayValue,0);
                            long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                            if (newRowId > 0) {
                                std.setId(newRowId);
                            }

                            inent_title = StringUtils.titles[9];
                            intent_Permanant_title = StringUtils.Per_Title[9];
                            intent_datevalue= currentDateTimeString;
                            intent_MainValue = barcodes.valueAt(index).displayValue;
                            imagetype = StringUtils.CreateQrImages[9];

                            LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                        }else
                        {
                            // A code whose content type and format match none of the branches is
                            // neither stored nor opened. This toast, shown once for each such
                            // code, is the only sign of it.
                            Toast.makeText(getActivity(), "Could not Detected", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while loading, detecting or inserting ends this pass here with a
                // toast. The ZXing pass below still runs afterwards.
                Toast.makeText(getActivity(), "Failed to load Image", Toast.LENGTH_SHORT).show();
            }

            // The second pass reopens the Uri because decodeBitmapUri closes the streams it uses.
            Uri imageUri = data.getData();
            InputStream imageStream = null;
            try {
                // If the Uri cannot be opened, the toast is shown and imageStream stays null.
                imageStream = getActivity().getContentResolver().openInputStream(imageUri);
            } catch (FileNotFoundException e) {
                Toast.makeText(getActivity(), "File not found", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            // BitmapFactory returns null for a null stream or undecodable data, and the check
            // below turns that into an early return. Unlike the first pass, this decode keeps full
            // resolution, so ZXing sees every pixel of the original.
            Bitmap bmp = BitmapFactory.decodeStream(imageStream);
            try {
                // The stream is closed as soon as the bitmap exists, because the decoded pixels no
                // longer depend on it.
                if (imageStream != null) imageStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A pick that could not be opened or is no image has nothing to read.
            if (bmp == null) {
                Toast.makeText(getActivity(), "Failed to load Image", Toast.LENGTH_SHORT).show();
                return;
            }

            // Holds one ARGB int per pixel. Example: a 1200x800 image needs 960000 entries, about
            // 3.8 million bytes, on top of the bitmap itself.
            int[] intArray = new int[bmp.getWidth()*bmp.getHeight()];
            //copy pixel data from the Bitmap into the 'intArray' array
            bmp.getPixels(intArray, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());

            // RGBLuminanceSource reduces each ARGB pixel to a grey level, and HybridBinarizer
            // turns that into the black-and-white matrix the ZXing readers work on.
            RGBLuminanceSource source = new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), intArray);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

            // MultiFormatReader tries each supported format in turn, so no format has to be chosen
            // in advance; the one found is reported in the result.
            Reader reader =  new MultiFormatReader();
            Result result;
            try {

                // TRY_HARDER makes ZXing spend more time looking for a code. PURE_BARCODE declares
                // that the image contains only the code itself, which lets readers that support it
                // skip searching a larger scene.
                Hashtable<DecodeHintType, Boolean> hints = new Hashtable<>();
                hints.put(DecodeHintType.TRY_HARDER,Boolean.TRUE);
                hints.put(DecodeHintType.PURE_BARCODE,Boolean.TRUE);

                // decode throws NotFoundException when no supported code is found; that case skips
                // every branch below and goes straight to its catch.
                result = reader.decode(bitmap,hints);

                // Kept in the barcode field and read by every branch below as the stored and
                // displayed value.
                barcode=result.getText();
                // Branches compare the format's enum name as a string, and the first match wins.
                // QR_CODE and DATA_MATRIX have no branch here, so this pass saves nothing for them
                // and leaves them to the Play Services pass above.
                if(result.getBarcodeFormat().toString().equals("EAN_13"))
                {
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // EAN_13 uses index 9, the same index as ISBN content on the Play Services
                    // path and as EAN_13 in handleResult.
                    Student std = new Student(-1, StringUtils.titles[9],StringUtils.Per_Title[9], StringUtils.CreateQrImages[9], currentDateTimeString,barcode,0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[9];
                    intent_Permanant_title = StringUtils.Per_Title[9];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = barcode;
                    imagetype = StringUtils.CreateQrImages[9];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);
                }else if(result.getBarcodeFormat().toString().equals("EAN_8"))
                {
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // EAN_8 uses index 8, matching the EAN_8 branch in handleResult.
                    Student std = new Student(-1, StringUtils.titles[8],StringUtils.Per_Title[8], StringUtils.CreateQrImages[8], currentDateTimeString,barcode,0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[8];
                    intent_Permanant_title = StringUtils.Per_Title[8];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = barcode;
                    imagetype = StringUtils.CreateQrImages[8];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);
                }else if(result.getBarcodeFormat().toString().equals("ITF"))
                {
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // ITF uses index 15 on both the gallery and camera paths.
                    Student std = new Student(-1, StringUtils.titles[15],StringUtils.Per_Title[15], StringUtils.CreateQrImages[15], currentDateTimeString,barcode,0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[15];
                    intent_Permanant_title = StringUtils.Per_Title[15];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = barcode;
                    imagetype = StringUtils.CreateQrImages[15];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);
                }else if(result.getBarcodeFormat().toString().equals("ITF"))
                {
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    Student std = new Student(-1, StringUtils.titles[15],StringUtils.Per_Title[15], StringUtils.CreateQrImages[15], currentDateTimeString,barcode,0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[15];
                    intent_Permanant_title = StringUtils.Per_Title[15];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = barcode;
                    imagetype = StringUtils.CreateQrImages[15];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);
                }else if(result.getBarcodeFormat().toString().equals("CODE_93"))
                {
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // CODE_93 uses index 13 and CODE_39, next, uses 12. Each index matches the one
                    // the camera path uses for the same format.
                    Student std = new Student(-1, StringUtils.titles[13],StringUtils.Per_Title[13], StringUtils.CreateQrImages[13], currentDateTimeString,barcode,0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[13];
                    intent_Permanant_title = StringUtils.Per_Title[13];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = barcode;
                    imagetype = StringUtils.CreateQrImages[13];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(result.getBarcodeFormat().toString().equals("CODE_39"))
                {
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    Student std = new Student(-1, StringUtils.titles[12],StringUtils.Per_Title[12], StringUtils.CreateQrImages[12], currentDateTimeString,barcode,0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[12];
                    intent_Permanant_title = StringUtils.Per_Title[12];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = barcode;
                    imagetype = StringUtils.CreateQrImages[12];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(result.getBarcodeFormat().toString().equals("UPC_E"))
                {
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // UPC_E uses index 10 and UPC_A, next, uses 11, the same as on the camera
                    // path.
                    Student std = new Student(-1, StringUtils.titles[10],StringUtils.Per_Title[10], StringUtils.CreateQrImages[10], currentDateTimeString,barcode,0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[10];
                    intent_Permanant_title = StringUtils.Per_Title[10];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = barcode;
                    imagetype = StringUtils.CreateQrImages[10];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(result.getBarcodeFormat().toString().equals("UPC_A"))
                {
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    Student std = new Student(-1, StringUtils.titles[11],StringUtils.Per_Title[11], StringUtils.CreateQrImages[11], currentDateTimeString,barcode,0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[11];
                    intent_Permanant_title = StringUtils.Per_Title[11];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = barcode;
                    imagetype = StringUtils.CreateQrImages[11];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(result.getBarcodeFormat().toString().equals("PDF_417"))
                {
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // PDF_417 uses index 16, matching handleResult.
                    Student std = new Student(-1, StringUtils.titles[16],StringUtils.Per_Title[16], StringUtils.CreateQrImages[16], currentDateTimeString,barcode,0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[16];
                    intent_Permanant_title = StringUtils.Per_Title[16];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = barcode;
                    imagetype = StringUtils.CreateQrImages[16];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }
                else if(result.getBarcodeFormat().toString().equals("CODE_128"))
                {
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // CODE_128 uses index 14, matching handleResult.
                    Student std = new Student(-1, StringUtils.titles[14],StringUtils.Per_Title[14], StringUtils.CreateQrImages[14], currentDateTimeString,barcode,0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[14];
                    intent_Permanant_title = StringUtils.Per_Title[14];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = barcode;
                    imagetype = StringUtils.CreateQrImages[14];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(result.getBarcodeFormat().toString().equals("CODABAR"))
                {
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // CODABAR uses index 17 and AZTEC, next, uses 19; both match the camera path.
                    Student std = new Student(-1, StringUtils.titles[17],StringUtils.Per_Title[17], StringUtils.CreateQrImages[17], currentDateTimeString,barcode,0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[17];
                    intent_Permanant_title = StringUtils.Per_Title[17];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = barcode;
                    imagetype = StringUtils.CreateQrImages[17];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(result.getBarcodeFormat().toString().equals("AZTEC"))
                {
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    Student std = new Student(-1, StringUtils.titles[19],StringUtils.Per_Title[19], StringUtils.CreateQrImages[19], currentDateTimeString,barcode,0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[19];
                    intent_Permanant_title = StringUtils.Per_Title[19];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = barcode;
                    imagetype = StringUtils.CreateQrImages[19];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }

            } catch (NotFoundException e) {
                // No readable code: only the stack trace is printed, so any message the user sees
                // for such an image comes from the first pass.
                e.printStackTrace();
            }catch (ChecksumException e) {
                // ZXing located a code, but its check digits or error correction did not verify.
                Toast.makeText(getActivity(), "Something weird happen, i was probably tired to solve this issue", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }catch (FormatException e) {
                // ZXing located a code, but its content did not follow the rules of its format.
                Toast.makeText(getActivity(), "Wrong Barcode/QR format", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            catch (NullPointerException e) {
                // A null reference anywhere in the decode or in the branch dispatch is reported
                // with the same toast as a checksum failure.
                Toast.makeText(getActivity(), "Something weird happen, i was probably tired to solve this issue", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }


    }

    /**
     * Decode Bitmap from image Uri
     */
    private Bitmap decodeBitmapUri(Context context, Uri uri)
    throws IOException {
        // Target side length. The sample factor below counts how many whole times the image
        // exceeds it on each axis.
        int targetW = 600;
        int targetH = 600;

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode fills only outWidth and outHeight and
        // allocates no pixel memory.
        bmOptions.inJustDecodeBounds = true;

        // try-with-resources closes this stream after the bounds pass, which reads it to the point
        // where the size is known.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bmOptions);
        }
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Integer division on each axis, then the smaller of the two, so neither side shrinks much
        // below 600. Example: a 3000x2000 photo gives min(5, 3) = 3, and since BitmapFactory
        // rounds inSampleSize down to a power of two, the result is 1500x1000. An image under 600
        // on either side gives 0, which the decoder treats as 1, so it stays full size.
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        // Must be reset to false, or the second decode would again return only the bounds and no
        // bitmap.
        bmOptions.inJustDecodeBounds = false;


        bmOptions.inSampleSize = scaleFactor;

        // A fresh stream is opened because the one used for the bounds pass has already been
        // closed.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Returns null when the data cannot be decoded as an image. The caller checks for null
            // before building a Frame.
            return BitmapFactory.decodeStream(in, null, bmOptions);
        }
    }

    /**
     * Sends the given Uri to the system media scanner as a broadcast. Nothing here waits for the
     * scan or reads its outcome.
     */
    private void launchMediaScanIntent(Uri photoUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(photoUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    /**
     * Started from the fragment rather than the activity, so the pick is delivered back to this
     * fragment's onActivityResult together with REQUEST_CODE_GALLERY.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);

    }



    /**
     * Called by the scanner view for each decoded frame. It beeps, shows the format, saves and
     * opens the result under an index chosen from the QR content kind or the format name, and
     * finally re-arms the scanner for the next result.
     */
    @Override
    public void handleResult(Result rawResult) {

        // MediaPlayer.create returns a prepared player for the beep sound. The completion listener
        // releases it, so each scan's player frees itself once it has finished playing.
        MediaPlayer mp1 = MediaPlayer.create(getActivity(), R.raw.beep);
        mp1.setOnCompletionListener(MediaPlayer::release);
        mp1.start();

        // Shows the ZXing format name, the string the format branches below compare against.
        Toast.makeText(getActivity(),"Format " + rawResult.getBarcodeFormat().toString(),Toast.LENGTH_SHORT).show();
        // The content branches (URI to WIFI) compare against the kind of a QR code's content.
        String kind = rawResult.getBarcodeFormat() == BarcodeFormat.QR_CODE ? ResultParser.parseResult(rawResult).getType().toString() : "";


        // A result with empty text skips saving but still reaches resumeCameraPreview, so scanning
        // simply continues.
        if (rawResult != null && !rawResult.getText().isEmpty()) {
                // Every saving branch stops the camera first, so the preview is not running when
                // the detail activity opens; onResume starts it again on return. A QR code holding
                // a web address parses as URI and is saved at index 0, like URL content from the
                // gallery.
                if (kind.equals("URI")) {
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    Student std = new Student(-1, StringUtils.titles[0],StringUtils.Per_Title[0], StringUtils.CreateQrImages[0], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[0];
                    intent_Permanant_title = StringUtils.Per_Title[0];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[0];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if (kind.equals("TEXT")) {
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // TEXT uses index 1, the same as the catch-all branch at the end of this
                    // chain.
                    Student std = new Student(-1, StringUtils.titles[1],StringUtils.Per_Title[1], StringUtils.CreateQrImages[1], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }
                    inent_title = StringUtils.titles[1];
                    intent_Permanant_title = StringUtils.Per_Title[1];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[1];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }  else if(kind.equals("ADDRESSBOOK")){
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // ADDRESSBOOK uses index 2, matching CONTACT_INFO on the gallery path.
                    Student std = new Student(-1, StringUtils.titles[2],StringUtils.Per_Title[2], StringUtils.CreateQrImages[2], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }
                    inent_title = StringUtils.titles[2];
                    intent_Permanant_title = StringUtils.Per_Title[2];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[2];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                } else if(kind.equals("EMAIL_ADDRESS")){
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // EMAIL_ADDRESS uses index 3, matching EMAIL on the gallery path.
                    Student std = new Student(-1, StringUtils.titles[3],StringUtils.Per_Title[3], StringUtils.CreateQrImages[3], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }
                    inent_title = StringUtils.titles[3];
                    intent_Permanant_title = StringUtils.Per_Title[3];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[3];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(kind.equals("SMS")){
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // SMS uses index 4 and GEO, next, uses 5, the same as on the gallery path.
                    Student std = new Student(-1, StringUtils.titles[4],StringUtils.Per_Title[4], StringUtils.CreateQrImages[4], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }
                    inent_title = StringUtils.titles[4];
                    intent_Permanant_title = StringUtils.Per_Title[4];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[4];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(kind.equals("GEO")){
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    Student std = new Student(-1, StringUtils.titles[5],StringUtils.Per_Title[5], StringUtils.CreateQrImages[5], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }
                    inent_title = StringUtils.titles[5];
                    intent_Permanant_title = StringUtils.Per_Title[5];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[5];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(kind.equals("TEL")){
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // TEL uses index 6, matching PHONE on the gallery path.
                    Student std = new Student(-1, StringUtils.titles[6],StringUtils.Per_Title[6], StringUtils.CreateQrImages[6], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }
                    inent_title = StringUtils.titles[6];
                    intent_Permanant_title = StringUtils.Per_Title[6];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[6];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(kind.equals("WIFI")){
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // WIFI uses index 7 and stores the raw text of the code, not a parsed network
                    // record.
                    Student std = new Student(-1, StringUtils.titles[7],StringUtils.Per_Title[7], StringUtils.CreateQrImages[7], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }
                    inent_title = StringUtils.titles[7];
                    intent_Permanant_title = StringUtils.Per_Title[7];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[7];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(rawResult.getBarcodeFormat().toString().equals("EAN_8")){
                    // From here on the test is the format name. A QR code has kind set but format
                    // QR_CODE, so it never matches these and falls to the final else when its kind
                    // was not listed above. Example: an EAN_8 barcode has an empty kind, skips
                    // every content branch and is saved here at index 8.
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    Student std = new Student(-1, StringUtils.titles[8],StringUtils.Per_Title[8], StringUtils.CreateQrImages[8], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }
                    inent_title = StringUtils.titles[8];
                    intent_Permanant_title = StringUtils.Per_Title[8];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[8];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(rawResult.getBarcodeFormat().toString().equals("EAN_13"))
                {
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // EAN_13 uses index 9, the same as ISBN content and EAN_13 on the gallery
                    // path.
                    Student std = new Student(-1, StringUtils.titles[9],StringUtils.Per_Title[9], StringUtils.CreateQrImages[9], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[9];
                    intent_Permanant_title = StringUtils.Per_Title[9];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[9];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(rawResult.getBarcodeFormat().toString().equals("UPC_E"))
                {
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // UPC_E uses index 10 and UPC_A, next, uses 11, matching the gallery path.
                    Student std = new Student(-1, StringUtils.titles[10],StringUtils.Per_Title[10], StringUtils.CreateQrImages[10], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[10];
                    intent_Permanant_title = StringUtils.Per_Title[10];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[10];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(rawResult.getBarcodeFormat().toString().equals("UPC_A"))
                {
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    Student std = new Student(-1, StringUtils.titles[11],StringUtils.Per_Title[11], StringUtils.CreateQrImages[11], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[11];
                    intent_Permanant_title = StringUtils.Per_Title[11];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[11];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(rawResult.getBarcodeFormat().toString().equals("CODE_39"))
                {
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // CODE_39 uses index 12 and CODE_93, next, uses 13.
                    Student std = new Student(-1, StringUtils.titles[12],StringUtils.Per_Title[12], StringUtils.CreateQrImages[12], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[12];
                    intent_Permanant_title = StringUtils.Per_Title[12];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[12];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(rawResult.getBarcodeFormat().toString().equals("CODE_93"))
                {
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    Student std = new Student(-1, StringUtils.titles[13],StringUtils.Per_Title[13], StringUtils.CreateQrImages[13], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[13];
                    intent_Permanant_title = StringUtils.Per_Title[13];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[13];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }
                else if(rawResult.getBarcodeFormat().toString().equals("CODE_128"))
                {
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // CODE_128 uses index 14 and ITF, next, uses 15, the same as on the gallery
                    // path.
                    Student std = new Student(-1, StringUtils.titles[14],StringUtils.Per_Title[14], StringUtils.CreateQrImages[14], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[14];
                    intent_Permanant_title = StringUtils.Per_Title[14];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[14];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(rawResult.getBarcodeFormat().toString().equals("ITF"))
                {
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    Student std = new Student(-1, StringUtils.titles[15],StringUtils.Per_Title[15], StringUtils.CreateQrImages[15], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[15];
                    intent_Permanant_title = StringUtils.Per_Title[15];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[15];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(rawResult.getBarcodeFormat().toString().equals("PDF_417"))
                {
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // PDF_417 uses index 16 and CODABAR, next, uses 17.
                    Student std = new Student(-1, StringUtils.titles[16],StringUtils.Per_Title[16], StringUtils.CreateQrImages[16], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[16];
                    intent_Permanant_title = StringUtils.Per_Title[16];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[16];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else if(rawResult.getBarcodeFormat().toString().equals("CODABAR"))
                {
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    Student std = new Student(-1, StringUtils.titles[17],StringUtils.Per_Title[17], StringUtils.CreateQrImages[17], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[17];
                    intent_Permanant_title = StringUtils.Per_Title[17];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[17];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }
                else if(rawResult.getBarcodeFormat().toString().equals("DATA_MATRIX"))
                {
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    // DATA_MATRIX uses index 18 and AZTEC, next, uses 19, matching the gallery
                    // path for both.
                    Student std = new Student(-1, StringUtils.titles[18],StringUtils.Per_Title[18], StringUtils.CreateQrImages[18], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[18];
                    intent_Permanant_title = StringUtils.Per_Title[18];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[18];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }
                else if(rawResult.getBarcodeFormat().toString().equals("AZTEC"))
                {
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    Student std = new Student(-1, StringUtils.titles[19],StringUtils.Per_Title[19], StringUtils.CreateQrImages[19], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }

                    inent_title = StringUtils.titles[19];
                    intent_Permanant_title = StringUtils.Per_Title[19];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[19];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);

                }else
                {
                    // Catch-all for QR codes whose kind is not listed above, such as CALENDAR, and
                    // for any format name without its own branch. These are saved at index 1,
                    // exactly like plain text.
                    mScannerView.stopCamera();
                    String currentDateTimeString = DateFormat.getDateTimeInstance()
                            .format(Calendar.getInstance().getTime());
                    Student std = new Student(-1, StringUtils.titles[1],StringUtils.Per_Title[1], StringUtils.CreateQrImages[1], currentDateTimeString,rawResult.getText(),0);
                    long newRowId = new DatabaseQueryClass(getActivity()).insertStudent(std);
                    if (newRowId > 0) {
                        std.setId(newRowId);
                    }
                    inent_title = StringUtils.titles[1];
                    intent_Permanant_title = StringUtils.Per_Title[1];
                    intent_datevalue= currentDateTimeString;
                    intent_MainValue = rawResult.getText();
                    imagetype = StringUtils.CreateQrImages[1];

                    LaunchIntent(inent_title,intent_Permanant_title,imagetype,intent_datevalue,intent_MainValue);


                }
        }
        // Re-registers this fragment as the handler so the scanner delivers its next decoded
        // result. It runs after every result, including empty ones and those that were just saved.
        mScannerView.resumeCameraPreview(this);
    }

    /**
     * Packs the five values as extras under fixed keys and starts DetailContentViewActivity, which
     * finds them only under these exact key strings. Any exception, for example when there is no
     * activity to start from, is swallowed, so a failed launch leaves the row saved but opens
     * nothing.
     */
    private void LaunchIntent(String v_t,String p_t,int img,String value_date,String actual_value){
        try{
            Intent intent = new Intent(getActivity(),DetailContentViewActivity.class);
            intent.putExtra("Value_title", v_t);
            intent.putExtra("Pr_Title", p_t);
            intent.putExtra("Imagetype", img);
            intent.putExtra("Value_Date", value_date);
            intent.putExtra("Actual_Value", actual_value);
            startActivity(intent);
        }catch (Exception e){

        }

    }


    @Override
    public void onResume() {
        // The handler is set before the camera starts so that results decoded right after start
        // have somewhere to go.
        super.onResume();
        // Register ourselves as a handler for scan results.
        mScannerView.setResultHandler(this);
        // Start camera on resume
        mScannerView.startCamera(0);
        // Keeps onClick's toggle in step with camera id 0, which was just started, even if camera
        // 1 was in use before the pause.
        Cameraorientation=false;

    }

    @Override
    public void onPause() {
        // Paired with startCamera in onResume, this frees the camera whenever another screen, such
        // as the gallery picker or the detail activity, comes to the front.
        super.onPause();
        // Stop camera on pause
        mScannerView.stopCamera();
    }

    @Override
    public void onDestroyView() {
        // The detector is built with each view, so it is released with it.
        detector.release();
        // The detector is released before the superclass tears down the view, while this fragment
        // still holds it; the next onCreateView builds a new one.
        super.onDestroyView();
    }
}
