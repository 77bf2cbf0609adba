package com.umeng.analytics;

/**
 * Stand-in for Umeng's analytics agent, which is not rebuilt here: it takes the page calls that
 * the app makes and sends nothing anywhere.
 */
public class MobclickAgent {

	public static void onPageStart(String pageName) {
	}

	public static void onPageEnd(String pageName) {
	}
}
