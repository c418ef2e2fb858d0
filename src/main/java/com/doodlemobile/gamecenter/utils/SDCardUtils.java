package com.doodlemobile.gamecenter.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SDCardUtils {

	/**
	 * SD卡目录
	 */
	private static final String SDCARD_DIR = "/sdcard/doodlemobile_platform/";
	/**
	 * The .nomedia file keeps media scanners from indexing the images in this directory.
	 */
	private static final String NOMEDIA_FILE = SDCARD_DIR + ".nomedia";
	/**
	 * 判断SD卡是否可用
	 */
	public static boolean hasSDCard(){
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * 判断是否有directory
	 */
	public static boolean hasDIR(){
		File file = new File(SDCARD_DIR);
		return file.exists();
	}
	
	/**
	 * 判断是否有.nomedia
	 */
	public static boolean hasNoMedia(){
		File file = new File(NOMEDIA_FILE);
		return file.exists();
	}
	
	/**
	 * 创建DIR
	 */
	public static boolean createDIR(){
		// Only .nomedia is checked, so the directory is rebuilt when that file is missing even if
		// the directory exists.
		if (!hasNoMedia())
		{
			File file = new File(NOMEDIA_FILE);
			try {
				// The folder is made first, then the .nomedia file in it; a failed createNewFile is
				// only printed.
				file.getParentFile().mkdirs();
				try {
					file = new File(NOMEDIA_FILE);
					file.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Only failures from mkdirs return false. A failed createNewFile still returns
				// true.
				return false;
			}
		} 
		return true;
	}
	
	/**
	 * 通过filename查询文件是否存在
	 */
	public static boolean checkFileExits(String FileName){
		File file = new File(SDCARD_DIR + FileName);
		return file.exists();
	}
	
	/**
	 * 通过filename的到文件
	 */
	public static byte[] getFile(String FileName) throws Exception{
		
		// The result of createDIR is ignored. A missing file throws FileNotFoundException to the
		// caller.
		createDIR();
		InputStream reader = new FileInputStream(SDCARD_DIR+FileName);
		// A single read of available() bytes is assumed to return the whole file.
		byte[] b1 = new byte[reader.available()];
		reader.read(b1);
		reader.close();
		return b1;
	}
	
	
	/**
	 * 保存文件到SDCard
	 */
	public static void saveFile(String FileName, byte[] b) throws Exception {
		
		createDIR();
		// Any existing file is overwritten; the stream is closed even if the write throws.
		OutputStream writer = new FileOutputStream(SDCARD_DIR+FileName);  
        try {
        	writer.write(b);  
        } finally {
        	writer.close(); 
        }

	}
}
