/*
 * Base activity that keeps a reference to itself as a Context for subclasses.
 */
package io.github.lorlabex.swrvpns.common.app;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Set only after super.onCreate, so mContext is null in any code that runs before this
		// point.
		mContext = this;
	}
}
