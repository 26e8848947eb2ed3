/*
 * Screen that loads every child under the "buisness_unit" database node once and shows them in a
 * list. onCreate sets up the toolbar with an up button and then calls getHostel. getHostel shows a
 * progress dialog, reads the node a single time, maps each child to a BuisnessUnit and hands the
 * collected list to a HostelAdapter. The dialog is closed whether data arrives, the node is empty
 * or the read is cancelled.
 */
package com.brinefen.android;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class BuisnessUnitList extends ParentActivity {
    ListView listView;
    HostelAdapter hostelAdapter;
    ArrayList<BuisnessUnit> buisnessUnits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buisness_unit_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        listView = findViewById(R.id.listView);

        getHostel();
    }

    /**
     * Reads once rather than subscribing, so later database changes don't reach the list until
     * this runs again.
     */
    void getHostel() {
        showProgressDialog();

        // Replaced on each call so a repeated load doesn't append duplicates to an earlier result.
        buisnessUnits = new ArrayList<>();

        DatabaseReference databaseReference = FirebaseUtils.getDatabase().getReference("buisness_unit");

        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Log.i("Data Child", dataSnapshot.getChildrenCount() + "");
                if (dataSnapshot.getChildrenCount() > 0) {
                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                        Log.i("Data", data.getValue().toString());
                        // Fills BuisnessUnit's public fields from the child's keys with matching
                        // names.
                        BuisnessUnit buisnessUnit = data.getValue(BuisnessUnit.class);
                        buisnessUnits.add(buisnessUnit);

                    }

                    dismissProgressDialog();
                    // The adapter copies the list, so later changes to buisnessUnits don't show in
                    // the view.
                    hostelAdapter = new HostelAdapter(BuisnessUnitList.this, buisnessUnits);
                    listView.setAdapter(hostelAdapter);

                } else {
                    dismissProgressDialog();
                    // An empty node leaves the list with no adapter, so this toast is the only
                    // feedback.
                    Toast.makeText(BuisnessUnitList.this, "No hostels ", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                // On a read error only the dialog is closed; no message is shown and the list
                // stays empty.
                dismissProgressDialog();
            }
        });
    }

}
