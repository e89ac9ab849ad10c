/*
 * Keeps app-wide login and first-run state in static fields backed by the "info" SharedPreferences
 * file. Each boolean setter writes through with commit() and each getter re-reads the stored
 * value, so the static copies only mirror the last read or write. The User object is cached in
 * memory and loaded lazily through SharedPreferencesUtils, while the login flag lives only in
 * memory and starts false in each new process. Because mPreferences is built when the class loads,
 * Global must not be used before MyApplication.onCreate has stored the application instance.
 */
package com.evdatix.shop.global;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.utils.SharedPreferencesUtils;

public class Global {
    static String INFO="info";
	static String USER="user";
    /**
     * Mode 0 is MODE_PRIVATE; getInstance() returns null until MyApplication.onCreate runs, so an
     * earlier first use of Global would throw here.
     */
    static SharedPreferences mPreferences =MyApplication.getInstance().getSharedPreferences(INFO, 0);
	static User user;
	static boolean firstGuide=true;
	static boolean firstLoad=true;
	static boolean autoLogin=false;
	static boolean isFirstLoadIndex = true;
	static String FIRST_LOAD_INDEX = "firstLoadIndex";
	static String FIRST_GUIDE="firstGuide";
	static String FIRST_LOAD="firstLoad";
	static String AUTO_LOGIN="auto_login";
	static String PASSWORD = "password";

    public static void setFirstLoadIndex(boolean bool){
        Editor editor = mPreferences.edit();
        editor.putBoolean(FIRST_LOAD_INDEX, bool);
        editor.commit();
        isFirstLoadIndex=bool;
    }

    public static boolean getFirstLoadIndex(){
        isFirstLoadIndex = mPreferences.getBoolean(FIRST_LOAD_INDEX, true);
        return isFirstLoadIndex;
    }

    public static void setPassword(String password){
		Editor editor = mPreferences.edit();
		editor.putString(PASSWORD, password);
		editor.commit();
	}

	public static String getPassword(){
		// Yields "0" when no password has been stored.
		String password = mPreferences.getString(PASSWORD, "0");
		return password;
	}

	/**
	 * Removes only the stored user and its cache; auto-login, password and isLogin are left as
	 * they are, and the result is commit()'s success flag.
	 */
	public static boolean clearLoginInfo(){
		Editor editor  = mPreferences.edit();
        editor.remove(USER);
		user=null;
        return editor.commit();
        
    }
	/**
	 * Never persisted; both setter/getter pairs below read and write this one field.
	 */
	static boolean isLogin = false;
	
	public static boolean isLogin(){
		return isLogin;
	}
	
	public static void setIsLogin(boolean isLog){
		 isLogin = isLog;
	}
	
	public static void setLoginStatus(boolean isLog){
		 isLogin = isLog;
	}
	
	public static boolean getLoginStatus(){
		return isLogin;
	}

	 public static void setAutoLogin(boolean bool){
	        Editor editor = mPreferences.edit();
	        editor.putBoolean(AUTO_LOGIN, bool);
	        editor.commit();
	        autoLogin=bool;
	    }

	    public static boolean getAutoLogin(){
	    	autoLogin = mPreferences.getBoolean(AUTO_LOGIN, false);
	        return autoLogin;
	    }
	    public static String getToken(){
	    	// An empty token means no user was found in memory or in preferences.
	    	if(getUser()==null){
	    		return "";
	    	}
	    	return getUser().getToken();
	    }
	    public static void setUser(User u){
	    	// A null user is ignored rather than clearing the stored one; clearLoginInfo() does
	    	// the clearing.
	    	if(u==null){
             return ;     		
	    	}
	       SharedPreferencesUtils.setObject(mPreferences, USER, u);
	       user = u;
	    }
	    public static User getUser(){
	    	// When nothing is stored the cache stays null, so every later call reads preferences
	    	// again.
	    	if(user==null){
	    		user=SharedPreferencesUtils.getObject(mPreferences, USER, User.class);
	    	}
	       return user;
	    }
	    
	    public static void setFirstLoad(boolean fl){
	        Editor editor = mPreferences.edit();
	        editor.putBoolean(FIRST_LOAD, fl);
	        editor.commit();
	        firstLoad=fl;
	    }

	    public static boolean getFirstLoad(){
	    	// Defaults to true so a fresh install counts as a first load.
	    	firstLoad= mPreferences.getBoolean(FIRST_LOAD, true);
	        return firstLoad;
	    }
	    
	    public static void setFirstGuide(boolean fg){
	        Editor editor = mPreferences.edit();
	        editor.putBoolean(FIRST_GUIDE, fg);
	        editor.commit();
	        firstGuide=fg;
	    }

	    public static boolean getFirstGuide(){
	    	firstGuide= mPreferences.getBoolean(FIRST_GUIDE, true);
	        return firstGuide;
	    }
	    
	    
}
