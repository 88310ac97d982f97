/*
 * Abstract helper that stores a per-view value and reads shorts from a byte buffer. On platforms
 * at or above the level held in tagOffset, the subclass's setDelegateValue does the work. Below
 * that level, the value is compared with the view's current keyed tag. Only a change installs an
 * accessibility delegate, stores the new tag and sends a state-change notification with tagLength
 * as its type.
 */
package accessibility;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

import registry.Registry;
import viewcompat.DelegateAdapter;
import viewcompat.DelegateWrapper;
import viewcompat.ViewAccessibility;

public abstract class TagAccessibilityHelper {
	public int textKeyId;
	public int tagOffset;
	public int tagLength;
	public Object tagStorage;

	public abstract Object getTagValue(View view);

	public abstract boolean isTagEqual(Object current, Object value);

	public abstract void setDelegateValue(View view, Object value);

	/**
	 * The no-argument constructor makes sure the shared Registry instance exists; the int
	 * constructor does not.
	 */
	public TagAccessibilityHelper() {
		if (Registry.instance == null) {
			Registry.instance = new Registry();
		}
	}

	public TagAccessibilityHelper(int i) {
	}

	/**
	 * Returns 0 for any index at or past tagLength; otherwise reads a short at index plus
	 * tagOffset, which requires tagStorage to hold a ByteBuffer.
	 */
	public int getShortAt(int index) {
		if (index >= this.tagLength) {
			return 0;
		}
		return ((ByteBuffer) this.tagStorage).getShort(index + this.tagOffset);
	}

	public void setTagValue(View view, Object value) {
		if (Build.VERSION.SDK_INT >= this.tagOffset) {
			setDelegateValue(view, value);
			return;
		}
		// Older platforms keep the value as a view tag.
		Object current;
		if (Build.VERSION.SDK_INT >= this.tagOffset) {
			current = getTagValue(view);
		} else {
			current = view.getTag(this.textKeyId);
			// A tag that is not an instance of the class in tagStorage counts as no value, so it
			// gets replaced.
			if (!((Class) this.tagStorage).isInstance(current)) {
				current = null;
			}
		}
		if (!isTagEqual(current, value)) {
			DelegateWrapper compatDelegate;
			View.AccessibilityDelegate delegate = ViewAccessibility.getDelegate(view);
			// An existing compat adapter's inner delegate is reused, a plain platform delegate is
			// wrapped, and a fresh wrapper is created when the view has none.
			if (delegate == null) {
				compatDelegate = null;
			} else if (delegate instanceof DelegateAdapter) {
				compatDelegate = ((DelegateAdapter) delegate).compat;
			} else {
				compatDelegate = new DelegateWrapper(delegate);
			}
			if (compatDelegate == null) {
				compatDelegate = new DelegateWrapper();
			}
			ViewAccessibility.setDelegate(view, compatDelegate);
			view.setTag(this.textKeyId, value);
			ViewAccessibility.notifyStateChanged(view, this.tagLength);
		}
	}
}
