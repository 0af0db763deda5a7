/*
 * A full-width PopupWindow base that inflates a layout supplied by the subclass, measures that
 * layout's natural size, and places the window relative to an anchor view on screen. The
 * constructor inflates getLayout and hands the result to setLayout, which records the measured
 * width and height; it then calls initView. Each show method reads the anchor's screen position
 * and offsets it by the measured sizes. Top-left gravity makes x and y absolute screen
 * coordinates.
 */
package com.edu.classroom.edulibrary.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopopWindow extends PopupWindow {
	/**
	 * 依赖于当前PopupWindow的Activity
	 */
	protected Context mContext;

	/**
	 * PopupWindow的布局View
	 */
	protected View view;

	/**
	 * PopupWindow的宽度
	 */
	private int popupWindowWidth;
	/**
	 * PopupWindow的高度
	 */
	private int popupWindowHeight;

	/**
	 * 
	 * @param context
	 *            上下文，通常为PopupWindow所依赖的Activity
	 */
	public BasePopopWindow(Context context) {
		this.mContext = context;

		LayoutInflater inflater = LayoutInflater.from(context);
		try {
			// getLayout and initView run inside this superclass constructor, before the subclass's
			// field initializers and constructor body, so they must not depend on subclass fields;
			// a failed inflate is swallowed and leaves view null.
			view = inflater.inflate(getLayout(), null);
		} catch (Exception e) {
			// 什么也不做
		}

		if (view != null) {
			setLayout(view);
		}
		// The window spans the full width, while popupWindowWidth keeps the measured content width
		// that the alignment methods use.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		update();
		initView();
		setBackgroundDrawable(new ColorDrawable(0x00000000));
	}

	protected abstract int getLayout();

	protected abstract void initView();

	public PopupWindow getPopupWindow() {
		return BasePopopWindow.this;
	}

	public void setLayout(View view) {
		this.view = view;
		// A null view only replaces the stored reference; the window content and the measured
		// sizes keep their earlier values.
		if (view != null) {
			// 计算PopopWindow的宽和高
			view.measure(0, 0);
			setContentView(view);
			// measure(0, 0) passes an UNSPECIFIED spec of size 0 on both axes, so these are the
			// content's natural size, which the show methods treat as the window's extent.
			this.popupWindowWidth = view.getMeasuredWidth();
			this.popupWindowHeight = view.getMeasuredHeight();
		}
	}

	public void setOutsideTouch(boolean res) {
		setOutsideTouchable(res);
	}

	@Override
	public View getContentView() {
		// Returns the stored layout view rather than PopupWindow's own reference; setLayout sets
		// both together.
		return view;
	}

	/**
	 * 获取PopupWindow的宽度
	 * 
	 * @return
	 */
	public int getPopupWindowWidth() {
		return popupWindowWidth;
	}

	/**
	 * 获取PopupWindow的高度
	 * 
	 * @return
	 */
	public int getPopupWindowHeight() {
		return popupWindowHeight;
	}
	public void showAtLocation(View anchor, int x, int y) {
		// LEFT|TOP gravity makes x and y offsets from the screen's top-left, matching the
		// getLocationOnScreen values the methods below compute.
		showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, x, y);
	}

	/**
	 * 在View的上方并且左对齐显示
	 * 
	 * @param anchor
	 * @param offset
	 *            偏移量
	 */
	public void showViewUpAndLeftAlign(final View anchor, int offset) {
			int[] location = new int[2];
			anchor.getLocationOnScreen(location);

			int x = location[0];
			int y = location[1];

			// Example: an anchor at (100, 500) with popup height 200 and offset 10 gives y = 500 -
			// 200 - 10 = 290, so the popup's bottom sits 10px above the anchor's top.
			showAtLocation(anchor,  x, y - popupWindowHeight - offset);

	}

	/**
	 * 在View的上方并且右对齐显示
	 * 
	 * @param anchor
	 * @param offset
	 *            偏移量
	 */
	public void showViewUpAndRightAlign(final View anchor, int offset) {

			int[] location = new int[2];
			anchor.getLocationOnScreen(location);

			int x = location[0];
			int y = location[1];

			// Right edges line up: an anchor at x 100 with width 80 and a popup width of 300 gives
			// x = 100 + 80 - 300 = -120.
			showAtLocation(anchor, x + anchor.getWidth() - popupWindowWidth, y
					- popupWindowHeight - offset);

	}

	/**
	 * 在View的下方并且左对齐显示
	 * 
	 * @param anchor
	 * @param offset
	 *            偏移量
	 */
	public void showViewBelowAndLeftAlign(View anchor, int offset) {

			int[] location = new int[2];
			anchor.getLocationOnScreen(location);

			int x = location[0];
			int y = location[1];

			// The popup's top goes offset pixels below the anchor's bottom edge, and x is the
			// anchor's left edge.
			showAtLocation(anchor, x, y + anchor.getHeight() + offset);

	}

	/**
	 * 在View的下方并且右对齐显示
	 * 
	 * @param anchor
	 * @param offset
	 *            偏移量
	 */
	public void showViewBelowAndRightAlign(final View anchor, int offset) {

			int[] location = new int[2];
			anchor.getLocationOnScreen(location);

			int x = location[0];
			int y = location[1];

			showAtLocation(anchor, x + anchor.getWidth() - popupWindowWidth, y
					+ anchor.getHeight() + offset);

	}
	/**
	 * 在View的左侧并且向上对齐显示
	 * 
	 * @param anchor
	 * @param offset
	 *            偏移量
	 */
	public void showViewLeftAndTopAlign(final View anchor, int offset) {

		int[] location = new int[2];
		anchor.getLocationOnScreen(location);

		int x = location[0];
		int y = location[1];

		// The popup's right edge lands offset pixels left of the anchor with the tops aligned:
		// anchor x 400, popup width 300 and offset 10 give x = 90.
		showAtLocation(anchor, x - popupWindowWidth - offset, y);
	}


	/**
	 * 在View的上方并且居中显示
	 * 
	 * @param anchor
	 * @param offset
	 *            偏移量
	 */
	public void showViewUpAndCenterAlign(final View anchor, int offset) {

		int[] location = new int[2];
		anchor.getLocationOnScreen(location);

		int x = location[0];
		int y = location[1];

		// Centres horizontally: an anchor at x 200 with width 100 and a popup width of 300 gives x
		// = 200 - (300 - 100) / 2 = 100; integer division drops the half pixel when the difference
		// is odd.
		showAtLocation(anchor, x - (popupWindowWidth - anchor.getWidth()) / 2,
				y - popupWindowHeight - offset);

	}

	/**
	 * 点击外部不可取消
	 */
	public void setOutsideNoCancel() {
		setTouchable(true);
		setOutsideTouchable(false);
		setFocusable(true);
		/**
		 * touch capture: OnTouchListener 表示window在分发touch事件之前截断它
		 * 这样，只有这个窗口是接收所有UI事件
		 */
		setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consumes ACTION_OUTSIDE events so they go no further; every other event returns
				// false and continues through normal dispatch.
				return event.getAction() == MotionEvent.ACTION_OUTSIDE;
			}
		});
	}
}
