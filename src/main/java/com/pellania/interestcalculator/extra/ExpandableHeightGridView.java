package com.pellania.interestcalculator.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * GridView that, when expanded, reports the full height of its contents so an enclosing layout can
 * size it without inner scrolling.
 */
public class ExpandableHeightGridView extends GridView {

	/**
	 * Starts false, so the view behaves as a plain GridView until setExpanded(true).
	 */
	public boolean expanded = false;

	/**
	 * Basic constructor.
	 *
	 * @param context
	 *            Context
	 */
	public ExpandableHeightGridView(Context context) {
		super(context);
	}

	/**
	 * Basic constructor.
	 *
	 * @param context
	 *            Context
	 * @param attrs
	 *            Attribute set
	 */
	public ExpandableHeightGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Basic constructor.
	 *
	 * @param context
	 *            Context
	 * @param attrs
	 *            Attribute set
	 * @param defStyle
	 *            Default style
	 */
	public ExpandableHeightGridView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Is grid view expanded.
	 *
	 * @return True if grid view expanded, false otherwise.
	 */
	public boolean isExpanded() {
		return expanded;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		if (isExpanded()) {
			// Calculate entire height by providing a very large height hint.
			// But do not use the highest 2 bits of this integer; those are
			// reserved for the MeasureSpec mode.
			int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK,
					MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);

			// Copying the measured height into the layout params keeps the parent laying it out at
			// full height. This requires layout params to be set already.
			ViewGroup.LayoutParams params = getLayoutParams();
			params.height = getMeasuredHeight();
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * Set whether or not grid view is expanded
	 *
	 * @param expanded
	 *            If grid view expanded.
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
