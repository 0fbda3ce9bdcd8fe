/*
 * List of category names, whose cleanList just empties it.
 */
package com.daldetor.model;

import java.util.ArrayList;

public class CategoryList extends ArrayList<String> {

	public void cleanList() {
		clear();
	}
}
