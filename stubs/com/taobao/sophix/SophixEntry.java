package com.taobao.sophix;

import android.app.Application;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Sophix SDK (not served): names the real application class that
 * SophixApplication hands over to.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SophixEntry {
    Class<? extends Application> value();
}
