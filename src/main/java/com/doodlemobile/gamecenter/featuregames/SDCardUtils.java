/*
 * Static helpers for files in a cache directory: checking that external storage is mounted,
 * testing whether a path exists, reading a whole file into bytes, writing bytes over a file and
 * deleting it. Read and write errors are swallowed and surface only as a null array or false.
 */
package com.doodlemobile.gamecenter.featuregames;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

public class SDCardUtils {
	public static final String SDCARD_DIR = "sdcard/.doodlemobile_featureviewnew/";


	
	
	/**

	 * 判断SDCard是否存在

	 */

	public static boolean hasSDCard() {

		return Environment.getExternalStorageState().equals(

		android.os.Environment.MEDIA_MOUNTED);

	}



	/**

	 * 检查文件是否存在

	 */

	public static boolean checkFileExits(String name) {

		File file = new File(name);
		
		return file.exists();

	}

	

	/**

	 * 根据文件名读文件

	 */

	public static byte[] getFile(String name) {

		InputStream is = null;

		byte[] buffer = null;

		try {

			File file = new File(name);

			is = new FileInputStream(file);

			// An empty file gives a zero-length array; a missing or unreadable file leaves buffer
			// null.
			byte[] data = new byte[is.available()];

			is.read(data);

			is.close();

			buffer = data;

		} catch (FileNotFoundException e) {

		} catch (Exception e) {

		} finally {

			if (is != null) {

				try {

					is.close();

				} catch (Exception e) {

				}

			}

		}

		return buffer;

	}

	

	public static boolean saveFile(String name, byte[] data) {

		try {

			File file = new File(name);
			File dirfile;
			// mkdir creates only the last directory level, so its parent must already exist for
			// the write below to work.
			if(!checkFileExits(SDCARD_DIR)){
				dirfile = new File(SDCARD_DIR);
				dirfile.mkdir();	
			}
			if(!file.exists()){
				file.createNewFile();
			}

			// Opening with append set to false truncates the file, so afterwards it holds just the
			// new data.
			FileOutputStream os = new FileOutputStream(file, false);

			try {

				os.write(data);

			} finally {

				os.close();

			}

			return true;

		} catch (FileNotFoundException e) {

			

			return false;

		} catch (Exception e) {

			

			return false;

		}

	}

	

	

	public static void delete(String name) throws Exception {

		File file = new File(name);

		// A missing file is skipped without error.
		if (file.exists()) {

			file.delete();

		}

	}

}
