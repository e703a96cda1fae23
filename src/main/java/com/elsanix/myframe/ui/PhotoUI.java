/*
 * Full-screen pager for the image URLs passed in the "path" extra, opening at the index given in
 * "position" and showing a 1-based current/total counter. A long press on an image opens the
 * StartComments confirm popup. OK downloads the image on the current page in a background thread,
 * saving it under a random name in the application's download image folder. The thread then posts
 * the saved path to the handler, which runs on the main thread; it stores the path in
 * downloadFile, connects the media scanner, whose connect callback scans that file, and shows a
 * toast. A view tap finishes the screen.
 */
package com.elsanix.myframe.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.pop.StartComments;
import com.elsanix.myframe.views.bigimage.PhotoView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.UUID;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片加载大图UI
 */

@ContentView(R.layout.photo_viewpager)
public class PhotoUI extends BaseUI implements PhotoViewAttacher.OnViewTapListener {

    @ViewInject(R.id.view_pager)
    private ViewPager mViewPager;
    /**
     * Intent extra key for the starting page index.
     */
    public static final String PHOTO_POSITION = "position";
    /**
     * Intent extra key for the ArrayList of image URLs.
     */
    public static final String PHOTO_PATH = "path";
    private PhotoViewAdapter mAdapter;
    private List<String> mImgUrls;
    private PhotoView mPhotoView;
    private PhotoViewAttacher mAttacher;
    /**
     * Updated by onPageSelected; the download reads mViewPager.getCurrentItem() instead.
     */
    public int position = 0;
    @ViewInject(R.id.tv_photo_current)
    private TextView tv_photo_current;
    @ViewInject(R.id.tv_photo_max)
    private TextView tv_photo_max;
    private StartComments startComments;

    /**
     * Created in prepareData, connected by the handler after each save, and disconnected once the
     * scan completes.
     */
    MediaScannerConnection mMediaScanner;

    @Override
    protected void back() {
        finish();
    }

    @OnClick(R.id.iv_back)
    private void backClick(View view) {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("照片详情");
    }

    @Override
    protected void prepareData() {
        mMediaScanner = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                // Reads downloadFile, which the handler sets just before connect(), so the newest
                // saved path is scanned.
                mMediaScanner.scanFile(downloadFile, null);
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                mMediaScanner.disconnect();
            }
        });
        // Despite the name, this is a page index, defaulting to 0.
        int mCurrentUrl = getIntent().getIntExtra(PHOTO_POSITION, 0);
        // The PHOTO_PATH list is required; a null list would throw at size() below.
        mImgUrls = getIntent().getStringArrayListExtra(PHOTO_PATH);
        tv_photo_max.setText(String.valueOf(mImgUrls.size()));
        // The counter is 1-based: index 2 shows "3".
        tv_photo_current.setText(String.valueOf(mCurrentUrl + 1));
        mAdapter = new PhotoViewAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                tv_photo_current.setText(String.valueOf(i + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // One popup is anchored to the pager and shared by all pages.
        startComments = new StartComments(mViewPager, getActivity(), R.layout.mytrip_start_pop);
        startComments.setContext("是否确认下载图片?");
        // Empty placeholder; each page created by the adapter replaces it with the cancel/OK
        // handler.
        startComments.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

            }
        });
        // Set after the adapter is attached. For index 0 onPageSelected may not fire, but the
        // counter was already set above.
        mViewPager.setCurrentItem(mCurrentUrl);

    }

    @Override
    public void onLoadOver() {

    }

    @Override
    public void onViewTap(View view, float x, float y) {
        finish();
    }

    class PhotoViewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page inflates its own view; mPhotoView only keeps the most recently created
            // page's image view.
            View view = View.inflate(PhotoUI.this, R.layout.item_photo_view, null);//photo

            mPhotoView = (PhotoView) view.findViewById(R.id.photo);
            Glide.with(getActivity()).load(mImgUrls.get(position)).error(R.drawable.default_img1).into(mPhotoView);

            mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startComments.showAtLocation();
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            // Reassigned every time a page is created; every assignment installs the same logic,
            // so the last one behaves like the others.
            startComments.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_canel:
                            // 取消
                            startComments.dismiss();
                            break;
                        case R.id.tv_ok:
                            // 确定
                            startComments.dismiss();
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        // Uses the page showing when OK was pressed, not the page
                                        // whose view set this listener.
                                        int currentItem = mViewPager.getCurrentItem();
                                        // A random UUID name means repeated saves never overwrite
                                        // each other.
                                        downloadFile(mImgUrls.get(currentItem), UUID.randomUUID().toString());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                            break;
                        default:
                            break;
                    }
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            mAttacher = null;
            // Removes the page's view; the pager recreates it through instantiateItem when needed.
            container.removeView((View) object);
        }
    }

    /**
     * Path of the last saved image, handed from the handler to the media scanner callback.
     */
    private String downloadFile = "";

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and can
     * show toasts.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj holds the saved path and file name; an empty path is reported as a failed
            // download.
            String message[] = (String[]) msg.obj;
            if (TextUtils.isEmpty(message[0])) {
                makeText("下载失败");
            } else {
                downloadFile = message[0];
                mMediaScanner.connect();
                makeText("图片保存到:" + message[0]);
            }
        }
    };

    /**
     * 下载图片到本地并通知界面
     */
    public void downloadFile(String uploadUrl, String fileName) throws IOException {

        Log.e("downloadFile", application.getDownloadImagePath());
        // Saved as folder + "/" + name + ".jpg", for example name "abc" gives ".../abc.jpg".
        File file = new File(application.getDownloadImagePath() + "/" + fileName + ".jpg");

        // The folder must already exist; otherwise this throws an IOException, which the calling
        // thread only prints.
        file.createNewFile();

        OutputStream os = new BufferedOutputStream(new FileOutputStream(file));

        URL url = new URL(uploadUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        InputStream is = new BufferedInputStream(connection.getInputStream());

        byte[] buffer = new byte[1024];
        int len;

        // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the stream.
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);

        }

        // Sends the path and name to the handler, which starts the media scan and shows the save
        // toast.
        Message obtainMessage = handler.obtainMessage();
        String strMsg[] = new String[2];
        strMsg[0] = file.getPath();
        strMsg[1] = file.getName();
        obtainMessage.obj = strMsg;
        handler.sendMessage(obtainMessage);

        // Flushes and closes the file, then closes the network stream and the connection.
        os.flush();
        os.close();
        is.close();
        connection.disconnect();

    }
}
