/*
 * Shared user-facing error texts; MSG_SERVICE_ERROR is read from app resources when the class
 * loads, so BaseApplication must exist by then.
 */
package com.lib.common.util.Http.conver;

import com.lib.common.BaseApplication;
import com.lib.common.R;

public class Constant {
    public static final String MSG_NO_NETWORK = "网络不可用，请检查网络设置";
    public static final String MSG_SERVICE_ERROR = BaseApplication.getInstance().getString(R.string.app_tip_network_bad);
}
