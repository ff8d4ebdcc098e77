/*
 * Builds the first tab's form: a vertical LinearLayout holding a label, a text field and a Login
 * button, each as wide as its parent and as tall as its content. Every call creates new views, and
 * the button's clicks go to FormButtonClickListener.
 */
package com.obvemex.cluzee.ui.misc;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

// Create content for the first TAB: a simple form
class FormTabContentFactory implements TabHost.TabContentFactory {
	final DynTABSample sample;

	FormTabContentFactory (DynTABSample sample) {
		this.sample = sample;
	}

	@Override
	public View createTabContent(String tag) {
		
	    // Create parent UI element
	    LinearLayout ll = new LinearLayout(sample);
	    ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    ll.setOrientation(LinearLayout.VERTICAL);
	 
	    // Create child UI elements
	    TextView tv = new TextView(sample);
	    tv.setText("The label above the EditText");
	    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
	    LinearLayout.LayoutParams layoutParameters = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    tv.setLayoutParams(layoutParameters);
	 
	    EditText et = new EditText(sample);
	    // Each child gets a new params object, so changing one child's params cannot move another.
	    layoutParameters = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    et.setLayoutParams(layoutParameters);
	 
	    Button button = new Button(sample);
	    button.setText("Login");
	    layoutParameters = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    button.setLayoutParams(layoutParameters);
	    // Centres the button's text both horizontally and vertically within the button.
	    button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	    button.setOnClickListener(new FormButtonClickListener (this));
	 
	    // Add the child UI elements to the parent
	    ll.addView(tv);
	    ll.addView(et);
	    ll.addView(button);
	 
	    // Return the parent
	    return ll;

	}		
}
