/*
 * Shows one stored code value: it reads the value, date, titles, icon id and a create id from the
 * launching intent, fills the text views and renders the value as a barcode image. The format
 * title is mapped to a numeric code, then to a ZXing BarcodeFormat. MultiFormatWriter produces a
 * bit matrix that is painted black and white into a Bitmap kept in barcodeBitmap. Four buttons act
 * on the value: save writes that bitmap as a PNG, search hands the text to a web search activity,
 * copy puts it on the clipboard, and share opens a chooser. A native banner ad loads at the same
 * time and is added to its container when ready.
 */
package com.obvevia.activities;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;

import com.obvevia.CustomWidgets.CustomTextView;
import com.obvevia.ORM.Util.StringUtils;
import com.developerstock.qrbarcodescanner.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.util.EnumMap;
import java.util.Map;

public class DetailContentViewActivity extends AppCompatActivity {
    /**
     * Opaque ARGB colours: BLACK fills set modules in encodeAsBitmap and WHITE fills the rest.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    private NativeBannerAd nativeBannerAd;
    String Actualvaluedata, valuedate, texttitle, textPtitle;
    int imagetype, createid;
    /**
     * Written only by getBitmap and read by the save button; it stays null if no title matched or
     * encoding failed, and then saving returns false.
     */
    Bitmap barcodeBitmap = null;
    CustomTextView dateTextView, textvalue, Texttype, qrcode_title;
    AppCompatImageView key_image;
    RelativeLayout rv_save, rv_Search, rv_copy, rv_share;
    /**
     * The slashes on both ends let it be appended directly to the storage root path and still form
     * a directory path.
     */
    private String newFolder = "/QrCodeImages/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailcontent);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

//Native Banner Ad----------------------------------
        nativeBannerAd = new NativeBannerAd(DetailContentViewActivity.this,getString(R.string.fb_placement_native_banner));
        // Only onAdLoaded does anything: it renders the ad at the 120-high template and appends it
        // to templateContainer. Load errors and other events are ignored, so the screen works
        // without an ad.
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Render the Native Banner Ad and add it into the container
                View adView = NativeBannerAdView.render(DetailContentViewActivity.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                LinearLayout nativeAdContainer = findViewById(R.id.templateContainer);
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // load the ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

        dateTextView = findViewById(R.id.dateTextView);
        textvalue = findViewById(R.id.textvalue);
        Texttype = findViewById(R.id.Texttype);
        qrcode_title = findViewById(R.id.qrcode_title);
        key_image = findViewById(R.id.key_image);


        // Missing int extras become -1. Pr_Title is required, because textPtitle has equals called
        // on it below.
        Intent intent = getIntent();
        Actualvaluedata = intent.getStringExtra("Actual_Value");
        valuedate = intent.getStringExtra("Value_Date");
        texttitle = intent.getStringExtra("Value_title");
        textPtitle = intent.getStringExtra("Pr_Title");
        imagetype = intent.getIntExtra("Imagetype", -1);
        createid = intent.getIntExtra("createid", -1);

        rv_save = findViewById(R.id.rv_save);
        rv_Search = findViewById(R.id.rv_Search);
        rv_copy = findViewById(R.id.rv_copy);
        rv_share = findViewById(R.id.rv_share);

        // The save button is made visible only for createid 12; in every other case its visibility
        // is whatever the layout sets.
        if (createid == 12) {
            rv_save.setVisibility(View.VISIBLE);
        }

        rv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is fixed, so every save writes the same Image-QrImages.png and replaces
                // the previous one.
                boolean saved = saveImage(barcodeBitmap, "QrImages");
                Toast.makeText(DetailContentViewActivity.this, saved ? "Image saved" : "Could not save Image", Toast.LENGTH_SHORT).show();
            }
        });
        rv_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no matching search activity is installed, nothing happens and no message is
                // shown.
                openSearch(Actualvaluedata);
            }
        });

        rv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClipboard(DetailContentViewActivity.this, Actualvaluedata);
                Toast.makeText(DetailContentViewActivity.this, "Data Copied ", Toast.LENGTH_SHORT).show();

            }
        });

        rv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(DetailContentViewActivity.this, "Share clicked", Toast.LENGTH_SHORT).show();
                shareText(Actualvaluedata);
            }
        });


        dateTextView.setText(valuedate);
        textvalue.setText(Actualvaluedata);
        Texttype.setText(texttitle);
        // imagetype is used directly as a drawable resource id for the icon.
        key_image.setBackgroundResource(imagetype);
        qrcode_title.setText(textPtitle);

        // The first eight Per_Title entries, URL through Wifi, all use code 1, which is QR_CODE.
        // Each later entry uses the code whose ZXing format has the same name, e.g. "EAN_13" gives
        // 5, which gives EAN_13. Matching is exact and case-sensitive, and a title that matches
        // nothing leaves the image empty. Every branch asks for 350 by 350.
        if (textPtitle.equals(StringUtils.Per_Title[0])) {
            getBitmap(Actualvaluedata, 1, 350, 350);
        } else if (textPtitle.equals(StringUtils.Per_Title[1])) {
            getBitmap(Actualvaluedata, 1, 350, 350);

        } else if (textPtitle.equals(StringUtils.Per_Title[2])) {
            getBitmap(Actualvaluedata, 1, 350, 350);

        } else if (textPtitle.equals(StringUtils.Per_Title[3])) {
            getBitmap(Actualvaluedata, 1, 350, 350);

        } else if (textPtitle.equals(StringUtils.Per_Title[4])) {
            getBitmap(Actualvaluedata, 1, 350, 350);

        } else if (textPtitle.equals(StringUtils.Per_Title[5])) {
            getBitmap(Actualvaluedata, 1, 350, 350);
        } else if (textPtitle.equals(StringUtils.Per_Title[6])) {
            getBitmap(Actualvaluedata, 1, 350, 350);
        } else if (textPtitle.equals(StringUtils.Per_Title[7])) {
            getBitmap(Actualvaluedata, 1, 350, 350);

        } else if (textPtitle.equals(StringUtils.Per_Title[8])) {
            getBitmap(Actualvaluedata, 6, 350, 350);

        } else if (textPtitle.equals(StringUtils.Per_Title[9])) {
            getBitmap(Actualvaluedata, 5, 350, 350);

        } else if (textPtitle.equals(StringUtils.Per_Title[10])) {
            getBitmap(Actualvaluedata, 10, 350, 350);

        } else if (textPtitle.equals(StringUtils.Per_Title[11])) {
            getBitmap(Actualvaluedata, 9, 350, 350);
        } else if (textPtitle.equals(StringUtils.Per_Title[12])) {
            getBitmap(Actualvaluedata, 2, 350, 350);
        } else if (textPtitle.equals(StringUtils.Per_Title[13])) {
            getBitmap(Actualvaluedata, 4, 350, 350);

        } else if (textPtitle.equals(StringUtils.Per_Title[14])) {
            getBitmap(Actualvaluedata, 3, 350, 350);

        } else if (textPtitle.equals(StringUtils.Per_Title[15])) {
            getBitmap(Actualvaluedata, 7, 350, 350);

        } else if (textPtitle.equals(StringUtils.Per_Title[16])) {
            getBitmap(Actualvaluedata, 13, 350, 350);

        } else if (textPtitle.equals(StringUtils.Per_Title[17])) {
            getBitmap(Actualvaluedata, 8, 350, 350);

        } else if (textPtitle.equals(StringUtils.Per_Title[18])) {
            getBitmap(Actualvaluedata, 12, 350, 350);

        } else if (textPtitle.equals(StringUtils.Per_Title[19])) {
            getBitmap(Actualvaluedata, 11, 350, 350);
        }

    }


    /**
     * format is a code for convertToZXingFormat. On a null result a toast is shown. A
     * WriterException is only logged, and barcodeBitmap keeps its prior value.
     */
    public void getBitmap(String CodeText, int format, int width, int height) {
        // Codes outside 1 to 13 fall back to CODE_128 rather than failing.
        BarcodeFormat mFormat = convertToZXingFormat(format);
        try {
            barcodeBitmap = encodeAsBitmap(CodeText, mFormat, width, height);
            if (barcodeBitmap != null) {
                // The image view is looked up again on each call.
                AppCompatImageView ivOutput = findViewById(R.id.scanimage);
                ivOutput.setImageBitmap(barcodeBitmap);
            } else {
                Toast.makeText(this, "Could not Generate Bitmap", Toast.LENGTH_SHORT).show();
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes Image-<image_name>.png under <external storage>/QrCodeImages/, replacing any existing
     * file. Returns false when nothing was written; failures are logged, and the media scanner is
     * still notified.
     */
    private boolean saveImage(Bitmap finalBitmap, String image_name) {
        String root = Environment.getExternalStorageDirectory().toString();
        root = root + newFolder;
        File file = new File(root);
        // The result of mkdirs is ignored, so an existing folder is not an error.
        file.mkdirs();
        String fname = "Image-" + image_name + ".png";
        File file1 = new File(file, fname);
        System.out.println(file1.getAbsolutePath());
        if (file1.exists())
            file1.delete();
        boolean saved = false;
        try (FileOutputStream out = new FileOutputStream(file1)) {
            // PNG is lossless, so the quality value 90 has no effect. compress returns whether the
            // bitmap was written, and a null bitmap throws here and is caught, giving false.
            saved = finalBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
        } catch (Exception e) {
            saved = false;
            e.printStackTrace();
        }
        // Runs even when writing failed, so the media index is refreshed for that path either way.
        MediaScannerConnection.scanFile(DetailContentViewActivity.this, new String[]{file1.getPath()}, new String[]{"image/png"}, null);
        return saved;
    }

    /**
     * Codes 1 to 13 each map to one format; 0, negative values and anything above 13 return
     * CODE_128.
     */
    private static BarcodeFormat convertToZXingFormat(int format) {
        switch (format) {
            case 1:
                return BarcodeFormat.QR_CODE;
            case 2:
                return BarcodeFormat.CODE_39;
            case 3:
                return BarcodeFormat.CODE_128;
            case 4:
                return BarcodeFormat.CODE_93;
            case 5:
                return BarcodeFormat.EAN_13;
            case 6:
                return BarcodeFormat.EAN_8;
            case 7:
                return BarcodeFormat.ITF;
            case 8:
                return BarcodeFormat.CODABAR;
            case 9:
                return BarcodeFormat.UPC_A;
            case 10:
                return BarcodeFormat.UPC_E;
            case 11:
                return BarcodeFormat.AZTEC;
            case 12:
                return BarcodeFormat.DATA_MATRIX;
            case 13:
                return BarcodeFormat.PDF_417;
            default:
                return BarcodeFormat.CODE_128;
        }
    }

    /**
     * Returns null for null contents or when the writer rejects the format or contents with
     * IllegalArgumentException; getBitmap shows a toast in that case. WriterException passes up to
     * getBitmap.
     */
    private static Bitmap encodeAsBitmap(String contents, BarcodeFormat format,
                                         int desiredWidth, int desiredHeight) throws WriterException {
        if (contents == null) {
            return null;
        }
        // Hints stay null for Latin-1 text, so the writer uses its default character set.
        Map<EncodeHintType, Object> hints = null;
        String encoding = guessAppropriateEncoding(contents);
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        final BitMatrix result;
        try {
            result = writer.encode(contents, format, desiredWidth,
                    desiredHeight, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }
        // The matrix size can differ from the requested size, so the pixel buffer uses the
        // matrix's own width and height.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Pixels are stored row by row, e.g. in a 350-wide image, x 2 and y 1 land at index
            // 1*350 + 2 = 352.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Returns UTF-8 as soon as one char is above 0xFF, otherwise null. "café" stays null because é
     * is 0xE9, while "€" (0x20AC) returns UTF-8.
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        // Any character outside Latin-1 needs UTF-8
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

    /**
     * The subject is empty and the text goes in EXTRA_TEXT; the chooser titled "Share Via" lets
     * the user pick the target app.
     */
    private void shareText(String contents) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, contents);
        startActivity(Intent.createChooser(sharingIntent, "Share Via"));
    }

    private void setClipboard(Context context, String text) {
        // Below Honeycomb only the older android.text clipboard exists, so the text is set
        // directly. Newer systems use a ClipData labelled "Copied Text".
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * The intent names one explicit activity class, so no other search app is offered; if that
     * class is absent, ActivityNotFoundException is swallowed.
     */
    public void openSearch(String query) {
        try {
            Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
            intent.setClassName("com.google.android.googlequicksearchbox", "com.google.android.googlequicksearchbox.SearchActivity");
            intent.putExtra(SearchManager.QUERY, query);
            startActivity(intent);
        }
        catch(ActivityNotFoundException ignored) { }
    }


}
