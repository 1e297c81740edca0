/*
 * Keeps three parallel lookup tables of 20 entries each and two checksum helpers for digit
 * strings. The tables hold a category label, a specific format name and a drawable icon for each
 * position. They must keep the same length and order, because callers index all three with one
 * counter.
 */
package com.obvevia.ORM.Util;

import com.developerstock.qrbarcodescanner.R;
import com.google.zxing.FormatException;

public class StringUtils {

    /**
     * Index i here names the category of Per_Title[i]; "Product", "Text" and "Barcode" appear more
     * than once, so a label here does not identify a single position.
     */
    public static final String[] titles=new String[]{"URL","Text","Contact","Email","SMS","QR_CODE","Phone","Wifi",
            "Product","Product","Product","Product","Barcode","Product","Text","Barcode","Text","CODABAR","Text","Text"};

    public static final String[] Per_Title=new String[]{"URL","Text","Contact","Email","SMS","Geo","Phone","Wifi",
            "EAN_8","EAN_13","UPC_E","UPC_A","CODE_39","CODE_93","CODE_128","ITF","PDF_417","CODABAR","DATA_MATRIX","AZTEC"};



    public static final Integer[] CreateQrImages=new Integer[]{R.drawable.ic_link,R.drawable.ic_text,R.drawable.ic_contacts,R.drawable.ic_email,
            R.drawable.ic_sms,R.drawable.ic_location,R.drawable.ic_phone,R.drawable.ic_wifi_black_24dp, R.drawable.ic_barcode
            ,R.drawable.ic_barcode,R.drawable.ic_barcode,R.drawable.ic_barcode,R.drawable.ic_barcode,R.drawable.ic_barcode,R.drawable.ic_barcode,R.drawable.ic_barcode
            ,R.drawable.ic_barcode,R.drawable.ic_barcode,R.drawable.ic_barcode,R.drawable.ic_barcode};

    /**
     * Digits at odd indexes are weighted 3 and even indexes 1. For example, "12" gives 1 + 2*3 = 7
     * and returns 3; a sum that is already a multiple of 10 returns 0. A non-digit throws
     * NumberFormatException.
     */
    public static int calculateChecksumDigit(String mCode) {
        int sumoddNumber = 0;
        int sumevenNumber = 0;
        for (int i = 0; i < mCode.length(); i++) {
            if (i % 2 != 0) {
                sumoddNumber = sumoddNumber + Integer.parseInt("" + mCode.charAt(i)) * 3;
            } else {
                sumevenNumber = sumevenNumber + Integer.parseInt("" + mCode.charAt(i));
            }
        }
        return (10 - (sumevenNumber + sumoddNumber) % 10) % 10;
    }


    /**
     * Weights the digits from the end of the string: the last digit and every second one before it
     * count once, and the others count three times. The result is true when the total is a
     * multiple of 10, e.g. "55" gives 5*3 + 5 = 20 and returns true. An empty string returns
     * false, and a non-digit throws FormatException. calculateChecksumDigit weights from the
     * start, so for odd lengths the two helpers place the weights differently.
     */
    public static boolean checkStandardUPCEANChecksum(CharSequence s) throws FormatException {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int sum = 0;
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }
        // Multiplying before the second loop applies weight 3 only to the digits added in the
        // first loop.
        sum *= 3;
        for (int i = length - 1; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }



}
