/*
 * Copies an address chosen in a category selector into the address field of
 * TaxiMagicInputActivity, replacing whatever the user had typed.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.widget.EditText;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.CategorySelectedListener;

class AddressFieldCallback implements CategorySelectedListener {

            final TaxiMagicInputActivity activity;

            AddressFieldCallback(TaxiMagicInputActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onCategorySelected (String address) {
                
                // The field is looked up on every call, so the activity's layout must already be
                // set before a selection arrives.
                EditText location = (EditText)activity.findViewById(R.id.address);
                location.setText(address);
            }
        }
