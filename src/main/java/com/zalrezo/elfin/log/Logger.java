/*
 * Writes debug and error text to Android's log under a per-instance tag, prefixing each line with
 * the thread id, file and line of the code that called the logger. printMessage and printException
 * log at error priority unless the static level is raised above ERROR. debugMessage and
 * debugException add a second gate, the static enabled flag, which starts false.
 */
package com.zalrezo.elfin.log;

import android.util.Log;

public class Logger {
	//调试日志级别
	 public static final int VERBOSE = 2;
	 public static final int ERROR = 6;
	 public static int level = Logger.VERBOSE;
	 
	 //是否开启调试模式log工作
	 public static boolean enabled = false;
	 
	 private String tag = "ElfinLog";
	 public Logger(){
		 
	 }
	 
	
	
	private String getCallerTag() {
		StackTraceElement[] allElements = Thread.currentThread().getStackTrace();
		String retString = null;
		if(allElements != null)
		{
			for(StackTraceElement element : allElements){
				if(!element.isNativeMethod()
					&& !element.getClassName().equals(Thread.class.getName())
					&& !element.getClassName().equals(this.getClass().getName()) )
				{
					retString = "["
							+Thread.currentThread().getId()+": "
							+element.getFileName()+":"
							+element.getLineNumber()+"]";
					break;
				}
			}
		}
		
		return retString;
	}
	public void printException(Exception e) {
		if(Logger.level > Logger.ERROR)
		{
			return;
		}
		StringBuffer logBuff = new StringBuffer();
		
		String prefixStr = getCallerTag();
		StackTraceElement[] elements = e.getStackTrace();
		if(prefixStr != null)
		{
			logBuff.append(prefixStr+" - "+e+"\r\n");
		}
		else
		{
			logBuff.append(e +"\r\n");
		}
		
		if(elements != null && elements.length > 0)
		{
			for(StackTraceElement element :  elements)
			{
				if(element == null)
					continue;
				
				logBuff.append( "[ "
						   +element.getFileName()+":"
						   +element.getLineNumber()+" ]\r\n");
			}
		}
		
		Log.e(tag, logBuff.toString());
	}
	
	
	public void printMessage(Object o) {
		if(Logger.level > Logger.ERROR)
		{
			return;
		}
		String prefixStr = getCallerTag();
		String tmpString;
		if(prefixStr != null)
		{
			tmpString = prefixStr + " - " + o;
		}
		else
		{
			tmpString = o.toString();
		}
		
		Log.e(tag, tmpString);
	}
	 
	 
	 public void setTag(String tag)
	 {
		 this.tag = tag;
	 }
	 
	 public void debugException(Exception e)
	 {
		 if(Logger.enabled)
		 {
			 this.printException(e);
		 }
		 
	 }
	 
	 public void debugMessage(Object o) 
	 {
		 if(Logger.enabled)
		 {
			 this.printMessage(">>>>"+o);
		 }
		
	 }
	 
}
