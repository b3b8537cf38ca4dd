/*
 * Checks whether the Alipay and WeChat apps are present on the device.
 */
package com.taldetia.chatai.pay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;

/**
 * 检测APP是否存在
 * 提供一种判断对应app包名是否安装的方案:利用PackageManager的resolveActivity 方法
 */
public class PayUtils {

    public static boolean isAliPayInstalled(Context context) {
        // Alipay counts as installed when some activity can handle its URL scheme.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    public static boolean isWXInstalled(Context context) {
        // WeChat is checked by package name instead, through the utility library.
        return AppUtils.isAppInstalled("com.tencent.mm");
    }
}
