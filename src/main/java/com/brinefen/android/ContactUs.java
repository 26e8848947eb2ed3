/*
 * Contact screen that reads the "contact_us" database node once, shows the phone numbers and
 * email, and lets the user open the website or dial a number. onCreate wires the click handlers
 * before getContactUs starts the read, so taps can arrive before data does. The website handler
 * waits for contactUsDto, while the dial handlers use whatever text the number views hold. The
 * read callback fills contactUsDto and the views, then closes the progress dialog.
 */
package com.brinefen.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class ContactUs extends ParentActivity {

    /**
     * Null until the read delivers a child; after that it holds the last child of the node.
     */
    ContactUsDto contactUsDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        findViewById(R.id.website).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the read completes, a website tap does nothing.
                if (contactUsDto != null) {
                    launchUrl(contactUsDto.website);
                }
            }
        });

        findViewById(R.id.mobile1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the number from the view, not contactUsDto, so before loading it dials the
                // view's initial text.
                String mobileNoText = ((TextView) ContactUs.this.findViewById(R.id.mobile1)).getText().toString();
                call(mobileNoText);
            }
        });
        findViewById(R.id.mobile2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobileNoText = ((TextView) ContactUs.this.findViewById(R.id.mobile2)).getText().toString();
                call(mobileNoText);
            }
        });

        getContactUs();
    }


    void getContactUs() {
        showProgressDialog();
        DatabaseReference databaseReference = FirebaseUtils.getDatabase().getReference("contact_us");

        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child overwrites contactUsDto and the views, so with several children the
                // last one read is what stays.
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    contactUsDto = data.getValue(ContactUsDto.class);
                    ((TextView) ContactUs.this.findViewById(R.id.mobile1)).setText(contactUsDto.mobile_p);
                    ((TextView) ContactUs.this.findViewById(R.id.mobile2)).setText(contactUsDto.mobile_s);
                    ((TextView) ContactUs.this.findViewById(R.id.email)).setText(contactUsDto.email);

                }
                dismissProgressDialog();
            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                dismissProgressDialog();
            }
        });

    }

    /**
     * Opens the URL in whatever app handles viewing it; the URL comes from the loaded contact
     * record.
     */
    void launchUrl(String url) {

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
     * so no call permission is needed.
     */
    void call(String mobileNo) {
        Uri number = Uri.parse("tel:" + mobileNo);
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);
    }
}
