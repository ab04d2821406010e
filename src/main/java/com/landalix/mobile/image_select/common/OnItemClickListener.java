/*
 * Reports taps on an image and on its check control; the check handler returns an int.
 */
package com.landalix.mobile.image_select.common;

public interface OnItemClickListener {
	void onImageClick(int position, String path);
	int onCheckedClick(int position, String path);
}
