package com.fennolor.am300.util;

import com.lib.common.util.InfoVerify;

/** Tells what kind of account the user typed: 1 = mobile number, 5 = e-mail address, 0 = neither. */
public class PhoneEmailUtil {

    public static int isPhoneOrEmail(String account) {
        if (InfoVerify.isValidMobiNumber(account)) {
            return 1;
        }
        if (account != null && account.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            return 5;
        }
        return 0;
    }
}
