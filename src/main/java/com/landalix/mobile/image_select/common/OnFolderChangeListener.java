/*
 * Notifies a listener that a folder was chosen, passing its list position and the folder.
 */
package com.landalix.mobile.image_select.common;

import com.landalix.mobile.image_select.bean.Folder;

public interface OnFolderChangeListener {
	void onChange(int position, Folder folder);
}
