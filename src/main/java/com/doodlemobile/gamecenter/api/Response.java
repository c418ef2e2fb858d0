/*
 * Wraps a server reply as a JSONObject with three keys, msg, code and data, filled from raw bytes
 * or from an existing object; each accessor catches its own exceptions and falls back to null or 0
 * instead of throwing.
 */
package com.doodlemobile.gamecenter.api;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class Response extends JSONObject {
	public static final String CODE = "code";
	public static final String MSG = "msg";
	public static final String DATA = "data";
	
	/**
	 * Bytes are decoded with the platform default charset; if parsing yields null or a non-object,
	 * the exception is printed and the Response stays empty or keeps only the keys put before the
	 * failure.
	 */
	public Response(byte[] data){
		JSONObject obj;
		try {
			obj = (JSONObject)JSONValue.parse(new String(data));
			this.put(MSG, (String)obj.get(MSG));
			this.put(CODE, (Long)obj.get(CODE));
			this.put(DATA, obj.get(DATA));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public Response(JSONObject obj){
		try {
			this.put(MSG, (String)obj.get(MSG));
			this.put(CODE, (Long)obj.get(CODE));
			this.put(DATA, obj.get(DATA));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setCode(int code){
		try {
			// The code is stored as a long so that the Long cast in getCode succeeds.
			this.put(CODE, (long) code);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public long getCode() {
		long ret = 0;
		try {
			// A missing code unboxes null and a non-Long value fails the cast, so either case
			// returns 0.
			ret = (Long)this.get(CODE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public void setMsg(String msg){
		try {
			this.put(MSG, msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getMsg(){
		String ret = null;
		try {
			ret = (String)this.get(MSG);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public void setData(JSONObject obj){
		try {
			this.put(DATA, obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public JSONObject getData(){
		JSONObject ret = null;
		try {
			ret = (JSONObject)this.get(DATA);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public Object getData(String k){
		Object ret = null;
		try {
			JSONObject data = getData();
			ret = data.get(k);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public String getDataAsString(String k){
		String ret = null;
		try {
			JSONObject data = getData();
			ret = (String)data.get(k);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public byte[] toBytes(){
		return this.toString().getBytes();
	}
}
