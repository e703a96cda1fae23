package com.elsanix.myframe.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class VipUITest {

    static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void showsTheUsersMerchantsPage() throws Exception {
        Host.server();
        Host.logIn();
        MyVipClosingUI screen = VipTab.open(R.id.tv_vip_closing_ll, MyVipClosingUI.class);
        String page = page(shadowOf((WebView) screen.findViewById(R.id.wv_vip_closing)).getLastLoadedUrl());
        assertTrue(page, page.contains("<title>我的闭环商家</title>") && page.contains("故宫文创体验店"));
        assertFalse(page, page.contains("西安研学营地"));
    }

    @Test
    public void aCameraPictureOfAQrCodeOpensItsWebAddress() throws Exception {
        Host.server();
        String url = "http://localhost:8787/getAboutUs";
        // the device's layout: app files live under the external storage (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        ScannerUI screen = VipTab.open(R.id.ll_vip_scan, ScannerUI.class);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        BitMatrix qr = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage picture = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                picture.setRGB(x, y, qr.get(x, y) ? 0 : 0xffffff);
            }
        }
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(picture, "png", new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.wv_scanner)).getLastLoadedUrl());
    }
}
