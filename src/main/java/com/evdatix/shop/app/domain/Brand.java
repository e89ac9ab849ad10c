/*
 * Holds a BrandName and BrandCode pair. Because the only constructor takes both values, Java
 * supplies no no-argument constructor, so every instance starts with both strings.
 */
package com.evdatix.shop.app.domain;

//品牌对象
public class Brand {
		private String BrandName;
		private String BrandCode;
		
		
		public Brand(String brandName, String brandCode) {
			super();
			BrandName = brandName;
			BrandCode = brandCode;
		}
		public String getBrandName() {
			return BrandName;
		}
		public void setBrandName(String brandName) {
			BrandName = brandName;
		}
		public String getBrandCode() {
			return BrandCode;
		}
		public void setBrandCode(String brandCode) {
			BrandCode = brandCode;
		}
		
		
}
