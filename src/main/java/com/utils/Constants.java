/*
 * Static values shared across the app: the interstitial ad unit id, Bangla button labels, and
 * mutable flags and text that any class can change.
 */
package com.utils;

public class Constants {
	
	public static final String MY_INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	

	public static boolean isfromNavigation = false;
	public static String searchKey = "";
	/**
	 * isBanglaSupported picks the font setup in DetailActivity, and the interstitial listener in
	 * Utils sets isAdloaded.
	 */
	public static boolean isBanglaSupported = false,isAdloaded=false;

	public static String btn1 = "কবুতর পালন ও চিকিৎসা";
	public static String btn2 = "কোয়েল পালন ও চিকিৎসা";
	public static String btn3 = "ময়ূর পালন";
	public static String btn4 = "উটপাখি পালন";
	public static String btn5 = "মৌমাছি চাষ";
	public static String btn6 = "";
	public static String btn7 =  "";
	public static String btn8 = "";
	public static String btn9 = "";
	public static String btn10 = "";
	public static String btn11 = "";
	public static String btn12 = "";
	public static String btn13 = "";
	public static String btn14 ="";
	public static String btn15 ="";

	public static String detailTitle = "";

}
