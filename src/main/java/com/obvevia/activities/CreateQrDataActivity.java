/*
 * Builds a form for one kind of code content, chosen by the integer extra "posotion". On a valid
 * submit it saves the entered text as a Student row and opens DetailContentViewActivity to show
 * it. Each position from 0 to 19 has its own branch in onCreate: it shows only the edit fields it
 * needs, sets their hints, keyboards, IME actions and length filters, and attaches a click
 * listener to Db_button. Every listener except position 13's checks the visible fields, builds
 * mainvalue (one field's text, or several fields joined by newlines), stamps the current
 * date-time, inserts the row through DatabaseQueryClass, then calls LaunchIntent and finishes this
 * activity. Labels and header images come from the parallel arrays StringUtils.titles,
 * StringUtils.Per_Title and StringUtils.CreateQrImages, all read at the same position.
 */
package com.obvevia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.obvevia.Entity.Student;
import com.obvevia.ORM.DatabaseQueryClass;
import com.obvevia.ORM.Util.StringUtils;
import com.developerstock.qrbarcodescanner.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.zxing.FormatException;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Views and the values passed to the detail screen are instance fields, not locals. The anonymous
 * click listeners created in onCreate run after onCreate has returned, and they read and write
 * these fields when Db_button is clicked.
 */
public class CreateQrDataActivity extends AppCompatActivity {


    /**
     * Header label and image. Every branch sets them from the Per_Title and CreateQrImages entries
     * at its own position.
     */
    AppCompatTextView text_header;
    AppCompatImageView image_header;

    /**
     * Six input fields from the createqrdata layout. A branch makes visible only the fields it
     * uses; the others keep the visibility the layout gives them, so their text is never read for
     * that position.
     */
    AppCompatEditText createqr_1, createqr_2, createqr_3, createqr_4, createqr_5, createqr_notes;
    /**
     * Submit button. Exactly one branch sets its listener per launch, and none does when the
     * position matches no branch.
     */
    Button Db_button;
    /**
     * mainvalue holds the text that is stored and shown. The intent_ fields hold what is handed to
     * LaunchIntent. All are written inside click listeners just before LaunchIntent runs. The
     * position 12 branch passes its values directly and leaves the intent_ fields untouched.
     */
    String mainvalue, intent_MainValue, inent_title, intent_Permanant_title, intent_datevalue;
    /**
     * Drawable resource id taken from StringUtils.CreateQrImages, the same kind of value given to
     * setBackgroundResource for the header. It is sent as the int extra "Imagetype".
     */
    int imagetype;


