/*
 * Debug helpers around logcat. The d overloads prefix each message with the calling class and
 * method, found by indexing the current thread's stack trace, and printStack dumps the whole
 * trace. The stack offset depends on isAndroid, which checks for an sdcard directory. Alongside
 * are file helpers that write or read whole byte arrays and strings, plus sleep and
 * SimpleDateFormat timestamps. Shared static state is the log tag and the debug flag, which gates
 * only d(String) and d().
 */
package gd;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;

public class dbg {
	/**
	 * Default tag for every log call here, except d(String, String), whose parameter of the same
	 * name shadows it.
	 */
	static String tag = "GDSDK_mobad";
    static String logs = "";
    /**
     * False as initialized, so d(String) and d() stay silent until it is set to true; this also
     * hides the error reports of file helpers that go through d(String).
     */
    static boolean debug = false;
	/**
	 * The result only chooses the stack offset used in getCallerMethodName and printStack.
	 */
	public static boolean isAndroid() {
    	return new File("//sdcard//").exists();
    }
    /**
     * Logs whatever the debug flag is; delta picks how many frames above the direct caller to
     * name.
     */
    public static void d(int delta, String text) {
    	String prefix = getCallerMethodName(delta) + ", ";
        Log.d(tag, prefix + text);	
    }
    public static void d(String text) {
    	if (debug) {
	    	String prefix = getCallerMethodName(1) + ", ";
	        Log.d(tag, prefix + text);
    	}
    }
    public static void d() {
    	if (debug) {
    		String m = getCallerMethodName(1);
    		Log.d(tag, m);
    	}
    }
    /**
     * Always logs, under the given tag instead of the field.
     */
    public static void d(String tag, String text) {
    	String prefix = getCallerMethodName(1) + ", ";
        Log.d(tag, prefix + text);	
    }
    public static void d(String text, int delta) {
    	String prefix = getCallerMethodName(delta) + ", ";
        Log.d(tag, prefix + text);
    }
    public static void setText(String t) {
		System.out.println("setText: " + t);
	}
	public static String getCallerMethodName() 
	{  
	    return getCallerMethodName(1);  
	  
	}  
	/**
	 * On Android, index 3 skips the two getStackTrace frames and this method, so delta 1 from
	 * d(String) gives index 4, which is d's caller. A delta past the end of the stack throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String getCallerMethodName(int delta)   
	{   
	    StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();   
	    int callerIndex = isAndroid() ? 3 : 2;
		StringBuffer sb = new StringBuffer(stackTraceElements[callerIndex+delta].getClassName())  
	               .append(".")  
	               .append(stackTraceElements[callerIndex+delta].getMethodName())  
	               .append("()");  
	  
	    return sb.toString();  
  
	}
  
	public static void printStack() {
		final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
		StringBuffer sb = new StringBuffer("=============================");
		// Leaves out the frames for getStackTrace (two on Android, one on a plain JVM) and
		// printStack itself.
		for (int i=isAndroid() ? 3 : 2,count=ste.length;i<count;i++) {
			sb.append("\n");
			sb.append("|--");
			sb.append(ste[i].getClassName());
			sb.append(".");
			sb.append(ste[i].getMethodName());
			sb.append("()");
		}
		Log.d(tag, sb.toString());
	}
	/**
	 * Seconds become milliseconds through a long multiply, so large values do not wrap as int.
	 */
	public static void sleep(int second) {
		try {
			// Interruption is silently ignored.
			Thread.sleep(second*1000L);
		} catch (Exception e) {
			
		}
	}
    /**
     * Any failure, including a bad offset or size, is swallowed and reported only through
     * d(String).
     */
    public static void writeLog(String fpath, byte[] buffer, int offset, int size, boolean isAppend) {
		try {
			File file = new File(fpath);		
			FileOutputStream fo = new FileOutputStream(file, isAppend);
			fo.write(buffer, offset, size);
			fo.flush();
			fo.close();
		} catch (Exception ex) {
			d("writeFile e:" + ex.toString());
		}
	}
	public static boolean writeLog(String fpath, byte[] buffer) {
		return writeLog(fpath, buffer, false);
	}
	/**
	 * Returns false on any exception, after passing it to d(String); with isAppend false, an
	 * existing file is truncated.
	 */
	public static boolean writeLog(String fpath, byte[] buffer, boolean isAppend) {
		try {
			File file = new File(fpath);		
			FileOutputStream fo = new FileOutputStream(file, isAppend);
			fo.write(buffer);
			fo.flush();
			fo.close();
		} catch (Exception ex) {
			d("writeLog e:" + ex.toString());
			return false;
		}
		return true;
	}
	public static String readFileString(String fpath) {
		try {
			byte[] data = readFile(fpath);
			// A null or zero-length result gives null, not an empty string.
			if (data != null && data.length>0) {
				return new String(data, "UTF-8");
			}
		} catch(Exception ex) {
			d(ex.toString());
		}
		return null;
	}
	public static byte[] readFile(String fpath) {
		try {
			File file = new File(fpath);
			// length() is 0 for a missing file, which then returns null; an empty existing file
			// gets a 4096-byte buffer instead.
			int size = (int)file.length();
			if (file.exists()) {
				if (size == 0) {
					size = 4096;
				}
				byte[] data = new byte[size];
				FileInputStream fi = new FileInputStream(file);
				int r;
				try {
					r = fi.read(data);
				} finally {
					fi.close();
				}
				// The single read is trimmed to the count it returns. An empty file reads -1 here,
				// so the negative-size array throws and the catch returns null.
				if (r<size) {
					byte[] b2 = new byte[r];
					System.arraycopy(data, 0, b2, 0, r);
					data = b2;
				}
				return data;
			}
		}catch(Exception e){
		
		}
		return null;
	}
	public static String getTimestampEx() {
		return getTimestamp("HH:mm:ss.SSS");
	}
	public static String getTimestamp() {
		return getTimestamp("yyyyMMddHHmmss");
	}
	public static String getTimestamp(String p) {
		return getTimestamp(System.currentTimeMillis(), p);
	}
	public static String getTimestamp(long timestamp, String p) {
		// Formats in the default locale and time zone; getTimestamp() gives a 14-digit
		// year-to-second string.
		SimpleDateFormat sdf = new SimpleDateFormat(p);
		return sdf.format(timestamp);
	}
  
    /**
     * Uses delta 2, so the prefix names the caller of writeLog rather than writeLog itself; it is
     * logged even when debug is false.
     */
    public static void writeLog(String msg) {
		d(msg, 2);
	}
	/**
	 * Unlike the byte-array versions, this one sends errors straight to Log.d, so they appear even
	 * with debug off; the message uses the platform default charset and ends with one newline.
	 */
	public static void writeLog(String fpath, String msg, boolean append) {
		try {
			File file = new File(fpath);
			FileOutputStream fo = new FileOutputStream(file, append);
			fo.write(msg.getBytes());
			fo.write(new byte[]{'\n'});
			fo.close();
		} catch (Exception ex) {
			Log.d(tag, "writeLog e:" + ex.toString());
		}
	}
}
