package com.slidingmenu.lib;

import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the sliding-menu library, which no registry serves: its menu lies over the content. */
public class SlidingMenu extends FrameLayout {

	public interface OnClosedListener {
		void onClosed();
	}

	private final View menu;
	private OnClosedListener onClosedListener;

	public SlidingMenu(View content, View menu) {
		super(content.getContext());
		this.menu = menu;
		addView(content);
		addView(menu);
		menu.setVisibility(GONE);
	}

	public void setOnClosedListener(OnClosedListener listener) {
		onClosedListener = listener;
	}

	/**
	 * Appears at once; the library animates it.
	 */
	public void showMenu() {
		menu.setVisibility(VISIBLE);
	}

	public void showContent() {
		menu.setVisibility(GONE);
		onClosedListener.onClosed();
	}
}
