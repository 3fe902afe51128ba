package com.lanretec.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lanretec.parent.R;
import com.lanretec.parent.base.MyApplication;

public class AppMarketHelper {

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static AppMarketHelper instance;

	/**
	 * Matching is exact against upper-case names, so the brand must be upper-cased first. Two
	 * brands can map to the same package. An unknown brand gives the empty string, not null.
	 */
	private String getMarketPackage(String brand) {

		if ("HUAWEI".equals(brand)) {
			return "com.huawei.appmarket";
		} else if ("OPPO".equals(brand)) {
			return "com.oppo.market";
		} else if ("VIVO".equals(brand)) {
			return "com.bbk.appstore";
		} else if ("XIAOMI".equals(brand)) {
			return "com.xiaomi.market";
		} else if ("LENOVO".equals(brand)) {
			return "com.lenovo.leos.appstore";
		} else if ("360".equals(brand)) {
			return "com.qihoo.appstore";
		} else if ("MEIZU".equals(brand)) {
			return "com.meizu.mstore";
		} else if ("HONOR".equals(brand)) {
			return "com.huawei.appmarket";
		} else if ("XIAOLAJIAO".equals(brand)) {
			return "com.zhuoyi.market";
		} else if ("ZTE".equals(brand)) {
			return "zte.com.market";
		} else if ("NUBIA".equals(brand)) {
			return "com.nubia.neostore";
		} else if ("ONEPLUS".equals(brand)) {
			return "com.oppo.market";
		} else if ("MEITU".equals(brand)) {
			return "com.android.mobile.appstore";
		} else if ("SONY".equals(brand)) {
			return "com.android.vending";
		} else if ("GOOGLE".equals(brand)) {
			return "com.android.vending";
		}
		return "";
	}

	private String getBrand() {
		return Build.BRAND;
	}

	public static AppMarketHelper getInstance() {
		if (instance == null) {
			instance = new AppMarketHelper();
		}
		return instance;
	}

	private boolean isAppInstalled(Context context, String packageName) {
		return checkPackageInstalled(packageName, context);
	}

	private boolean checkPackageInstalled(@NonNull String packageName,
			Context context) {
		// An empty name reports not installed without asking the package manager.
		if ("".equals(packageName) || packageName.length() <= 0) {
			return false;
		}
		PackageInfo info = null;
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed, so
			// info stays null and the method returns false.
			info = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			// 抛出找不到的异常，说明该程序未安装
		}
		return info != null;
	}

	/**
	 * 启动到应用商店app详情界面
	 * 
	 * @param appId
	 *            应用ID
	 */
	private void launchMarketDetail(Context context, String appId,
			String marketPackage) {
		// ActivityNotFoundException occurs when nothing handles the intent, for example when the
		// pinned store package is not installed. Any other exception is dropped without feedback.
		try {
			String urlStr = "market://details?id=" + appId;
			Uri uri = Uri.parse(urlStr);
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
			// An empty package (no known store) leaves the choice to any installed store.
			if (!TextUtils.isEmpty(marketPackage)) {
				marketIntent.setPackage(marketPackage);
			}
			// NEW_TASK lets a context that is not an Activity, such as the application, start the
			// store.
			marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(marketIntent);
		} catch (ActivityNotFoundException e) {
			ToastUtils.showToast(MyApplication.getInstance(), MyApplication
					.getInstance().getString(R.string.text_unable_to_launch));
		} catch (Exception e) {
		}
	}

	/**
	 * 启动到应用商店app详情界面
	 * 
	 * @param appId
	 *            应用ID
	 */
	public void openMarketDetail(Context context, String appId,
			String marketPackage) {
		try {
			launchMarketDetail(context, appId, marketPackage);
		} catch (ActivityNotFoundException e) {
			ToastUtils.showToast(MyApplication.getInstance(), MyApplication
					.getInstance().getString(R.string.text_unable_to_launch));
		} catch (Exception e) {
		}
	}

	public boolean openAppMarket(Context context, String appId) {
		try {
			// A null brand would throw here and end in the catch-all, so the method returns false.
			String brand = getBrand().toUpperCase();

			// An empty brand returns false and no launch is attempted.
			if (TextUtils.isEmpty(brand)) {
				return false;
			}

			String marketPackage = getMarketPackage(brand);

			// The first installed package below wins. If neither is installed, marketPackage stays
			// empty and the intent at the end is sent without a target package.
			if (marketPackage == null || "".equals(marketPackage)) {
				if (isAppInstalled(context, "com.baidu.appsearch")) {
					openMarketDetail(context, appId, "com.baidu.appsearch");
					return true;
				}
				if (isAppInstalled(context, "com.tencent.android.qqdownloader")) {
					openMarketDetail(context, appId,
							"com.tencent.android.qqdownloader");
					return true;
				}
			}

			openMarketDetail(context, appId, marketPackage);
			// True means a launch was attempted. Launch failures are caught
			// further down and show a toast, so they do not change this result.
			return true;
		} catch (ActivityNotFoundException e) {
			ToastUtils.showToast(MyApplication.getInstance(), MyApplication
					.getInstance().getString(R.string.text_unable_to_launch));
		} catch (Exception e) {
		}

		// Reached only through the catch blocks.
		return false;
	}
}
