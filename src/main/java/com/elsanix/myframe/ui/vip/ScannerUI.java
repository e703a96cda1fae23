package com.elsanix.myframe.ui.vip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lidroid.mutils.camera.CameraCallBack;
import com.lidroid.mutils.camera.ImgUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.BaseUI;

/**
 * 扫一扫：用系统相机拍下二维码，网址在网页中打开，其他内容显示文字
 */
@ContentView(R.layout.activity_scanner_ui)
public class ScannerUI extends BaseUI {

	@ViewInject(R.id.wv_scanner)
	private WebView wv_scanner;
	@ViewInject(R.id.tv_scanner_text)
	private TextView tv_scanner_text;
	private ImgUtils imgUtils;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("扫一扫");
	}

	@Override
	protected void prepareData() {
		imgUtils = new ImgUtils(getActivity());
		imgUtils.setCameraCallBack(new CameraCallBack() {
			@Override
			public void onCameraCallBack(String path) {
				show(decode(path));
			}
		});
		imgUtils.openCamera();
	}

	@Override
	public void onLoadOver() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			finish();
			return;
		}
		imgUtils.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 照片中二维码的内容，没有二维码时为 null
	 */
	private String decode(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1600);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null)
			return null;
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		try {
			return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
		} catch (ReaderException e) {
			return null;
		}
	}

	private void show(String text) {
		if (text == null) {
			tv_scanner_text.setText("未识别到二维码");
		} else if (text.startsWith("http://") || text.startsWith("https://")) {
			tv_scanner_text.setVisibility(View.GONE);
			wv_scanner.setVisibility(View.VISIBLE);
			wv_scanner.setWebViewClient(new WebViewClient());
			wv_scanner.loadUrl(text);
		} else {
			tv_scanner_text.setText(text);
		}
	}
}
