package com.elsanix.myframe.views.timeselect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.elsanix.matilda.teacher.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择器：在开始与结束时间之间选日期和时刻，确定后以 "yyyy-MM-dd HH:mm" 交给 ResultHandler
 */
public class TimeSelector {

	public interface ResultHandler {
		void handle(String time);
	}

	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
	private final Context context;
	private final ResultHandler handler;
	private final Date startDate;
	private final Date endDate;
	private Dialog dialog;
	private DatePicker dp_time_selector;
	private TimePicker tp_time_selector;

	public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
		this.context = context;
		this.handler = handler;
		this.startDate = parse(startDate);
		this.endDate = parse(endDate);
	}

	private Date parse(String time) {
		try {
			return format.parse(time);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 弹出选择器；time 为空时从现在开始
	 */
	public void show(String time) {
		if (dialog == null) {
			Activity activity = (Activity) context;
			dialog = new Dialog(activity.getParent() != null ? activity.getParent() : activity);
			dialog.setContentView(R.layout.time_selector);
			dp_time_selector = (DatePicker) dialog.findViewById(R.id.dp_time_selector);
			tp_time_selector = (TimePicker) dialog.findViewById(R.id.tp_time_selector);
			tp_time_selector.setIs24HourView(true);
			if (startDate != null)
				dp_time_selector.setMinDate(startDate.getTime());
			if (endDate != null)
				dp_time_selector.setMaxDate(endDate.getTime());
			dialog.findViewById(R.id.tv_time_selector_ok).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Calendar calendar = Calendar.getInstance();
					calendar.set(dp_time_selector.getYear(), dp_time_selector.getMonth(), dp_time_selector.getDayOfMonth(),
							tp_time_selector.getCurrentHour(), tp_time_selector.getCurrentMinute());
					dialog.dismiss();
					handler.handle(format.format(calendar.getTime()));
				}
			});
		}
		Calendar calendar = Calendar.getInstance();
		Date date = TextUtils.isEmpty(time) ? null : parse(time);
		if (date != null)
			calendar.setTime(date);
		dp_time_selector.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		tp_time_selector.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		tp_time_selector.setCurrentMinute(calendar.get(Calendar.MINUTE));
		dialog.show();
	}
}
