/*
 * Installs an APK shipped in assets. installFromAssets copies it into the internal files directory
 * via writeStreamToFile, chmods the copy readable, then passes its path to installApk. installApk
 * starts the system installer with an ACTION_VIEW intent whose URI form depends on the API level.
 * openDownloadWeb stands apart and just opens a URL in a viewer activity.
 */
package com.fennolor.am300.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lib.common.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ApkInstaller {
    /**
     * Returns true once the installer activity is started, not when installation ends. A missing
     * asset, a failed copy or a failed chmod launch gives false, and exceptions other than
     * IOException from installApk reach the caller.
     */
    public static boolean installFromAssets(Context context, String apkfile) {
        try {
            // 读取apk文件 注意 apkfile包含了扩展名例如 plugin.apk
            InputStream open = context.getAssets().open(apkfile);
            if(open == null) {//容错
                Toast.makeText(context, "assets no apk", Toast.LENGTH_SHORT).show();
                return false;
            }
            // 文件属性
            String dir = context.getFilesDir().toString() +"/";
            File f= new File(dir);
            if(!f.exists()) {
                f.mkdir();
            }
            String absPath = dir + apkfile;
            f = new File(absPath);
            // writeStreamToFile closes open, so it must not be read after this call.
            boolean isWriteSuccess = writeStreamToFile(open,f);
            if(!isWriteSuccess) {
                return false;
            }
            //提升读写权限
            String command = "chmod " + "644" + " " + f.getAbsolutePath();
            // Mode 644 lets the installer, running as another user, read the copy in this app's
            // private directory; chmod's exit status is not checked.
            Process process = Runtime.getRuntime().exec(command);
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                // Restores the interrupt flag but still goes on to install, since the copy is
                // already complete.
                Thread.currentThread().interrupt();
            } finally {
                process.destroy();
            }
            //安装
            installApk(context, absPath);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    public static void openDownloadWeb(Context context,String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent( Intent.ACTION_VIEW,uri);
        context.startActivity(intent);
    }
    //输入流写入文件
    private static boolean writeStreamToFile(InputStream is, File destFile) {
        FileOutputStream fos = null;
        try {
            byte[] tmpByte = new byte[1024];
            int count = 0;
            fos = new FileOutputStream(destFile);
            while ( (count= is.read(tmpByte))!=-1){
                fos.write(tmpByte,0,count);
            }
            fos.flush();

            return true;
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            try {
                if(fos != null) fos.close();
                if(is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
                // 关闭失败视为写入失败
                return false;
            }

        }
        return false;
    }
    /**
     * 安装
     */
    public static void installApk(Context context, String filePath) {
        File file = new File(filePath);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if ( Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkUri = FileProvider
                    .getUriForFile(context, BaseApplication.getInstance().getPackageName() + ".fileprovider", file);
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(i);
    }
}
