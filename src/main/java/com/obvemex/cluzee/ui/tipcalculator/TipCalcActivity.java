/*
 * Tip calculator screen that splits a bill among a number of people. onCreate looks up the fields
 * and labels and attaches listeners. calculate reads the bill, tip rate and tax, works out the
 * tip, total and per-person share, and writes formatted values back. addPerson and removePerson
 * change the shared head count and redo only the per-person share from the last total. onClick
 * opens the tipping guide, and onStart makes sure an install id exists in default preferences.
 */
package com.obvemex.cluzee.ui.tipcalculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.util.Random;

public class TipCalcActivity extends Activity {
	/**
	 * Static, so the count is shared by every instance and kept while the process lives. It starts
	 * at 1, and removePerson keeps it at 1 or more, so divisions by it never hit zero.
	 */
	static int peopleCount = 1;

	EditText billAmountField;
	EditText tipRateField;
	EditText taxField;
	TextView splitTipLabel;
	TextView splitTotalLabel;
	TextView numberOfPeopleLabel;
	TextView splitAmountLabel;
	String billText="";
	String tipText="";
	String taxText="";
	
	
	final String voiceChoiceKey = "voicechoice";
	final String voiceChoiceIndexKey = "voicechoiceidx";

	String defaultKey = "default";

	float billValue=0F;
	float tipPercent=0F;
	float taxValue=0F;
	float tipValue=0F;
	float totalValue=0F;
	float perPersonValue=0F;

	/**
	 * Strips the $ and % that calculate writes back into the fields, so "$12.5" and "15%" parse as
	 * 12.5 and 15. An empty string or any other non-numeric text gives 0.
	 */
	private Float parseMoney(String s)
	{
		// Only $ and % are removed, so "1,200" or "12 dollars" still fails Float.valueOf and gives
		// 0.
		s = s.replace("$","");
		s = s.replace("%","");
	    
		Float f = 0F;
		
		if(s.length()>0)
		{
			try {
				f = Float.valueOf(s);
			} catch (NumberFormatException e) {
				f = 0F;
			}
		}
		
		return f;
	}
	
	final void addPerson()
	{
		TextView tv = (TextView)this.findViewById(R.id.lbl_NumberOfPeople);
		peopleCount++;
		tv.setText(Integer.toString(peopleCount));
		
		// Before any calculate the total is 0, so the split label is left as it is. With a total
		// of 90 and 3 people it shows $30.00 each.
		if(totalValue>0)
		{
			perPersonValue = totalValue/peopleCount;
			
			splitAmountLabel.setText("$"+ String.format("%.2f", perPersonValue) + " each");
		}
	}
	
	final void removePerson()
	{
		TextView tv = (TextView)this.findViewById(R.id.lbl_NumberOfPeople);
		if(peopleCount>1)
			peopleCount--;
		tv.setText(Integer.toString(peopleCount));
		
		if(totalValue>0)
		{
			perPersonValue = totalValue/peopleCount;
			
			splitAmountLabel.setText("$"+ String.format("%.2f", perPersonValue) + " each");
		}
	}
	
	public String getInstallId(Context c) {
		// check if an install id exists
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
		if(prefs == null)
			return "UNKNOWN";
		else if(prefs.contains("InstallId"))
			return prefs.getString("InstallId", "UNKNOWN");
		else
		{
			// create a new install id, and store it
			SharedPreferences.Editor ed = prefs.edit();
			if(ed == null)
				return "UNKNOWN";
			else
			{
				// nextInt(99999999) gives 0 to 99999998 with no padding, so both ID7 and
				// ID12345678 can occur.
				String sid = "ID" + (new Random()).nextInt(99999999);
				ed.putString("InstallId", sid);
				ed.commit();
				return sid;
			}
		}
	}


	public void calculate(View v) {
		
		billValue=0;
		tipPercent=0;
		taxValue=0;
		tipValue=0;
		totalValue=0;
		perPersonValue=0;
		
		
		if(billAmountField.getText().toString()!=null && !billAmountField.getText().toString().equals(""))
		{
			billValue = parseMoney(billAmountField.getText().toString());
		}
		
		if(tipRateField.getText().toString()!=null && !tipRateField.getText().toString().equals(""))
		{
			tipPercent = parseMoney(tipRateField.getText().toString());
		}

		if(taxField.getText().toString()!=null && !taxField.getText().toString().equals(""))
		{
			taxValue = parseMoney(taxField.getText().toString());
		}

		
		tipValue = billValue * tipPercent/100;
		
		// Tax is a flat amount added after the tip, and the tip is taken on the pre-tax bill. For
		// example, a bill of $50 with a 15% tip and $4 tax gives a tip of 7.5 and a total of 61.5,
		// so two people pay $30.75 each.
		totalValue = billValue + (tipPercent*billValue/100) + taxValue;
		perPersonValue = totalValue / peopleCount;
		
		// With those inputs the fields become "$50.0", "15.0%" and "$4.0". parseMoney strips these
		// symbols, so a second calculate reads them back unchanged.
		billAmountField.setText("$"+ billValue);
		tipRateField.setText(tipPercent+"%");
		taxField.setText("$"+ taxValue);
		
		splitTotalLabel.setText("$"+ String.format("%.2f", totalValue));
		splitTipLabel.setText("$"+ String.format("%.2f", tipValue));
		splitAmountLabel.setText( "$"+ String.format("%.2f", perPersonValue) +" each");
	}

	public void onClick(View view) {

		
		Intent intent = new Intent(this, TipTipperActivity.class);
		this.overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
		
		startActivity(intent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tipcalcactivity);

		View addPersonButton = this.findViewById(R.id.btn_add_person);
		addPersonButton.setOnClickListener(new AddPersonClickListener(this));

		View removePersonButton = this
				.findViewById(R.id.btn_remove_person);
		removePersonButton.setOnClickListener(new RemovePersonClickListener(this));
		
		billAmountField = (EditText) this.findViewById(R.id.billamt);
		tipRateField = (EditText) this.findViewById(R.id.tiprate);
		taxField = (EditText) this.findViewById(R.id.tax);
		splitTipLabel = (TextView) this.findViewById(R.id.lbl_split_tip);
		splitTotalLabel = (TextView) this.findViewById(R.id.lbl_split_total);
		numberOfPeopleLabel = (TextView) this.findViewById(R.id.lbl_NumberOfPeople);
		splitAmountLabel = (TextView) this.findViewById(R.id.lbl_SplitAmt);
		
		billAmountField.setOnFocusChangeListener(new DollarFocusListener(this));
		tipRateField.setOnFocusChangeListener(new PercentFocusListener(this));
		taxField.setOnFocusChangeListener(new CurrencyFocusListener(this));

		
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The returned id is discarded; the call only creates and stores one on the first start.
		getInstallId(TipCalcActivity.this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
