package com.doodlemobile.gamecenter;

public class ResourceFileManager {

	// Looks up a resource id by reflection on the app's R class; returns 0 if not found.
	public static int getResourceId(String packagename, String classtype, String fieldname){
		Class tempClass = null;
		
		int id = 0;
		
	    try
	    {
	    	// Nested classes are named with '$', e.g. R$layout for the layout ids.
	    	tempClass = Class.forName(packagename + ".R$" + classtype);
	    	id = tempClass.getField(fieldname).getInt(tempClass);
	    }
	    catch (Exception e)
	    {
	    	e.printStackTrace();
	    	
	    	id = 0;
	    }
	    return id;
	}
	
}
