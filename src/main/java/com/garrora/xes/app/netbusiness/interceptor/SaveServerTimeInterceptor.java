/*
 * Records two offsets between server time and device clocks from each response, then returns the
 * response unchanged. The standard Date header gives an offset against time since boot, saved as
 * server_cpu_time_gap. The custom currentServerTime header gives an offset against wall-clock
 * time, kept in NetBusinessHelper.gap and saved as server_local_time_gap.
 */
package com.garrora.xes.app.netbusiness.interceptor;

import android.os.SystemClock;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.NetBusinessHelper;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SaveServerTimeInterceptor implements Interceptor {
	SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
	/**
	 * Static, so every instance of this interceptor shares one five-second save throttle.
	 */
	private static long updateGapTime;

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		Response response = chain.proceed(request);
		String currentServerTime = response.header("currentServerTime");
		String serverTimeLocal = response.header("Date");

		if (!TextUtils.isEmpty(serverTimeLocal)) {
			try {
				Date date;
				// one format for the client's calls, which run at once: SimpleDateFormat is not thread-safe
				synchronized (format) {
					format.setTimeZone(TimeZone.getTimeZone("GMT"));
					date = format.parse(serverTimeLocal);
				}
				long timeserver = date.getTime();
				// Measured against milliseconds since boot, which do not move when the wall clock
				// is changed.
				long gap = timeserver - SystemClock.elapsedRealtimeNanos() / 1000000;
				PreferenceUtil.put("server_cpu_time_gap", gap, true);
			} catch (ParseException e) {
				e.printStackTrace();
				// If the Date header fails to parse, the device wall clock is used in place of
				// server time.
				long gap = System.currentTimeMillis() - SystemClock.elapsedRealtimeNanos() / 1000000;
				PreferenceUtil.put("server_cpu_time_gap", gap, true);
			}
		}

		if (!TextUtils.isEmpty(currentServerTime)) {
			try {
				long timeserver = Long.parseLong(currentServerTime);
				long nowTime = System.currentTimeMillis();
				NetBusinessHelper.gap = timeserver - nowTime;
				// The in-memory gap changes on every response, but it is saved at most once per
				// 5000 ms; e.g. server 1000500 and local 1000000 give a gap of 500.
				if (nowTime - updateGapTime > 5000) {
					PreferenceUtil.put("server_local_time_gap", NetBusinessHelper.gap, true);
					updateGapTime = nowTime;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return response;
	}
}
