/*
 * Receives the result of the server query for journeys and, when it succeeds, starts a background
 * sync of the results.
 */
package com.caldalor.riding.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.FindCallback;
import com.caldalor.riding.bean.Journey;

import java.util.List;

// 服务器记录查询回调，查询成功后同步记录
class RecordsFindCallback extends FindCallback<Journey> {
  final RecordActivity activity;

  RecordsFindCallback(RecordActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void done(List<Journey> journeys, AVException e) {
    // On error nothing happens and no message is shown.
    if (e == null) {
      new RecordSyncTask(activity, activity, journeys).execute();
    }
  }
}
