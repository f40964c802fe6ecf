/*
 * Runs the record activity's sync of server journeys on a background thread, with a progress
 * dialog shown from start to finish.
 */
package com.caldalor.riding.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.caldalor.riding.bean.Journey;

import java.util.List;

class RecordSyncTask extends AsyncTask<Void, Void, Void> {
  final RecordActivity activity;
  private final List<Journey> records;
  private final ProgressDialog progressDialog;

  public RecordSyncTask(RecordActivity activity, Context context, List<Journey> journeys) {
    super();
    this.activity = activity;
    this.records = journeys;
    progressDialog = new ProgressDialog(context);
  }

  protected Void doInBackground(Void... params) {
    // This runs off the main thread, so syncRecords must not touch views.
    activity.syncRecords(records);
    return null;
  }

  protected void onPostExecute(Void result) {
    // Checked so that dismissing is skipped if the dialog was already closed, for example by the
    // user pressing back.
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  protected void onPreExecute() {
    progressDialog.setMessage("正在同步信息，请稍候...");
    progressDialog.show();
  }
}
