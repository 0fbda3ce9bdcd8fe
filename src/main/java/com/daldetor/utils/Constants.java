/*
 * A single compile-time flag, whose value is inlined into callers.
 */
package com.daldetor.utils;

public class Constants {

	public static final boolean MY_PROFILE_ENABLED = true;
}
