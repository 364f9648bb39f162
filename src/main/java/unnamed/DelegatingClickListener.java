package unnamed;

import android.view.View;

/**
 * Forwards onClick() events (from an OnClickListener) to some object providing a single method for processing clicks
 */
public class DelegatingClickListener implements View.OnClickListener {
	public final ClickHandler delegate;
	
	public DelegatingClickListener(final ClickHandler delegate) {
		this.delegate=delegate;
	}
	
	/**
	 * Each click goes straight to the delegate. A null delegate throws NullPointerException here.
	 */
	public void onClick(View v) {
		delegate.handleClick(v);
	}

}