    /**
     * Setup runs in a fixed order: read the position, inflate the layout, load the banner, bind
     * the views, then run one configuration branch for that position. Saving happens later, only
     * when Db_button is clicked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // The superclass call comes first, as AppCompatActivity requires, before the layout is set
        // or any view is looked up.
        super.onCreate(savedInstanceState);
        // The key must be spelled "posotion" exactly as the launching screen puts it. A missing
        // extra yields -1, which matches no branch below, so no field is configured and the button
        // gets no listener here. The value is final so the anonymous listeners can capture it.
        final int position = getIntent().getIntExtra("posotion", -1);

        // Must come before every findViewById call below, because all the views are looked up in
        // this layout; earlier lookups would return null.
        setContentView(R.layout.createqrdata);
        // Static switch on AppCompatDelegate that lets AppCompat load vector drawables from
        // resources; it applies to the whole process, not only this activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The placement id comes from the fb_placement_banner string resource, and the banner is
        // created with the 50 dp high Audience Network size for this activity's context.
        AdView adView = new AdView(this, getString(R.string.fb_placement_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer =  findViewById(R.id.banner_container);
        // The banner view joins the layout before the ad request starts, so the container already
        // holds it when loadAd fills it.
        adContainer.addView(adView);
        adView.loadAd();

        // Header views are bound before the branches run, because each branch sets both of them
        // first.
        image_header = findViewById(R.id.image_header);
        text_header = findViewById(R.id.text_header);



        // Each field is bound once here, and every branch reuses these references. Listeners read
        // the text at click time, not at setup time, so edits made after setup are what get saved.
        createqr_1 = findViewById(R.id.createqr_1);
        createqr_2 = findViewById(R.id.createqr_2);
        createqr_3 = findViewById(R.id.createqr_3);
        createqr_4 = findViewById(R.id.createqr_4);
        createqr_5 = findViewById(R.id.createqr_5);
        createqr_notes = findViewById(R.id.createqr_notes);
        Db_button = findViewById(R.id.Db_button);
        // Position 0: one text field. TYPE_TEXT_VARIATION_URI and TYPE_TEXT_FLAG_CAP_WORDS are
        // OR-ed into the text class, giving a URI-style keyboard that also capitalises words.
        if (position == 0) {
            // Index position of CreateQrImages, Per_Title and titles is read here and again on
            // save, so all three arrays need an entry at every position a caller can send.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_1.setVisibility(View.VISIBLE);
            // The hint is the titles entry, the same string used in the "Enter ..." error and
            // stored as the row's title.
            createqr_1.setHint(StringUtils.titles[position]);
            // Focus goes to the only visible field so typing can start at once.
            createqr_1.requestFocus();
            // DONE is used because there is no next field to move to.
            createqr_1.setImeOptions(EditorInfo.IME_ACTION_DONE);
            createqr_1.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS|InputType.TYPE_TEXT_VARIATION_URI);

            // On click, empty text gets an inline error and nothing else happens. Any other text
            // is stored, the detail screen opens, and this form closes.
            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the exact empty string is rejected. Text made only of spaces, such as "
                    // ", passes and is stored as typed, without trimming.
                    if (createqr_1.getText().toString().equals("")) {
                        // setError shows the message on the field itself; no toast or dialog is
                        // used.
                        createqr_1.setError("Enter " + StringUtils.titles[position]);
                    } else {
                        // The raw text is taken as is. No trimming or URI checks are applied, even
                        // though the keyboard suggests a URI.
                        mainvalue = createqr_1.getText().toString();
                        if (mainvalue.length() > 0) {
                            // Date and time of the click, in the default locale's date-time style.
                            // The same string goes into the row and into the "Value_Date" extra,
                            // so the two match exactly.
                            String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                            // Row values in constructor order: id -1, the titles entry, the
                            // Per_Title entry, the image resource id, the date text, the entered
                            // value, and 0 as the last argument.
                            Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                            // A new DatabaseQueryClass is built on each click, with this activity
                            // as its context.
                            DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                            // insertStudent returns a long. Only a positive result is written back
                            // as the id, so on zero or a negative result the object keeps -1.
                            // Navigation below happens either way.
                            long eid = databaseQueryClassCreate.insertStudent(student);
                            if (eid > 0) {
                                student.setId(eid);
                            }
                            // Copies the same values used for the row into the shared fields,
                            // which then go to LaunchIntent, so the detail screen shows exactly
                            // what was stored.
                            inent_title = StringUtils.titles[position];
                            intent_Permanant_title = StringUtils.Per_Title[position];
                            intent_datevalue = thisDate;
                            intent_MainValue = mainvalue;
                            imagetype = StringUtils.CreateQrImages[position];
                            // The argument order must match LaunchIntent's parameters: title,
                            // Per_Title entry, image id, date, value.
                            LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                            // finish() runs after startActivity, so this form leaves the back
                            // stack and Back from the detail screen does not return to it.
                            finish();
                        }
                    }
                }
            });

        }
        else if (position == 1) {
            // Position 1: same single-field save flow as position 0, but with plain capitalised
            // text and no URI variation.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_1.setVisibility(View.VISIBLE);
            createqr_1.setHint(StringUtils.titles[position]);
            createqr_1.requestFocus();
            createqr_1.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Word capitalisation only affects the soft keyboard's suggestions; what the user
            // types is stored unchanged.
            createqr_1.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rejects only the empty string, so one character such as "a" is enough to
                    // save.
                    if (createqr_1.getText().toString().equals("")) {
                        createqr_1.setError("Enter " + StringUtils.titles[position]);
                    } else {
                        mainvalue = createqr_1.getText().toString();
                        if (mainvalue.length() > 0) {
                            String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                            Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                            DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                            // If the insert returns a non-positive id, the detail screen still
                            // opens with the entered value; only the in-memory object's id
                            // differs.
                            long eid = databaseQueryClassCreate.insertStudent(student);
                            if (eid > 0) {
                                student.setId(eid);
                            }
                            inent_title = StringUtils.titles[position];
                            intent_Permanant_title = StringUtils.Per_Title[position];
                            intent_datevalue = thisDate;
                            intent_MainValue = mainvalue;
                            imagetype = StringUtils.CreateQrImages[position];
                            LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                            // Closing here ends this form for good; creating another entry means
                            // launching it again with a position.
                            finish();

                        }
                    }
                }
            });

        }
        else if (position == 2) {
            // Position 2: contact form. All six fields are shown and every one must be filled
            // before anything is saved.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_1.setVisibility(View.VISIBLE);
            createqr_2.setVisibility(View.VISIBLE);
            createqr_3.setVisibility(View.VISIBLE);
            createqr_4.setVisibility(View.VISIBLE);
            createqr_5.setVisibility(View.VISIBLE);
            createqr_notes.setVisibility(View.VISIBLE);

            // Hints are fixed English strings here, not entries from StringUtils.titles.
            createqr_1.setHint("User Name");
            createqr_2.setHint("Organization");
            createqr_3.setHint("Address");
            createqr_4.setHint("Phone");
            createqr_5.setHint("Email");
            createqr_notes.setHint("Notes");

            // Focus starts on the first field of the chain.
            createqr_1.requestFocus();
            // NEXT moves the cursor field by field down the form; only the last field, notes, gets
            // DONE to close the keyboard.
            createqr_1.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            createqr_2.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            createqr_3.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            createqr_4.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            createqr_5.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            createqr_notes.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Name, organization and address use capitalised text; the email field uses the email
            // keyboard variation.
            createqr_1.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            createqr_2.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            createqr_3.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            createqr_5.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            // Only the phone field gets a phone keyboard and the email field an email one. Name,
            // organization and address use capitalised text input.
            createqr_4.setInputType(InputType.TYPE_CLASS_PHONE);
           Db_button.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Checks run top to bottom and stop at the first empty field, so one click
                   // shows at most one error. With Organization and Phone both empty, only
                   // Organization gets the error.
                   if (createqr_1.getText().toString().equals("")) {
                       createqr_1.setError("Enter Name");
                   } else if (createqr_2.getText().toString().equals("")) {
                       createqr_2.setError("Enter Organization ");
                   } else if (createqr_3.getText().toString().equals("")) {
                       createqr_3.setError("Enter Address");
                   } else if (createqr_4.getText().toString().equals("")) {
                       createqr_4.setError("Phone");
                   } else if (createqr_5.getText().toString().equals("")) {
                       createqr_5.setError("Enter Email");
                   } else if (createqr_notes.getText().toString().equals("")) {
                       // Notes is required too; leaving it empty blocks saving like any other
                       // field.
                       createqr_notes.setError("Enter Notes");
                   } else {
                       if (createqr_1.getText().toString() != null && createqr_2.getText().toString() != null && createqr_3.getText().toString() != null && createqr_4.getText().toString() != null && createqr_5.getText().toString() != null && createqr_notes.getText().toString() != null) {
                           mainvalue = createqr_1.getText().toString() + '\n' + createqr_2.getText().toString() + '\n' + createqr_3.getText().toString() + '\n' + createqr_4.getText().toString() + '\n' + createqr_5.getText().toString() + '\n' + createqr_notes.getText().toString();
                           // The timestamp is taken only after every check has passed, so it
                           // records the time of the save.
                           String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                           Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                           DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                           // The combined multi-line string is stored as the single value column
                           // of the row.
                           long eid = databaseQueryClassCreate.insertStudent(student);
                           if (eid > 0) {
                               student.setId(eid);
                           }
                           inent_title = StringUtils.titles[position];
                           intent_Permanant_title = StringUtils.Per_Title[position];
                           intent_datevalue = thisDate;
                           intent_MainValue = mainvalue;
                           imagetype = StringUtils.CreateQrImages[position];
                           // The detail screen receives the same newline-joined text that was
                           // stored.
                           LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                           finish();
                       }
                   }
               }
           });
        }
        else if (position == 3) {
            // Position 3: one text field with the email-subject variation, then the same
            // single-value save flow.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_1.setVisibility(View.VISIBLE);
            createqr_1.setHint(StringUtils.titles[position]);
            createqr_1.requestFocus();
            createqr_1.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // TYPE_TEXT_VARIATION_EMAIL_SUBJECT only changes keyboard hints; no format is enforced
            // on the text.
            createqr_1.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT);
           Db_button.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // An empty subject shows the error; any other text is saved.
                   if (createqr_1.getText().toString().equals("")) {
                       createqr_1.setError("Enter " + StringUtils.titles[position]);
                   } else {
                       mainvalue = createqr_1.getText().toString();
                       if (mainvalue.length() > 0) {
                           String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                           Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                           DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                           // The insert result only updates the object's id; the screen moves on
                           // whatever it is.
                           long eid = databaseQueryClassCreate.insertStudent(student);
                           if (eid > 0) {
                               student.setId(eid);
                           }
                           inent_title = StringUtils.titles[position];
                           intent_Permanant_title = StringUtils.Per_Title[position];
                           intent_datevalue = thisDate;
                           intent_MainValue = mainvalue;
                           imagetype = StringUtils.CreateQrImages[position];
                           LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                           finish();
                       }
                   }
               }
           });
        }

        else if (position == 4) {
            // Position 4: a phone number plus a message. Two fields are shown and both are
            // required.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_1.setVisibility(View.VISIBLE);
            createqr_notes.setVisibility(View.VISIBLE);

            // Hints here are fixed strings, so the error messages below are fixed strings too.
            createqr_1.setHint("Phone");
            createqr_notes.setHint("Message");
            // The phone keypad allows digits and dialling symbols, but the text is not checked
            // against any number format.
            createqr_1.setInputType(InputType.TYPE_CLASS_PHONE);
            // The message field uses capitalised text input.
            createqr_notes.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            createqr_1.requestFocus();
            // NEXT on the phone field moves focus to the message, which gets DONE.
            createqr_1.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            createqr_notes.setImeOptions(EditorInfo.IME_ACTION_DONE);

            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The phone is checked before the message, so with both empty only the phone
                    // shows an error.
                    if (createqr_1.getText().toString().equals("")) {
                        createqr_1.setError("Enter Phone ");
                    } else if (createqr_notes.getText().toString().equals("")) {
                        createqr_notes.setError(" Enter  Message");
                    } else {
                        if (createqr_1.getText().toString() != null && createqr_notes.getText().toString() != null) {
                            // Phone first, then message, separated by one newline. "12345" and
                            // "Hello" give "12345\nHello".
                            mainvalue = createqr_1.getText().toString() + '\n' + createqr_notes.getText().toString();
                            String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                            Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                            DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                            // The row holds the joined two-line value as one string.
                            long eid = databaseQueryClassCreate.insertStudent(student);
                            if (eid > 0) {
                                student.setId(eid);
                            }

                            inent_title = StringUtils.titles[position];
                            intent_Permanant_title = StringUtils.Per_Title[position];
                            intent_datevalue = thisDate;
                            intent_MainValue = mainvalue;
                            imagetype = StringUtils.CreateQrImages[position];
                            // The detail screen receives the same two-line string.
                            LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                            finish();
                        }
                    }

                }
            });
        }

        else if (position == 5) {
            // Position 5: three fields for latitude, longitude and a query text.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_1.setVisibility(View.VISIBLE);
            createqr_2.setVisibility(View.VISIBLE);
            createqr_3.setVisibility(View.VISIBLE);
            createqr_1.setHint("Latitude");
            createqr_2.setHint("Longitude");
            createqr_3.setHint("Query");
            // The signed decimal keypad allows a leading minus and one decimal point, such as
            // -33.86. No range is checked, so 200 is stored as typed.
            createqr_1.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
            createqr_2.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
            // The query is free capitalised text.
            createqr_3.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            createqr_1.requestFocus();
            // NEXT chains latitude to longitude to query; DONE on the query closes the keyboard.
            createqr_1.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            createqr_2.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            createqr_3.setImeOptions(EditorInfo.IME_ACTION_DONE);
            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run latitude, then longitude, then query, and stop at the first empty
                    // field.
                    if (createqr_1.getText().toString().equals("")) {
                        createqr_1.setError("Enter Latitude ");
                    } else if (createqr_2.getText().toString().equals("")) {
                        createqr_2.setError(" Enter  Longitude");
                    } else if (createqr_3.getText().toString().equals("")) {
                        createqr_3.setError(" Enter  Query");
                    } else  {
                        if (createqr_1.getText().toString() != null && createqr_2.getText().toString() != null && createqr_3.getText().toString() != null) {
                            // Joined in the order latitude, longitude, query. "-33.86", "151.2"
                            // and "Park" give "-33.86\n151.2\nPark". The numbers stay text and are
                            // never parsed.
                            mainvalue = createqr_1.getText().toString() + '\n' + createqr_2.getText().toString() + '\n' + createqr_3.getText().toString();
                            String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                            Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                            DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                            // Stored as one string; this screen keeps no separate numeric columns.
                            long eid = databaseQueryClassCreate.insertStudent(student);
                            if (eid > 0) {
                                student.setId(eid);
                            }
                            inent_title = StringUtils.titles[position];
                            intent_Permanant_title = StringUtils.Per_Title[position];
                            intent_datevalue = thisDate;
                            intent_MainValue = mainvalue;
                            imagetype = StringUtils.CreateQrImages[position];
                            LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                            finish();
                        }
                    }

                }
            });
        }
        else if (position == 6) {
            // Position 6: one field with the phone keypad. Any non-empty entry is saved.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_1.setVisibility(View.VISIBLE);
            createqr_1.setHint(StringUtils.titles[position]);
            // Phone input type on the single field; the length is not limited.
            createqr_1.setInputType(InputType.TYPE_CLASS_PHONE);
            createqr_1.requestFocus();
            createqr_1.setImeOptions(EditorInfo.IME_ACTION_DONE);
            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field shows the "Enter" message built from the titles entry.
                    if (createqr_1.getText().toString().equals("")) {
                        createqr_1.setError("Enter " + StringUtils.titles[position]);
                    } else if (createqr_1.getText().toString() != null) {
                        mainvalue = createqr_1.getText().toString();
                        if (mainvalue.length() > 0) {
                            String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                            Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                            DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                            // The insert result only updates the object's id; navigation does not
                            // depend on it.
                            long eid = databaseQueryClassCreate.insertStudent(student);
                            if (eid > 0) {
                                student.setId(eid);
                            }
                            inent_title = StringUtils.titles[position];
                            intent_Permanant_title = StringUtils.Per_Title[position];
                            intent_datevalue = thisDate;
                            intent_MainValue = mainvalue;
                            imagetype = StringUtils.CreateQrImages[position];
                            LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                            finish();
                        }
                    }

                }
            });
        }

        else if (position == 7) {
            // Position 7: one field with no input type set here, so it keeps whatever input type
            // the layout defines.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_1.setVisibility(View.VISIBLE);
            createqr_1.setHint(StringUtils.titles[position]);
            createqr_1.requestFocus();
            createqr_1.setImeOptions(EditorInfo.IME_ACTION_DONE);

            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rejects only empty text; everything else is saved as typed.
                    if (createqr_1.getText().toString().equals("")) {
                        createqr_1.setError("Enter " + StringUtils.titles[position]);
                    } else {
                        mainvalue = createqr_1.getText().toString();
                        if (mainvalue.length() > 0) {
                            String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                            Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                            DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                            // Same insert and id write-back as the other single-field branches.
                            long eid = databaseQueryClassCreate.insertStudent(student);
                            if (eid > 0) {
                                student.setId(eid);
                            }
                            inent_title = StringUtils.titles[position];
                            intent_Permanant_title = StringUtils.Per_Title[position];
                            intent_datevalue = thisDate;
                            intent_MainValue = mainvalue;
                            imagetype = StringUtils.CreateQrImages[position];
                            LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                            finish();
                        }
                    }

                }
            });
        }

        else if (position == 8) {
            // Position 8: numeric field capped at 8 characters.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_1.setVisibility(View.VISIBLE);
            createqr_1.setHint(StringUtils.titles[position]);
            // The number class gives a digits-only keypad with no sign or decimal point.
            createqr_1.setInputType(InputType.TYPE_CLASS_NUMBER);
            // setFilters replaces the field's whole filter array, so this length cap is the only
            // filter on the field for this launch.
            createqr_1.setFilters( new InputFilter[] {new InputFilter.LengthFilter(8)});
            createqr_1.requestFocus();
            createqr_1.setImeOptions(EditorInfo.IME_ACTION_DONE);
            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input gets the error; a short entry gets past this check and is
                    // handled by the length test below.
                    if (createqr_1.getText().toString().equals("")) {
                        createqr_1.setError("Enter " + StringUtils.titles[position]);
                    } else if (createqr_1.getText().toString() != null) {
                        mainvalue = createqr_1.getText().toString();
                        // The filter allows at most 8 digits and this test needs at least 8, so
                        // only exactly 8 digits are saved. A 7-digit entry such as 1234567 does
                        // nothing: no error, no toast, no save.
                        if (mainvalue.length() >= 8) {
                            String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                            Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                            DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                            // The 8 digits are stored as typed, with nothing appended.
                            long eid = databaseQueryClassCreate.insertStudent(student);
                            if (eid > 0) {
                                student.setId(eid);
                            }
                            inent_title = StringUtils.titles[position];
                            intent_Permanant_title = StringUtils.Per_Title[position];
                            intent_datevalue = thisDate;
                            intent_MainValue = mainvalue;
                            imagetype = StringUtils.CreateQrImages[position];
                            LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                            finish();
                        }
                    }

                }
            });

        }
        else if (position == 9) {
            // Position 9: numeric field capped at 12 digits; a computed digit is added before
            // saving.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_1.setVisibility(View.VISIBLE);
            createqr_1.setHint(StringUtils.titles[position]);
            createqr_1.requestFocus();
            createqr_1.setImeOptions(EditorInfo.IME_ACTION_DONE);
            createqr_1.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Cap of 12 characters, enforced while typing.
            createqr_1.setFilters( new InputFilter[] {new InputFilter.LengthFilter(12)});
            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (createqr_1.getText().toString().equals("")) {
                        createqr_1.setError("Enter " + StringUtils.titles[position]);
                    } else {
                        mainvalue = createqr_1.getText().toString();
                        // Together with the cap, only exactly 12 digits continue; fewer leaves the
                        // form as it is with no message.
                        if (mainvalue.length() >= 12) {
                            // Appends the string form of StringUtils.calculateChecksumDigit's
                            // result, computed from the 12 typed digits. The stored and displayed
                            // value is those 12 digits followed by that result.
                            mainvalue = mainvalue + StringUtils.calculateChecksumDigit(mainvalue);
                            String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                            // The row stores the extended value, not the 12 typed digits.
                            Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                            DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                            long eid = databaseQueryClassCreate.insertStudent(student);
                            if (eid > 0) {
                                student.setId(eid);
                            }
                            inent_title = StringUtils.titles[position];
                            intent_Permanant_title = StringUtils.Per_Title[position];
                            intent_datevalue = thisDate;
                            intent_MainValue = mainvalue;
                            imagetype = StringUtils.CreateQrImages[position];
                            // The detail screen receives the extended value, the same as the row.
                            LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                            finish();
                        }
                    }

                }
            });
        }
        else if (position == 10) {
            // Position 10: the same exactly-8-digits rule as position 8, using its own titles and
            // image entries.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_1.setVisibility(View.VISIBLE);
            createqr_1.setHint(StringUtils.titles[position]);
            createqr_1.requestFocus();
            createqr_1.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The 8-character cap pairs with the at-least-8 test below.
            createqr_1.setFilters( new InputFilter[] {new InputFilter.LengthFilter(8)});
            createqr_1.setImeOptions(EditorInfo.IME_ACTION_DONE);
            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (createqr_1.getText().toString().equals("")) {
                        createqr_1.setError("Enter " + StringUtils.titles[position]);
                    } else if (createqr_1.getText().toString() != null) {
                        mainvalue = createqr_1.getText().toString();
                        // Fewer than 8 digits passes the empty check but saves nothing and shows
                        // no message.
                        if (mainvalue.length() >= 8) {
                            String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                            Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                            DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                            // The 8 digits are stored unchanged.
                            long eid = databaseQueryClassCreate.insertStudent(student);
                            if (eid > 0) {
                                student.setId(eid);
                            }
                            inent_title = StringUtils.titles[position];
                            intent_Permanant_title = StringUtils.Per_Title[position];
                            intent_datevalue = thisDate;
                            intent_MainValue = mainvalue;
                            imagetype = StringUtils.CreateQrImages[position];
                            LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                            finish();
                        }
                    }

                }
            });
        }

        else if (position == 11) {
            // Position 11: exactly 12 digits that are saved only after a checksum test. Unlike
            // position 9, no digit is appended.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_1.setVisibility(View.VISIBLE);
            createqr_1.setHint(StringUtils.titles[position]);
            createqr_1.requestFocus();
            createqr_1.setImeOptions(EditorInfo.IME_ACTION_DONE);
            createqr_1.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The cap of 12 means the test below sees at most 12 digits.
            createqr_1.setFilters( new InputFilter[] {new InputFilter.LengthFilter(12)});
            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (createqr_1.getText().toString().equals("")) {
                        createqr_1.setError("Enter " + StringUtils.titles[position]);
                    } else {
                        mainvalue = createqr_1.getText().toString();
                        // Fewer than 12 digits does nothing, with no error shown.
                        if (mainvalue.length() >= 12) {
                            // The checksum call can throw zxing's FormatException, so the whole
                            // save runs inside this try.
                            try {
                                // StringUtils.checkStandardUPCEANChecksum gets the 12 typed digits
                                // as they are. Only a true result stores and opens the detail
                                // screen; false leaves the form open without a message.
                                if (StringUtils.checkStandardUPCEANChecksum(mainvalue)) {
                                    String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                                    Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                                    DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                                    // Reached only after the checksum call returned true.
                                    long eid = databaseQueryClassCreate.insertStudent(student);
                                    if (eid > 0) {
                                        student.setId(eid);
                                    }

                                    inent_title = StringUtils.titles[position];
                                    intent_Permanant_title = StringUtils.Per_Title[position];
                                    intent_datevalue = thisDate;
                                    intent_MainValue = mainvalue;
                                    imagetype = StringUtils.CreateQrImages[position];
                                    LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                                    // Reached only on a passing checksum, so a failed check keeps
                                    // the user on this form.
                                    finish();
                                }
                            } catch (FormatException e) {
                                // The stack trace is printed, and that is the only trace of the
                                // failure.
                                e.printStackTrace();
                            }
                        }
                    }

                }
            });
        }

        else if (position == 12) {
            // Position 12: the notes field is the only input.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            // Only the notes field is made visible in this branch.
            createqr_notes.setVisibility(View.VISIBLE);
            createqr_notes.setHint(StringUtils.titles[position]);
            createqr_notes.requestFocus();
            createqr_notes.setImeOptions(EditorInfo.IME_ACTION_DONE);

       // After the empty test this listener does no further length check. It builds the call
       // arguments inline instead of going through the shared fields.
       Db_button.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // An empty note shows the error; any other text is saved.
               if (createqr_notes.getText().toString().equals("")) {
                   createqr_notes.setError("Enter " + StringUtils.titles[position]);
               } else {
                   // mainvalue is still set here, even though the intent_ fields are not.
                   mainvalue = createqr_notes.getText().toString();
                   String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                   Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                   // The database helper is created and used in one expression.
                   long eid = new DatabaseQueryClass(CreateQrDataActivity.this).insertStudent(student);
                   if (eid > 0) {
                       student.setId(eid);
                   }
                   // Arguments come straight from the StringUtils arrays and local values, so
                   // intent_MainValue and the other intent_ fields keep what an earlier click set,
                   // or null.
                   LaunchIntent(StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue);
                   // The form closes after the detail screen is started, as in the other branches.
                   finish();
               }
           }
       });

        }

        else if (position == 13) {
            // Position 13: the notes field is shown and focused, but its text is never read.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_notes.setVisibility(View.VISIBLE);
            createqr_notes.setHint(StringUtils.titles[position]);
            createqr_notes.requestFocus();
            createqr_notes.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Every click only shows the short "can not generate" toast. Nothing is stored and the
            // screen stays open.
            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(CreateQrDataActivity.this, "can not generate", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else if (position == 14) {
            // Position 14: notes field with the usual required-text save flow.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_notes.setVisibility(View.VISIBLE);
            createqr_notes.setHint(StringUtils.titles[position]);
            createqr_notes.requestFocus();
            createqr_notes.setImeOptions(EditorInfo.IME_ACTION_DONE);
            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text gets the inline error built from the titles entry.
                    if (createqr_notes.getText().toString().equals("")) {
                        createqr_notes.setError("Enter " + StringUtils.titles[position]);
                    } else if (createqr_notes.getText().toString() != null) {
                        mainvalue = createqr_notes.getText().toString();
                        if (mainvalue.length() > 0) {
                            String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                            Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                            DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                            // The entered note becomes the row's value as typed.
                            long eid = databaseQueryClassCreate.insertStudent(student);
                            if (eid > 0) {
                                student.setId(eid);
                            }
                            inent_title = StringUtils.titles[position];
                            intent_Permanant_title = StringUtils.Per_Title[position];
                            intent_datevalue = thisDate;
                            intent_MainValue = mainvalue;
                            imagetype = StringUtils.CreateQrImages[position];
                            // The stored note is passed on unchanged to the detail screen.
                            LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                            finish();
                        }
                        else {
                            Toast.makeText(CreateQrDataActivity.this, "Invalid Entry", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
        }

        else if (position == 15) {
            // Position 15: numeric field with no length filter, so any number of digits is
            // accepted.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_1.setVisibility(View.VISIBLE);
            createqr_1.setHint(StringUtils.titles[position]);
            // Digits-only keypad, with no sign or decimal point.
            createqr_1.setInputType(InputType.TYPE_CLASS_NUMBER);
            createqr_1.requestFocus();
            createqr_1.setImeOptions(EditorInfo.IME_ACTION_DONE);
            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an empty field is rejected; even one digit is saved.
                    if (createqr_1.getText().toString().equals("")) {
                        createqr_1.setError("Enter " + StringUtils.titles[position]);
                    } else if (createqr_1.getText().toString() != null) {
                        mainvalue = createqr_1.getText().toString();
                        if (mainvalue.length() > 0) {
                            String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                            Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                            DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                            // Same insert and id write-back pattern as the branches above.
                            long eid = databaseQueryClassCreate.insertStudent(student);
                            if (eid > 0) {
                                student.setId(eid);
                            }
                            inent_title = StringUtils.titles[position];
                            intent_Permanant_title = StringUtils.Per_Title[position];
                            intent_datevalue = thisDate;
                            intent_MainValue = mainvalue;
                            imagetype = StringUtils.CreateQrImages[position];
                            LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                            finish();
                        }
                        else {
                            Toast.makeText(CreateQrDataActivity.this, "Invalid Entry", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
        }
        else if (position == 16) {
            // Position 16: notes field saved as typed once it is not empty.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_notes.setVisibility(View.VISIBLE);
            createqr_notes.setHint(StringUtils.titles[position]);
            createqr_notes.requestFocus();
            createqr_notes.setImeOptions(EditorInfo.IME_ACTION_DONE);
            Db_button.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Empty text gets the error; no format check follows.
                   if (createqr_notes.getText().toString().equals("")) {
                       createqr_notes.setError("Enter " + StringUtils.titles[position]);
                   } else if (createqr_notes.getText().toString() != null) {
                       mainvalue = createqr_notes.getText().toString();
                       if (mainvalue.length() > 0) {
                           String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                           Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                           DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                           // The note text is stored as the row's value.
                           long eid = databaseQueryClassCreate.insertStudent(student);
                           if (eid > 0) {
                               student.setId(eid);
                           }
                           inent_title = StringUtils.titles[position];
                           intent_Permanant_title = StringUtils.Per_Title[position];
                           intent_datevalue = thisDate;
                           intent_MainValue = mainvalue;
                           imagetype = StringUtils.CreateQrImages[position];
                           LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                           finish();
                       }
                       else {
                           Toast.makeText(CreateQrDataActivity.this, "Invalid Entry", Toast.LENGTH_SHORT).show();
                       }
                   }

               }
           });
        }
        else if (position == 17) {
            // Position 17: numeric field without a length cap, like position 15, but with its own
            // titles and image entries.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_1.setVisibility(View.VISIBLE);
            createqr_1.setHint(StringUtils.titles[position]);
            createqr_1.setInputType(InputType.TYPE_CLASS_NUMBER);
            createqr_1.requestFocus();
            createqr_1.setImeOptions(EditorInfo.IME_ACTION_DONE);
            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field shows the error; any digit string is saved.
                    if (createqr_1.getText().toString().equals("")) {
                        createqr_1.setError("Enter " + StringUtils.titles[position]);
                    } else {
                        mainvalue = createqr_1.getText().toString();
                        if (mainvalue.length() > 0) {
                            String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                            Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                            DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                            // The digits are stored as text, never parsed as a number.
                            long eid = databaseQueryClassCreate.insertStudent(student);
                            if (eid > 0) {
                                student.setId(eid);
                            }
                            inent_title = StringUtils.titles[position];
                            intent_Permanant_title = StringUtils.Per_Title[position];
                            intent_datevalue = thisDate;
                            intent_MainValue = mainvalue;
                            imagetype = StringUtils.CreateQrImages[position];
                            LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                            finish();
                        }
                        else {
                            Toast.makeText(CreateQrDataActivity.this, "Invalid Entry", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
        }
        else if (position == 18) {
            // Position 18: notes field with the required-text save flow.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_notes.setVisibility(View.VISIBLE);
            createqr_notes.setHint(StringUtils.titles[position]);
            createqr_notes.requestFocus();
            createqr_notes.setImeOptions(EditorInfo.IME_ACTION_DONE);
            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text is rejected with the inline error.
                    if (createqr_notes.getText().toString().equals("")) {
                        createqr_notes.setError("Enter " + StringUtils.titles[position]);
                    } else {
                        mainvalue = createqr_notes.getText().toString();
                        if (mainvalue.length() > 0) {
                            String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                            Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                            DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                            // The typed text is stored unchanged.
                            long eid = databaseQueryClassCreate.insertStudent(student);
                            if (eid > 0) {
                                student.setId(eid);
                            }
                            inent_title = StringUtils.titles[position];
                            intent_Permanant_title = StringUtils.Per_Title[position];
                            intent_datevalue = thisDate;
                            intent_MainValue = mainvalue;
                            imagetype = StringUtils.CreateQrImages[position];
                            LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                            finish();
                        }
                        else {
                            Toast.makeText(CreateQrDataActivity.this, "Invalid Entry", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
        }
        else if (position == 19) {
            // Position 19: notes field; like the other notes branches, it saves any non-empty
            // text.
            image_header.setBackgroundResource(StringUtils.CreateQrImages[position]);
            text_header.setText(StringUtils.Per_Title[position]);

            createqr_notes.setVisibility(View.VISIBLE);
            createqr_notes.setHint(StringUtils.titles[position]);
            createqr_notes.requestFocus();
            createqr_notes.setImeOptions(EditorInfo.IME_ACTION_DONE);
            Db_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (createqr_notes.getText().toString().equals("")) {
                        // This error text has no space after "Enter", so it reads as the word
                        // joined straight to the title.
                        createqr_notes.setError("Enter" + StringUtils.titles[position]);
                    } else if (createqr_notes.getText().toString() != null) {
                        mainvalue = createqr_notes.getText().toString();
                        if (mainvalue.length() > 0) {
                            String thisDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                            Student student = new Student(-1, StringUtils.titles[position], StringUtils.Per_Title[position], StringUtils.CreateQrImages[position], thisDate, mainvalue, 0);
                            DatabaseQueryClass databaseQueryClassCreate = new DatabaseQueryClass(CreateQrDataActivity.this);
                            // Same insert and id write-back as the other notes branches.
                            long eid = databaseQueryClassCreate.insertStudent(student);
                            if (eid > 0) {
                                student.setId(eid);
                            }
                            inent_title = StringUtils.titles[position];
                            intent_Permanant_title = StringUtils.Per_Title[position];
                            intent_datevalue = thisDate;
                            intent_MainValue = mainvalue;
                            imagetype = StringUtils.CreateQrImages[position];
                            LaunchIntent(inent_title, intent_Permanant_title, imagetype, intent_datevalue, intent_MainValue);
                            finish();
                        }
                        else {
                            Toast.makeText(CreateQrDataActivity.this, "Invalid Entry", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
        }
    }

    /**
     * Opens DetailContentViewActivity with the five values as extras under fixed keys, which the
     * receiving activity must read by the same names. Any exception while building or starting the
     * intent is caught and dropped, and the callers still call finish(), so the form closes either
     * way.
     */
    private void LaunchIntent(String inent_title, String intent_Permanant_title, int imagetype, String intent_datevalue, String intent_MainValue) {
        try {
            // The explicit component means only DetailContentViewActivity can receive these
            // extras.
            Intent intent = new Intent(CreateQrDataActivity.this, DetailContentViewActivity.class);
            // "Value_title" gets the titles entry, the same text used in this screen's hints and
            // errors.
            intent.putExtra("Value_title", inent_title);
            // "Pr_Title" gets the Per_Title entry, the same text shown in this screen's header.
            intent.putExtra("Pr_Title", intent_Permanant_title);
            // Put as an int, so the receiver must read "Imagetype" with an int getter.
            intent.putExtra("Imagetype", imagetype);
            // The date string is the one stored in the row, not a fresh timestamp.
            intent.putExtra("Value_Date", intent_datevalue);
            // "Actual_Value" carries the value as stored: single text, newline-joined fields, or
            // digits with the appended result for position 9.
            intent.putExtra("Actual_Value", intent_MainValue);
            // "createid" is 12 for every position sent from this screen.
            intent.putExtra("createid",12);
            // startActivity returns at once; the new screen appears after the caller's finish()
            // has run.
            startActivity(intent);

        }catch (Exception e){

        }

    }

}
