/*
 * Wraps one strPhotoUrl supplied at construction. The field is public, so any code can read or
 * replace it without the accessors.
 */
package com.evdatix.shop.app.domain;

//广告对象
	
public class Advertise {
		public String strPhotoUrl;

		public Advertise(String strPhotoUrl) {
			super();
			this.strPhotoUrl = strPhotoUrl;
		}

		public String getStrPhotoUrl() {
			return strPhotoUrl;
		}

		public void setStrPhotoUrl(String strPhotoUrl) {
			this.strPhotoUrl = strPhotoUrl;
		}
		
}
