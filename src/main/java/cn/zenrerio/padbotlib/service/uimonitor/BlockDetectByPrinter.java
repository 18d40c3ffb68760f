/*
 * Hooks the main Looper's message logging to time each message it dispatches. The Looper prints
 * one line before and one line after each message, and this printer tells them apart by prefix. It
 * starts the LogMonitor on the first line, removes it on the second, and records a timestamp for
 * each.
 */
package cn.zenrerio.padbotlib.service.uimonitor;

import android.os.Looper;
import android.util.Log;
import android.util.Printer;

import java.util.Calendar;

public class BlockDetectByPrinter {

	private static final String TAG = "BlockOperation";

	public static void start() {
		Looper.getMainLooper().setMessageLogging(new Printer() {
			private static final String START = ">>>>> Dispatching";
			private static final String END = "<<<<< Finished";

			private long startTime = 0;
			private long endTime = 0;

			@Override
			public void println(String x) {
				// Looper.setMessageLogging holds a single Printer, so calling start() replaces any
				// printer installed earlier.
				if(x.startsWith(START)){
                    LogMonitor.getInstance().startMonitor();
					startTime = Calendar.getInstance().getTimeInMillis();
				}
				if(x.startsWith(END)){
					LogMonitor.getInstance().removeMonitor();
					endTime= Calendar.getInstance().getTimeInMillis();
				}
				// Log main-thread messages that took 160 ms or longer
                if((endTime-startTime)>=160){
                    Log.e("BlockOperation","------------耗时="+(endTime-startTime));
                }
			}
		});
	}
}
