/*
 * Callback interface that receives a list of user ids once they are loaded.
 */
package com.caldalor.riding.service;

import java.util.List;

public interface IdListCallback {
	public void onIdsLoaded(List<String> userIds);
}
