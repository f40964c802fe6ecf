package com.caldalor.riding.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Does doWork in the background, then calls onComplete on the UI thread with the exception it
 * threw, or null on success. With showProgress, a progress dialog is shown over the activity
 * meanwhile.
 */
public abstract class BaseProgressTask extends AsyncTask<Void, Void, Void> {
	/**
	 * This must be an Activity when showProgress is true, because it is cast for the dialog.
	 */
	private final Context context;
	private final boolean showProgress;
	private ProgressDialog dialog;
	private Exception exception;

	protected BaseProgressTask(Context context, boolean showProgress) {
		this.context = context;
		this.showProgress = showProgress;
	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			dialog = AppUtils.createProgressDialog((Activity) context);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			doWork();
		} catch (Exception e) {
			// The exception is caught here, off the UI thread, and handed to onComplete on the UI
			// thread.
			exception = e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// The dialog goes before onComplete runs, so onComplete may show its own UI.
		if (dialog != null) {
			dialog.dismiss();
		}
		onComplete(exception);
	}

	protected abstract void doWork() throws Exception;

	protected abstract void onComplete(Exception e);
}
