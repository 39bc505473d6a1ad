/*
 * Holds a category name, which may be null when the guide entry has no title, and its subcategory
 * names. The list is stored as given, not copied.
 */
package aero.panasonic.inflight.services.extv;

import java.util.List;

/**
 * A guide category with its subcategories.
 */
public class Category {

	private final String name;
	private final List<String> subcategories;

	Category(String name, List<String> subcategories) {
		this.name = name;
		this.subcategories = subcategories;
	}

	public String getName() {
		return name;
	}

	public List<String> getSubcategories() {
		return subcategories;
	}
}
