/*
 * Reads, writes and deletes files in the app's private internal storage by name; reads and deletes
 * report failures by printing the stack trace, while saveFile throws them.
 */
package com.doodlemobile.gamecenter.utils;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 内部存储工具类, 用来存储 BitMap Image
 * 
 */
public class InternalStorageUtils {



	public static byte[] getFile(String fileName, Context context) {

		byte[] buffer = null;
		try {
			FileInputStream fis = context.openFileInput(fileName);
			// Sizes the buffer from available() and fills it with one read; an empty file or any
			// exception yields null instead of an array.
			buffer = new byte[fis.available()];
			fis.read(buffer);
			fis.close();
			if (buffer.length == 0) {
				buffer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			buffer = null;
		}

		return buffer;
	}

	/**
	 * MODE_PRIVATE overwrites any existing file of that name. The stream is closed even if write
	 * throws.
	 */
	public static void saveFile(String fileName, byte[] image, Context context)
			throws Exception {

		Log.w("jdoe", "in");
		FileOutputStream fos = context.openFileOutput(fileName,
				Context.MODE_PRIVATE);
		try {
			fos.write(image);
			fos.flush();
		} finally {
			fos.close();
		}

	}

	public static void deleteFile(String fileName, Context context) {
		try {
			context.deleteFile(fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
