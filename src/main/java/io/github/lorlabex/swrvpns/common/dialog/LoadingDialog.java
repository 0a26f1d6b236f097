/*
 * Shows a dialog with a tinted progress spinner and an optional message line. The constructor
 * builds the layout, so setMsg can be called at any time after construction.
 */
package io.github.lorlabex.swrvpns.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import io.github.lorlabex.swrvpns.R;

public class LoadingDialog extends Dialog {
	private TextView mMsgTv;

	public LoadingDialog(Context context) {
		super(context);
		init(context);
	}

	/**
	 * setContentView must run before the findViewById calls, or both views would come back null
	 * and the later calls would throw.
	 */
	private void init(Context context) {
		Window window = getWindow();
		if (window != null) {
			// A transparent window background leaves only the layout's own shapes visible, instead
			// of the default dialog frame.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		setContentView(R.layout.dialog_loading);
		ContentLoadingProgressBar progressBar = findViewById(R.id.dialogLoadingPb);
		// MULTIPLY tints the spinner by multiplying its pixels with the primary colour.
		progressBar.getIndeterminateDrawable()
				.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY));
		mMsgTv = findViewById(R.id.dialogLoadingMsgTv);
	}

	public void setMsg(String msg) {
		mMsgTv.setText(msg);
	}
}
