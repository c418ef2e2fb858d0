package com.doodlemobile.gamecenter;

/**
 * Plain data holder with public fields. One constructor fills the friend fields and the other
 * fills the game fields; both set type. Fields a constructor does not set keep their defaults,
 * null or false.
 */
public class UserInfo 
{
	public int type;
	public String friendid;
	public String friendname;
	public boolean friendhavavatar;
	public String appid;
    public String gamename;
    public String companyname;
    public String marketuri;
    public String imageuri;
    
    public UserInfo (){
    	;	
    }
		
	/**
	 * friendhavavatar is unboxed into the boolean field, so passing null throws
	 * NullPointerException.
	 */
	public UserInfo (int newType,String friendid,String friendname,Boolean friendhavavatar)
	{
		this.type = newType;
		this.friendid = friendid;
		this.friendname = friendname;
		this.friendhavavatar = friendhavavatar;
	}
	
	public UserInfo (int newType,String appid,  String gamename,String companyname ,String marketuri,String imageuri)
	{
		this.type = newType;
		this.appid = appid;
		this.gamename = gamename;
		this.companyname = companyname;
		this.marketuri = marketuri;
		this.imageuri = imageuri;
	}
	
	
}
