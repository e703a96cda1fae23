/*
 * Shows one day's spot entries as rows, each with a divider, a download icon and a round progress
 * bar, and passes row taps to OnItemClickListener as a position. The download icon follows
 * FileUtils.isDownload for the offline package as a whole, so every row shows the same state. When
 * the package is not downloaded, a tap either joins a download already running in DownloadService,
 * or looks up the remote file size off the main thread, asks for confirmation and starts
 * DownloadService with the entry's resource URL. Progress and completion come back through the
 * callback registered in setDownloadCallBack, which updates the row that was tapped.
 */
package com.elsanix.myframe.adapter.mytripadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.HodometerBean;
import com.elsanix.myframe.service.DownloadService;
import com.elsanix.myframe.utils.FileUtils;
import com.elsanix.myframe.utils.NetFileLengthUtils;
import com.elsanix.myframe.views.AlertDialog;
import com.elsanix.myframe.views.RoundProgressBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

/**
 * 行程景点列表适配器
 */

public class NewTripDetailsTripListviewAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private List<HodometerBean.DataBean.ScenicListBean> mList;

    /**
     * When true, every row shows its divider; when false, the last row hides it.
     */
    private boolean ishow;

    private int size;

    public NewTripDetailsTripListviewAdapter(boolean ishow, int size,
                                             List<HodometerBean.DataBean.ScenicListBean> list, Context context) {
        this.ishow = ishow;
        // The size argument is not stored; the count comes from the list itself.
        this.size = list.size();
        this.mList = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position-to-view cache; a row is inflated and styled only the first time its position is
     * shown.
     */
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();

    /**
     * May be null, and row taps are ignored until a listener is set.
     */
    private OnItemClickListener itemClickListener;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Captured as final so the download handlers can read its resource URL later.
        final HodometerBean.DataBean.ScenicListBean bean = mList.get(position);
        View view = null;
        ViewHolder rlHolder = null;
        if (lmap.get(position) == null) {
            view = inflater.inflate(R.layout.newtripdetails_trip_listview_item_listview_item, parent, false);
            rlHolder = new ViewHolder();
            rlHolder.tv = (TextView) view.findViewById(R.id.tv);
            rlHolder.line_2 = view.findViewById(R.id.line_2);
            rlHolder.download = (ImageView) view.findViewById(R.id.download);
            rlHolder.rpb_loading = (RoundProgressBar) view.findViewById(R.id.rpb_loading);
            //初始化进度条
            rlHolder.rpb_loading.setCircleColor(0xFF9D9D9D);
            rlHolder.rpb_loading.setCircleProgressColor(0xFFFAC02D);
            rlHolder.rpb_loading.setTextColor(0xFF333333);
            rlHolder.rpb_loading.setRoundWidth(20);
            rlHolder.rpb_loading.setTextSize(32);
            rlHolder.rpb_loading.setProgress(0);


            if (!TextUtils.isEmpty(mList.get(position).getScenicName())) {
                rlHolder.tv.setText(mList.get(position).getScenicName());
            }
            // The 基础服务 entry gets white text on the sifang2 background; View.setBackground exists
            // only from API 16, so older devices keep the default background behind the white
            // text.
            if ("基础服务".equals(mList.get(position).getScenicName())) {
                if (Build.VERSION.SDK_INT >= 16) {
                    rlHolder.tv.setBackground(
                            context.getResources().getDrawable(R.drawable.sifang2));
                }
                rlHolder.tv.setTextColor(context.getResources().getColor(R.color.white));
            }
            if (ishow) {
                rlHolder.line_2.setVisibility(View.VISIBLE);
            } else {
                // With ishow false, only the final entry hides its divider; for example, with 4
                // entries, position 3 hides it.
                if (position == size - 1) {
                    rlHolder.line_2.setVisibility(View.GONE);
                } else {
                    rlHolder.line_2.setVisibility(View.VISIBLE);
                }
            }

            lmap.put(position, view);
            view.setTag(rlHolder);
        } else {
            view = lmap.get(position);
            rlHolder = (ViewHolder) view.getTag();
        }
        // A final copy so the listeners below can reach the holder, whether it was just built or
        // came from the cache.
        final ViewHolder temHolder = rlHolder;
        // From here on, everything is rebound on every call, cached views included, so the icon
        // and listeners follow the current download state.
        if (TextUtils.isEmpty(bean.getResourceUrl())) {
            rlHolder.download.setVisibility(View.GONE);
        } else {
            rlHolder.download.setVisibility(View.VISIBLE);
        }
        if (FileUtils.isDownload(context)) {
            rlHolder.download.setImageResource(R.drawable.download);
            rlHolder.download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "已经下载完成", Toast.LENGTH_LONG).show();

                }
            });
        } else {
            rlHolder.download.setImageResource(R.drawable.download_hover);
            rlHolder.download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks whether DownloadService already has a download running before a new
                    // one is offered.
                    boolean isdonai = DownloadService.isDownloading().get();
                    if (isdonai) {


                        Toast.makeText(context, "正在下载中", Toast.LENGTH_LONG).show();
                        // Swaps the icon for the progress bar and seeds it with the current
                        // progress, so it does not show 0 until the next callback arrives.
                        temHolder.download.setVisibility(View.GONE);
                        temHolder.rpb_loading.setVisibility(View.VISIBLE);
                        //先获取一次当前进度
                        temHolder.rpb_loading.setProgress(DownloadService.getProgress());
                        setDownloadCallBack(temHolder);
                    } else {
                        //是否已经下载过
                        if (FileUtils.isDownload(context)) {

                            Toast.makeText(context, "已经下载完成", Toast.LENGTH_LONG).show();
                            temHolder.rpb_loading.setVisibility(View.GONE);
                            temHolder.download.setVisibility(View.VISIBLE);

                            temHolder.download.setImageResource(R.drawable.download);
                            temHolder.download.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(context, "已经下载完成", Toast.LENGTH_LONG).show();

                                }
                            });

                        } else {
                            //网络获取大小
                            io.reactivex.Observable.just(bean.getResourceUrl())
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .map(new Function<String, Integer>() {
                                        @Override
                                        public Integer apply(String s) throws Exception {
                                            return NetFileLengthUtils.getNetFileLength(s);
                                        }
                                    }).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer) throws Exception {
                                            // A null or negative size becomes 0; MB uses integer
                                            // division, so 3,670,016 bytes gives 3584 KB and then
                                            // 3 MB, and anything under 1 MB shows 0MB.
                                            if (integer == null || integer < 0) {
                                                integer = 0;
                                            }
                                            AlertDialog dialog = new AlertDialog(context).builder()
                                                    .setTitle("下载提示")
                                                    .setMsg("当前离线讲解包大小为" + (integer / 1024 / 1024) + "MB,是否立即下载？")
                                                    .setPositiveButton("开始下载", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            // The callback is registered before the service
                                                            // starts, so the first progress updates reach this
                                                            // row.
                                                            setDownloadCallBack(temHolder);
                                                            Intent mIntent = new Intent(context, DownloadService.class);
                                                            mIntent.putExtra("downUrl", bean.getResourceUrl());
                                                            context.startService(mIntent);
                                                        }
                                                    }).setNegativeButton("取消", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {

                                                        }
                                                    });
                                            dialog.show();
                                        }
                                    });

                        }

                    }
                }
            });
        }


        // Set on every call; it passes the position so the parent can index its own copy of the
        // list.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return view;
    }

    /**
     * 设置更新监听
     */
    private void setDownloadCallBack(final ViewHolder holder) {
        // Registers a DownloadService callback bound to this holder, so progress and completion
        // update only the row whose icon was tapped.
        DownloadService.setCallBack(new DownloadService.CallBack() {
            @Override
            public void showDialog() {
            }

            @Override
            public void updateProgress(int progress) {
                // Updates apply only while the activity is not finishing and the call is on the
                // main thread; calls from other threads are dropped, not posted.
                if (isActivityAvailable() && Looper.getMainLooper() == Looper.myLooper()) {
                    // A negative progress brings back the download icon; a value equal to the
                    // current one is skipped.
                    if (progress < 0) {
                        holder.download.setVisibility(View.VISIBLE);
                        holder.rpb_loading.setVisibility(View.GONE);
                    } else if (holder.rpb_loading.getProgress() != progress) {
                        // INVISIBLE rather than GONE keeps the icon's space, so the row layout
                        // does not shift.
                        holder.download.setVisibility(View.INVISIBLE);
                        holder.rpb_loading.setVisibility(View.VISIBLE);
                        holder.rpb_loading.setProgress(progress);
                    }
                }
            }

            @Override
            public void disssDialog() {
                try {
                    // Completion is applied only if the package is now present, and any error is
                    // only printed.
                    if (FileUtils.isDownload(context)) {
                        if (isActivityAvailable()) {
                            holder.rpb_loading.setVisibility(View.GONE);
                            holder.download.setVisibility(View.VISIBLE);

                            holder.download.setImageResource(R.drawable.download);
                            holder.download.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(context, "已经下载完成", Toast.LENGTH_LONG).show();

                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public void log(String log) {
        Log.d("myDebug", log);
    }

    /**
     * Returns false for a context that is not an Activity, so in that case callbacks never touch
     * the views.
     */
    public boolean isActivityAvailable() {
        if (!(context instanceof Activity)) return false;
        final Activity activity = (Activity) context;
        return !activity.isFinishing();
    }


    class ViewHolder {
        private TextView tv;

        private View line_2;

        private ImageView download;

        private RoundProgressBar rpb_loading;
    }

    /**
     * The parent sets this right after creating the adapter.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);

    }

}
