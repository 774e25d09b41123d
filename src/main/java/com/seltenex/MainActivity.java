/*
 * Opens HomeActivity as soon as it is created and finishes itself.
 */
package com.seltenex;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
	
	private Intent i = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		initializeLogic();
	}
	
	private void initializeLogic() {
		i.setClass(getApplicationContext(), HomeActivity.class);
		startActivity(i);
		// Finishing drops this screen from the back stack, so back from home does not return here.
		finish();
	}
}
