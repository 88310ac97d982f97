/*
 * Layout parameters for children of a CoordinatorLayout, carrying gravity, anchor, keyline, inset
 * and dodge settings and an optional Behavior. The attribute constructor reads these from XML.
 * When a behavior class name is given, it resolves the name to a full class name and looks up or
 * caches that class's context-and-attributes constructor in a per-thread map. It then creates the
 * behavior and tells it that it is attached. The copy constructors take only size and margin data
 * from their source, and every coordinator field starts at its default.
 */
package coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import attrs.CoordinatorAttrs;
import text.TextJoin;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
	public Behavior behavior;
	public boolean behaviorAttached = false;
	public int dodgeInsetEdges = 0;
	public boolean dodgeSet;
	public View dependentView;
	public int gravity = 0;
	public int anchorId;
	public View anchorView;
	public int anchorViewId;
	public int anchorGravity = 0;
	public final Rect insetsRect;
	public boolean insetsSet;
	public int insetEdge = -1;
	public int insetAnchorEdge = 0;
	public int keyline = -1;

	/**
	 * Both width and height default to wrap_content (-2).
	 */
	public CoordinatorLayoutParams() {
		super(-2, -2);
		this.insetsRect = new Rect();
	}

	/**
	 * Type 0 reports insetsSet and type 1 reports dodgeSet; any other value gives false.
	 */
	public final boolean isAnchorEdgeSet(int i) {
		if (i != 0) {
			if (i != 1) {
				return false;
			}
			return this.dodgeSet;
		}
		return this.insetsSet;
	}

	/**
	 * Only the margins and size are copied; the behavior, anchors and gravity are not.
	 */
	public CoordinatorLayoutParams(CoordinatorLayoutParams layoutParams) {
		super(layoutParams);
		this.insetsRect = new Rect();
	}

	public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
		super(layoutParams);
		this.insetsRect = new Rect();
	}

	public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
		super(layoutParams);
		this.insetsRect = new Rect();
	}

	public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.insetsRect = new Rect();
		TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CoordinatorAttrs.LAYOUT_PARAMS);
		this.gravity = obtainStyledAttributes.getInteger(0, 0);
		this.insetEdge = obtainStyledAttributes.getResourceId(1, -1);
		this.anchorGravity = obtainStyledAttributes.getInteger(2, 0);
		// Missing attributes keep their defaults: keyline and insetEdge are -1, and the other
		// values are 0.
		this.keyline = obtainStyledAttributes.getInteger(6, -1);
		this.dodgeInsetEdges = obtainStyledAttributes.getInt(5, 0);
		this.insetAnchorEdge = obtainStyledAttributes.getInt(4, 0);
		boolean hasValue = obtainStyledAttributes.hasValue(3);
		// behaviorAttached records only that the attribute is present; an empty name still leaves
		// the behavior null.
		this.behaviorAttached = hasValue;
		if (hasValue) {
			String name = obtainStyledAttributes.getString(3);
			Behavior parsed;
			if (TextUtils.isEmpty(name)) {
				parsed = null;
			} else {
				// Relative names resolve against the app package, bare names against the widget package.
				if (name.startsWith(".")) {
					// For example, ".MyBehavior" in package com.example becomes
					// com.example.MyBehavior.
					name = context.getPackageName() + name;
				} else if (name.indexOf('.') < 0) {
					// A name with no dot, such as MyBehavior, gets the widget package prepared in
					// front of it; names containing dots elsewhere are used as given.
					String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
					if (!TextUtils.isEmpty(widgetPackage)) {
						name = widgetPackage + "." + name;
					}
				}
				try {
					// Constructors are cached per thread by full class name, so inflating the same
					// behavior again skips the reflective lookup.
					ThreadLocal constructorsLocal = CoordinatorLayout.sConstructors;
					Map constructors = (Map) constructorsLocal.get();
					if (constructors == null) {
						constructors = new HashMap();
						constructorsLocal.set(constructors);
					}
					Constructor constructor = (Constructor) constructors.get(name);
					if (constructor == null) {
						// The class is loaded without static initialization, which runs later when
						// newInstance first creates an object.
						constructor = Class.forName(name, false, context.getClassLoader())
								.getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
						constructor.setAccessible(true);
						constructors.put(name, constructor);
					}
					parsed = (Behavior) constructor.newInstance(context, attributeSet);
				} catch (Exception e) {
					// Any failure, including a missing class, a missing constructor or an
					// exception thrown inside it, becomes a RuntimeException that names the class.
					throw new RuntimeException(TextJoin.concat("Could not inflate Behavior subclass ", name), e);
				}
			}
			this.behavior = parsed;
		}
		// The attributes are recycled before the callback, and only a behavior built here is
		// notified.
		obtainStyledAttributes.recycle();
		Behavior behavior = this.behavior;
		if (behavior != null) {
			behavior.onAttachedToLayoutParams(this);
		}
	}
}
