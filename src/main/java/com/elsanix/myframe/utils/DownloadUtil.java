package com.elsanix.myframe.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：取 url 写到 savePath，开始、进度（百分比）、完成与失败在主线程回调
 */
public class DownloadUtil {

	private static DownloadUtil downloadUtil;
	private final OkHttpClient client = new OkHttpClient();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static DownloadUtil getInstance() {
		if (downloadUtil == null)
			downloadUtil = new DownloadUtil();
		return downloadUtil;
	}

	public void download(String url, final String savePath, final OnDownloadListener listener) {
		listener.onDownloadStart();
		client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				failed(listener, e);
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					if (!response.isSuccessful())
						throw new IOException("下载失败：" + response.code());
					save(response.body(), savePath, listener);
					handler.post(new Runnable() {
						@Override
						public void run() {
							listener.onDownloadSuccess(savePath);
						}
					});
				} catch (IOException e) {
					new File(savePath).delete();
					failed(listener, e);
				} finally {
					response.close();
				}
			}
		});
	}

	private void save(ResponseBody body, String savePath, final OnDownloadListener listener) throws IOException {
		long total = body.contentLength();
		long done = 0;
		int shown = -1;
		new File(savePath).getParentFile().mkdirs();
		InputStream in = body.byteStream();
		OutputStream out = new FileOutputStream(savePath);
		try {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
				done += n;
				final int progress = total > 0 ? (int) (done * 100 / total) : 0;
				if (progress != shown) {
					shown = progress;
					handler.post(new Runnable() {
						@Override
						public void run() {
							listener.onDownloading(progress);
						}
					});
				}
			}
		} finally {
			out.close();
		}
	}

	private void failed(final OnDownloadListener listener, final Throwable e) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onDownloadFailed(e);
			}
		});
	}

	public interface OnDownloadListener {
		void onDownloadStart();

		void onDownloadSuccess(String path);

		void onDownloading(int progress);

		void onDownloadFailed(Throwable e);

		void onDownloadStopped(int progress);
	}
}
