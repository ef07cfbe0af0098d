/*
 * Groups the widgets built for one form row: the row view, its edit container, the text inputs, a
 * yes/no radio group with its buttons, an image and a label, so code can reach them together.
 */
package com.android.farming.xml;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewEntity  {
	public View tabItem;
	public RelativeLayout view_edit;
	public EditText editText;
	public RadioGroup radioGroup;
	public RadioButton radioYes;
	public RadioButton radioNo;
	public ImageView imageView;
	public TextView textView;
	public EditText editTextRow;
	public EditText editTextCol;

	public ViewEntity() {
		super();
	}

}
