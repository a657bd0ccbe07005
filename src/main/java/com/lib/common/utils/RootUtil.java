package com.lib.common.utils;

import android.util.Log;

import com.lib.common.util.log.KLog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs commands through a root shell.
 */
public class RootUtil {

	private static final String TAG = "RootUtil";

	/**
	 * Sets mode 0666 on the path through the root shell, making it readable and writable by all
	 * users.
	 */
	public static void requestPermission(String pPath) throws IOException {
		createSuProcess(String.format("chmod 0666 %s", pPath));
	}
	public static String requestCmd(String pCmd) throws IOException {
		return  createSuProcess(pCmd);
	}
	/*启动root shell进程*/
	private static Process createSuProcess() throws IOException {
		// Uses /system/xbin/ru when that file exists, otherwise runs su found on the PATH.
		File rootUser = new File("/system/xbin/ru");
		if (rootUser.exists()) {
			return Runtime.getRuntime().exec(rootUser.getAbsolutePath());
		} else {
			return Runtime.getRuntime().exec("su");
		}
	}
	/**
	 * Sends the command plus "exit" to a fresh root shell and waits for it to end. Returns
	 * standard output decoded as UTF-8 and trimmed, or "" if interrupted.
	 */
	private static String createSuProcess(String pCmd) throws IOException {
		String tReturn="";
		Process tProc = createSuProcess();
		DataOutputStream os = null;
		InputStream tInputStream =null;
		try {
			os = new DataOutputStream(tProc.getOutputStream());
			// Standard error is never read, so the shell sends it nowhere rather than fill its pipe.
			os.writeBytes("exec 2>/dev/null\n");
			os.writeBytes(pCmd + "\n");
			os.writeBytes("exit\n");
			os.flush();
			tInputStream =  tProc.getInputStream(); // response  message
			ByteArrayOutputStream tOut = new ByteArrayOutputStream();
			int tbyteCode;
			while ((tbyteCode = tInputStream.read())!=-1){
				tOut.write(tbyteCode);
			}
			// The output is read to its end first, so the shell never waits on a full pipe.
			tProc.waitFor();
			byte[] tOutByte =tOut.toByteArray();
			 tReturn = new String(tOutByte, "UTF-8").trim();
			tOut.close();
		}catch ( InterruptedException e){
			KLog.e(Log.getStackTraceString( e));
		}finally {
			if(os!=null){
				os.close();
			}
			if(tInputStream!=null){
				tInputStream.close();
			}
		}
		return  tReturn;
	}
}
