/*
 * Shows the activity_add_vip_member layout when created; it binds no views, loads no data and
 * handles no input.
 */
package com.android.farming.Activity.tablecollect;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.android.farming.R;

public class AddPlantUserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vip_member);
    }
}
