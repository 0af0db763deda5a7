/*
 * Generic popup that takes its layout resource in the constructor instead of through getLayout.
 */
package com.edu.classroom.edulibrary.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class MyPopupWindow extends BasePopopWindow {
	private View view;

	public MyPopupWindow(Context context, int layout) {
		super(context);
		// getLayout returns 0, which the base constructor's inflate cannot resolve; its caught
		// failure leaves the content unset until setLayout runs here.
		view = LayoutInflater.from(context).inflate(layout, null);
		setLayout(view);
	}

	@Override
	protected int getLayout() {
		return 0;
	}

	@Override
	protected void initView() {

	}
}
