/*
 * Shows a dialog titled for choosing an airline, with a search box above a list of the given
 * strings. Typing in the box goes to an UtteranceListener and row taps go to a
 * CityPickerItemListener, each built around this dialog. The watcher is attached in the
 * constructor and detached in onStop.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;

public class AirlineSelectDialog extends Dialog implements android.view.View.OnClickListener {
    private EditText searchBox = null;
    ArrayAdapter<String> adapter = null;
    ListView listView;

    public AirlineSelectDialog(Context context, String[] contact) {
        super(context);
        // The layout has to be set before the findViewById calls below, because until then the
        // dialog has no views to find.
        setContentView(R.layout.citylistview);
        setTitle("Select Airline");
        searchBox = (EditText) findViewById(R.id.EditBox);
        searchBox.addTextChangedListener(watcher);

        listView = (ListView) findViewById(R.id.List);
        adapter = new ArrayAdapter<String>(context, R.layout.alertdialoglistrow, contact);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CityPickerItemListener(this, context));
    }

    /**
     * Field initializers run after super but before the rest of the constructor body, so watcher
     * is already set when the constructor registers it.
     */
    private TextWatcher watcher = new UtteranceListener(this);

    @Override
    public void onClick(View arg0) {

    }

    @Override
    public void onStop() {
        searchBox.removeTextChangedListener(watcher);
    }
}
