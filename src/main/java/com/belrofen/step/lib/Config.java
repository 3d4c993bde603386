/*
 * Holds string constants, a post image upload count of 3 and two server base addresses, with
 * getServerAddress giving callers one address picked by the private IS_BETA flag.
 */
package com.belrofen.step.lib;

public class Config{
	
	public static final String EXCHANGE = "exchang";
	public static final String SIGNA = "signa";
	public static final String USER = "user";
	public static final String USER_GET_GOLD_BY_STEP = "userGetGoldByStep";
	public static final String USER_TOKEN = "userToken";

	public static class Post {
		public static final int POST_UPLOAD_IMG_COUNT = 3;
	}
	/**
	 * 服务器地址配置
	 */
	public static class Constants {
		/** 测试服 */
		public static final String TEST_API = "http://192.168.101.4:8085/app/";
		/** 正式服 */
		public static final String API = "http://admin.shop.example/app/";
		/** 是否为内测版本 */
		private static final boolean IS_BETA = true;

		public static String getServerAddress() {
			return IS_BETA ? API : API;
		}
	}
}
