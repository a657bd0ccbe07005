package com.lib.common.util;

/**
 * Checks of what the user types in the sign-in and register forms.
 */
public class InfoVerify {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidMobiNumber(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    /**
     * A password of letters and digits only.
     */
    public static boolean checkPasspord(String password) {
        return password != null && password.matches("[A-Za-z0-9]+");
    }
}
