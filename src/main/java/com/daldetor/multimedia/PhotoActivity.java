/*
 * Activity that adds nothing to the platform Activity: no layout and no callbacks.
 */
package com.daldetor.multimedia;

import android.app.Activity;

public class PhotoActivity extends Activity {
}
