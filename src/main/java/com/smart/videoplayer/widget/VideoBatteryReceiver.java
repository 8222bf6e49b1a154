package com.smart.videoplayer.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.smart.videoplayer.R;
import com.smart.videoplayer.util.BatteryUtil;

/**
 * Updates the full controller's battery icon, percent text and fill bar from battery-change
 * broadcasts. A plugged source overrides the status reading.
 */
class VideoBatteryReceiver extends BroadcastReceiver {
	
	final VideoController controller;
	VideoBatteryReceiver(VideoController videoController) {
		controller = videoController;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
			int level = intent.getExtras().getInt("level");// 获得当前电量
			int max = intent.getExtras().getInt("scale");// 获得最大的电量
			int status = intent.getExtras().getInt("status");
			int plugged = intent.getExtras().getInt("plugged");// 是否在充电
			boolean charging = false;
			boolean lowBattery = false;
			
			// Status decides the icon first. Charging shows the lightning icon, full hides the
			// icon, and discharging or not-charging hides it unless the charge is under 33%.
			switch (status) {
			case BatteryManager.BATTERY_STATUS_CHARGING:
				controller.batteryIcon.setVisibility(View.VISIBLE);
				controller.batteryIcon.setImageResource(R.drawable.icon_lighting);
				charging = true;
				break;
				
			case BatteryManager.BATTERY_STATUS_DISCHARGING:
			case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
				controller.batteryIcon.setVisibility(View.GONE);
				// The scale is checked first so that a 0 scale cannot cause a division by zero.
				// For example, level 30 of scale 100 gives 30%, which counts as low.
				if (max > 0 && level * 100 / max < 33) {
					/**电量小于33%显示*/
					controller.batteryIcon.setVisibility(View.VISIBLE);
					controller.batteryIcon.setImageResource(R.drawable.icon_remind);
					lowBattery = true;
				}
				break;

			case BatteryManager.BATTERY_STATUS_FULL:
				controller.batteryIcon.setVisibility(View.GONE);
				break;
			}
			
			// An AC or USB source sets the lightning icon and the charging flag whatever the
			// status switch chose, so its low-battery icon is replaced.
			switch (plugged) {
			case BatteryManager.BATTERY_PLUGGED_AC:
				controller.batteryIcon.setVisibility(View.VISIBLE);
				controller.batteryIcon.setImageResource(R.drawable.icon_lighting);
				charging = true;
				break;
			case BatteryManager.BATTERY_PLUGGED_USB:
				controller.batteryIcon.setVisibility(View.VISIBLE);
				controller.batteryIcon.setImageResource(R.drawable.icon_lighting);
				charging = true;
				break;
			}
			
			int curpercent = -1;
			// The percent is -1 unless both extras are in range, and it is truncated, so level 999
			// of scale 1000 reads as 99%.
			if (level >= 0 && max > 0) {
				curpercent = level * 100 / max;
			}
			// While charging or low, the percent text is hidden and the icon alone carries the
			// state.
			if (charging || lowBattery) {
				controller.batteryPercentText.setVisibility(View.GONE);
			} else {
				controller.batteryPercentText.setVisibility(View.VISIBLE);
				controller.batteryPercentText.setText(curpercent+"%");
			}

			int fg_max = BatteryUtil.dpToPx(context, 15.0F);
			int fg_min = BatteryUtil.dpToPx(context, 10.0F);
			
			// The bar width stays at the 10 dp size and only the height tracks the percent, which
			// is 0 px at 0% and the full 15 dp at 100%.
			int fg_cur = fg_max * curpercent / 100;
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(fg_min, fg_cur);
			lp.gravity = Gravity.BOTTOM;
			
			controller.batteryText.setLayoutParams(lp);
		}
	}

}
